/*
 * Another constant AdStrategy whose checks all fail and whose ad type is 0.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad strategy that is never ready and never shows an ad.
 */
public final class NullAdStrategyD extends AdStrategy {
  @Override
  public final boolean showAd(Activity activity, ViewGroup viewGroup, int typeOfAd) {
    return false;
  }

  @Override
  protected final boolean isReady() {
    return false;
  }

  @Override
  protected final int getAdType() {
    return 0;
  }

  @Override
  protected final boolean canShowAd(Activity activity, View view) {
    return false;
  }
}

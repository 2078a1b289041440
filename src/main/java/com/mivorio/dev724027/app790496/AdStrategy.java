/*
 * Defines what an ad network implements. showAd is the one public entry and reports whether an ad
 * was placed; readiness, ad type and per-view checks are left to subclasses.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network's way of showing ads. This build has none: its strategies are the NullAdStrategy
 * classes.
 */
public abstract class AdStrategy {
  /**
   * Shows an ad of typeOfAd in viewGroup; false means nothing was shown.
   */
  public abstract boolean showAd(Activity activity, ViewGroup viewGroup, int typeOfAd);

  protected abstract boolean isReady();

  protected abstract int getAdType();

  protected abstract boolean canShowAd(Activity activity, View view);
}

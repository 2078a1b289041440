/*
 * Runnable that later starts a stored animation on a view. It holds the view only weakly, so a
 * pending run does not keep the view alive.
 */
package com.mivorio.dev724027.app790496;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationStarter implements Runnable {
  private final WeakReference<View> viewRef;
  private final Animation animation;

  public ViewAnimationStarter(final View view, final Animation animation) {
    this.viewRef = new WeakReference<View>(view);
    this.animation = animation;
  }

  @Override
  public final void run() {
    final View view = viewRef.get();
    // Does nothing if the view was collected, no animation was given, or the view is GONE. An
    // INVISIBLE view still starts the animation.
    if (view != null && animation != null && view.getVisibility() != View.GONE) {
      view.startAnimation(animation);
    }
  }
}

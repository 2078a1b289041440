/*
 * Logs Flurry page-view and banner-ad events and ends the Flurry session. Each call does nothing
 * unless a Flurry session is active. Every event carries the fixed package name.
 */
package com.mivorio.dev724027.app790496;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

  public static void trackPageView(final String page) {
    // When isSessionActive() returns false, nothing is built or logged.
    if (FlurryAgent.isSessionActive()) {
      Map<String, String> logProperties = new HashMap<String, String>();
      logProperties.put("package_name", "com.mivorio.dev724027.app790496");
      // A null or empty page leaves out activity_type, so the event carries only package_name.
      if ((page != null) && (!page.equals(""))) {
        logProperties.put("activity_type", page);
      }

      FlurryAgent.logEvent("page_view", logProperties);
    }
  }

  public static boolean isAnalyticsEnabled() {
    return FlurryAgent.isSessionActive();
  }

  public static void endSession() {
    // The guard means endSession is called only while a session is running.
    if (FlurryAgent.isSessionActive()) {
      FlurryAgent.endSession();
    }

  }

  /**
   * Logs banner_ad with only the package name and no per-ad details.
   */
  public static void trackBannerAd() {
    if (FlurryAgent.isSessionActive()) {
      Map<String, String> logProperties = new HashMap<String, String>();
      logProperties.put("package_name", "com.mivorio.dev724027.app790496");
      FlurryAgent.logEvent("banner_ad", logProperties);
    }
  }

}

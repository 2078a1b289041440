package com.mivorio.dev724027.app790496;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

  public static void trackPageView(final String page) {
    // When a() returns false, nothing is built or logged.
    if (com.flurry.android.a.a()) {
      Map<String, String> logProperties = new HashMap<String, String>();
      logProperties.put("package_name", "com.mivorio.dev724027.app790496");
      // A null or empty page leaves out activity_type; the event still logs package_name.
      if ((page != null) && (!page.equals(""))) {
        logProperties.put("activity_type", page);
      }

      com.flurry.android.a.a("page_view", logProperties);
    }
  }

  public static boolean isAnalyticsEnabled() {
    return com.flurry.android.a.a();
  }

  public static void endSession() {
    // Guarded by the same check as the logging methods.
    if (com.flurry.android.a.a()) {
      com.flurry.android.a.b();
    }

  }

  public static void trackBannerAd() {
    if (com.flurry.android.a.a()) {
      Map<String, String> logProperties = new HashMap<String, String>();
      logProperties.put("package_name", "com.mivorio.dev724027.app790496");
      com.flurry.android.a.a("banner_ad", logProperties);
    }
  }

}

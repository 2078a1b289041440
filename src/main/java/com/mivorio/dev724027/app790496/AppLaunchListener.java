package com.mivorio.dev724027.app790496;

import java.util.HashMap;
import java.util.Map;

final class AppLaunchListener implements com.flurry.android.b {
  @Override
  public final void a() {
    // package_name is passed directly here and again inside the app_launch properties.
    com.flurry.android.a.a("package_name", "com.mivorio.dev724027.app790496");
    Map<String, String> logPropertiesForAnalytics = new HashMap<String, String>();
    logPropertiesForAnalytics.put("package_name", "com.mivorio.dev724027.app790496");
    com.flurry.android.a.a("app_launch", logPropertiesForAnalytics);
  }
}

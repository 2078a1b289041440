/*
 * Flurry listener that runs when a session starts. It adds the package name to the session and
 * logs an app_launch event that also carries the package name.
 */
package com.mivorio.dev724027.app790496;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.util.HashMap;
import java.util.Map;

final class AppLaunchListener implements FlurryAgentListener {
  @Override
  public final void onSessionStarted() {
    FlurryAgent.addSessionProperty("package_name", "com.mivorio.dev724027.app790496");
    Map<String, String> logPropertiesForAnalytics = new HashMap<String, String>();
    logPropertiesForAnalytics.put("package_name", "com.mivorio.dev724027.app790496");
    FlurryAgent.logEvent("app_launch", logPropertiesForAnalytics);
  }
}

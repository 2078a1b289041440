// Stand-in for the analytics SDK, under the SDK's own names where the app's calls match them. It
// keeps nothing secret and sends nothing: each event and session property is written to the log
// under the tag Analytics. The SDK starts its session through FlurryAgent.Builder with an API key
// and ends it with onEndSession(Context); the app holds neither, so startSession and endSession
// take the forms the app calls.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "Analytics";
    private static boolean sessionRunning = false;

    /** Starts a session and tells the listener. */
    public static void startSession(Context context, FlurryAgentListener listener) {
        sessionRunning = true;
        Log.i(TAG, "session start " + context.getPackageName());
        listener.onSessionStarted();
    }

    public static boolean isSessionActive() {
        return sessionRunning;
    }

    /**
     * Returns nothing, unlike the SDK's logEvent, which returns a FlurryEventRecordStatus.
     */
    public static void logEvent(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public static void addSessionProperty(String name, String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    public static void endSession() {
        sessionRunning = false;
        Log.i(TAG, "session end");
    }
}

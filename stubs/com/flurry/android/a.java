// Stand-in for the analytics SDK under the names the app calls. It keeps nothing secret and
// sends nothing: each event and session property is written to the log under the tag Analytics.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a {
    private static final String TAG = "Analytics";
    private static boolean sessionRunning = false;

    /** Starts a session and tells the listener. */
    public static void a(Context context, b listener) {
        sessionRunning = true;
        Log.i(TAG, "session start " + context.getPackageName());
        listener.a();
    }

    /** Whether a session runs. */
    public static boolean a() {
        return sessionRunning;
    }

    /** Logs an event with its parameters. */
    public static void a(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    /** Records a session property. */
    public static void a(String name, String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    /** Ends the session. */
    public static void b() {
        sessionRunning = false;
        Log.i(TAG, "session end");
    }
}

/*
 * Keeps the running application in a static field set in onCreate, so code without a context can
 * reach it; getInstance() returns null until then.
 */
package com.mivorio.dev724027.app790496;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Each start opens an analytics session; AppLaunchListener logs app_launch when it runs.
        FlurryAgent.startSession(this, new AppLaunchListener());
    }
}

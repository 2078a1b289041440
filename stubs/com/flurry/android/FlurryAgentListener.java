// Stand-in for the analytics SDK's session listener: onSessionStarted() is called when a session
// starts.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}

/*
 * Holds the playback events the audio service broadcasts; only Paused is named.
 */
package com.mivorio.dev724027.app790496;

/**
 * The audio service's broadcast events, as InterstitialHelperBase reads them.
 */
public final class AudioService {

    public enum PlaybackEvent {
        Paused
    }
}

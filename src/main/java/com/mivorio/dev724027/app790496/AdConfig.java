/*
 * Lists the banner slots; addBanner passes a slot's ordinal to the strategy.
 */
package com.mivorio.dev724027.app790496;

/**
 * The ad slots a screen can ask AdBanner for.
 */
public final class AdConfig {

    public enum BannerType {
        CONTENT
    }
}

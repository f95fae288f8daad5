/*
 * Stand-in for the TopOn SDK's native banner config (com.anythink.nativead.banner.api.ATNativeBannerConfig).
 */
package com.anythink.nativead.banner.api;

public class ATNativeBannerConfig {
    public ATNativeBannerSize bannerSize;
}

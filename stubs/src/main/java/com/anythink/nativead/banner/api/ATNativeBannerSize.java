/*
 * Stand-in for the TopOn SDK's native banner sizes (com.anythink.nativead.banner.api.ATNativeBannerSize).
 * AUTO: the size comes from the view's local extra (key_width, key_height).
 */
package com.anythink.nativead.banner.api;

public enum ATNativeBannerSize {
    BANNER_SIZE_AUTO
}

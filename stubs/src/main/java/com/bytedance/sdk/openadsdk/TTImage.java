/*
 * Stand-in for the Pangle SDK's ad image (com.bytedance.sdk.openadsdk.TTImage). Placeholder ads
 * come with no downloadable image, so the url is null (image loaders then leave the view empty).
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String mImageUrl;

    TTImage(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}

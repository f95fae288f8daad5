/*
 * Stand-in for the TopOn SDK's ad info (com.anythink.core.api.ATAdInfo) passed with ad events:
 * names the placement the placeholder ad belongs to.
 */
package com.anythink.core.api;

public class ATAdInfo {

    private final String mPlacementId;

    public ATAdInfo(String placementId) {
        mPlacementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + "}";
    }
}

/*
 * Stand-in for the TopOn SDK's load error (com.anythink.core.api.AdError). The stand-in fails a
 * load only when the placement id is empty.
 */
package com.anythink.core.api;

public class AdError {

    private final String mDesc;

    public AdError(String desc) {
        mDesc = desc;
    }

    @Override
    public String toString() {
        return "AdError{" + mDesc + "}";
    }
}

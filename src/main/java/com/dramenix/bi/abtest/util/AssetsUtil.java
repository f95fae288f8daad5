package com.dramenix.bi.abtest.util;

/**
 * Same members as the app's AssetsUtil (getContentByPath), so the one implementation serves both
 * names.
 */
public class AssetsUtil extends kitty.one.stroke.cute.util.io.AssetsUtil {
}

package com.dramenix.bi.abtest.util;

/**
 * Same members as the app's IOUtil (inputStream2String, stringToOutputStream), so the one
 * implementation serves both names.
 */
public class IOUtil extends kitty.one.stroke.cute.util.io.IOUtil {
}

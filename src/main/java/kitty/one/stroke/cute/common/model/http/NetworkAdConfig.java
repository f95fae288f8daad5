/*
 * Holds the latest ad SDK version numbers for two ad platforms, read through plain getters; this
 * class has no setters for them.
 */
package kitty.one.stroke.cute.common.model.http;

/**
 * 各个广告平台的最新版本信息
 */
public class NetworkAdConfig {
    // 华为广告的 最新版本号
    private int hwAdVersionCode;
    // OPPO广告的 最新版本号
    private int oppoAdVersionCode;

    public int getHwAdVersionCode() {
        return hwAdVersionCode;
    }

    public int getOppoAdVersionCode() {
        return oppoAdVersionCode;
    }
}

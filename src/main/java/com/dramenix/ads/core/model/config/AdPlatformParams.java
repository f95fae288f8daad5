package com.dramenix.ads.core.model.config;

/**
 * 各广告平台的初始化参数（应用ID），每个平台一个字段。
 * Filled by Gson from the config's "platformCfg" object; field names must match the JSON keys.
 */
public class AdPlatformParams {
    private String toponAppID;
    private String toutiaoAppID;

    public String getToponAppID() {
        return toponAppID;
    }

    public String getToutiaoAppID() {
        return toutiaoAppID;
    }
}

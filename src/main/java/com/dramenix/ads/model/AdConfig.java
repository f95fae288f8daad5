package com.dramenix.ads.model;

import java.util.List;

/**
 * 平台配置信息
 */
public class AdConfig {
    /**
     * Filled by Gson; field names must match the JSON keys.
     */
    private List<AdPlatform> platformCfg;
    private List<AdPlacement> placements;

    public List<AdPlatform> getPlatformCfg() {
        return platformCfg;
    }

    public List<AdPlacement> getPlacements() {
        return placements;
    }
}

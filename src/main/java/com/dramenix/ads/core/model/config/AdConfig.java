/*
 * Holds the platform parameters and the list of ad placements that together make up one ad
 * configuration.
 */
package com.dramenix.ads.core.model.config;

import java.util.List;

/**
 * 平台配置信息
 */
public class AdConfig {
    private AdPlatformParams platformCfg;
    private List<AdPlacement> placements;

    public AdPlatformParams getPlatformCfg() {
        return platformCfg;
    }

    public List<AdPlacement> getPlacements() {
        return placements;
    }
}

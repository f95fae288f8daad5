/*
 * One ad unit: the platform that serves it, its unit id on that platform, and an integer priority.
 */
package com.dramenix.ads.core.model.config;

public class AdUnit {
    private int priority;
    private String platform;
    private String id;

    public int getPriority() {
        return priority;
    }

    public String getPlatform() {
        return platform;
    }

    public String getId() {
        return id;
    }
}

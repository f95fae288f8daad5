/*
 * Writes analytics events to the app log, one line per event, and appends the ABTest group ID,
 * both tags and the privacy consent flag held in static fields. setAbTestParams and
 * setIsAcceptPrivacy update those fields for all later events, so an event logged before them
 * shows null and false. isEu checks the device country against a fixed set of codes.
 */
package com.dramenix.bi.analyze;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DramenixLog;

/**
 * 打点统计：每个事件带上ABTest参数和隐私协议状态记录到日志
 */
public class Analyze {
    /**
     * 欧盟成员国（ISO 3166 国家code）
     */
    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    private static String sAbTestGroupId;
    private static String sAbTestTag;
    private static String sAbTestTagPlus;
    private static boolean sIsAcceptPrivacy;

    public static void sendEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    /**
     * @param label null when the event has none
     */
    public static void sendEvent(String category, String action, String label) {
        // For example, sendEvent("level", "win") before any setter has run logs "event level / win
        // groupId=null tag=null tagPlus=null acceptPrivacy=false".
        DramenixLog.sysOut("event " + category + " / " + action + (label == null ? "" : " / " + label)
                + " groupId=" + sAbTestGroupId + " tag=" + sAbTestTag + " tagPlus=" + sAbTestTagPlus
                + " acceptPrivacy=" + sIsAcceptPrivacy);
    }

    /**
     * Kept for all later events.
     */
    public static void setAbTestParams(String groupId, String abTestTag, String abTestTagPlus) {
        sAbTestGroupId = groupId;
        sAbTestTag = abTestTag;
        sAbTestTagPlus = abTestTagPlus;
    }

    public static void setIsAcceptPrivacy(boolean isAcceptPrivacy) {
        sIsAcceptPrivacy = isAcceptPrivacy;
    }

    /**
     * 设备所在国家（SIM卡国家优先，否则系统设置的国家）是否为欧盟成员国
     */
    public static boolean isEu() {
        // Needs App.getInstance(), which stays null until App.onCreate has run. Country codes are
        // matched exactly, so they must be upper case like the set.
        return EU_COUNTRIES.contains(DevicesUtil.getCountry(App.getInstance()));
    }
}

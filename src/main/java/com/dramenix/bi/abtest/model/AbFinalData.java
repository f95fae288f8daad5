package com.dramenix.bi.abtest.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最终生效的ABTest数据，即本地缓存文件的内容：
 * {"abTestTag": "A", "abTestTagPlus": "A_1", "data": {"key": value, ...}}
 * abTestTag is the tag of the user's test group and abTestTagPlus its finer tag; both go with
 * every analytics event. data holds the group's config values. A server response has the same
 * keys (plus versionCode/userLayer, which are not kept here).
 */
public class AbFinalData {
    private String abTestTag;
    private String abTestTagPlus;
    private Map<String, Object> data;

    public String getAbTestTag() {
        return abTestTag;
    }

    public String getAbTestTagPlus() {
        return abTestTagPlus;
    }

    /**
     * Merges overJson over baseJson: the tags of overJson replace those of baseJson when present,
     * and its data entries replace or add to those of baseJson. An empty baseJson (no cache yet)
     * counts as no data.
     */
    public static AbFinalData createFrom(Gson gson, String baseJson, String overJson) {
        AbFinalData result = parse(gson, baseJson);
        AbFinalData over = parse(gson, overJson);
        if (over.abTestTag != null) {
            result.abTestTag = over.abTestTag;
        }
        if (over.abTestTagPlus != null) {
            result.abTestTagPlus = over.abTestTagPlus;
        }
        result.data.putAll(over.data);
        return result;
    }

    /**
     * The assets config lists the test groups: {"groups": [AbFinalData, ...]}. The user's group is
     * groups[groupId % groups.size()], so a stored group ID always picks the same group.
     */
    public static AbFinalData createFromAssetsData(Context context, Gson gson, String groupId, String assetsJson) {
        AssetsConfig config = gson.fromJson(assetsJson, AssetsConfig.class);
        int index = (int) (Long.parseLong(groupId) % config.groups.size());
        return config.groups.get(index);
    }

    private static AbFinalData parse(Gson gson, String json) {
        AbFinalData finalData = TextUtils.isEmpty(json) ? new AbFinalData() : gson.fromJson(json, AbFinalData.class);
        if (finalData.data == null) {
            finalData.data = new HashMap<>();
        }
        return finalData;
    }

    private static class AssetsConfig {
        private List<AbFinalData> groups;
    }
}

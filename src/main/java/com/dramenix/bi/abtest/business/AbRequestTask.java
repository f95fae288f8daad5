/*
 * Fetches the A/B config from the server in the background and reports the result on the main
 * thread. doInBackground takes the AbInitParams and the current local data string. It requests
 * with the app version, country, language, group id and stored config version, and merges into the
 * disk cache only when the response has a non-null "data" field. onPostExecute then passes either
 * the server or the local data to the RequestCallback, or calls onRequestFailure when no response
 * came back. Only a successful response saves the version code, user layer, app version, country
 * and language, which shape the next request's versionCode.
 */
package com.dramenix.bi.abtest.business;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dramenix.bi.abtest.model.AbInitParams;
import com.dramenix.bi.abtest.util.AbTestUtil;
import com.dramenix.bi.abtest.util.HttpUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类说明：ABTest 请求task
 */
public class AbRequestTask extends AsyncTask<Object, Object, Object[]> {
    private final String TAG = "AbTest";
    /**
     * Holds the "versionCode" the server sent back; AbDataManager.setGroupId resets it to "0".
     */
    public static final String KEY_CONFIG_VERSION_CODE = "abtest-v4-config-vcode"; // 配置文件版本号(分组id+国家+语言)
    public static final String KEY_CONFIG_USER_LAYER = "abtest-v4-userLayer"; // 上次请求配置时服务器返回的玩家分层

    private final String KEY_CONFIG_VERSION = "abtest-v4-version"; // app版本
    private final String KEY_CONFIG_COUNTRY = "abtest-v4_country"; // 国家code
    private final String KEY_CONFIG_LANGUAGE = "abtest-v4_language"; // 语言code

    /**
     * These statuses only pass inside this task, from doInBackground to onPostExecute.
     */
    private final int RESPONSE_OK = 1; // 请求成功且服务器有数据返回
    private final int RESPONSE_OK_NO_UPDATE = 2; // 请求成功，没有数据被更新
    private final int RESPONSE_LOST = 3; // 请求失败，网络异常

    private String curVersion; // app版本
    private String curCountry; // 国家
    private String curLanguage; // 语言
    /**
     * Filled on the background thread and read in onRequestComplete on the main thread; AsyncTask
     * publishes them between the two.
     */
    private String serverVersionCode; // 服务器返回的版本号(分组id+国家+语言)
    private String serverUserLayer; // 服务器分配的玩家分层

    private AbInitParams initParams;

    @Override
    protected Object[] doInBackground(Object... params) {
        // Positional arguments: index 0 is the AbInitParams and index 1 is the local JSON string,
        // which may be null. Other types throw ClassCastException.
        initParams = (AbInitParams) params[0];
        String localAbTestData = (String) params[1];

        String serverAbTestData = fetchConfig();
        int responseStatus;
        // A null response is the only case reported as a lost request.
        if (serverAbTestData == null) {
            responseStatus = RESPONSE_LOST;
        } else {
            boolean isUpdated = false;
            try {
                JSONObject jsonObject = new JSONObject(serverAbTestData);
                // data不为空,代表有数据更新
                isUpdated = !jsonObject.isNull("data");
                serverVersionCode = jsonObject.optString("versionCode");
                serverUserLayer = jsonObject.optString("userLayer");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isUpdated) {
                AbDataManager.mergeServerAbTestDataToDisk(initParams.getContext(), serverAbTestData);
                responseStatus = RESPONSE_OK;
                // The callback then gets the raw server response, not the merged disk content.
                localAbTestData = serverAbTestData;
            } else {
                responseStatus = RESPONSE_OK_NO_UPDATE;
            }
        }
        return new Object[]{responseStatus, localAbTestData};
    }

    /**
     * 请求abtest配置信息
     */
    private String fetchConfig() {
        final Context context = initParams.getContext();
        curCountry = AbTestUtil.getCountry(context);
        curVersion = AbTestUtil.getVersionName(context);
        // Must come after curCountry is set, because getLanguage reads it.
        curLanguage = getLanguage();

        Map<String, String> params = new HashMap<>();
        params.put("productionId", initParams.getProductionId());
        params.put("abTestGroupId", initParams.getGroupId());
        params.put("version", curVersion);
        // getConfigVersionCode compares the cur fields set above, so it must run after them.
        params.put("versionCode", getConfigVersionCode());
        params.put("country", curCountry);
        params.put("language", curLanguage);
        String luid = initParams.getLuid();
        // luid and userLayer are sent only when they are non-empty.
        if (!TextUtils.isEmpty(luid)) params.put("luid", luid);
        String userLayer = AbTestUtil.getStringValue(initParams.getContext(), KEY_CONFIG_USER_LAYER);
        if (!TextUtils.isEmpty(userLayer)) params.put("userLayer", userLayer);

        HttpUtil.setContext(context);

        Log.e(TAG, params.toString());

        String url;
        if (initParams.isDebug()) {
            url = "https://test.abtest.example/matrix/v4.3/abtest/getConfig";
        } else {
            url = "https://abtest.example/matrix/v4.3/abtest/getConfig";
        }

        return HttpUtil.doGet(url, params);
    }

    private String getConfigVersionCode() {
        Context context = initParams.getContext();

        String savedVersion = AbTestUtil.getStringValue(context, KEY_CONFIG_VERSION);
        String savedCountry = AbTestUtil.getStringValue(context, KEY_CONFIG_COUNTRY);
        String savedLanguage = AbTestUtil.getStringValue(context, KEY_CONFIG_LANGUAGE);

        String configVersion = "0";
        // Example: stored and current values both "1.2", "US" and "en" send the stored config
        // version. If any one differs, such as "zh_TW" against "zh", or nothing is stored yet, "0"
        // is sent.
        if (this.curVersion.equals(savedVersion)
                && this.curCountry.equals(savedCountry)
                && this.curLanguage.equals(savedLanguage)) {
            configVersion = AbTestUtil.getStringValue(context, KEY_CONFIG_VERSION_CODE);
            if (TextUtils.isEmpty(configVersion)) {
                configVersion = "0";
            }
        }

        return configVersion;
    }

    private String getLanguage() {
        String languageCode = Locale.getDefault().getLanguage();
        // A locale language "zh" with country "TW" gives "zh_TW"; with "CN" it stays "zh".
        if ("HK".equals(curCountry) || "TW".equals(curCountry)) {
            languageCode += "_TW";
        }

        return languageCode;
    }

    @Override
    protected void onPostExecute(Object[] result) {
        // Without a callback nothing is recorded, not even the request time, so the next init
        // always requests again.
        if (initParams != null && initParams.getRequestCallback() != null) {
            AbTestUtil.setLongValue(initParams.getContext(), AbDataManager.KEY_LAST_REQUEST_TIME,
                    System.currentTimeMillis());
            int responseStatus = (Integer) result[0];
            // RESPONSE_OK and RESPONSE_OK_NO_UPDATE both count as success; with no update, the
            // local data passed in is handed back.
            if (responseStatus != RESPONSE_LOST) {
                onRequestComplete((String) result[1]);
            } else {
                initParams.getRequestCallback().onRequestFailure();
            }
        }
    }

    public void onRequestComplete(String abtestData) {
        initParams.getRequestCallback().onRequestComplete(abtestData);
        // Saves whatever the server returned: an empty string when versionCode was absent, or null
        // when parsing failed.
        AbTestUtil.setStringValue(initParams.getContext(), KEY_CONFIG_VERSION_CODE, serverVersionCode);

        // 玩家分层数据有效且有变化
        if (!TextUtils.isEmpty(serverUserLayer)) {
            String oldUserLayer = AbTestUtil.getStringValue(initParams.getContext(), KEY_CONFIG_USER_LAYER);
            if (!serverUserLayer.equals(oldUserLayer)) {
                AbTestUtil.setStringValue(initParams.getContext(), KEY_CONFIG_USER_LAYER, serverUserLayer);
                Bundle bundle = new Bundle();
                // Example: a 150-char layer gives tags_1 with the first 90 chars and tags_2 with
                // the other 60. tags_2 itself is not capped.
                if (serverUserLayer.length() <= 90) {
                    bundle.putString("tags_1", serverUserLayer);
                } else {
                    bundle.putString("tags_1", serverUserLayer.substring(0, 90));
                    bundle.putString("tags_2", serverUserLayer.substring(90));
                }
                initParams.getRequestCallback().onNeedSendEvent("user_layer", bundle);
            }
        }

        // Saved after success so the next getConfigVersionCode finds them matching and sends the
        // stored version.
        AbTestUtil.setStringValue(initParams.getContext(), KEY_CONFIG_VERSION, curVersion);
        AbTestUtil.setStringValue(initParams.getContext(), KEY_CONFIG_COUNTRY, curCountry);
        AbTestUtil.setStringValue(initParams.getContext(), KEY_CONFIG_LANGUAGE, curLanguage);
    }
}

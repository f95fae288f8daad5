/*
 * Keeps the A/B test config as one JSON file in app-private storage, plus a few preference values.
 * init returns the disk copy. When enabled, and when the app version code has changed since the
 * last merge, it first merges in the bundled assets config. It then starts an AbRequestTask if the
 * request gap has passed. That task writes server data through mergeServerAbTestDataToDisk, so the
 * disk may change after init has returned. The group id is made once and stored, and changing it
 * resets the stored config version.
 */
package com.dramenix.bi.abtest.business;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dramenix.bi.abtest.model.AbFinalData;
import com.dramenix.bi.abtest.model.AbInitParams;
import com.dramenix.bi.abtest.util.AbTestUtil;
import com.dramenix.bi.abtest.util.AssetsUtil;
import com.dramenix.bi.abtest.util.IOUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 类说明：管理ABTest的本地缓存
 */
public class AbDataManager {
    /**
     * Assigned in init before loadAbTestFromAssets uses it for the group id.
     */
    private Context context; //上下文

    private static final String DISK_CACHE_FILE_NAME = "abtestV4DiskCache"; //磁盘存储文件名
    private static final String KEY_LAST_VERSION_CODE = "abtest-v4-last_version_code";
    private static final String KEY_GROUP_ID = "abtest-v4-groupId";
    protected static final String KEY_LAST_REQUEST_TIME = "abtest-v4-last_request_time"; //最近请求的时间

    // 整数值的Double按Long输出，避免出现".0"
    private static Gson mGson = new GsonBuilder().
            registerTypeAdapter(Double.class, (JsonSerializer<Double>)
                    (d, type, jsonSerializationContext) -> {
                        // 3.0 equals its long value 3 and is written as 3; 3.5 differs from 3 and
                        // stays 3.5. 1e20 is past the long range, so longValue clamps, the
                        // comparison fails and it stays a double.
                        if (d == d.longValue()) {
                            return new JsonPrimitive(d.longValue());
                        } else {
                            return new JsonPrimitive(d);
                        }
                    }).create();

    /**
     * 初始化adtest的记录的版本信息
     *
     * @return 最终缓存的手动调整以后的ABTestData数据
     */
    public String init(AbInitParams params) {
        // Stored first because getGroupId and loadAbTestFromAssets below depend on this context.
        context = params.getContext();

        //设置测试分组id
        params.setGroupId(getGroupId(context));

        //获取当前应用的版本号
        int curVersionCode = AbTestUtil.getVersionCode(context);
        String resultAbTestData;// 返回的最终数据
        // An unset stored version code reads as 0. So with merging enabled, the first launch
        // always merges, and later launches merge again only after the version code changes.
        if (params.isUpgradeMergeAssetsConfig() && curVersionCode != AbTestUtil.getIntValue(context, KEY_LAST_VERSION_CODE, 0)) { // 合并assets中的数据 && 当前应用版本好与上次合并的版本号不一样，则需要更新assets的数据到本地
            // 读取磁盘中的缓存
            String diskCache = loadAbTestDataFromDisk(context);

            // The disk copy is null when no cache file exists yet or reading fails, and it is
            // passed on as it is.
            AbFinalData abFinalData = AbFinalData.createFrom(mGson, diskCache, loadAbTestFromAssets(params));
            // 将新的数据写入本地文件
            resultAbTestData = mGson.toJson(abFinalData);
            saveAbTestDataToDisk(context, resultAbTestData);

            // 记录最新的版本号
            AbTestUtil.setIntValue(context, KEY_LAST_VERSION_CODE, curVersionCode);
        } else {// 直接从磁盘中读取缓存数据（注意：若需要更新网络拉取新数据，目前本地文件缓存都是先从磁盘中读取）
            // Can be null on a first run without merging, because loadAbTestDataFromDisk returns
            // null when the file is missing.
            resultAbTestData = loadAbTestDataFromDisk(context);
        }

        // 请求间隔时间(单位：ms)
        long gapTime = params.getRequestGapTime();
        //判断与上次请求的时间间隔,如果达到指定时间间隔,则重新请求一次
        //如果时间间隔设置为0为每次进入都请求
        if (gapTime == 0 || (System.currentTimeMillis() -
                AbTestUtil.getLongValue(context, KEY_LAST_REQUEST_TIME, 0)) > gapTime) {
            // 用线程池执行异步任务
            new AbRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params, resultAbTestData);
        }
        return resultAbTestData;
    }

    /**
     * 获取/生成用于测试分组的id
     *
     * @param context 上下文
     * @return 测试分组的id
     */
    public String getGroupId(Context context) {
        String id = AbTestUtil.getStringValue(context, KEY_GROUP_ID);
        if (TextUtils.isEmpty(id)) {
            // A random value from 0 to 999999999, stored so that later calls return the same id.
            id = String.valueOf(new Random().nextInt(1000000000));
            AbTestUtil.setStringValue(context, KEY_GROUP_ID, id);
        }
        return id;
    }

    public void setGroupId(Context context, String groupId) {
        AbTestUtil.setStringValue(context, KEY_GROUP_ID, groupId);
        //由于groupId发生了改变,所以重置配置版本号,设置为0
        AbTestUtil.setStringValue(context, AbRequestTask.KEY_CONFIG_VERSION_CODE, "0");
    }

    /**
     * 将服务器返回的数据与磁盘中的数据进行合并
     *
     * @param context           上下文
     * @param serverAbTestData  服务器返回的数据
     */
    protected static void mergeServerAbTestDataToDisk(Context context, String serverAbTestData) {
        // 将新的数据写入本地文件
        AbFinalData finalData = AbFinalData.createFrom(mGson, loadAbTestDataFromDisk(context), serverAbTestData);
        // Reads, merges and rewrites the whole file; this is called from the request task's
        // background thread.
        saveAbTestDataToDisk(context, mGson.toJson(finalData));
    }

    /**
     * 将abtest数据存储至磁盘
     */
    private static void saveAbTestDataToDisk(Context context, String jsonData) {
        FileOutputStream fout;
        try {
            // MODE_PRIVATE replaces the existing file content instead of appending.
            fout = context.openFileOutput(DISK_CACHE_FILE_NAME, Context.MODE_PRIVATE);
            IOUtil.stringToOutputStream(jsonData, fout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从磁盘中获取存储的ABTest数据
     */
    private static String loadAbTestDataFromDisk(Context context) {
        String data = null;
        FileInputStream finStream;
        try {
            finStream = context.openFileInput(DISK_CACHE_FILE_NAME);
            // Any failure, including a missing file, is printed and leaves data null.
            data = IOUtil.inputStream2String(finStream, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    private String loadAbTestFromAssets(AbInitParams initParams) {
        String assetsConfig = AssetsUtil.getContentByPath(initParams.getContext(), initParams.getDefaultConfigFileName());
        if (TextUtils.isEmpty(assetsConfig)) {
            // Runs inside init's merge branch, so a missing or empty assets file makes init throw.
            throw new RuntimeException("assets文件内容不能为空");
        }

        AbFinalData data = AbFinalData.createFromAssetsData(initParams.getContext(), mGson, getGroupId(context), assetsConfig);
        return mGson.toJson(data);
    }
}

/*
 * Sends ABTest GET requests and returns the response body as a UTF-8 string. setContext must run
 * before doGet, because doGet checks connectivity through the stored context before it opens any
 * connection. No network, any exception, or a status other than 200 gives null, and the finally
 * block disconnects whenever a connection was opened.
 */
package com.dramenix.bi.abtest.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * ABTest 的网络请求
 */
public class HttpUtil {
    /**
     * Used as both the connect timeout and the read timeout, 15000 ms each.
     */
    private static final int TIMEOUT_MS = 15 * 1000;

    private static Context sContext;

    public static void setContext(Context context) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to an activity.
        sContext = context.getApplicationContext();
    }

    /**
     * GET url with params as its query string (values URL-encoded as UTF-8).
     *
     * @return the response body, or null when there is no network, the request fails or the
     * status is not 200
     */
    public static String doGet(String url, Map<String, String> params) {
        if (!isNetworkConnected()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // The separator goes only between pairs. For example, {a=1, b="x y"} becomes
                    // "a=1&b=x+y", since URLEncoder turns a space into '+'. Pair order follows the
                    // map's iteration order.
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
            }
            // With no parameters the URL is used unchanged, without a trailing '?'.
            String fullUrl = query.length() > 0 ? url + "?" + query : url;

            connection = (HttpURLConnection) new URL(fullUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the request. Any other status, including other 2xx codes,
            // returns null before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return IOUtil.inputStream2String(connection.getInputStream(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Needs the context from setContext.
     */
    private static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

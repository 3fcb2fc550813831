/*
 * Fetches text from the forum server and keeps the last good response in the default shared
 * preferences under a key chosen by the caller. getAndStore calls doGet and saves only a non-null
 * body. Readers later call getStored, which parses that saved copy with Gson, so a failed fetch
 * leaves earlier data readable.
 */
package com.pelmevex.android.base.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mobcent.forum.android.util.MCLogUtil;
import com.mobcent.forum.android.util.MCResource;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向 mc_forum_server_url 发GET请求, 应答200时的内容存入应用的SharedPreferences
 */
public class HttpUtil {

    /**
     * @return 应答200时的内容, 否则null
     */
    public static String doGet(Context context, String path) {
        try {
            // The path is joined to the resource URL with no separator added, so any slash must
            // already be in one of the two parts.
            HttpURLConnection connection = (HttpURLConnection) new URL(MCResource.getInstance(context)
                    .getString("mc_forum_server_url") + path).openConnection();
            try {
                // Any status other than 200 yields null, and the body is never read. A 200 body is
                // read whole and decoded as UTF-8.
                return connection.getResponseCode() == 200
                        ? new String(connection.getInputStream().readAllBytes(), "UTF-8") : null;
            } finally {
                // Runs even when reading throws, so the connection is always released.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Connection, read and malformed-URL errors are all IOExceptions; they are logged and
            // turned into null.
            MCLogUtil.e("HttpUtil", e.toString());
            return null;
        }
    }

    /**
     * 请求失败时保留已存的内容
     */
    public static void getAndStore(Context context, String path, String key) {
        String body = doGet(context, path);
        if (body != null) {
            // A synchronous write, so a getStored call right afterwards sees the new body.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, body).commit();
        }
    }

    /**
     * @return 已存内容解析的对象, 未存时为null
     */
    public static <T> T getStored(Context context, String key, Type type) {
        // Gson returns null for a null string, so a key never stored gives null. type can be a
        // Class or a TypeToken type for generic lists.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(key, null), type);
    }
}

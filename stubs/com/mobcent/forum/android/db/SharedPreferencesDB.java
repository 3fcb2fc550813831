// Stand-in for the forum SDK's settings: the user, forum key, channel, pay state and permission list,
// kept in a SharedPreferences file of their own.
package com.mobcent.forum.android.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.mobcent.forum.android.model.PayStateModel;

public class SharedPreferencesDB {

    private static final SharedPreferencesDB sharedPreferencesDB = new SharedPreferencesDB();

    private SharedPreferences preferences;

    public static SharedPreferencesDB getInstance(Context context) {
        sharedPreferencesDB.preferences = context.getApplicationContext()
                .getSharedPreferences("mc_forum", Context.MODE_PRIVATE);
        return sharedPreferencesDB;
    }

    public long getUserId() {
        return preferences.getLong("userId", 0);
    }

    public void setUserId(long userId) {
        preferences.edit().putLong("userId", userId).commit();
    }

    public String getForumKey() {
        return preferences.getString("forumKey", "");
    }

    public int getChannelId() {
        return preferences.getInt("channelId", 0);
    }

    public void setPayState(PayStateModel payStateModel) {
        preferences.edit().putString("weiXinAppKey", payStateModel.getWeiXinAppKey()).commit();
    }

    public String getWeiXinAppKey() {
        return preferences.getString("weiXinAppKey", "");
    }

    public String getPermList() {
        return preferences.getString("permList", "");
    }

    public void setPermList(String permList) {
        preferences.edit().putString("permList", permList).commit();
    }
}

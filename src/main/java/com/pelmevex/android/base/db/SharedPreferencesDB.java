/*
 * Reads the user's chosen city. It parses the JSON that HttpUtil keeps under "cityModel" in the
 * default shared preferences. The single instance is rebound to the latest caller's application
 * context.
 */
package com.pelmevex.android.base.db;

import android.content.Context;

import com.pelmevex.android.base.util.HttpUtil;
import com.pelmevex.android.weather.model.CityModel;

public class SharedPreferencesDB {

    private static final SharedPreferencesDB sharedPreferencesDB = new SharedPreferencesDB();

    private Context context;

    public static SharedPreferencesDB getInstance(Context context) {
        sharedPreferencesDB.context = context.getApplicationContext();
        return sharedPreferencesDB;
    }

    /**
     * 用户选择的城市, 未选择时为null
     */
    public CityModel getCityModel() {
        // Parses the stored JSON on every call, so each call returns a fresh CityModel.
        return HttpUtil.getStored(context, "cityModel", CityModel.class);
    }
}

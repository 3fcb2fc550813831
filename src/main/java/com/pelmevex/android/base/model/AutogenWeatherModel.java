/*
 * Holds the city-query setting for weather; its meaning is documented on the field.
 */
package com.pelmevex.android.base.model;

public class AutogenWeatherModel {

    /**
     * 1: 按城市查询天气
     */
    private int cityQuerySetting;

    public int getCityQuerySetting() {
        return cityQuerySetting;
    }
}

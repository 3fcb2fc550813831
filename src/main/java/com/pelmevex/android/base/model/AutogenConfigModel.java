/*
 * Root of the app configuration parsed from the stored "config" JSON. It holds the style, modules,
 * search types, weather flags and settings. Only style and the two weather flags have setters, so
 * they can be changed after parsing.
 */
package com.pelmevex.android.base.model;

import java.util.ArrayList;
import java.util.List;

public class AutogenConfigModel {

    private int                      style;

    /**
     * Null when the JSON has no moduleList.
     */
    private List<AutogenModuleModel> moduleList;

    /**
     * Gson runs the default constructor, so JSON without searchTypes leaves this as an empty list
     * rather than null.
     */
    private List<Integer>            searchTypes = new ArrayList<Integer>();

    private boolean                  weather;

    private boolean                  customWeather;

    /**
     * Null when the JSON has no settingModel.
     */
    private AutogenSettingModel      settingModel;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<AutogenModuleModel> getModuleList() {
        return moduleList;
    }

    public List<Integer> getSearchTypes() {
        return searchTypes;
    }

    public boolean isWeather() {
        return weather;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }

    public boolean isCustomWeather() {
        return customWeather;
    }

    public void setCustomWeather(boolean customWeather) {
        this.customWeather = customWeather;
    }

    public AutogenSettingModel getSettingModel() {
        return settingModel;
    }
}

/*
 * One weather entry with date, condition and temperature text, filled by Gson; it has no setters.
 */
package com.pelmevex.android.weather.model;

public class WeatherModel {

    private String date;

    private String weather;

    private String temperature;

    public String getDate() {
        return date;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}

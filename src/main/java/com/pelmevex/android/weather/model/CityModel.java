/*
 * Describes a city by id, name and coordinates, with a getter and setter for each; it is stored as
 * JSON under "cityModel".
 */
package com.pelmevex.android.weather.model;

public class CityModel {

    private long   cityId;

    private String cityName;

    private double latitude;

    private double longitude;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

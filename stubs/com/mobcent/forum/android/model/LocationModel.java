// Stand-in for the forum SDK's location model.
package com.mobcent.forum.android.model;

public class LocationModel {

    private String district;

    private double latitude;

    private double longitude;

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

// Stand-in for the forum SDK's location store: no location service here, so the location is empty.
package com.mobcent.forum.android.db;

import android.content.Context;

import com.mobcent.forum.android.model.LocationModel;

public class LocationDBUtil {

    private static final LocationDBUtil locationDBUtil = new LocationDBUtil();

    public static LocationDBUtil getInstance(Context context) {
        return locationDBUtil;
    }

    public LocationModel getLocationInfo(long userId) {
        return new LocationModel();
    }
}

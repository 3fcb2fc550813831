/*
 * Backs the weather service with HttpUtil. getWeatherInfo turns its arguments into a "weather"
 * request path and stores the response under "weather". getWeatherInfoByLocal parses that stored
 * copy into a list. Callers fetch first and then read locally, and they get an empty list when no
 * good response was ever stored.
 */
package com.pelmevex.android.service.impl;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pelmevex.android.base.util.HttpUtil;
import com.pelmevex.android.service.WeatherService;
import com.pelmevex.android.weather.model.WeatherModel;

import java.util.ArrayList;
import java.util.List;

public class WeatherServiceImpl implements WeatherService {

    private Context context;

    public WeatherServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getWeatherInfo(int areaType, long cityId, String cityName,
                               double longitude, double latitude, boolean refresh) {
        // Example: areaType 1, cityId 0, no name, both coordinates 0.0 and refresh false build
        // "weather?areaType=1&cityId=0&cityName=&longitude=0.0&latitude=0.0&refresh=false". The
        // builder percent-encodes each value.
        String path = new Uri.Builder().path("weather")
                .appendQueryParameter("areaType", String.valueOf(areaType))
                .appendQueryParameter("cityId", String.valueOf(cityId))
                .appendQueryParameter("cityName", cityName == null ? "" : cityName)
                .appendQueryParameter("longitude", String.valueOf(longitude))
                .appendQueryParameter("latitude", String.valueOf(latitude))
                .appendQueryParameter("refresh", String.valueOf(refresh)).build().toString();
        HttpUtil.getAndStore(context, path, "weather");
    }

    @Override
    public List<WeatherModel> getWeatherInfoByLocal() {
        // The TypeToken supplies the generic list type, so Gson builds WeatherModel items instead
        // of plain maps.
        List<WeatherModel> weatherList = HttpUtil.getStored(context, "weather",
                new TypeToken<List<WeatherModel>>() {}.getType());
        // Never returns null, so callers can iterate without a check.
        return weatherList == null ? new ArrayList<WeatherModel>() : weatherList;
    }
}

/*
 * Splits weather into a fetch that takes either a city or coordinates, and a read of the stored
 * result.
 */
package com.pelmevex.android.service;

import com.pelmevex.android.weather.model.WeatherModel;

import java.util.List;

public interface WeatherService {

    public void getWeatherInfo(int areaType, long cityId, String cityName,
                               double longitude, double latitude, boolean refresh);

    public List<WeatherModel> getWeatherInfoByLocal();
}

/*
 * Plain in-memory holder for the downloaded-music list and the latest weather list, shared through
 * getters and setters with no copying.
 */
package com.pelmevex.activity.application;

import com.pelmevex.android.music.model.MusicDownModel;
import com.pelmevex.android.weather.model.WeatherModel;

import java.util.ArrayList;
import java.util.List;

public class AutogenDataCache {

    /**
     * Starts as an empty list, so callers can read or add to it before anything is set.
     */
    private List<MusicDownModel> downMusicList = new ArrayList<MusicDownModel>();

    /**
     * Stays null until setWeatherList is called.
     */
    private List<WeatherModel>   weatherList;

    public List<MusicDownModel> getDownMusicList() {
        return downMusicList;
    }

    public void setDownMusicList(List<MusicDownModel> downMusicList) {
        this.downMusicList = downMusicList;
    }

    public List<WeatherModel> getWeatherList() {
        return weatherList;
    }

    public void setWeatherList(List<WeatherModel> weatherList) {
        this.weatherList = weatherList;
    }
}

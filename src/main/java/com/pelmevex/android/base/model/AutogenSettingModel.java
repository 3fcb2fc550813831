/*
 * Groups the square and weather settings. Both start as new objects, so their getters return
 * non-null values unless the JSON sets them to null.
 */
package com.pelmevex.android.base.model;

public class AutogenSettingModel {

    private AutogenSquareModel  squareModel  = new AutogenSquareModel();

    private AutogenWeatherModel weatherModel = new AutogenWeatherModel();

    public AutogenSquareModel getSquareModel() {
        return squareModel;
    }

    public AutogenWeatherModel getWeatherModel() {
        return weatherModel;
    }
}

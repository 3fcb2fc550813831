/*
 * Holds one flag saying whether weather is switched on for the square.
 */
package com.pelmevex.android.base.model;

public class AutogenSquareModel {

    private boolean weatherOpen;

    public boolean isWeatherOpen() {
        return weatherOpen;
    }
}

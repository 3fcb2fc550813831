/*
 * Holds a component's action type, filled from JSON by Gson.
 */
package com.pelmevex.android.base.model;

public class AutogenConfigComponetsModel {

    private int actionType;

    public int getActionType() {
        return actionType;
    }
}

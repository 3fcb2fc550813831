/*
 * One layout of a module, with its style number and its components. Both are filled from JSON by
 * Gson; the list is null when the JSON omits it.
 */
package com.pelmevex.android.base.model;

import java.util.List;

public class AutogenConfigLayoutModel {

    private int                               style;

    private List<AutogenConfigComponetsModel> componetsModelList;

    public int getStyle() {
        return style;
    }

    public List<AutogenConfigComponetsModel> getComponetsModelList() {
        return componetsModelList;
    }
}

/*
 * One module entry from the config: its type, status, the position used to place it, and its
 * layouts. All fields are filled by Gson.
 */
package com.pelmevex.android.base.model;

import java.util.List;

public class AutogenModuleModel {

    private int                            moduleType;

    private int                            moduleStatus;

    private int                            position;

    private List<AutogenConfigLayoutModel> layoutModelList;

    public int getModuleType() {
        return moduleType;
    }

    public int getModuleStatus() {
        return moduleStatus;
    }

    public int getPosition() {
        return position;
    }

    public List<AutogenConfigLayoutModel> getLayoutModelList() {
        return layoutModelList;
    }
}

/*
 * Backs the config service with HttpUtil. The ByNet methods fetch the "config" and "board" paths
 * and store each body under a key of the same name. The getters parse those stored copies, so they
 * return the last good fetch, or null if nothing was ever stored. A failed fetch is silent here;
 * it only shows as older or null data from the getters.
 */
package com.pelmevex.android.service.impl;

import android.content.Context;

import com.pelmevex.android.base.model.AutogenBoardModel;
import com.pelmevex.android.base.model.AutogenConfigModel;
import com.pelmevex.android.base.util.HttpUtil;
import com.pelmevex.android.service.AutogenConfigService;

public class AutogenConfigServiceImpl implements AutogenConfigService {

    private Context context;

    public AutogenConfigServiceImpl(Context context) {
        // The context is kept as given; HttpUtil uses it to look up resources and preferences.
        this.context = context;
    }

    @Override
    public void getModuleModelByNet() {
        HttpUtil.getAndStore(context, "config", "config");
    }

    @Override
    public void getBoardModelByNet() {
        HttpUtil.getAndStore(context, "board", "board");
    }

    @Override
    public AutogenConfigModel getConfigModel() {
        return HttpUtil.getStored(context, "config", AutogenConfigModel.class);
    }

    @Override
    public AutogenBoardModel getBoardModel() {
        return HttpUtil.getStored(context, "board", AutogenBoardModel.class);
    }

    @Override
    public AutogenConfigModel getLocalConfigModel() {
        // Reads the same stored copy as getConfigModel, with no network access.
        return getConfigModel();
    }
}

// Stand-in for the ad SDK's manager: no ad service here, so it loads and frees nothing.
package com.mobcent.ad.android.ui.widget.manager;

import android.content.Context;

public class AdManager {

    private static final AdManager adManager = new AdManager();

    public static AdManager getInstance() {
        return adManager;
    }

    public void init(Context context, String forumKey, String channelId, long userId) {
    }

    public void recyclAdByTag(String adTag) {
    }
}

// Stand-in for the forum SDK's permission service: fetches the user's permission list from
// mc_forum_server_url and stores it; a failed fetch keeps the old list.
package com.mobcent.forum.android.service.impl;

import android.content.Context;

import com.mobcent.forum.android.db.SharedPreferencesDB;
import com.pelmevex.android.base.util.HttpUtil;

public class PermServiceImpl {

    private Context context;

    public PermServiceImpl(Context context) {
        this.context = context;
    }

    public void getPerm() {
        SharedPreferencesDB db = SharedPreferencesDB.getInstance(context);
        String permList = HttpUtil.doGet(context, "perm?userId=" + db.getUserId());
        if (permList != null) {
            db.setPermList(permList);
        }
    }
}

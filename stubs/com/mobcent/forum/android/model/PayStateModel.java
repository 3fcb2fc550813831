// Stand-in for the forum SDK's pay state.
package com.mobcent.forum.android.model;

public class PayStateModel {

    private String weiXinAppKey;

    public String getWeiXinAppKey() {
        return weiXinAppKey;
    }
}

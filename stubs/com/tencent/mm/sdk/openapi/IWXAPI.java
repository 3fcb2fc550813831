// Stand-in for the WeChat SDK's API: no WeChat here.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    /**
     * Returns void here, unlike the WeChat SDK's registerApp, which returns a boolean.
     */
    public void registerApp(String appId);
}

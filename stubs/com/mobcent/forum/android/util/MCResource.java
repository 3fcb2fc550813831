// Stand-in for the forum SDK's resource helper: looks the app's resources up by name.
package com.mobcent.forum.android.util;

import android.content.Context;

public class MCResource {

    private static final MCResource mcResource = new MCResource();

    private Context context;

    public static MCResource getInstance(Context context) {
        mcResource.context = context.getApplicationContext();
        return mcResource;
    }

    public String getString(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}

// Stand-in for the forum SDK's log helper: writes to android.util.Log.
package com.mobcent.forum.android.util;

import android.util.Log;

public class MCLogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

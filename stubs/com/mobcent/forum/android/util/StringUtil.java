// Stand-in for the forum SDK's string helper.
package com.mobcent.forum.android.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

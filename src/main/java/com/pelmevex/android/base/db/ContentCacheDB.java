/*
 * Holds the application context in one shared instance and can empty the private "content_cache"
 * preferences file.
 */
package com.pelmevex.android.base.db;

import android.content.Context;

public class ContentCacheDB {

    private static final ContentCacheDB contentCacheDB = new ContentCacheDB();

    private Context context;

    public static ContentCacheDB getInstance(Context context) {
        contentCacheDB.context = context.getApplicationContext();
        return contentCacheDB;
    }

    public void resetCache() {
        // commit() writes the cleared file before returning, so a read made right afterwards sees
        // no entries.
        context.getSharedPreferences("content_cache", Context.MODE_PRIVATE).edit().clear().commit();
    }
}

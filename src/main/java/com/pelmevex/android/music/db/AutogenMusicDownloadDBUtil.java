/*
 * Reads the music download history from the local SQLite file "autogen_music.db". A shared
 * instance is bound to the application context. Each query opens the database, makes sure the
 * table exists, reads every row into a new model and closes everything before returning the list.
 */
package com.pelmevex.android.music.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmevex.android.music.model.MusicDownModel;

import java.util.ArrayList;
import java.util.List;

public class AutogenMusicDownloadDBUtil {

    private static final AutogenMusicDownloadDBUtil musicDownloadDBUtil = new AutogenMusicDownloadDBUtil();

    private Context context;

    public static AutogenMusicDownloadDBUtil getInstance(Context context) {
        // Each call rebinds the shared instance to the caller's application context.
        musicDownloadDBUtil.context = context.getApplicationContext();
        return musicDownloadDBUtil;
    }

    /**
     * 下载历史记录, 最早的在前
     */
    public List<MusicDownModel> queryOldDownList() {
        List<MusicDownModel> downList = new ArrayList<MusicDownModel>();
        SQLiteDatabase db = context.openOrCreateDatabase("autogen_music.db", Context.MODE_PRIVATE, null);
        // Creating the table here lets the query run on a fresh install and return an empty list
        // instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS music_download (_id INTEGER PRIMARY KEY AUTOINCREMENT, play_url TEXT)");
        // Sorting by the autoincrement _id gives insertion order, so the oldest download comes
        // first.
        Cursor cursor = db.query("music_download", new String[] { "play_url" }, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            MusicDownModel model = new MusicDownModel();
            // Only play_url is read, so every other field of the model stays at its default.
            model.setPlayUrl(cursor.getString(0));
            downList.add(model);
        }
        // The cursor is closed before the database that owns it.
        cursor.close();
        db.close();
        return downList;
    }
}

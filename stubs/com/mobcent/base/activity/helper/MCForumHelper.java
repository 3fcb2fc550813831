// Stand-in for the forum SDK's helper: keeps the forum delegate; signing out clears the stored user id.
package com.mobcent.base.activity.helper;

import android.content.Context;

import com.mobcent.forum.android.db.SharedPreferencesDB;

public class MCForumHelper {

    private static ForumConfigDelegate forumConfig;

    public static void resetForumConfig(ForumConfigDelegate forumConfig) {
        MCForumHelper.forumConfig = forumConfig;
    }

    public static void LogoutForum(Context context) {
        SharedPreferencesDB.getInstance(context).setUserId(0);
    }

    public interface ForumConfigDelegate {
    }
}

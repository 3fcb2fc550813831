/*
 * Answers whether the stored permission list grants a permission on a board. On each call, the
 * list is read as a JSON string from the forum SDK's shared preferences, so changes show up at
 * once. hasPermission only forwards to userHasPermission.
 */
package com.pelmevex.activity.helper;

import android.content.Context;

import com.mobcent.forum.android.db.SharedPreferencesDB;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionHelper {

    private static final PermissionHelper permissionHelper = new PermissionHelper();

    private Context context;

    public static PermissionHelper getInstance(Context context) {
        // Each call rebinds the one shared instance to the caller's application context.
        permissionHelper.context = context.getApplicationContext();
        return permissionHelper;
    }

    /**
     * 权限列表: {"板块id":{"权限":1或0}}, 板块0为整个论坛
     */
    public boolean userHasPermission(String perm, long boardId) {
        try {
            JSONObject board = new JSONObject(SharedPreferencesDB.getInstance(context).getPermList())
                    .optJSONObject(String.valueOf(boardId));
            // Example: with the list {"0":{"visit":1}}, the pair ("visit", 0) gives true. A
            // missing board, a missing permission (optInt gives 0) or any value other than 1 gives
            // false.
            return board != null && board.optInt(perm) == 1;
        } catch (JSONException e) {
            // A list that cannot be parsed denies every permission.
            return false;
        }
    }

    public boolean hasPermission(String perm, long boardId) {
        return userHasPermission(perm, boardId);
    }
}

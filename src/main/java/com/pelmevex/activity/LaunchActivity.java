/*
 * Runs the app's startup initialization when created and closes itself once the helper reports a
 * result. Before closing, it shows a no-permission message if the helper reports that result.
 * Destroying it cancels the helper's task, so a late result does not reach a closed screen.
 */
package com.pelmevex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.activity.helper.AutogenInitializeHelper;
import com.mobcent.forum.android.util.MCResource;

public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener runs on the main thread once the helper's work ends; the screen stays open
        // until then.
        AutogenInitializeHelper.getInstance().init(this,
                new AutogenInitializeHelper.AutogenInitializeListener() {
                    @Override
                    public void onPostExecute(String result) {
                        if (AutogenInitializeHelper.USER_NO_PERMISSION.equals(result)) {
                            Toast.makeText(LaunchActivity.this, MCResource.getInstance(LaunchActivity.this)
                                    .getString("mc_forum_no_permission"), Toast.LENGTH_SHORT).show();
                        }
                        // Closes on every result, whether or not the permission message was shown.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending task so its listener is not called after this screen is gone.
        AutogenInitializeHelper.getInstance().cancelTask();
    }
}

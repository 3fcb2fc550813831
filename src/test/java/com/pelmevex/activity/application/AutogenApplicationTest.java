/*
 * Robolectric tests of the application object. They cover what startup reads and installs, how the
 * config's modules are grouped by position, when the back key is handled, and what exiting cleans
 * up. Each test uses the shared application instance and sets up only the state it checks.
 */
package com.pelmevex.activity.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;

import com.google.gson.Gson;
import com.pelmevex.activity.exception.CrashHandler;
import com.pelmevex.android.base.model.AutogenConfigModel;
import com.pelmevex.android.base.model.AutogenModuleModel;
import com.pelmevex.music.support.MusicService;
import com.mobcent.forum.android.db.SharedPreferencesDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AutogenApplicationTest {

    private final AutogenApplication application = AutogenApplication.getInstance();

    @Test
    public void startReadsStoredDownloads() {
        SQLiteDatabase db = application.openOrCreateDatabase("autogen_music.db", Context.MODE_PRIVATE, null);
        // The row is written straight to the download table before onCreate, so startup has to
        // read it from disk.
        db.execSQL("INSERT INTO music_download (play_url) VALUES (?)", new Object[] { "http://m/1.mp3" });
        db.close();
        application.onCreate();

        // After onCreate the default uncaught-exception handler is the crash logger.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(application.isDownMusicModelExist("http://m/1.mp3"));
        assertEquals("http://m/1.mp3", application.getMusicDownModelByUrl("http://m/1.mp3").getPlayUrl());
        assertFalse(application.isDownMusicModelExist("http://m/2.mp3"));
        // An unknown URL gives a model whose play URL is null rather than a null model.
        assertNull(application.getMusicDownModelByUrl("http://m/2.mp3").getPlayUrl());
    }

    @Test
    public void moduleListGroupsActiveModulesByPositionPastWeather() {
        // No config has been saved yet, so there are no groups.
        assertNull(application.getModuleList());
        // Six modules: type 5 has status 0, and types 1, 5 and 7 share position 1.
        application.saveConfigModel(new Gson().fromJson("{moduleList:["
                + "{moduleType:2,moduleStatus:1,position:3},"
                + "{moduleType:1,moduleStatus:1,position:1},"
                + "{moduleType:5,moduleStatus:0,position:1},"
                + "{moduleType:7,moduleStatus:1,position:1,layoutModelList:[{style:0,componetsModelList:[{actionType:4}]}]},"
                + "{moduleType:12,moduleStatus:1,position:2},"
                + "{moduleType:8,moduleStatus:1,position:4}]}", AutogenConfigModel.class));
        // Calling it once before the checked call makes the assertions also cover a repeated call.
        application.getModuleList();
        Map.Entry<Integer, List<AutogenModuleModel>>[] groups = application.getModuleList();

        // Trace: positions 1, 3 and 4 form groups, while position 2, holding only type 12, forms
        // none.
        assertEquals(3, groups.length);
        assertEquals(1, (int) groups[0].getKey());
        // Type 5, listed between 1 and 7, is left out because its status is 0, so 7 is second in
        // the position-1 group.
        assertEquals(7, groups[0].getValue().get(1).getModuleType());
        assertEquals(3, (int) groups[1].getKey());
        assertEquals(8, groups[2].getValue().get(0).getModuleType());
        AutogenConfigModel configModel = application.getConfigModel();
        // Saving the config also fills the search types and switches on both weather flags.
        assertEquals(Arrays.asList(2, 5, 7, 8), configModel.getSearchTypes());
        assertTrue(configModel.isCustomWeather());
        assertTrue(configModel.isWeather());
    }

    @Test
    public void backKeyIsControlledOutsideStylesTwoAndThree() {
        application.getConfigModel().setStyle(3);
        // Style 3 turns off back-key control, while style 1 keeps it.
        assertFalse(application.isControlBack());
        application.getConfigModel().setStyle(1);
        assertTrue(application.isControlBack());
    }

    @Test
    public void exitCleansUpAndKillsProcess() {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification, a user id and a cached content entry are set up so that exit has
        // something to clear.
        manager.notify(9901, new Notification());
        SharedPreferencesDB.getInstance(application).setUserId(7);
        application.getSharedPreferences("content_cache", Context.MODE_PRIVATE).edit().putString("k", "v").commit();

        application.exitApplication();

        // Exit cancels the notification and clears the user id.
        assertNull(shadowOf(manager).getNotification(9901));
        assertEquals(0, SharedPreferencesDB.getInstance(application).getUserId());
        // Exit stops MusicService and empties the content cache.
        assertEquals(MusicService.class.getName(),
                shadowOf(application).getNextStoppedService().getComponent().getClassName());
        assertTrue(application.getSharedPreferences("content_cache", Context.MODE_PRIVATE).getAll().isEmpty());
        // The process kill is recorded by Robolectric rather than performed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

/*
 * Robolectric tests of the launch flow. Each test launches LaunchActivity or calls the
 * initialization helper directly, runs queued main-thread work, then checks three things: what the
 * application holds, which toast showed, and what the listener received. When a test needs network
 * data, a small HTTP server answers on the port of the configured forum server URL.
 */
package com.pelmevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelmevex.activity.application.AutogenApplication;
import com.pelmevex.activity.helper.AutogenInitializeHelper;
import com.pelmevex.android.base.model.AutogenBoardModel;
import com.pelmevex.server.FileServer;
import com.mobcent.forum.android.util.MCResource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private AutogenApplication application;

    /**
     * One-slot holder for the listener's last result; "not called" marks that it has not run since
     * the last reset.
     */
    private final String[] result = { "not called" };

    /**
     * Records each result into the holder so tests can see whether the listener ran and what it
     * got.
     */
    private final AutogenInitializeHelper.AutogenInitializeListener listener = r -> result[0] = r;

    @Before
    public void setUp() {
        application = AutogenApplication.getInstance();
        // doInBackground runs inside execute(); onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private HttpServer startServer() throws IOException {
        // Serves files from that directory on the same port as the resource URL, so requests built
        // by HttpUtil reach it.
        return FileServer.start(new File("stubs/server"), Uri.parse(MCResource.getInstance(application)
                .getString("mc_forum_server_url")).getPort());
    }

    private LaunchActivity launch() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().get();
        // Running queued main-looper work delivers the result to the activity's listener, which
        // lets it finish.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void initAndIdle(boolean isLocal) {
        AutogenInitializeHelper.getInstance().init(application, listener, isLocal);
        // Idling here delivers the result to the recording listener before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expected values come from the served files, for example board 12 named "Music" and "Snow" as
     * the second weather entry.
     */
    private void assertLoadedFromServerFiles() {
        assertEquals("Music", application.getBoardModel().getBoardMaps().get(12L));
        assertEquals(1, application.getConfigModel().getStyle());
        assertTrue(application.getConfigModel().isCustomWeather());
        assertEquals(2, application.getModuleList().length);
        assertEquals("Snow", application.getAutogenDataCache().getWeatherList().get(1).getWeather());
    }

    @Test
    public void launchLoadsConfigBoardsAndWeatherThenFinishes() throws IOException {
        HttpServer server = startServer();
        try {
            // Stopping the server in finally keeps the port free even if the launch assertion
            // fails.
            assertTrue(launch().isFinishing());
        } finally {
            server.stop(0);
        }
        assertLoadedFromServerFiles();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void launchWithoutVisitPermissionShowsMessage() {
        // With no server running, the launch still finishes and shows the no-permission text from
        // resources.
        assertTrue(launch().isFinishing());
        assertEquals(MCResource.getInstance(application).getString("mc_forum_no_permission"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedCopiesServeLocalModeAndFailedFetches() throws IOException {
        HttpServer server = startServer();
        // The first run fetches from the server so that stored copies exist before the server
        // stops.
        initAndIdle(false);
        server.stop(0);
        for (boolean isLocal : new boolean[] { true, false }) {
            // Clearing the in-memory models forces each pass to rebuild them from the stored
            // copies.
            application.saveBoardModel(null);
            application.saveConfigModel(null);
            application.getAutogenDataCache().setWeatherList(null);
            result[0] = "not called";
            initAndIdle(isLocal);
            // In both modes the listener gets null, and every model matches the served files even
            // though the server is down.
            assertNull(result[0]);
            assertLoadedFromServerFiles();
        }
        application.saveConfigModel(null);
        // Reloading the config alone restores the two module groups from the stored copy.
        AutogenInitializeHelper.getInstance().loadConfigModel();
        assertEquals(2, application.getModuleList().length);
    }

    @Test
    public void loadedBoardsFinishWithoutLoading() {
        application.saveBoardModel(new Gson().fromJson("{\"boardMaps\":{\"1\":\"News\"}}", AutogenBoardModel.class));
        // Boards are already loaded, so the activity finishes right away without idling the
        // looper.
        assertTrue(Robolectric.buildActivity(LaunchActivity.class).create().get().isFinishing());
        AutogenInitializeHelper.getInstance().init(application, listener);
        // The listener has already received null without a looper run, and no config was loaded,
        // so the module list stays null.
        assertNull(result[0]);
        assertNull(application.getModuleList());
    }

    @Test
    public void cancelledTaskDoesNotCallListener() {
        AutogenInitializeHelper.getInstance().init(application, listener);
        // Cancelling before the looper runs means the recording listener is never called.
        AutogenInitializeHelper.getInstance().cancelTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not called", result[0]);
    }
}

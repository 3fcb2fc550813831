/*
 * Logs every uncaught exception for the whole process. The first getInstance call creates the
 * single instance and installs it as the default handler; later calls return that instance
 * unchanged. Each crash's stack trace is logged, then passed on to whatever default handler
 * existed before installation.
 */
package com.pelmevex.activity.exception;

import android.content.Context;
import android.util.Log;

import com.mobcent.forum.android.util.MCLogUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler crashHandler;

    /**
     * Read when the instance is built, which is before getInstance installs it, so this holds the
     * earlier handler rather than this one.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static synchronized CrashHandler getInstance(Context context) {
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
            // Installed only once, inside the null check, so repeated calls never chain the
            // handler to itself.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        return crashHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MCLogUtil.e("CrashHandler", Log.getStackTraceString(ex));
        // Without an earlier handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

/*
 * A single shared helper whose only action is stopping MusicService through the given context.
 */
package com.pelmevex.music.support;

import android.content.Context;
import android.content.Intent;

public class MusicPlayerHelper {

    private static final MusicPlayerHelper musicPlayerHelper = new MusicPlayerHelper();

    public static MusicPlayerHelper getInstance() {
        return musicPlayerHelper;
    }

    public void stopMusicService(Context context) {
        // The explicit intent names MusicService, so only that service is stopped.
        context.stopService(new Intent(context, MusicService.class));
    }
}

/*
 * A started-only service. Returning null from onBind means clients cannot bind to it.
 */
package com.pelmevex.music.support;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MusicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

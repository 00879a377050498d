/*
 * Runs as a sticky service that cancels the music notification through MusicManager when the app's
 * task is removed. Binding returns a LocalBinder that exposes this service instance.
 */
package com.evtatra.main.utils.music.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evtatra.main.utils.music.MusicManager;

public class KillNotificationsService extends Service {

    public final LocalBinder binder = new LocalBinder(this);

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        MusicManager.getInstance().cancelNotification();
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so the
        // task-removed hook stays in place.
        return START_STICKY;
    }

    public final class LocalBinder extends Binder {
        public final Service service;

        public LocalBinder(final Service service) {
            this.service = service;
        }
    }
}

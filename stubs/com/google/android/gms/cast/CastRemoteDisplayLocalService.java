/*
 * Stand-in for the cast library's CastRemoteDisplayLocalService (play-services-cast, which no
 * reachable registry serves): a plain service with the members that zzu and zzv call. No cast
 * device is reachable, so it shows no remote display.
 */
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class CastRemoteDisplayLocalService extends Service {
    static final Logger zzaps = new Logger();

    /** The service that runs now, if one does. */
    private static CastRemoteDisplayLocalService running;

    NotificationSettings notificationSettings;

    public static class NotificationSettings {
    }

    static final class Logger {
        void zzb(String message) {
            Log.d("CastRemoteDisplayLocalService", message);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public void onDestroy() {
        running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void access$7500(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    /** Stops the running service; this stand-in has no display to tear down, so the flag is not read. */
    static void access$6500(boolean flag) {
        if (running != null) {
            running.stopSelf();
        }
    }
}

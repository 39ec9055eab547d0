package com.google.android.gms.cast;

final class zzu implements Runnable {

    public final void run() {
        // Runs the service call with the stored notification settings on whatever thread executes
        // this runnable.
        CastRemoteDisplayLocalService.access$7500(this.zzapL, this.zzapO);
    }

    /** Notification settings handed to the service */
    private CastRemoteDisplayLocalService.NotificationSettings zzapO;

    /** Reference to the CastRemoteDisplayLocalService */
    private CastRemoteDisplayLocalService zzapL;

    /**
     * Both references are kept as given and used only when run() is invoked.
     */
    zzu(CastRemoteDisplayLocalService castRemoteDisplayLocalService,
        CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzapL = castRemoteDisplayLocalService;
        this.zzapO = notificationSettings;
    }

}

/*
 * Runnable that stores a service and its notification settings at construction and, when run,
 * passes both to the static CastRemoteDisplayLocalService.access$7500; neither field is reassigned
 * after the constructor.
 */
package com.google.android.gms.cast;

final class zzu implements Runnable {

    public final void run() {
        CastRemoteDisplayLocalService.access$7500(this.service, this.notificationSettings);
    }

    /** Notification settings handed to the service */
    private CastRemoteDisplayLocalService.NotificationSettings notificationSettings;

    /** Reference to the CastRemoteDisplayLocalService */
    private CastRemoteDisplayLocalService service;

    /**
     * Both arguments are stored as given, with no null check.
     */
    zzu(CastRemoteDisplayLocalService castRemoteDisplayLocalService,
        CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.service = castRemoteDisplayLocalService;
        this.notificationSettings = notificationSettings;
    }

}

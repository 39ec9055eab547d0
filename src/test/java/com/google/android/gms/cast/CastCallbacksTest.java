/*
 * Tests two callbacks on a cast remote display service that Robolectric builds and creates. A
 * runnable should hand notification settings to the service, and a session callback should log the
 * status code and make the service stop itself when the remote display ends. JUnit makes a new
 * test instance for each method, so each test gets its own service.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CastCallbacksTest {
    private final CastRemoteDisplayLocalService service =
            Robolectric.buildService(CastRemoteDisplayLocalService.class).create().get();

    @Test
    public void runHandsTheSettingsToTheService() {
        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings();
        new zzu(service, settings).run();
        // assertSame checks identity, so the test fails if the service holds a copy of the
        // settings.
        assertSame(settings, service.notificationSettings);
    }

    @Test
    public void remoteDisplayEndedLogsTheCodeAndStopsTheService() {
        new zzv(service).onRemoteDisplayEnded(new Status(2152));
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("Cast screen has ended: 2152")));
        // The shadow records stopSelf calls, so this passes only if the callback asked this same
        // service to stop.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

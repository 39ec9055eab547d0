/*
 * Session callback that, when the remote display ends, passes a message containing the status code
 * to zzaps.zzb, then calls access$6500 with false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

/** Session callbacks used by the local remote display service. */
final class zzv implements CastRemoteDisplay.CastRemoteDisplaySessionCallbacks {

    final public void onRemoteDisplayEnded(Status status) {

        CastRemoteDisplayLocalService.zzaps
                .zzb(String.format("Cast screen has ended: %d", status.getStatusCode()));

        CastRemoteDisplayLocalService.access$6500(false);

    }

    /**
     * The service argument is not kept.
     */
    zzv(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        super();
    }

}

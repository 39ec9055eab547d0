/*
 * Stand-in for the cast library's CastRemoteDisplay (play-services-cast, which no reachable
 * registry serves): only the session callbacks that zzv implements.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class CastRemoteDisplay {

    public interface CastRemoteDisplaySessionCallbacks {
        void onRemoteDisplayEnded(Status status);
    }
}

/*
 * Runnable that holds a CastRemoteDisplayLocalService and its NotificationSettings and, when run,
 * passes both to CastRemoteDisplayLocalService.access$7300, so that call happens on whatever
 * thread runs it.
 */
package com.google.android.gms.cast;

final class zzu implements Runnable {
    private CastRemoteDisplayLocalService zzapJ;

    private CastRemoteDisplayLocalService.NotificationSettings zzapM;

    zzu(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzapJ = service;
        this.zzapM = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$7300(this.zzapJ, this.zzapM);
    }
}

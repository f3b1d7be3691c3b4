/*
 * Determines which backend environment the app targets by reading a SERVER_TYPE string from the
 * application's manifest metadata. The result is cached in a static field once a Context is
 * available.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.flux;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ServerType {
    /**
     * Must be assigned before the first lookup. While it is null, getServerType returns
     * SERVER_UNRESOLVED and nothing is cached.
     */
    public static volatile Context context;
    private static volatile int TYPE = ServerType.SERVER_UNRESOLVED;

    public static final int SERVER_UNRESOLVED = 0;
    public static final int SERVER_TEST = 1;
    public static final int SERVER_PRE = 2;
    public static final int SERVER_ONLINE = 3;

    public static int getServerType() {
        return getServerType(context);
    }

    private static final String META_KEY = "SERVER_TYPE";

    private static int getServerType0(Context context) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String serverType = bundle.getString(META_KEY);
            if (serverType != null) {
                // "test" is checked before "pre", so a value containing both resolves to
                // SERVER_TEST. Any other value, a missing key, or an exception such as absent
                // metadata yields SERVER_ONLINE.
                if (serverType.contains("test"))
                    return SERVER_TEST;
                if (serverType.contains("pre"))
                    return SERVER_PRE;
                // 线上
            }
        } catch (Throwable e) {
        }
        return SERVER_ONLINE;
    }

    public static int getServerType(Context context) {
        // The type is resolved only once, and later calls return the stored type even if the
        // Context changes.
        if (context != null && TYPE == SERVER_UNRESOLVED) {
            TYPE = getServerType0(context);
            return TYPE;
        }
        return TYPE;
    }
}

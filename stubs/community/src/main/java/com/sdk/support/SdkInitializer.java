// Plain stand-in for the support library of the PGSkinPrettifyEngine SDK (com.sdk.support; no registry
// serves it), written from this program's callers: nothing to set up, the task does nothing.
package com.sdk.support;

import android.content.Context;

public class SdkInitializer {
    public static void init(Context context) {
    }
}

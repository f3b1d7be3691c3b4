/*
 * Returns the one Logger stored in LoggerManager.Holder.instance, the same object on every call.
 */
package com.meta.android.sdk.common.log;

import internal.core.android.sdk.common.log.impl.LoggerManager;

public final class LoggerHelper {

    public static Logger getInstance() {
        return LoggerManager.Holder.instance;
    }
}

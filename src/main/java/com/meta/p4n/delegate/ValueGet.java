/*
 * Fetches a value by method name through DelegateHub's value getter and casts it unchecked to the
 * caller's type, logging each result while DEBUG is set.
 */
package com.meta.p4n.delegate;

import app.base.delegate.DelegateHub;

import timber.log.Timber;

public class ValueGet {
    public static volatile boolean DEBUG;

    public static <T> T invoke(String method, Object... args) {
        Object result = DelegateHub.getValueGetter().invoke(method);
        if (DEBUG) {
            Timber.Forest.e("get result %s for %s", result, method);
        }
        return (T) result;
    }
}

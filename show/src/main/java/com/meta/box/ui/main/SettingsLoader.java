/*
 * Resolves CommentService from the global Koin context as a stateless zero-argument function, so
 * the one shared INSTANCE can back any lazy property.
 */
package com.meta.box.ui.main;

import com.meta.box.data.interactor.CommentService;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsLoader extends Lambda implements Function0 {
    /**
     * No fields, so a single shared instance serves every caller.
     */
    public static final SettingsLoader INSTANCE = new SettingsLoader();

    public SettingsLoader() {
        super(0);
    }

    /**
     * Fails with IllegalStateException if called before Koin is started. The returned instance is
     * cast to CommentService.
     */
    @Override
    public Object invoke() {
        // getOrNull gives null rather than throwing when no Koin application is started, and the
        // check below turns that into the exception.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (CommentService) koin.get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}

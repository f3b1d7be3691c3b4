package com.meta.box.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.meta.box.data.interactor.CommentService;

public final class SettingsLoader extends Lambda implements Function0 {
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
        r0.c.c.a koinApplication = r0.c.c.e.a.a;
        if (koinApplication != null) {
            return (CommentService) koinApplication.a.a().a(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}

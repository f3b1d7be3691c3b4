package com.meta.box.function.ad.receiver;

import core.app.main.data.interactor.JerryAdInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class JerryAdInteractorProvider extends Lambda implements Function0<JerryAdInteractor> {
    public static final JerryAdInteractorProvider INSTANCE = new JerryAdInteractorProvider();

    public JerryAdInteractorProvider() {
        super(0);
    }

    @Override
    public JerryAdInteractor invoke() {
        d0.b.c.c koinApplication = d0.b.c.g.a.b;
        if (koinApplication != null) {
            return (JerryAdInteractor) koinApplication.a_4.f.b(Reflection.getOrCreateKotlinClass(JerryAdInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}

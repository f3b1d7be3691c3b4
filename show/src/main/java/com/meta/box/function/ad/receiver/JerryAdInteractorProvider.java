/*
 * Supplies the JerryAdInteractor for BannerAdReceiver's lazy field by fetching it from the global
 * Koin container.
 */
package com.meta.box.function.ad.receiver;

import core.app.main.data.interactor.JerryAdInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

public final class JerryAdInteractorProvider extends Lambda<JerryAdInteractor> implements Function0<JerryAdInteractor> {
    public static final JerryAdInteractorProvider INSTANCE = new JerryAdInteractorProvider();

    public JerryAdInteractorProvider() {
        super(0);
    }

    @Override
    public JerryAdInteractor invoke() {
        // No qualifier or parameters are passed. Koin must already be started, or
        // GlobalContext.get() throws.
        return (JerryAdInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(JerryAdInteractor.class), null, null);
    }
}

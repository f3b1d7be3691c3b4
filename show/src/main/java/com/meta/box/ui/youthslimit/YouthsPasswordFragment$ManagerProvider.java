package com.meta.box.ui.youthslimit;

import com.meta.box.data.interactor.CommentService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves CommentService from the global Koin application on first access of the lazy property.
 */
public final class YouthsPasswordFragment$ManagerProvider extends Lambda implements Function0 {
    public static final YouthsPasswordFragment$ManagerProvider INSTANCE = new YouthsPasswordFragment$ManagerProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // This fails fast if the lookup runs before Koin has been started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (CommentService) koinApplication.get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
    }

    public YouthsPasswordFragment$ManagerProvider() {
        super(0);
    }
}

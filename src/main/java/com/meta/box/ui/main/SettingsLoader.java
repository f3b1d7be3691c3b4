package com.meta.box.ui.main;

import com.meta.box.data.interactor.CommentService;
import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

public final class SettingsLoader extends k implements a {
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
            return (CommentService) koinApplication.a.a().a(x.a(CommentService.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}

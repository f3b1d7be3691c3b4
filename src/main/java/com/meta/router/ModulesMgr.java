/*
 * Resolves router interfaces to implementations through the shared INSTANCE; each call builds a
 * new object, and an interface it does not recognise yields null.
 */
package com.meta.router;

import com.meta.router.impl.HomeModuleImpl;
import com.meta.router.impl.LoginModuleImpl;
import com.meta.router.interfaces.business.home.IHomeModule;
import com.meta.router.interfaces.business.home.IModuleApi;
import com.meta.router.interfaces.business.login.ILoginModule;

/**
 *  模块管理器
 *
 */
public final class ModulesMgr {

    private ModulesMgr() {
    }

    public static final ModulesMgr INSTANCE = new ModulesMgr();

    /**
     * Home is checked before login, so a type extending both interfaces gets the home
     * implementation.
     */
    public final <T extends IModuleApi> IModuleApi get(Class<T> clazz) {
        if (IHomeModule.class.isAssignableFrom(clazz)) {
            return new HomeModuleImpl();
        }
        if (ILoginModule.class.isAssignableFrom(clazz)) {
            return new LoginModuleImpl();
        }
        return null;
    }
}

/*
 * Router contract for opening the login screen for the game with the given package name.
 */
package com.meta.router.interfaces.business.login;

import android.content.Context;

import com.meta.router.interfaces.business.home.IModuleApi;

public interface ILoginModule extends IModuleApi {
    /**
     * 跳转到登录页
     */
    void gotoLogin(Context context,String packageName);
}

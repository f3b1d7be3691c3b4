/*
 * Router contract for sending the user back to the main screen.
 */
package com.meta.router.interfaces.business.home;

import android.content.Context;

public interface IHomeModule extends IModuleApi {

    /**
     * 跳转到首页
     */
    void goHome(Context context);

}

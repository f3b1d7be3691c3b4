/*
 * Opens the main screen in login mode from any Context, passing the login source and the calling
 * game's package name as extras; a null context does nothing.
 */
package com.meta.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.data.model.LoginSource;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.router.interfaces.business.login.ILoginModule;

public final class LoginModuleImpl implements ILoginModule {

    @Override
    public void gotoLogin(Context context, String packageName) {
        if (context != null) {
            LoginSource source = LoginSource.OTHER;
            Intent intent = new Intent(context, ShowMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A context that is not an Activity has no task of its own to launch into, so Android
            // requires FLAG_ACTIVITY_NEW_TASK here.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("KEY_JUMP_ACTION", 2);
            intent.putExtra("KEY_LOGIN_SOURCE", source);
            intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", packageName);
            context.startActivity(intent);
        }
    }
}

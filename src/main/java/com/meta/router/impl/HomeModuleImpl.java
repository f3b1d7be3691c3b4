/*
 * Sends the user back to the main screen, then stops and clears the game process controller and
 * starts game-session cleanup in the background.
 */
package com.meta.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.box.core.game.process.ProcessController;
import app.box.core.data.session.GameSessionCleanupTask;
import app.box.core.data.session.GameSessionHelper;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.router.interfaces.business.home.IHomeModule;

import kotlinx.coroutines.GlobalScope;

public final class HomeModuleImpl implements IHomeModule {
    @Override
    public void goHome(Context context) {
        Intent intent = new Intent(context, ShowMainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing ShowMainActivity, so Back does
        // not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ProcessController controller = ProcessController.INSTANCE;
        controller.stop();
        controller.clear();
        GameSessionHelper helper = GameSessionHelper.INSTANCE;
        // GlobalScope ties the cleanup task to no screen's lifecycle, so it keeps running after
        // this context is gone.
        CoroutineUtils.launch(GlobalScope.INSTANCE, null, null, new GameSessionCleanupTask(null), 3, null);
    }
}

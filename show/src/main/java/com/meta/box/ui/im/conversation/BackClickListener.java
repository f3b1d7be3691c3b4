package com.meta.box.ui.im.conversation;

import android.app.Activity;
import android.view.View;

/** ConversationActivity's back button: closes the screen. */
public final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

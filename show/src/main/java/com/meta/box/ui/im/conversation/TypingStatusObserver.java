package com.meta.box.ui.im.conversation;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telriro.show.R;

/** Shows ConversationActivity's typing hint under the title while the other side types. */
public final class TypingStatusObserver<T> implements Observer<T> {
    private final ConversationActivity activity;

    public TypingStatusObserver(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T typing) {
        TextView hint = activity.getBinding().tvChatTitle;
        hint.setVisibility(typing == null ? View.GONE : View.VISIBLE);
        hint.setText(R.string.im_typing);
    }
}

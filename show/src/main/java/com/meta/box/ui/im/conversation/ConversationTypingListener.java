package com.meta.box.ui.im.conversation;

import com.ly123.tes.mgs.metacloud.ITypingStatusListener;
import com.ly123.tes.mgs.metacloud.model.Conversation;
import com.ly123.tes.mgs.metacloud.model.TypingStatus;
import com.meta.box.ui.friend.conversation.ConversationViewModel;

import java.util.Collection;

/**
 * ConversationActivity's typing listener: the other side's typing status goes to the view model's
 * typing live data (null when it stopped typing).
 */
public final class ConversationTypingListener implements ITypingStatusListener {
    private final ConversationViewModel viewModel;

    public ConversationTypingListener(ConversationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
        if (typingStatusSet.isEmpty()) {
            viewModel.getTypingStatusLiveData().postValue(null);
        }
        for (TypingStatus status : typingStatusSet) {
            viewModel.getTypingStatusLiveData().postValue(status.getMessageType());
        }
    }
}

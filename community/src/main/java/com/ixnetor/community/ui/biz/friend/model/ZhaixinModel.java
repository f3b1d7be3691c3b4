/*
 * Reads and deletes recent-chat entries in the local database, wrapping each operation in a
 * deferred observable that runs only when subscribed. Deleting an entry of type 0 or 21 removes it
 * by target id and also removes its stored messages. Other types are cleared as a whole by chat
 * type.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ZhaixinModel implements ZhaixinContract.Model {
    @Override
    public ObservableWrapper<List<RecentChat>> getRecentChats() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<RecentChat>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecentChat>> emitter) throws Exception {
                // The list is emitted as returned; the presenter copies it before keeping it.
                List<RecentChat> recentChats = RecentChatManager.getInstance().getAllRecentChat();
                LogUtils.i("诡异：寨信获取的结果："+recentChats.size());
                emitter.onNext(recentChats);
            }
        });

    }

    @Override
    public ObservableWrapper<Boolean> deleteRecent(final RecentChat recentChat) {

        return ObservableWrapper.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean ret;
                // Chat types other than 0 and 21 are removed as a whole by type
                if (recentChat.chatType != 0 && recentChat.chatType != 21) {
                    ret = RecentChatManager.getInstance().deleteByChatType(recentChat.chatType);
                } else {
                    // Both deletions run, but only the recent-chat deletion decides the emitted
                    // result; the outcome of the message-record deletion is not reported.
                    ret = RecentChatManager.getInstance().deleteByTargetId(recentChat.targetId, recentChat.chatType);
                    ChatMessageManager.getInstance().deleteChatRecorder(recentChat.targetId);
                }
                // Emits a single value; this emitter never calls onComplete itself.
                emitter.onNext(ret);
            }
        });
    }
}

/*
 * Provides paged message history and message saves through ChatMessageManager, each wrapped in
 * ObservableWrapper, and builds a notice message synchronously from FriendManager. No state is
 * held, and each subscription repeats its database call.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class KeFuModel implements KeFuContract.Model {


    @Override
    public ObservableWrapper<List<BaseSingleMessage>> loadMessages(final String uid, final int position, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> subscriber) throws Exception {
                List<BaseSingleMessage> list = ChatMessageManager.getInstance().getRecentMessages(uid, position, pageSize);
                subscriber.onNext(list);
                subscriber.onComplete();
            }
        }).compose(RxSchedulers.<List<BaseSingleMessage>>io_main());
    }

    @Override
    public ObservableWrapper<BaseSingleMessage> saveMessage(final String uid, final BaseSingleMessage message) {

        return ObservableWrapper.create(new ObservableOnSubscribe<BaseSingleMessage>() {
            @Override
            public void subscribe(ObservableEmitter<BaseSingleMessage> subscriber) throws Exception {
                // A false return becomes an RxException carrying the localized save-failure text;
                // RxJava's create emitter drops the onComplete that follows an error, so a
                // subscriber sees either the error or the message plus completion.
                if (!ChatMessageManager.getInstance().addOrUpdateMessage(uid, message)) {
                    subscriber.onError(new RxException(ResourceUtils.getString(R.string.save_message_fail)));
                } else {
                    subscriber.onNext(message);
                }
                subscriber.onComplete();
            }
        });
    }

    @Override
    public BaseSingleMessage getDefriendNotice(String uid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        // Returns a notice built with argument 1 only for a known friend whose setId is one of the
        // two listed values; an unknown uid or any other setId gives null, which callers must
        // handle.
        if (friend != null && ("999".equals(friend.setId) || "666".equals(friend.setId))) {
            return SingleMessageBuildHelper.buildNoticeMessage(friend, 1);
        }
        return null;
    }
}

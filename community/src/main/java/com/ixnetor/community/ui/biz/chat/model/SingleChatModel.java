/*
 * Supplies the one-to-one chat screen's data: the peer's profile, paged history, voice file
 * downloads, live settings, and saves and deletes in the local message store. Profile data is
 * copied from the local friend record into one ChatUserInfoEntity that this instance reuses; a
 * server sync refreshes the record, and the entity is emitted again. Database work runs inside
 * ObservableWrapper.create, so it executes on subscription. Only syncUserInfo and loadMessages
 * compose io_main onto the returned wrapper.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.SingleChatContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SingleChatModel implements SingleChatContract.Model {
    /**
     * Shared by every syncUserInfo call on this model and filled in place by
     * updateUserInfoEntityByFriend; it stays null until a friend record is found.
     */
    private ChatUserInfoEntity userInfoEntity;


    public ObservableWrapper<ChatUserInfoEntity> syncUserInfo(final String uid) {

        return ObservableWrapper.create(new ObservableOnSubscribe<ChatUserInfoEntity>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<ChatUserInfoEntity> subscriber) throws Exception {
                // The locally stored profile is emitted first, before the network sync; nothing is
                // emitted yet if the uid has no friend record.
                updateUserInfoEntityByFriend(uid);
                if (subscriber != null && userInfoEntity != null) {
                    subscriber.onNext(userInfoEntity);
                }


                // The sync bean is not read; success re-reads the friend record and emits the
                // entity again, so a subscriber can receive two items, a cached profile and then a
                // refreshed one.
                SyncInfoUtils.syncOtherUserInfo(uid).subscribeHttpRequest(new RxCallbackSubscriber<RespSyncOthers>() {
                    @Override
                    public void onSuccess(RespSyncOthers bean) {
                        updateUserInfoEntityByFriend(uid);
                        if (subscriber != null && userInfoEntity != null) {
                            subscriber.onNext(userInfoEntity);
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A server failure becomes an RxException with the server's message; an
                        // item already emitted from local data stays delivered.
                        if (subscriber != null) {
                            subscriber.onError(new RxException(msg));
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (subscriber != null) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (subscriber != null) {
                            subscriber.onComplete();
                        }
                    }

                });

            }
        }).compose(RxSchedulers.<ChatUserInfoEntity>io_main());
    }


    public ObservableWrapper<List<BaseSingleMessage>> loadMessages(final String uid, final int position, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> emitter) throws Exception {
                // The same paging call as the customer chat model: one page is emitted, then
                // completion.
                List<BaseSingleMessage> list = ChatMessageManager.getInstance().getRecentMessages(uid, position, pageSize);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<List<BaseSingleMessage>>io_main());
    }


    public ObservableWrapper<File> downLoadSingleChatVoiceMessage(final SingleVoiceMessage message) {
        return ObservableWrapper.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                // Passes the message's voicePath and localvoice to HttpUtils.downLoadFile,
                // composes io_main on that inner stream, and forwards each File and any error to
                // the outer emitter.
                HttpUtils.downLoadFile(message.voicePath, message.localvoice).compose(RxSchedulers.<File>io_main()).subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        emitter.onNext(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long mUserId) {

        // Passed straight to HttpUtils with no scheduler added.
        return HttpUtils.getSingleLiveSettingData(mUserId);

    }


    public ObservableWrapper<BaseSingleMessage> saveMessage(final String uid, final BaseSingleMessage message) {

        return ObservableWrapper.create(new ObservableOnSubscribe<BaseSingleMessage>() {
            @Override
            public void subscribe(ObservableEmitter<BaseSingleMessage> emitter) throws Exception {
                // A false return from addOrUpdateMessage becomes an RxException with the localized
                // save-failure text; otherwise the saved message is emitted back.
                if (!ChatMessageManager.getInstance().addOrUpdateMessage(uid, message)) {
                    emitter.onError(new RxException(ResourceUtils.getString(R.string.save_message_fail)));
                } else {
                    emitter.onNext(message);
                }

                emitter.onComplete();
            }
        });
    }

    public ObservableWrapper<BaseSingleMessage> deleteMessage(final String uid, final BaseSingleMessage message) {

        return ObservableWrapper.create(subscriber -> {
            // A failed database delete becomes an RxException with a fixed message; on success the
            // same message object is emitted back before completion.
            if (!ChatMessageManager.getInstance().deleteMessage(uid, message)) {
                subscriber.onError(new RxException("删除数据库消息失败"));
            } else {
                subscriber.onNext(message);
            }

            subscriber.onComplete();

        });

    }


    public BaseSingleMessage getDefriendNotice(String uid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        // Gives null for an unknown uid or any setId other than the two listed values.
        if (friend != null && ("999".equals(friend.setId) || "666".equals(friend.setId))) {
            return SingleMessageBuildHelper.buildNoticeMessage(friend, 1);
        }
        return null;
    }

    /**
     * Overwrites the shared entity from the friend record and marks it as a friend that is not
     * blacklisted; when no record exists, the entity is left unchanged.
     */
    private void updateUserInfoEntityByFriend(String uid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        if (friend != null) {
            // Created lazily on the first found record, then reused for every later update.
            if (userInfoEntity == null) {
                userInfoEntity = new ChatUserInfoEntity();
            }

            userInfoEntity.uid = uid;
            userInfoEntity.nickname = friend.nickname;
            userInfoEntity.sex = friend.sex;
            userInfoEntity.isFriend = true;
            userInfoEntity.inBlackList = false;
            userInfoEntity.face = friend.face;
            userInfoEntity.constellation = friend.constellation;
            userInfoEntity.level = friend.level;
            userInfoEntity.remarkName = friend.remarkName;
        }
    }

}

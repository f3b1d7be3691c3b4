/*
 * Wraps HttpUtils user-info requests, and for two of them writes the response into local storage
 * inside doOnNext before subscribers receive it. Own info goes into the account store, and another
 * user's info updates that user's friend row and single-chat recent entry. The common-info request
 * is passed through unchanged. The doOnNext steps run on the thread that delivers the response,
 * which the code marks as a worker thread.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.net.HttpUtils;

import io.reactivex.functions.Consumer;

/**
 * 同步用户信息
 */
public class SyncInfoUtils {

    /**
     * 同步自己的 用户信息
     */
    public static ObservableWrapper<RespSyncMe> syncMyInfo() {
        // Reads the uid, token and login type of the current account, so it needs a logged-in
        // account.
        return syncMyInfo(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken(), AccountInfoUtils.getCurrentLoginType());
    }

    /**
     * 同步自己的 用户信息
     */
    public static ObservableWrapper<RespSyncMe> syncMyInfo(final String myUid, final String myToken, final int loginType
    ) {

        return HttpUtils.syncMyInfo(myUid, myToken)
                .doOnNext(new Consumer<RespSyncMe>() {
                    // 子线程
                    @Override
                    public void accept(RespSyncMe respSyncMe) {
                        // The account is saved with the uid, token and login type that were passed
                        // in, together with the response.
                        AccountInfoUtils.insertOrUpdateAccount(myUid, myToken, respSyncMe, loginType);
                    }
                });
    }



    /**
     * 同步其他人的用户信息
     *
     */
    public static ObservableWrapper<RespSyncOthers> syncOtherUserInfo(final String uid) {
        return HttpUtils.syncOtherUserInfo(uid)
                .doOnNext(new Consumer<RespSyncOthers>() {
                    @Override
                    public void accept(RespSyncOthers respSyncOthers) {
                        // A response reporting failure changes nothing locally but is still
                        // emitted to the subscriber.
                        if (respSyncOthers.httpRequestSuccess()) {
                            RespSyncOthers.OtherUser user = respSyncOthers.user;
                            Friend friend = FriendManager.getInstance().getFriendByUid(uid);
                            // Only users already stored as friends are updated; the friend row
                            // also receives lev, which the recent entry does not store.
                            if (friend != null) {
                                friend.nickname = user.nickname;
                                friend.face = user.face;
                                friend.sex = user.sex;
                                friend.age = user.age;
                                friend.constellation = user.constellation;
                                friend.level = user.level;
                                friend.lev = user.lev;

                                FriendManager.getInstance().updateFriend(friend);
                            }

                            RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(uid);
                            if (recentChat != null) {
                                // The title prefers the friend's display name and falls back to
                                // the server nickname when the user is not a friend.
                                recentChat.title = (null != friend) ? friend.getDisplayName() : user.nickname;
                                recentChat.face = user.face;
                                recentChat.sex = user.sex;
                                recentChat.age = user.age;
                                recentChat.constellation = user.constellation;
                                recentChat.level = user.level;
                                RecentChatManager.getInstance().updateByTargetid(uid, recentChat, false, false);
                            }


                        }
                    }
                });
    }

    /**
     * 同步自己的基础信息。
     */
    public static ObservableWrapper<SyncCommonInfoEntity> syncCommonInfo(){

        // No local write happens here; SyncCommonInfoHelper consumes the result.
        return HttpUtils.requestSyncCommonInfo();
    }


}

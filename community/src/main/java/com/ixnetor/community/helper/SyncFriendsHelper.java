/*
 * Downloads the friend list and then the friend group list, replaces the local friend and group
 * tables with them on an io thread, and broadcasts the outcome over EventBus. The isSyncing flag
 * drops a call made while a sync is running, and isSynSuccess records whether the last sync
 * reached its success path. The friend response is parked in mRespFriend between the two requests
 * because the group step needs both lists to build the rows. After an app restart or account
 * switch it also removes recent chats and single-chat records of users no longer in the friend
 * table, leaving official accounts alone.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.adapter.FriendNetToBizAdapter;
import com.ixnetor.community.entity.adapter.SetNetToDbAdapter;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.CallAndAddFriendSuccessEvent;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespSet;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * desc   : 同步好友信息 helper
 */
public class SyncFriendsHelper {

    /**
     * Created once under a class lock in getInstance.
     */
    private static SyncFriendsHelper instance;

    /**
     * Set when a chain starts and cleared in onError, onNext and onComplete, so a second startSync
     * during a run returns at once.
     */
    private boolean isSyncing = false;
    private RespFriend mRespFriend;

    //是否同步成功
    private boolean isSynSuccess;

    private SyncFriendsHelper() {

    }

    public static SyncFriendsHelper getInstance() {
        if (instance == null) {
            synchronized (SyncFriendsHelper.class) {
                if (instance == null) {
                    instance = new SyncFriendsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Despite the name it returns isSynSuccess: true only after the last sync reached onNext, and
     * false from the start of any startSync call.
     */
    public boolean getIsSyncing() {
        return isSynSuccess;
    }

    public void startSync() {

        LogUtils.debug("开始同步好友信息 isSyncing -->>" + isSyncing);
        // The success flag is reset before the isSyncing check, so even a call that is dropped
        // makes getIsSyncing return false until the running sync succeeds.
        isSynSuccess = false;
        if (isSyncing) {
            return;
        }

        isSyncing = true;
        // The group request is made only after the friend response succeeds; a failed friend
        // response throws RxException, which ends the chain in onError.
        HttpUtils.getFriends().flatMap(new Function<RespFriend, Observable<RespSet>>() {
            @Override
            public Observable<RespSet> apply(RespFriend respFriend) {
                LogUtils.debug("取得好友数据");
                if (!respFriend.httpRequestSuccess()) {
                    throw new RxException("sync friends failed");
                }
                // Kept in the field because the next step only receives the RespSet but needs the
                // friend list too.
                mRespFriend = respFriend;

                // 子线程
                return HttpUtils.getSetFriends().observable();
            }
        }).doOnNext(new Consumer<RespSet>() {     // 子线程
            @Override
            public void accept(RespSet respSet) {
                LogUtils.debug("取得分组数据");
                if (!respSet.httpRequestSuccess()) {
                    throw new RxException("sync friends set failed");
                }

                List<RespFriend.FriendsInfo> friendsInfos = mRespFriend.friends;
                List<RespSet.SetInfo> setInfos = respSet.result;

                // The whole friend table is cleared before the new data is inserted. If the insert
                // of a non-empty list fails, the table stays empty and the chain ends in onError
                // instead of onNext.
                FriendManager.getInstance().cleanAll();
                // A failed insert of an empty friend list is only logged, so an account with no
                // friends still goes on to save its groups.
                if (FriendManager.getInstance().addDBFriends(FriendNetToBizAdapter.convert(friendsInfos, setInfos))) {
                    LogUtils.debug("保存好友信息成功");
                } else {
                    LogUtils.e("保存好友信息失败");
                    if (!friendsInfos.isEmpty()) {
                        throw new RxException("save friends failed");
                    }
                }
                // A failed group insert is only logged and does not stop the chain.
                if (FriendManager.getInstance().addDBSets(SetNetToDbAdapter.convert(setInfos))) {
                    LogUtils.debug("保存好友分组成功");
                } else {
                    LogUtils.e("保存好友分组失败");
                }

                // Cleared after use so the friend response is not held once its rows are written.
                mRespFriend = null;
            }
        }).flatMap(new Function<RespSet, Observable<List<SetFriend>>>() {
            @Override
            public Observable<List<SetFriend>> apply(RespSet respSet) {
                // The emitted list is read back from the database rather than built from the
                // responses, so listeners get what was actually stored.
                List<SetFriend> setFriends = FriendManager.getInstance().getAllSetFriends();
                return Observable.just(setFriends);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new RxSubscriber<List<SetFriend>>(null) {
            @Override
            public void onComplete() {
                isSyncing = false;
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.debug("取得好友信息 失败");
                // On failure listeners get RecentEvent(3) and a sync_friends Event with null data
                // and false, which lets them tell it apart from a success.
                EventBus.get().post(new RecentEvent(3));
                EventBus.get().post("sync_friends", new Event(null, false));
                isSyncing = false;
            }

            @Override
            public void onNext(List<SetFriend> setFriends) {
                LogUtils.debug("取得好友信息 成功");
                // The flag is cleared before the cleanup, so the cleanup runs once per restart or
                // re-login.
                if (YzApplication.RESTART_OR_RELOGIN) {//只有app重启或者切换账号的时候才判断最近联系人和会话记录表
                    YzApplication.RESTART_OR_RELOGIN = false;
                    LogUtils.i("检查并删除已删除好友的最近联系人消息");
                    // Each uid returned here that is not an official account has its recent entry
                    // deleted with deleteByTargetId(fid, 0).
                    List<String> deleteFriendUids = RecentChatManager.getInstance().getDeleteFriendUid();

                    for (String deleteFid : deleteFriendUids) {//本地数据库对应uid中已不是你的好友的fid进行删除
                        if (!YzBusinessUtils.isOfficialUid(deleteFid)) {//不包括官方账号
                            boolean result = RecentChatManager.getInstance().deleteByTargetId(deleteFid, 0);
                            if (result) {
                                LogUtils.i("删除已删除的好友的最近联系人消息成功" + deleteFid);
                            }
                        }
                    }
                    // Each single-chat fid that is not in the freshly written friend table and is
                    // not official has its chat record deleted; this depends on the friend table
                    // having just been replaced above.
                    List<String> singleMessageFids = UserDatabaseOpenHelper.getInstance().getAllSingleMessageTableFids();

                    //根据本地所有会话记录表中的好友fid，判断并删除在你的好友表中已不存在并且所有聊天消息表中存在的好友
                    for (String fid : singleMessageFids) {
                        LogUtils.i("单聊消息记录表的好友uid：" + fid);
                        if (!FriendManager.getInstance().isYourFriend(fid) && !YzBusinessUtils.isOfficialUid(fid)) {//在你的好友中不存在对方 并且 不是官方消息   将对应的会话表删除
                            LogUtils.i("开始删除已被删除的好友的单聊消息记录表,uid为：" + fid);
                            ChatMessageManager.getInstance().deleteChatRecorder(fid);
                        }
                    }
                }

                // Posted after any cleanup so listeners see the pruned chats;
                // CallAndAddFriendSuccessEvent(0) is sent only on this success path.
                EventBus.get().post(new RecentEvent(3));
                EventBus.get().post("sync_friends", new Event(setFriends, true));
                EventBus.get().post(new CallAndAddFriendSuccessEvent(0));

                isSyncing = false;
                // isSynSuccess becomes true only here; the onComplete that follows just clears
                // isSyncing again.
                isSynSuccess = true;

            }
        });
    }
}

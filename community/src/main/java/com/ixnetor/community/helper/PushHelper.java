/*
 * Routes incoming socket messages by command id to friend, system and one-to-one chat handlers.
 * Each handler parses the JSON payload into a bean. It then stores it through the database
 * managers, updates call or account state, shows a notification or posts an EventBus event. Ids it
 * does not handle are ignored. A single lazily created instance holds a rolling list of recent
 * notice ids, so a repeated notification push is shown only once.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.eventbus.CallIncomeEvent;
import com.ixnetor.community.entity.eventbus.OnAnchorReconmmendEnvent;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.eventbus.TaskCompleteEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.im.ModifyAvatarAndNickname;
import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.CallAbnormalMsgBean;
import com.ixnetor.community.entity.im.msgpush.CallIncomeMsgBean;
import com.ixnetor.community.entity.im.msgpush.FansFollowMessage;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;
import com.ixnetor.community.entity.im.msgpush.SycnAccountBean;
import com.ixnetor.community.entity.im.msgpush.TaskCompleteBean;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.entity.net.pay.RechargeSuccessMsg;
import com.ixnetor.community.helper.notification.YzPushNotificationManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.WordReplaceHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushHelper {
    private static PushHelper instance;
    /**
     * Synchronized list of msgids from recent notification pushes, used to drop repeats. It is
     * trimmed once it reaches 40 entries.
     */
    private List<String> noticeList = Collections.synchronizedList(new ArrayList<String>());

    private PushHelper() {
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    /**
     * 好友推送
     *
     * @param yzMessage
     */
    public void pushFriend(YzMessage yzMessage) {
        // Each friend command id maps to one FriendPush call. Id 2016 passes no payload, and
        // unlisted ids are ignored.
        switch (yzMessage.getCid()) {
            case 2010:
                //好友想加你为好友通知
                FriendPush.friendWantToAddYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case 2011:
                //对方加你通知
                FriendPush.friendAccessAddYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case 2012:
                //对方升级设置修改通知
                FriendPush.friendUpgradeSetAboutYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case 2015:
                //联系人忽略加好友通知
                FriendPush.contactQuiesceAddFriend(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case 2016:
                FriendPush.friendOfZhaiYou();
                //宅友升级为真实好友通知
                break;
        }
    }

    /**
     * 系统推送
     *
     * @param yzMessage
     */
    public void pushSystemMsg(final YzMessage yzMessage) {
        LogUtils.debug("pelnor --->" + yzMessage.getCid());
        switch (yzMessage.getCid()) {
            case 2025:
                //呼叫异常--对方挂机、
                CallAbnormalMsgBean callAbnormalMsgBean = JsonUtils.getBean(CallAbnormalMsgBean.class, yzMessage.getJson());

                // The call is hung up locally only when the message is for the current call, a
                // call is in progress, and the state is not -1. It then sends command 17 to the
                // peer and cancels with reason 3.
                if (StringUtils.equals(callAbnormalMsgBean.preId, CallHelper.getInstance().getPreId()) &&
                        MessageRecevieUtil.getInstance().isCalling() && callAbnormalMsgBean.state != -1) {
                    //挂掉  消息未接未发，当前为主播并且正在通信时
                    CallUtils.sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
                    CallHelper.getInstance().inNormalCancleCallByTarget(3);
                }
                // The last flag is true in both branches. Only the third argument differs, and it
                // is true exactly when the state is -1.
                if (callAbnormalMsgBean.state == -1) {
                    //底层未返回preid
                    RecentChatManager.getInstance().addOrUpdateSingleLiveCallRecord(callAbnormalMsgBean.unanswered, System.currentTimeMillis(), true, true);
                } else {
                    RecentChatManager.getInstance().addOrUpdateSingleLiveCallRecord(callAbnormalMsgBean.unanswered, System.currentTimeMillis(), false, true);
                }
                // The in-call flag is cleared whenever the preId matches, even if the hang-up
                // branch above was skipped.
                if (StringUtils.equals(CallHelper.getInstance().getPreId(), callAbnormalMsgBean.preId)) {
                    MessageRecevieUtil.getInstance().setCalling(false);
                }
                LogUtils.debug("pelnor--->后台返回关断电话 ");
                break;
            case 2026:
                //呼叫成功--主播方收益
                CallIncomeMsgBean callIncomeMsgBean = JsonUtils.getBean(CallIncomeMsgBean.class, yzMessage.getJson());
                // Price and profit are stored for any 2026 message, cut down to int. Only the
                // event below is limited to the active call.
                CallHelper.getInstance().setCallPrice((int) callIncomeMsgBean.bonds);
                CallHelper.getInstance().setProfit((int) callIncomeMsgBean.bondsTotal);
                // The income event goes out only for the call now in progress, so messages about
                // an earlier call don't update the UI.
                if (StringUtils.equals(callIncomeMsgBean.preId, CallHelper.getInstance().getPreId()) && (MessageRecevieUtil.getInstance().isCalling())) {
                    EventBus.get().post(new CallIncomeEvent(callIncomeMsgBean.bonds, callIncomeMsgBean.bondsTotal));
                }
                LogUtils.debug("pelnor--->bonds： " + callIncomeMsgBean.bonds + "bondsTotal:" + callIncomeMsgBean.bondsTotal);
                break;
            case 2031:
                YzGfMessage yzGfMessage = JsonUtils.getBean(YzGfMessage.class, yzMessage.getJson());
                // Messages whose msgid is already stored are skipped, so a resent official message
                // is not added or counted twice. One without push info has nothing to store or show.
                if (yzGfMessage.pushInfo != null && YzGfMessageManager.getInstance().getMessageByMsgid(yzGfMessage.msgid) == null) {
                    // The push info takes the socket message time, and the message is marked as
                    // type 14 before it is stored.
                    yzGfMessage.pushInfo.MsgTime = yzMessage.getTimer();
                    yzGfMessage.msgType = 14;
                    if (yzMessage.getCid() == 2031) {
                        yzGfMessage.msgType = 14;
                        // Adds or updates the recent-chat entry for official messages, using the
                        // push title.
                        RecentChatManager.getInstance().addOrUpdateYzGfMessage(yzGfMessage.pushInfo.title, yzMessage.getTimer(), true, true);
                    }
                    if (yzGfMessage.pushInfo != null && yzGfMessage.pushInfo.pushid != null) {
                        // Reports that the push was received, with type 1. PushReachStaticsHelper
                        // records a push as done only for type 2.
                        PushReachStaticsHelper.getInstance().pushReachStatics(yzGfMessage.pushInfo.pushid, 1);
                    }
                    YzGfMessageManager.getInstance().addMessage(yzGfMessage);
                    // Posted on the "yz_gf_message" topic after it is stored, so listeners can
                    // read it back from the database.
                    EventBus.get().post("yz_gf_message", yzGfMessage);
                }
                break;
            case 2033:
                BasePushBean bean = JsonUtils.getBean(BasePushBean.class, yzMessage.getJson());
                if (bean != null) {
                    try {
                        if (bean.msgid != null) {
                            // Returning here ends the whole method, so a repeated notice id shows
                            // no notification.
                            if (noticeList.contains(bean.msgid)) {
                                LogUtils.e("消息被过滤：" + bean.msgid);
                                return;
                            } else {
                                noticeList.add(bean.msgid);
                                // Example: adding the 40th id makes the size 40, and the 20 oldest
                                // are removed, leaving 20. New ids go on the end.
                                if (noticeList.size() >= 40) {
                                    noticeList.removeAll(noticeList.subList(0, 20));
                                } else if (noticeList.size() >= 100) {
                                    noticeList.clear();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure in the duplicate check is only printed, and the notification
                        // is still shown.
                        e.printStackTrace();
                    }
                }
                if (bean != null) {
                    switch (bean.actionType) {
                        case 1:
                            // Action type 1 re-parses the same JSON as the richer anchor-live bean
                            // before the notification is shown.
                            bean = JsonUtils.getBean(PushAnchorLiveBean.class, yzMessage.getJson());
                            break;
                    }
                }
                if (bean != null) {
                    YzPushNotificationManager.getInstance().showNotification(bean);
                }
                break;
            case 2039:
                // The raw JSON goes through WordReplaceHelper.replaceFIREs before it is parsed.
                YzNotifyMessage message = JsonUtils.getBean(YzNotifyMessage.class, WordReplaceHelper.replaceFIREs(yzMessage.getJson()));
                // The msgid makes this repeat-proof: a stored message is not added again, and its
                // recent-chat entry is not bumped.
                if (YzNotifyMessageManager.getInstance().getMessageByMsgid(message.msgid) == null) {
                    // The top time comes from the message timer, but the recent-chat time below
                    // uses the device clock.
                    message.pushInfo.topTime = yzMessage.getTimer();
                    message.pushInfo.type = 0;
                    //存本地数据库
                    YzNotifyMessageManager.getInstance().addMessage(message);
                    //存原生最近聊天列表
                    RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(message.pushInfo.title, System.currentTimeMillis(), true, true);
                }
                break;
            case 2041:
                LogUtils.debug("modifyavatar_nickname： " + yzMessage);
                ModifyAvatarAndNickname nicknameAvatar = JsonUtils.getBean(ModifyAvatarAndNickname.class, yzMessage.getJson());
                if (1 == nicknameAvatar.getModifyNickOrFace()) {
                }
                break;
            case 2042:
                FansFollowMessage fansFollowMessage = JsonUtils.getBean(FansFollowMessage.class, yzMessage.getJson());
                // Fans and follow messages are handed whole to FansFollowManager.
                FansFollowManager.getInstance().addFansFollowMessage(fansFollowMessage);
                break;
            case 2043:
                TaskCompleteBean taskCompleteBean = JsonUtils.getBean(TaskCompleteBean.class, yzMessage.getJson());
                LogUtils.debug("pelnor ----->CommandID.TASK_COMPLETE");
                EventBus.get().post(new TaskCompleteEvent(taskCompleteBean));   //任务完成
                break;
            case 3000:
                //充值成功回调
                RechargeSuccessMsg bean2 = JsonUtils.getBean(RechargeSuccessMsg.class, yzMessage.getJson());
                // The server's diamond balance overwrites the local value and is saved before
                // listeners are told.
                AccountInfoUtils.getCurrentUser().diamond = (bean2.cv.diamond);
                AccountInfoUtils.saveChange();
                //充值回调，抛出eventbus
                EventBus.get().post(new UpdateAccountEvent(600));
                break;
            case 4000:
            case 4001:
                // Ids 4000 and 4001 share one bean type and are posted to the EventBus unchanged.
                BroadcastBean broadcastBean = JsonUtils.getBean(BroadcastBean.class, yzMessage.getJson());
                EventBus.get().post(broadcastBean);
                break;
            case 5000:
                // The raw JSON is passed inside the event, so subscribers parse it themselves.
                EventBus.get().post(new OnAnchorReconmmendEnvent(yzMessage.getJson()));    //推荐列表有更新
                break;
            case 12000:
                SycnAccountBean sycnAccountBean = JsonUtils.getBean(SycnAccountBean.class, yzMessage.getJson());
                //检查是否推送过来的最后修改时间和本地最后修改时间一致
                if (AccountSycnHelper.instance().checkLastSyncTime(sycnAccountBean.cv.lastTime)) {
                    // A null field means that balance did not change, so only non-null diamond,
                    // chip and firefly values overwrite the current user.
                    if (null != sycnAccountBean.cv.changed.diamond) {
                        AccountInfoUtils.getCurrentUser().diamond = sycnAccountBean.cv.changed.diamond;
                    }
                    if (null != sycnAccountBean.cv.changed.chip) {
                        AccountInfoUtils.getCurrentUser().chip = sycnAccountBean.cv.changed.chip;
                    }
                    if (null != sycnAccountBean.cv.changed.firefly) {
                        AccountInfoUtils.getCurrentUser().firefly = sycnAccountBean.cv.changed.firefly;
                    }
                    // The sync event is posted from a source subscribed on the Android main
                    // thread, so subscribers receive it on the UI thread.
                    ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> e) throws Exception {
                            //mainThread to ui
                            EventBus.get().post(new SycnAccountEvent());
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 单聊消息推送
     *
     * @param yzMessage
     */
    public void pushSingleMsg(YzMessage yzMessage) {
        // Only command 2005 is handled. Within it, extend1 selects text (2001) or picture (2002),
        // and any other subtype is ignored.
        if (yzMessage.getCid() == 2005) {
            switch (yzMessage.getExtend1()) {
                case 2001:
                    //单聊文本消息
                    ChatMessagePusher.pushSingleTextMsg(yzMessage.getJson(), yzMessage.getTimer());
                    break;
                case 2002:
                    //单聊图片消息
                    ChatMessagePusher.pushSinglePicMsg(yzMessage.getJson(), yzMessage.getTimer());
                    break;
            }
        }
    }

}

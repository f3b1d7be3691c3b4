/*
 * Runs one-to-one voice and video calls from a single shared object. It passes media work to
 * SingleCallUtils, handles that class's callbacks, and schedules repeating billing and end-of-call
 * checks on the application's shared Handler. Once the other side joins, the caller sends a charge
 * request every 60 seconds, and the receiver asks the server every 60 seconds whether the call has
 * ended. Server codes and SDK errors can end the call early. Most handlers pass UI work to an
 * attached CallConnectListener; when none is attached, they remove the window views and end the
 * call themselves. Ending goes through endCallAndLeaveChannel: it reports the end to the server,
 * leaves the channel, destroys the SDK and clears the singleton, so the next getInstance builds a
 * fresh object.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.view.SurfaceView;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.FinishFragmentEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallStateCallBackListener;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallConnectListener;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.widget.dialog.SingleLiveCommentActivity;
import com.ixnetor.community.util.CallSendGiftCalculateTimeUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @description : 专写拨打语音视频逻辑
 */

public class CallHelper {

    /**
     * getInstance creates this lazily and reset sets it back to null, so the first access after an
     * exit gets a new object with default field values.
     */
    private static CallHelper instance;

    /**
     * Period in milliseconds for both the caller's charge loop and the receiver's end check. Each
     * of those runnables re-posts itself with this delay before doing its work.
     */
    private final int MAKE_CALL_TIMEOUT = 60000;//扣款及校验的重复间隔
    /**
     * Wait in milliseconds before callConsumeDelayRunnable runs after a failed charge request,
     * while the failure counter is still below 4.
     */
    private final int MAKE_CALL_DELAY = 200;//扣款失败后的重试延迟
    /**
     * Delay in milliseconds before the first connection-lost reminder and between each repeat of
     * it.
     */
    private final int MAKE_DISCONNECTSEVER_DELAY = 10000;//重连等待界面持续

    /**
     * Sent with every charge and end-call request for this call; 0 after reset.
     */
    private int category = 0;//拨打 接听 的徽章
    private String callType = "";//拨打类型 语音还是视频
    /**
     * Set to true by onJoinChannelSuccess and set back to false as the last step of
     * onLeaveChannel.
     */
    private boolean channelState = false;//通道的加入状态  true 已进入

    /**
     * When non-null, most event handlers hand UI changes to it instead of removing windows and
     * ending the call themselves.
     */
    private CallConnectListener listener;//拨打状态监听 (监听监听状态变化后的UI变化)

    private String targetUid;
    private boolean isCaller = false;
    /**
     * Server id of the current call. Incoming events whose id differs from it are ignored, and
     * every analytics event records it.
     */
    private String preId;
    /**
     * The preId that endCall last sent a request for. It suppresses a second end request for the
     * same call.
     */
    private String lastPreId;
    private int profit = 0;
    private int callPrice = 0;//视频通话钻石值
    private int feesRatio = 0;//佣金抽成比例
    /**
     * In seconds; -1 means unset. onUserJoined reads it to delay the first charge or end check.
     */
    private int freeTryToChatDuration = -1;//可免费聊天时长

    /**
     * Counts consecutive failed charge requests. Any server response resets it to 0, and so does
     * the fourth failure.
     */
    private int i = 0;

    private int targetRichLevel = -1;//通话对方贵族等级
    /**
     * 1 while following and 0 otherwise. onEvent updates it when a FollowEvent names the target's
     * uid.
     */
    private int follow = 0;//通话对方是否是关注状态
    private String callStartType;//通话的发起类型

    private String nickName = null;//通话对方的名称

    private String icon = null;//通话对方的头像

    private boolean isConverseSuccess = false;//是否聊天成功

    /**
     * Synchronized lazy creation. Once reset has nulled the instance, the next call constructs a
     * new helper, and its constructor registers the callbacks again.
     */
    public static synchronized CallHelper getInstance() {
        if (instance == null) {
            instance = new CallHelper();
        }
        return instance;
    }


    /**
     * Must be called before the call connects, because leaveChannel, the charge loop and endCall
     * all read targetUid, isCaller and category.
     */
    public void setCallInfo(int category, String targetUid, boolean isCaller, int callPrice) {
        this.category = category;
        this.targetUid = targetUid;
        this.isCaller = isCaller;
        this.callPrice = callPrice;
    }

    /**
     * Installs this object's callback listener on SingleCallUtils and subscribes it to the event
     * bus. Constructing a second instance would take the SDK callbacks away from the first.
     */
    public CallHelper() {
        SingleCallUtils.instance().setSingleCallCallBackListener(singleCallStateCallBackListener);
        EventBus.get().register(this);
    }

    /**
     * 设置拍摄时候闪光灯是否打开
     */
    public int setCameraTorchOn(boolean on) {
        return SingleCallUtils.instance().setCameraTorchOn(on);
    }


    /**
     * 进入频道
     */
    public int joinChannel(String key, String channelName, String optionalInfo, int optionalUid) {
        // Returns the status code from SingleCallUtils. channelState becomes true only when
        // onJoinChannelSuccess arrives later.
        return SingleCallUtils.instance().joinChannel(key, channelName, optionalInfo, optionalUid);
    }


    /**
     * 离开频道
     */
    public int leaveChannel(int endtype) {
        MessageRecevieUtil.getInstance().setCalling(false);
        // With no target set there is no call to report, so only the SDK channel is left.
        if (null != targetUid) {
            // The caller's uid always goes first as fromuid and the other party's uid as touid,
            // whichever side hangs up. Long.parseLong throws if either uid is not numeric.
            if (isCaller) {
                endCall(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(targetUid), category, endtype);
            } else {
                endCall(Long.parseLong(targetUid), Long.parseLong(AccountInfoUtils.getCurrentUid()), category, endtype);
            }
        }
        if (isCaller && isConverseSuccess()) {
            setConverseSuccess(false);
        }
        // Leaves the SDK channel only after the end request has been issued, and returns the SDK
        // status code.
        return SingleCallUtils.instance().leaveChannel();
    }


    /**
     * Order matters here. leaveChannel reads targetUid, isCaller and preId to send endCall, and
     * exit then clears them in reset; swapping the two calls would drop the server report.
     */
    public void endCallAndLeaveChannel(int endtype) {
        // Records the end event with preId, a timestamp and the end type while preId is still set.
        Map<String, String> map = new HashMap<>();
        map.put("preid", preId + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("endtype", endtype + "");
        TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_endcall", map);
        leaveChannel(endtype);
        exit();
    }


    public void toBeRejectCall(int endtype, String preId) {//对方拒绝接听界面
        // Acts only when preId matches the current call's, so a rejection belonging to an earlier
        // call leaves the current one alone. With no listener, nothing happens.
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            if (listener != null) {
                listener.toBeReject(endtype);
            }
        }
    }

    public void toBeCancleCall(String from_uid, String preId) {//对方取消通话接听界面
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            // A cancel from someone other than the target only goes to createCallItem. A cancel
            // from the target reaches the listener with end type 5, or shows a toast when no
            // listener is attached.
            if (!from_uid.equals(targetUid)) {
                createCallItem(from_uid, ResourceUtils.getString(R.string.cancle_by_recevie), "");
            } else {
                if (listener != null) {
                    listener.toBeCancle(5);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.cancle_by_recevie));
                    createCallItem(CallHelper.getInstance().targetUid, ResourceUtils.getString(R.string.cancle_by_recevie), "");
                }
                // Finishes the call fragment in both the listener and no-listener cases, and the
                // calling flag is cleared after this.
                EventBus.get().post(new FinishFragmentEvent(0));
            }
            MessageRecevieUtil.getInstance().setCalling(false);
        }
    }


    public void livingToCancleCall(int endtype, String preId) {//对方直播断开
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            if (listener != null) {
                listener.livingToCancleCall(endtype);
            }
        }
    }

    /**
     * The body is empty, so calls to this method have no effect.
     */
    public void createCallItem(String from_uid, String context_string, String time) {
    }


    public void CancleCallByCalling(int endtype, String preId) {//对方在通话
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            if (listener != null) {
                listener.toBeCalling(endtype);
            }
        }
    }

    public void CancleCallByCameraUsing(int endtype, String preId) {//手机摄像头在占用
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            // Without a listener the helper ends the call itself, in this order: addMessageData
            // with empty text (so no toast), endCallAndLeaveChannel, then window removal.
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            if (listener != null) {
                listener.toCameraUsing(endtype);
            } else {
                addMessageData("");
                endCallAndLeaveChannel(endtype);
                CallUtils.removeWindowView();
            }
        }
    }

    public void CancleCallByCameraUsing_otherCall(int endtype, String preId) {//手机在被类似的App占用视图
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            // Same flow as CancleCallByCameraUsing, except that the listener receives
            // toCameraUsing_otherCall.
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            if (listener != null) {
                listener.toCameraUsing_otherCall(endtype);
            } else {
                addMessageData("");
                endCallAndLeaveChannel(endtype);
                CallUtils.removeWindowView();
            }
        }
    }


    public void cancleCallByTarget(int endtype, String preId) {//对方挂断通话
        if (StringUtils.equals(preId, CallHelper.getInstance().getPreId())) {
            // Stops the charge loop first, so no charge goes out after the other side has hung up.
            // Without a listener the helper ends the call and shows the ended-by-other text.
            removeCallConsumeRunnable();
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            if (listener != null) {
                listener.targetHangUPCall(endtype);
            } else {
                endCallAndLeaveChannel(endtype);
                CallUtils.removeWindowView();
                addMessageData(ResourceUtils.getString(R.string.endcall_by_other));
            }
        }
    }


    public void inNormalCancleCallByTarget(int endtype) {//异常状况下的对方取消状态
        // Unlike the handlers above, this one checks no preId and acts on whatever call is
        // current. End type 3 also shows a poor-network toast.
        removeCallConsumeRunnable();
        if (endtype == 3) {
            YzToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
        }

        SingleChatFloatViewUtils.getInstance().removeSurfaceView();
        if (listener != null) {
            listener.targetHangUpCallByInnormal(endtype);
        } else {
            addMessageData("");
            endCallAndLeaveChannel(endtype);
            CallUtils.removeWindowView();
        }
    }


    public void voiceChangeToVideo() {
        if (listener != null) {
            listener.voiceChangeToVideo();
        } else {
            // With no listener, the float window switches to video on the main thread, but only
            // when CallService reports the call type as "video". Audio is then routed to the
            // speakerphone.
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    if (CallService.getCallType().equals("video")) {
                        SingleChatFloatViewUtils.getInstance().showVideoWindow(true);
                        CallHelper.this.setVideoTypeMicrophoneState(true);
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    public void videoChangeToVoice() {
        if (listener != null) {
            listener.videoChangeToVoice();
        } else {
            // With no listener, the float window leaves video mode on the main thread and audio is
            // routed away from the speakerphone.
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    SingleChatFloatViewUtils.getInstance().showVideoWindow(false);
                    CallHelper.this.setVideoTypeMicrophoneState(false);
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    public SurfaceView createRendererView(Context context) {
        // The returned view is what setupLocalVideo or setupRemoteVideo expects for rendering.
        return SingleCallUtils.instance().createRendererView(context);
    }


    /**
     * 开启视频功能
     */
    public int enableVideo() {
        return SingleCallUtils.instance().enableVideo();
    }

    /**
     * 设置视频的分辨率
     */
    public int setVideoProfile(boolean mirror) {
        // Reads videoRate when it runs, so setVideoRate must be called before setupVideoProfile
        // for the new rate to apply.
        return SingleCallUtils.instance().setVideoProfile(videoRate, mirror);
    }

    /**
     * Rate passed to SingleCallUtils.setVideoProfile until setVideoRate changes it.
     */
    private int videoRate = 48;

    public void setLocalAndRemoteVideoSurffaceview(SurfaceView surfaceView, boolean local, int uid) {
        // Picks local or remote setup by the flag and passes the uid through unchanged.
        if (local) {
            setupLocalVideo(surfaceView, uid);
        } else {
            setupRemoteVideo(surfaceView, uid);
        }
    }


    /**
     * 设置本地视图，视频使用用于渲染的 SurfaceView
     */
    public int setupLocalVideo(SurfaceView view, int uid) {
        return SingleCallUtils.instance().setupLocalVideo(view, uid);
    }


    /**
     * 设置远程视图，视频使用用于渲染的 SurfaceView
     */
    public int setupRemoteVideo(SurfaceView view, int uid) {
        return SingleCallUtils.instance().setupRemoteVideo(view, uid);
    }

    /**
     * 设置视频图像优化还是视频帧率优先
     */
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return SingleCallUtils.instance().setVideoQualityParameters(preferFrameRateOverImageQuality);
    }


    /**
     * 开始预览
     */
    public int startPreview() {
        return SingleCallUtils.instance().startPreview();
    }


    /**
     * 设置默认的声音输出设备
     */
    public int setDefaultAudioRouteToSpeakerPhone(boolean defaultToSpeaker) {
        return SingleCallUtils.instance().setDefaultAudioRouteToSpeakerPhone(defaultToSpeaker);
    }


    //  true 视频    false 语音
    public void setVideoTypeMicrophoneState(boolean state_video) {
        // true sends default audio to the speakerphone, for video; false sends it away from the
        // speakerphone, for voice.
        if (state_video) {
            setDefaultAudioRouteToSpeakerPhone(true);
        } else {
            setDefaultAudioRouteToSpeakerPhone(false);
        }
    }

    public void setupVideoProfile(boolean mirror) {
        // Video is enabled first, then the external video source and the profile are set, and
        // frame rate is preferred over image quality last.
        enableVideo();
        // Enables an external video source, passing the flags exactly as shown to SingleCallUtils.
        SingleCallUtils.instance().setExternalVideoSource(true, false, true);
        if (mirror) {
            setVideoProfile(true);
        } else {
            setVideoProfile(false);
        }
        setVideoQualityParameters(true);
    }


    public void setListener(CallConnectListener listener) {
        // Passing null sends every handler down its no-listener path.
        this.listener = listener;
    }


    public void addMessageData(String endtxt) {
        // endtxt must not be null, since its length is read; an empty string skips the toast. The
        // surface and window views are cleared only when CallService has a call type.
        EventBus.get().post(new FinishFragmentEvent(0));
        if (CallService.getCallType() != null) {
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            SingleChatFloatViewUtils.getInstance().getTime();
            if (endtxt.length() > 0) {
                YzToastUtils.show(endtxt);
            }
            if (CallService.getCallType().equals("voice")) {
                CallUtils.removeWindowView();
            } else if (CallService.getCallType().equals("video")) {
                CallUtils.removeWindowView();
            }
        }
    }


    // 离开频道通道后，调用exit销毁资源
    public void exit() {
        // Turns the torch off, stops CallService, cancels scheduled work, destroys the SDK and
        // finally drops the singleton.
        getInstance().setCameraTorchOn(false);
        CallService.stop(YzApplication.context);
        LogUtils.debug("退出声网");
        // All four runnables are removed before reset, so none of them fires against the cleared
        // fields.
        removeAllRunalbe();
        SingleCallUtils.instance().destroy();
        reset();
    }

    public void reset() {
        // This object leaves the event bus and the instance is dropped, so a later getInstance
        // builds and registers a new one. Fields this method skips, such as follow, nickName,
        // icon, videoRate and lastPreId, stay on this object, but a fresh instance starts from
        // defaults.
        EventBus.get().unregister(CallHelper.this);
        category = 0;

        callPrice = 0;
        profit = 0;
        feesRatio = 0;
        // Clearing preId makes events for the finished call fail the preId checks.
        preId = null;
        targetUid = null;
        callType = "";
        isCaller = false;
        instance = null;
        freeTryToChatDuration = -1;
        callStartType = "";
        isConverseSuccess = false;
        CallSendGiftCalculateTimeUtils.instance().reset();
        CallGiftSenderHelper.instance().reset();
    }

    /**
     * Listener事件回调
     */
    private SingleCallStateCallBackListener singleCallStateCallBackListener = new SingleCallStateCallBackListener() {

        //远端首帧视频解码
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Forwarded only when a listener is attached; otherwise the first remote frame is
            // ignored.
            if (listener != null) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        //远端 离开频道
        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.debug("其他用户离开频道回调");
            // Stops charging and removes the surface. Without a listener the helper ends the call
            // with end type -1 (the other side ended, per debugToast) and shows the ended-by-other
            // text.
            removeCallConsumeRunnable();
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();

            if (listener != null) {
                listener.onUserOffline(uid, reason);
            } else {
                endCallAndLeaveChannel(-1);
                CallUtils.removeWindowView();
                addMessageData(ResourceUtils.getString(R.string.endcall_by_other));
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.debug("加入频道回调");
            // The channel is marked joined before the listener is told, so isChannelState already
            // returns true inside that callback.
            channelState = true;
            CallService.serviceState = 1;
            if (listener != null) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            // Cancels the repeating connection-lost reminder that onConnectionLost started.
            YzApplication.commonHandler.removeCallbacks(disConnectSeverRunnable);
            YzToastUtils.show(ResourceUtils.getString(R.string.reconnect_suucess));
        }

        @Override
        public void onLeaveChannel() {
            LogUtils.debug("退出频道回调");
            // Runs whether or not a listener is set: posts CallComingEvent(1) and removes
            // notification id 100. channelState is cleared only after the listener or fallback
            // path has run.
            EventBus.get().post(new CallComingEvent(1));
            NotificationHelper.removeNotifycation(100);
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            if (listener != null) {
                listener.onLeaveChannel();
            } else {
                CallUtils.removeWindowView();
                MessageRecevieUtil.getInstance().setCalling(false);
                addMessageData(ResourceUtils.getString(R.string.stop_call));
            }
            channelState = false;
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Records the connection-success event with preId and a timestamp.
            Map<String, String> map = new HashMap<>();
            map.put("preid", preId + "");
            map.put("time", System.currentTimeMillis() + "");
            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_connectionsuccess", map);
            //发起 开始收费
            if (isCaller) {
                // The caller starts billing here. For example, a freeTryToChatDuration of 30 posts
                // the first charge after 30000 ms, while 0 or the unset -1 posts it at once; after
                // that it repeats every 60 s.
                if (freeTryToChatDuration > 0) {
                    YzApplication.commonHandler.postDelayed(callConsumeRunnable, freeTryToChatDuration * 1000);
                } else {
                    YzApplication.commonHandler.post(callConsumeRunnable);
                }

            } else {
                if (freeTryToChatDuration > 0) {
                    // This changes the field itself. For example, 30 becomes 33, the first end
                    // check runs after 33000 ms, and later reads of getFreeTryToChatDuration
                    // return 33.
                    freeTryToChatDuration += 3;//接受端需多等待三秒
                    YzApplication.commonHandler.postDelayed(checkCallisEndRunnable, freeTryToChatDuration * 1000);
                } else {
                    YzApplication.commonHandler.post(checkCallisEndRunnable);
                }
            }
            if (listener != null) {
                listener.onUserJoined(uid, elapsed);

            }
            // After the listener has run, friends are synced, the target is removed from the
            // deleted-friend list and the call is marked as successfully connected.
            YzServiceHelper.syncFriends(YzApplication.context);
            DeletFriendListUtils.getInstance().removeDeletItem(targetUid);
            setConverseSuccess(true);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            if (listener != null) {
                // Forwarded only when a listener is attached.
                listener.onUserEnableVideo(uid, enabled);
            }
        }


        @Override
        public void onConnectionInterrupted() {
            // Shows a toast only and schedules nothing, unlike onConnectionLost.
            YzToastUtils.show(ResourceUtils.getString(R.string.connect_interrupted));
        }

        @Override
        public void onConnectionLost() {
            YzToastUtils.show(ResourceUtils.getString(R.string.connect_interrupted_tips));
            // Shows the reminder now and schedules disConnectSeverRunnable, which repeats every 10
            // s until onRejoinChannelSuccess or exit removes it.
            YzApplication.commonHandler.postDelayed(disConnectSeverRunnable, MAKE_DISCONNECTSEVER_DELAY);
        }


        @Override
        public void onError(int err) {
            // Codes not listed are ignored. Most listed cases end the call with
            // CallUtils.endCallByPermission(2), where end type 2 is the SDK-reported end in
            // debugToast, then clear the calling flag and finish the call fragment.
            switch (err) {
                case 101:                  //ERR_INVALID_APP_ID 应用程序ID非法
                    LogUtils.debug("tester ----> ERR_INVALID_APP_ID");
                    CallUtils.endCallByPermission(2);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 102:            //ERR_INVALID_CHANNEL_NAME 频道名称非法
                    LogUtils.debug("tester ----> ERR_INVALID_CHANNEL_NAME");
                    CallUtils.endCallByPermission(2);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1002:                      //ERR_START_CALL 无法开始呼叫
                    LogUtils.debug("tester ----> ERR_START_CALL");
                    YzToastUtils.show(ResourceUtils.getString(R.string.turn_on_audio_fail));
                    CallUtils.endCallByPermission(2);
                    LogUtils.debug("tester -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 12:                       //ERR_TOO_OFTEN 频率太高的问题
                    // Only a toast appears; the call keeps running.
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_do_not_click_frequently));
                    LogUtils.debug("tester ----> ERR_TOO_OFTEN");
                    break;
                case 1108:                      //ERR_VOICE_STOP 音频停止
                    LogUtils.debug("tester ----> ERR_VOICE_STOP");
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(2);
                    LogUtils.debug("tester -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1027:                //ERR_VOICE_PERMISSION 音频权限问题
                    LogUtils.debug("tester ----> ERR_VOICE_PERMISSION");
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(2);
                    LogUtils.debug("tester -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1501:                //ERR_VDM_CAMERA_NOT_AUTHORIZED 未授权使用相机
                    LogUtils.debug("tester ----> ERR_VDM_CAMERA_NOT_AUTHORIZED");
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_the_camera_permissions_have_been_opened));
                    CallUtils.endCallByPermission(2);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1018:          //ERR_ADM_RECORD_AUDIO_FAILED 录音失败
                    LogUtils.debug("tester ----> ERR_ADM_RECORD_AUDIO_FAILED");
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(2);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 17:                //ERR_JOIN_CHANNEL_REJECTED 加入频道被拒绝
                    LogUtils.debug("tester ----> ERR_JOIN_CHANNEL_REJECTED");
                    // The listener is notified. A receiver then leaves through SingleCallUtils
                    // directly, which skips leaveChannel, so no endCall request is sent from here.
                    if (listener != null) {
                        listener.joinChannelFail();
                    }
                    if (!isCaller) {
                        SingleCallUtils.instance().leaveChannel();
                    }
                    break;
            }

        }
    };

    // 数据模块到此结束 *******************  线程 *******


    public void removeDiamondNotEnoughRunnable() {
        // Cancels a pending run of the insufficient-diamond runnable, if one is queued.
        YzApplication.commonHandler.removeCallbacks(DiamondNotEnoughToPayRunnable);
    }

    public void removeCallConsumeRunnable() {
        // Removing the pending run stops the caller's charge loop, because the next self re-post
        // only happens inside a run.
        YzApplication.commonHandler.removeCallbacks(callConsumeRunnable);
    }

    private void removeAllRunalbe() {
        // Called by exit to cancel the reminder, charge, insufficient-diamond and end-check
        // runnables together.
        YzApplication.commonHandler.removeCallbacks(disConnectSeverRunnable);
        YzApplication.commonHandler.removeCallbacks(callConsumeRunnable);
        YzApplication.commonHandler.removeCallbacks(DiamondNotEnoughToPayRunnable);
        YzApplication.commonHandler.removeCallbacks(checkCallisEndRunnable);
    }


    private Runnable disConnectSeverRunnable = new Runnable() {
        @Override
        public void run() {
            YzToastUtils.show(ResourceUtils.getString(R.string.connect_interrupted_tips));
            // Re-posts itself, so the reminder repeats every 10 s until something removes it.
            YzApplication.commonHandler.postDelayed(disConnectSeverRunnable, MAKE_DISCONNECTSEVER_DELAY);

        }
    };

    private Runnable DiamondNotEnoughToPayRunnable = new Runnable() {
        @Override
        public void run() {
            // Does not re-post itself. With a listener, that listener shows the
            // insufficient-diamond UI; otherwise the helper hangs up with 1 and shows the
            // insufficient-diamond text.
            SingleChatFloatViewUtils.getInstance().removeSurfaceView();
            if (listener != null) {
                listener.CountDownDiamondNotEnough();
            } else {
                CallUtils.hangUpVideoCall(1);
                CallUtils.removeWindowView();
                addMessageData(ResourceUtils.getString(R.string.diamond_no_enough_to_endcall));
            }
        }
    };


    private Runnable callConsumeDelayRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 200 ms after a failed charge and acts only when targetUid has become null, in
            // which case the call ends through endCallByError.
            LogUtils.debug("发起扣款");
            if (targetUid == null) {
                endCallByError(listener, false);
            }
        }
    };

    private Runnable callConsumeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug("发起扣款");
            // Re-posts itself before sending the request, so the loop keeps going every 60 s
            // whether or not the request succeeds, until removeCallConsumeRunnable or exit removes
            // it.
            YzApplication.commonHandler.postDelayed(callConsumeRunnable, MAKE_CALL_TIMEOUT);// 每60秒重复一次
            String target_uid_temp = targetUid;
            // The current user goes first as the paying side and the target second. A null target
            // ends the call as an error instead of sending a request.
            if (targetUid != null) {
                requestCallConsume(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(target_uid_temp), category);
            } else {
                endCallByError(listener, false);
            }
        }
    };


    private Runnable checkCallisEndRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug("发起校验");
            // Re-posts itself first, so the check repeats every 60 s until exit removes it.
            YzApplication.commonHandler.postDelayed(checkCallisEndRunnable, MAKE_CALL_TIMEOUT);// 每60秒重复一次
            checkCallIsEnd(preId);
        }
    };

    private void checkCallIsEnd(String preid) {
        // Any code other than -3006 and -3005 leaves the call running. A network failure only
        // shows a toast, and the next scheduled check still runs.
        HttpUtils.checkIsCallEnd(preid).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                switch (baseBean.code) {
                    // -3006 falls through into the -3005 case, so either code ends the call
                    // through endCallByError.
                    case -3006://通话已结束

                    case -3005://订单不存在，
                        YzToastUtils.debugShowToast("服务器告诉 通话已结束（扣款接口）");
                        LogUtils.debug("通话已结束");
                        //停止消费
                        endCallByError(listener, false);
                        Map<String, String> map_code_call_is_already_end = new HashMap<>();
                        map_code_call_is_already_end.put("preid", preId + "");
                        map_code_call_is_already_end.put("time", System.currentTimeMillis() + "");
                        map_code_call_is_already_end.put("errorcode", "-3006");
                        TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_call_is_already_end);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
            }
        });
    }

    // 发起扣款请求 失败时最多重试三次
    public void requestCallConsume(Long target_uid, Long other_uid, int category) {// category 徽章ID
        // Sends a single charge request. The request analytics event is recorded right after
        // subscribing, before any response. Code 1 updates the local diamond count; -100, -3003
        // and -3004 only log and record a failure; -3005, -3006 and any other code end the call
        // through endCallByError.
        YzToastUtils.debugShowToast("请求扣款接口");

        LogUtils.debug("tester:requestCallConsume" + i);
        HttpUtils.requestCallConsume(target_uid, other_uid, category).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCallConsumeBean>() {
            @Override
            public void onSuccess(RespCallConsumeBean bean) {
                if (bean != null) {
                    switch (bean.code) {
                        case 1://成功
                            YzToastUtils.debugShowToast("服务器告诉 扣款成功（扣款接口）");
                            LogUtils.debug("tester:CODE_SUCCESS" + i);
                            // A successful response resets the consecutive-failure counter.
                            i = 0;
                            if (null != listener) {
                                listener.requestCallConsume(bean, category);
                            }
                            // The diamond value from the response, cast to int, replaces the local
                            // balance.
                            AccountInfoUtils.getCurrentUser().diamond = (int) bean.getDiamond();// 扣款成功后更新本地钻石数据
                            LogUtils.debug("bean.getDiamond():" + bean.getDiamond());
                            Map<String, String> map = new HashMap<>();
                            map.put("preid", preId + "");
                            map.put("time", System.currentTimeMillis() + "");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionsuccess", map);
                            break;
                        // The call is not ended here. The 60-second loop stays scheduled, so the
                        // next charge goes out on its next run.
                        case -100://钱不够--扣款失败

                            YzToastUtils.debugShowToast("服务器告诉 钱不够，扣款失败（扣款接口）");
                            i = 0;
                            LogUtils.debug("tester:CODE_NOT_ENOUGH_DIAMONDS" + i);
                            Map<String, String> map_code_not_enough_diamonds = new HashMap<>();
                            map_code_not_enough_diamonds.put("preid", preId + "");
                            map_code_not_enough_diamonds.put("time", System.currentTimeMillis() + "");
                            map_code_not_enough_diamonds.put("errorcode", "-100");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_not_enough_diamonds);
                            break;
                        // Also keeps the call running and only records the failure code.
                        case -3003://扣款超时，接口是成功的

                            YzToastUtils.debugShowToast("服务器告诉 扣款超时，接口是成功的（扣款接口）");
                            i = 0;
                            LogUtils.debug("tester:CODE_OVER_TIME_BY_PAY" + i);
                            Map<String, String> map_code_over_time_by_pay = new HashMap<>();
                            map_code_over_time_by_pay.put("preid", preId + "");
                            map_code_over_time_by_pay.put("time", System.currentTimeMillis() + "");
                            map_code_over_time_by_pay.put("errorcode", "-3003");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_over_time_by_pay);
                            break;
                        // The call continues; only logs and analytics follow.
                        case -3004://已经扣过款，不需要再扣款

                            YzToastUtils.debugShowToast("服务器告诉 已经扣过款，不需要再扣款（扣款接口）");
                            i = 0;
                            LogUtils.debug("tester:CODE_HAS_BEEN_PAY" + i);
                            LogUtils.debug("已经扣过款，不需要再扣款");
                            Map<String, String> map_code_has_been_pay = new HashMap<>();
                            map_code_has_been_pay.put("preid", preId + "");
                            map_code_has_been_pay.put("time", System.currentTimeMillis() + "");
                            map_code_has_been_pay.put("errorcode", "-3004");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_has_been_pay);
                            break;
                        case -3005://订单已不存在

                            YzToastUtils.debugShowToast("服务器告诉 订单已不存在（扣款接口）");
                            i = 0;
                            LogUtils.debug("tester:CODE_PREID_NOT_EXIST" + i);
                            LogUtils.debug("订单已不存在");
                            endCallByError(listener, false);
                            Map<String, String> map_code_preid_not_exist = new HashMap<>();
                            map_code_preid_not_exist.put("preid", preId + "");
                            map_code_preid_not_exist.put("time", System.currentTimeMillis() + "");
                            map_code_preid_not_exist.put("errorcode", "-3005");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_preid_not_exist);
                            break;
                        case -3006://通话已结束

                            YzToastUtils.debugShowToast("服务器告诉 通话已结束（扣款接口）");
                            i = 0;
                            LogUtils.debug("通话已结束");
                            LogUtils.debug("tester:CODE_CALL_IS_ALREADY_END" + i);
                            endCallByError(listener, false);
                            Map<String, String> map_code_call_is_already_end = new HashMap<>();
                            map_code_call_is_already_end.put("preid", preId + "");
                            map_code_call_is_already_end.put("time", System.currentTimeMillis() + "");
                            map_code_call_is_already_end.put("errorcode", "-3006");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_code_call_is_already_end);
                            break;
                        // An unknown code shows the server's detail text and then ends the call.
                        default:

                            YzToastUtils.debugShowToast("服务器告诉 其他情况（扣款接口）");
                            i = 0;
                            bean.toastDetail();
                            LogUtils.debug("tester:default" + i);
                            endCallByError(listener, false);
                            Map<String, String> map_otherreason = new HashMap<>();
                            map_otherreason.put("preid", preId + "");
                            map_otherreason.put("time", System.currentTimeMillis() + "");
                            map_otherreason.put("errorcode", bean.code + "");
                            TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map_otherreason);
                            break;
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                LogUtils.debug("请求失败");
                // For example, three consecutive failures give i = 1, 2 and 3, and each schedules
                // callConsumeDelayRunnable after 200 ms. The fourth gives i = 4, shows the
                // poor-network toast and resets i to 0. The 60-second loop keeps running either
                // way.
                i++;
                if (i < 4 && targetUid != null) {
                    LogUtils.debug("tester:i:" + i);
                    YzApplication.commonHandler.postDelayed(callConsumeDelayRunnable, MAKE_CALL_DELAY);
                } else {
                    YzToastUtils.debugShowToast("请求扣款接口 失败 或者 超时");
                    i = 0;
                    YzToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
                }
                Map<String, String> map = new HashMap<>();
                map.put("preid", preId + "");
                map.put("time", System.currentTimeMillis() + "");
                map.put("failreason", "扣款接口超时");
                TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map);
            }
        },
        new ErrorConsumer<Throwable>() {

            @Override
            public void errorDetail(String error) {
                LogUtils.debug("请求失败");
                i++;
                // Same counter rule as onFailed, for errors reported through the ErrorConsumer.
                if (i < 4 && targetUid != null) {
                    LogUtils.debug("tester:i:" + i);
                    YzApplication.commonHandler.postDelayed(callConsumeDelayRunnable, MAKE_CALL_DELAY);
                } else {
                    YzToastUtils.debugShowToast("请求扣款接口 失败 或者 超时");
                    i = 0;
                    YzToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
                }
                Map<String, String> map = new HashMap<>();
                map.put("preid", preId + "");
                map.put("time", System.currentTimeMillis() + "");
                map.put("failreason", "扣款接口超时");
                TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionfailure", map);
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("preid", preId + "");
        map.put("time", System.currentTimeMillis() + "");
        TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "1v1_status_deductionrequest", map);
    }


    private void endCallByError(CallConnectListener listener, boolean time_is_zero) {
        // Hangs up abnormally and removes the surface. With a listener, overTimeToPay(1) handles
        // the rest; otherwise the helper removes the window, shows the bad-network text and calls
        // endCallAndLeaveChannel with end type 1, the billing-reason end in debugToast.
        CallUtils.hangUpVideoCallByInnormal();//直接挂断视频通话
        SingleChatFloatViewUtils.getInstance().removeSurfaceView();
        if (null != listener) {
            listener.overTimeToPay(1);
        } else {
            CallUtils.removeWindowView();
            addMessageData(ResourceUtils.getString(R.string.bad_network_to_endcall));
            endCallAndLeaveChannel(1);
        }
    }


    public void endCall(long fromuid, long touid, int category, int endType) {
        //防止endCall出现双重调用
        if (StringUtils.equals(lastPreId, preId)) {
            return;
        }
        lastPreId = preId;
        // In debug builds, the end reason is shown before the request is sent.
        if (CommonConfig.DEBUG_MODE) {
            debugToast(endType, preId);
        }
        HttpUtils.endCall(fromuid, touid, category, endType, preId).subscribeHttpRequest(new HttpRxCallbackSubscriber<RespEndCallBean>() {
            @Override
            public void onSuccess(RespEndCallBean bean) {
                if (bean != null) {
                    switch (bean.code) {
                        // Any code other than 1 shows the server's detail text, and the bonds
                        // check below still runs.
                        case 1:
                            LogUtils.debug("endCall發送成功");
                            break;
                        default:
                            bean.toastDetail();
                            break;
                    }

                    // The comment screen opens only when bonds are above zero, the response's from
                    // uid is the current user, and the user config's videoCommentSwitch is 1.
                    // leaveChannel always sends the caller as from uid.
                    if (bean.getBonds() > 0 && StringUtils.equals(AccountInfoUtils.getCurrentUid(), bean.getFromUid() + "")) {
                        if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {
                            SingleLiveCommentActivity.start(YzApplication.context, bean.getPreId());
                        }

                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // The request is not resent, and lastPreId already holds this preId, so another
                // endCall for the same call returns early.
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }


    public void setCallType(String callType) {
        this.callType = callType;
    }

    public boolean isChannelState() {
        return channelState;
    }

    public void setChannelState(boolean channelState) {
        this.channelState = channelState;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getPreId() {
        return preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public int getFeesRatio() {
        return feesRatio;
    }

    public void setFeesRatio(int feesRatio) {
        this.feesRatio = feesRatio;
    }

    public int getCallPrice() {
        return callPrice;
    }

    public void setCallPrice(int callPrice) {
        this.callPrice = callPrice;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }


    public void setVideoRate(int videoRate) {
        this.videoRate = videoRate;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getIcon() {
        return icon;
    }

    public boolean isConverseSuccess() {
        return isConverseSuccess;
    }

    public void setConverseSuccess(boolean converseSuccess) {
        isConverseSuccess = converseSuccess;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getTargetRichLevel() {
        return targetRichLevel;
    }

    public void setTargetRichLevel(int targetRichLevel) {
        this.targetRichLevel = targetRichLevel;
    }

    /**
     * 返回当前单聊主动还是被动 true 主动
     */
    public boolean getCallerState() {
        return isCaller;
    }

    /**
     * 获取本次拨打的 主动拨打 来源
     */
    public String getCallStartType() {
        return callStartType;
    }

    public void setCallStartType(String callStartType) {
        this.callStartType = callStartType;
    }

    /**
     * 可免费聊天时长，未设置时返回 0
     */
    public int getFreeTryToChatDuration() {
        // Writes 0 back into the field, so a later onUserJoined no longer sees the unset -1 and
        // posts its first run without delay.
        if (freeTryToChatDuration < 0) {
            freeTryToChatDuration = 0;
        }
        return freeTryToChatDuration;
    }

    public void setFreeTryToChatDuration(int freeTryToChatDuration) {
        // A negative value counts as unset and is clamped to 0 on the next read.
        this.freeTryToChatDuration = freeTryToChatDuration;
    }

    @Subscribe
    public void onEvent(FollowEvent e) {
        // Only events naming the current target change follow, and states other than the two shown
        // leave it as it was.
        if (e.uid.equals(targetUid)) {
            if (e.state == FollowEvent.STATE_FOLLOWED) {
                follow = 1;
            } else if (e.state == FollowEvent.STATE_NON_FOLLOW) {
                follow = 0;
            }

        }

    }

    /**
     * 主叫时返回 preId，否则返回 "0"
     */
    public String getPreidToHeart() {
        // A missing preId also yields "0".
        if (preId != null) {
            if (isCaller) {
                return preId;
            } else {
                return "0";
            }
        } else {
            return "0";
        }
    }


    // 调试模式下提示结束通话的原因
    public void debugToast(int endType, String preId) {
        // Called only from endCall in debug mode. The cases are the end-type codes passed through
        // leaveChannel, and values not listed show nothing.
        switch (endType) {
            case -1:
                YzToastUtils.debugApp("对方结束通话,preId:" + preId);
                break;
            case 0:
                YzToastUtils.debugApp("我自己点击结束通话,preId:" + preId);
                break;
            case 1:
                YzToastUtils.debugApp("由于扣款原因自动结束通话,preId:" + preId);
                break;
            case 2:
                YzToastUtils.debugApp("声网SDK反馈 自动结束通话,preId:" + preId);
                break;
            case 3:
                YzToastUtils.debugApp("后台服务器 推送自动结束通话,preId:" + preId);
                break;
            case 4:
                YzToastUtils.debugApp("对方正在通话或者直播中 自动结束通话,preId:" + preId);
                break;
            case 5:
                YzToastUtils.debugApp("在对方没有接听之前我取消了通话,preId:" + preId);
                break;
            case 6:
                YzToastUtils.debugApp("我拒绝了这次通话,preId:" + preId);
                break;
            case 7:
                YzToastUtils.debugApp("发起通话失败,preId:" + preId);
                break;
            case 8:
                YzToastUtils.debugApp("因为来电而自动挂断通话,preId:" + preId);
                break;
            case 9:
                YzToastUtils.debugApp("账号被登出而自动挂断通话,preId:" + preId);
                break;
            case 10:
                YzToastUtils.debugApp("手机摄像头被占用而挂断通话,preId:" + preId);
                break;
        }
    }
}

/*
 * Runs the app's audio or video call screen as a started service. A start intent's action selects
 * video or voice, and its extras carry the peer uid, type, caller flag, price, free-try duration
 * and preid. onStartCommand copies these into fields, builds a FragmentIntent for
 * SingleChatCallFragment, sets speaker routing and opens MainActivity with it in a new task.
 * Static fields and helpers share the service state, call type state, speaker mode and the
 * minimized call's details with other code. While alive, the service watches the phone call state
 * and hangs up the app call when a phone call goes off-hook.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.VoiceUtils;

/**
 * description : 音视频通话服务
 */

public class CallService extends Service {

    /**
     * Filled from the "isBackgroud" extra on each start; false when the extra is absent.
     */
    public boolean isBackGroud_ = false;
    private FragmentIntent fi;
    private String type;
    /**
     * Reset to 0 in onCreate and onDestroy; getCallTypeState reports a call type only while this
     * is 1.
     */
    public static int serviceState;
    /**
     * 4 for a video call, 3 for a voice call, 0 when none has started.
     */
    public static int callTypeState;
    /**
     * mUseID, callType and timeBase describe the minimized call and are written by
     * setCallItemInfo; timeBase stays -1 until then.
     */
    public static String mUseID = "";
    public static String callType = "";
    public static Long timeBase = (long) -1;
    /**
     * The elapsedRealtime value at the moment setCallItemInfo ran.
     */
    public static long currentTime = 0;
    private String toUid = "";
    private boolean isCaller;
    /**
     * Static copy of the latest start's isCaller, read through getCallState.
     */
    public static boolean isCallerState;
    /**
     * Assigned in onCreate from the application context; the static speaker helpers route audio
     * through it.
     */
    protected static AudioManager audioManager;
    private TelephonyManager telephonyManager;
    /**
     * -1 marks an extra that was not supplied; ratio is replaced by CallHelper's fees ratio on
     * every start.
     */
    private int callPrice = -1;
    private int ratio = 8;
    private int videoFreeTryChatDuration = -1;
    private int preid = -1;


    /**
     * description :
     *
     * @param from            要呼叫的对方
     * @param type            用户选择的呼叫类型：语音OR视频
     * @param isCaller        是否是呼叫者，若是为true
     * @param callPrice
     */
    public static void start(Context context, String action, String from, String type, boolean isCaller, int callPrice) {
        // This form sends no videoFreeTryChatDuration or preid, so both read back as -1 in
        // onStartCommand.
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra("uid", from);
        intent.putExtra("type", type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra("callPrice", callPrice);
        context.startService(intent);
    }

    public static void start(Context context, String action, String from, String type, boolean isCaller, int callPrice, int
            videoFreeTryChatDuration) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra("uid", from);
        intent.putExtra("type", type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra("callPrice", callPrice);
        intent.putExtra("videoFreeTryChatDuration", videoFreeTryChatDuration);
        context.startService(intent);
    }

    /**
     * Used for received calls; no callPrice or free-try duration is sent, so both read back as -1.
     */
    public static void start_by_receiver(Context context, String action, String from, String type, boolean isCaller, String preId) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra("uid", from);
        intent.putExtra("type", type);
        intent.putExtra("isCaller", isCaller);
        // onStartCommand 以int读取preid
        int preIdValue = -1;
        try {
            // For example "42" becomes 42; "abc" or a null preId throws NumberFormatException and
            // leaves -1.
            preIdValue = Integer.parseInt(preId);
        } catch (NumberFormatException e) {
            // 无效的preid，保持-1
        }
        intent.putExtra("preid", preIdValue);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, CallService.class);
        // Stopping the service runs onDestroy, which clears the call state and closes the float
        // view.
        context.stopService(intent);
    }

    /**
     * description :获取服务状态
     */
    public static int getServiceState() {
        return serviceState;
    }

    public static int getCallTypeState() {
        // Reports 4 or 3 only while serviceState is 1; otherwise 0.
        return getServiceState() == 1 ? callTypeState : 0;
    }

    /*功    能： 打开扬声器*/
    public static void openSpeakerOn() {
        try {
            // Used for video calls and by a callee answering a voice call; any exception from the
            // audio manager is printed and swallowed.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*功            能： 切换至耳机模式*/
    public static void Headset() {
        try {
            if (null != audioManager) {
                if (audioManager.isSpeakerphoneOn())
                    audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*功    能： 关闭扬声器*/
    public static void closeSpeakerOn() {
        try {
            if (null != audioManager) {
                if (audioManager.isSpeakerphoneOn())
                    audioManager.setSpeakerphoneOn(false);
                // MODE_IN_COMMUNICATION exists from API 11, so older devices fall back to
                // MODE_IN_CALL; with the speaker off, this routes voice to the earpiece.
                if (Build.VERSION.SDK_INT >= 11)
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                else
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*功    能： 记录通话信息并创建小悬浮框*/
    public static void zoomSurfaceViewVideo(String mUserID, String callType, long base, boolean isVideo) {
        // Call info is recorded before the float view is created, so the static getters already
        // describe this call.
        setCallItemInfo(mUserID, callType, base);
        SingleChatFloatViewUtils.getInstance().createVideoFloatView(YzApplication.context, mUserID, callType, base, isVideo);
    }

    public static void setCallItemInfo(String mUserID, String callType, long base) {
        currentTime = SystemClock.elapsedRealtime();
        setCallType(callType);
        setmUseID(mUserID);
        setTimeBase(base);
    }

    public static String getmUseID() {
        return mUseID;
    }

    public static void setmUseID(String mUseID_) {
        CallService.mUseID = mUseID_;
    }

    public static String getCallType() {
        return callType;
    }

    public static void setCallType(String callType_) {
        CallService.callType = callType_;
    }

    public static Long getTimeBase() {
        return timeBase;
    }

    public static void setTimeBase(Long timeBase_) {
        CallService.timeBase = timeBase_;
    }

    public static boolean getCallState() {
        return CallService.isCallerState;
    }

    public static void setIsCallerState(boolean isCallerState) {
        CallService.isCallerState = isCallerState;
    }

    public CallService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * description : 初始化服务状态
     */
    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        serviceState = 0;
        callTypeState = 0;
        telephonyManager = (TelephonyManager) YzApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The call-state listener registered here is removed in onDestroy with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------Service onDestroy-------");
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        serviceState = 0;
        callTypeState = 0;
        toUid = "";
        // Closes the float view when the service stops.
        SingleChatFloatViewUtils.getInstance().exit();
    }

    /**
     * 初始化进入视频通话聊天界面的创建
     *
     * @param from
     * @param type
     * @param isCaller
     */
    private void init(String from, String type, boolean isCaller) {
        // FLAG_STANDARD marks the call screen as opened from the service.
        fi = new FragmentIntent(SingleChatCallFragment.class);
        // Reads the callPrice, videoFreeTryChatDuration, ratio and preid fields, so it must run
        // after onStartCommand has set them; isComingCall is true for callers too.
        fi.putString("uid", from);
        fi.putBoolean("isComingCall", true);
        fi.putString("type", type);
        fi.putBoolean("isCaller", isCaller);
        fi.putInt("callPrice", callPrice);
        fi.putInt("videoFreeTryChatDuration", videoFreeTryChatDuration);
        fi.putInt("ratio", ratio);
        fi.putInt("preid", preid);
        fi.setLaunchFlag(FragmentIntent.FLAG_STANDARD);
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://响铃
                {
                    LogUtils.i("CALL_STATE_RINGING响铃");

                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK://接听，挂断视频通话
                {
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    // Any off-hook phone state, whether an answered or a dialed phone call, ends
                    // the app call.
                    CallUtils.hangUpVideoCall(8);
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE://挂断
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as arrives when the system restarts a sticky service, leaves the fields
        // and the screen untouched.
        if (intent != null) {
            String action = intent.getAction();
            toUid = intent.getStringExtra("uid");

            setToUid(toUid);
            type = intent.getStringExtra("type");
            isCaller = intent.getBooleanExtra("isCaller", false);
            isBackGroud_ = intent.getBooleanExtra("isBackgroud", false);
            callPrice = intent.getIntExtra("callPrice", -1);
            videoFreeTryChatDuration = intent.getIntExtra("videoFreeTryChatDuration", -1);
            ratio = CallHelper.getInstance().getFeesRatio();
            preid = intent.getIntExtra("preid", -1);
            setIsCallerState(isCaller);
            // Without a uid and type, fi keeps the previous start's value, or null on the first
            // start, and startMainActivity receives that value.
            if (toUid != null && type != null) {
                init(toUid, type, isCaller);
            }
            // 暂停后台音乐
            VoiceUtils.getInstance().setMusicPause(YzApplication.context, 127);
            switch (action) {
                case "com.ixnetor.community.service.CALL_VIDEO": {
                    //视频通话
                    callTypeState = 4;
                    // Video always uses the speaker.
                    openSpeakerOn();
                    startMainActivity(fi);
                    break;
                }
                case "com.ixnetor.community.service.CALL_VOICE": {
                    //audio通话
                    if (isCaller) {
                        closeSpeakerOn();
                    } else {
                        openSpeakerOn();
                    }
                    callTypeState = 3;
                    startMainActivity(fi);
                    break;
                }
                default:
                    break;
            }
        }

        // Asks the system to recreate the service after it is killed; the recreated start arrives
        // with a null intent.
        return START_STICKY;
    }

    public void startMainActivity(FragmentIntent fi) {
        Intent intent = new Intent(YzApplication.context, MainActivity.class);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        intent.putExtra("extra_fragment_intent", fi);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        intent.putExtra("newTask", true);
        intent.putExtra("extra_fragment_intent", fi);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YzApplication.context.startActivity(intent);
    }
}

/*
 * Runs the one-to-one video call screen for both the calling side and the called side. initExtra
 * reads the call parameters from the launch intent. initView then either rebuilds a call already
 * in progress, when the screen is reopened from the floating window, or starts the ringing stage
 * through isCallComing. The presenter and CallHelper report call events back through the
 * CallContract.View methods. Those events move the screen between waiting and in-call layouts,
 * start the chronometer and the low-balance countdown bars, and drive end paths such as
 * disConnectCall, reject and hangUpVideoCall, which report an endtype, write a chat record and
 * post callEndRunnable to close the screen. State is shared through many boolean flags that these
 * end paths read to choose toasts and endtypes, and through runnables posted on
 * YzApplication.commonHandler that removeCallTimeTips cancels.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.stetho.common.LogUtil;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.easeui.widget.MyChronometer;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.CheckPhoneWindowAuthorityUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.broadcast.HeadsetDetectReceiver;
import com.ixnetor.community.databinding.FragmentSingleChatCallBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.entity.eventbus.CallAndAddFriendSuccessEvent;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.eventbus.CallIncomeEvent;
import com.ixnetor.community.entity.eventbus.FinishFragmentEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.beauty.SingleCallFilterManager;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;
import com.ixnetor.community.ui.biz.chat.model.CallModel;
import com.ixnetor.community.ui.biz.chat.presenter.CallPresenter;
import com.ixnetor.community.ui.biz.chat.proxy.LocalSurfaceView;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.widget.CallCountDowmUitls;
import com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView;
import com.ixnetor.community.ui.biz.chat.widget.SquareProgress;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView;
import com.ixnetor.community.ui.biz.live.widget.CameraMenuPopView;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.widget.ChooseZhaiyouDialog;
import com.ixnetor.community.util.CallSendGiftCalculateTimeUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.SingleChatCallVideoViewUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 1v1视频通话
 *
 */

public class SingleChatCallFragment extends YzBaseFragment<FragmentSingleChatCallBinding, CallModel, CallPresenter>
        implements Chronometer.OnChronometerTickListener, CallContract.View, CameraMenuPopView.Callback {
    /**
     * Flipped by changeCamera only after the renderer reports a successful switch, so it follows
     * the camera actually in use rather than the number of clicks.
     */
    boolean isFront = true;//是否前置摄像头
    /**
     * Set from the intent and also pushed into CallHelper. The setup paths act only on "video",
     * while onUserJoined checks for "voice".
     */
    private String callType = "";
    /**
     * The other user's uid. Integer.parseInt and Long.parseLong are applied to it in several
     * places, so it must hold a plain number.
     */
    private String mUserID = "";
    private String face = "";
    private String nickname = "";
    /**
     * Decides the argument order in endCall, which end path and toast are chosen, and who sends
     * the invite command. When the screen is rebuilt from the floating window, callingComeback
     * reads it back from CallService.
     */
    private boolean isCaller = false;//true 是呼叫发起方 false:接收方
    private boolean isCalling = false;//是否在打电话
    private boolean isMute = false;//是静音否开启
    private boolean isHandsFree = false;//是否免提开启
    private boolean isBusy = false;//是否目标忙线
    private boolean isGoToPermission = false;//是否跳到权限设置
    private boolean isInRoom = false;//是否在直播间
    private boolean isVideoChangeToVoice = false;//是否是视频变语音
    private boolean isRefuse = false; //是否拒绝
    /**
     * Set in call_accept and callingComeback. The end paths use it to tell a connected call from
     * one that is still ringing, and changeLocalViewLocation refuses to swap views until it is
     * set.
     */
    private boolean isCalled = false;//是否已经进入通话页面
    private boolean isAccepted = false;//是否已经接听
    private boolean isTimeOUt = false;//是否超时
    /**
     * Set only by hangUpVideoCall. When it is true, the end paths skip resetting the chronometer.
     */
    private boolean isHangUp = false;//是否挂断电话
    private boolean isStopCall = false;//是否停止通话
    /**
     * Read only by recevierOrsenderItem, where it chooses the offline text for a caller's record
     * when the call neither connected nor timed out.
     */
    private boolean isNoOnline = false;//是否离线
    private boolean isLiving = false;//是否正在直播
    /**
     * Set by setProgressView, or by setProgressByCallingComeback on return. While it is true, mode
     * changes move the countdown between the two bars and minimising saves the remaining time.
     */
    private boolean isCountDownProgress = false;//是否倒计时进度条
    /**
     * Set in allowAnswerCall once the receiver has answered. reject then leaves the channel
     * through CallHelper instead of only sending endCall.
     */
    private boolean isAnswer = false;//是不是点击通话按钮过
    private boolean isLivingToCancle = false;
    private boolean isFriend = true;
    private boolean isChangeSurfaceViewAddress = false;//默认是主播画面一个大窗口，用户一个小窗口
    /**
     * -1 when the intent carries no free trial. A value above zero makes the caller's price label
     * show the free-trial text instead of the per-minute price.
     */
    private int videoFreeTryChatDuration = -1;//视频免费通话时间
    /**
     * Changed by the buttons of the free-trial end dialog. onChronometerTick reads it in the last
     * seconds of the trial to either hang up or switch the label to the paid price.
     */
    private boolean isFreeAfterContinuationVideo = true;//是否继续免费通话
    /**
     * -1 when the intent has no price. CountDownDiamondNotEnough and onHiddenChanged compare the
     * diamond balance against this value, while other checks use CallHelper's price.
     */
    private int callPrice = -1;//呼叫价格
    /**
     * -1 means the camera has not been switched yet, so the first click is never throttled.
     */
    private long lastClickChangeCameraTime = -1;//上一次点击切换摄像头的时间;
    private long currentClickChangeCameraTime;//当前点击切换摄像头的时间;
    /**
     * Chronometer base taken from the relaunch intent built by initFragmentIntent; it is 0 when
     * the intent lacks it. setCallerInfo passes it to setCallTime so the call time keeps counting
     * after a return.
     */
    private long time = 0;

    private long lastClickChangeSurfaceViewTime = -1;//上一次点击画面切换的时间;
    private long currentClickSUrfaceViewTime;
    private long lastClickChangeCallTpyeTime = -1;//上一次点击切换通话模式的时间;

    private boolean isTakeCare = false;//是否关注

    /**
     * Running totals for this call. showGetProfit shows giftTotalIncome plus callTotalIncome, and
     * the two parts are set by the gift and call income events.
     */
    private int allProfitByCall = 0;
    private int giftTotalIncome = 0;
    private int callTotalIncome = 0;

    private boolean isJoinChannelFail = false;//是否加入房间失败


    /**
     * Set by phoneStateListener when a phone call goes off-hook. reject and hangUpVideoCall then
     * report endtype 8.
     */
    private boolean isRealPhoneAnswer = false;//是否是手机打进的电话
    private boolean isFinish = false;// 是否结束fragment
    /**
     * True when minimising comes from the zoom button. onHiddenChanged sets it to false while the
     * screen is hidden by other means; then setZoomSurfaceView keeps the progress views and does
     * not finish, and onDestroyInMyTask removes the floating window.
     */
    private boolean isBtnZoom = true; // 标记 点击缩小按钮
    /**
     * Reset in initView and cleared after the first insufficient-balance dialog from a gift send.
     */
    private boolean sendGiftIsShowOrangeDiamondNotEnough = true; //打赏金额不足只弹一次

    /**
     * All delays below are milliseconds passed to Handler.postDelayed on
     * YzApplication.commonHandler. This one is the watchdog that allowAnswerCall restarts.
     */
    private final int SHOW_DISCONNECT_DIALOG = 5000;//disconnect超时时间
    /**
     * Also the length given to both countdown bars, and the 60000 used when a saved countdown is
     * resumed.
     */
    private final int MAKE_CALL_TIMEOUT = 60000;//超时时间
    private final int MAKE_CALL_TIPS = 15000;//提示时间
    private final int STOP_CALL = 2500;//提示时间
    private final int END_CALL = 1500;//等待挂断动画时间
    /**
     * Names the layouts the screen can show. showCallUIState has branches only for
     * PRECALL_CALLER_VIDEO, PRECALL_RECEVER and CALL_VIDEO; any other value leaves the bindings as
     * they are.
     */
    public enum CallUIState{
        PRECALL_CALLER_VIDEO, // 主叫视频
        PRECALL_CALLER_VOICE, // 主叫语音
        PRECALL_RECEVER,  //被叫
        CALL_VIDEO,  //单聊视频时
        CALL_VOICE,  //单聊语音时
        CALL_CHANGE_VOICE, //视频静音转语音时
        CALL_CHANGE_VIDEO, //语音静音 转视频时
    }
    /**
     * Observable fields bound to the layout through binding.setViewModel(this). Setting a value
     * changes the matching view's text or visibility, so the UI state lives in these fields rather
     * than in direct view calls.
     */
    public CustomObservableField<String> ofCallstateText = new CustomObservableField<>("");
    public CustomObservableInt ofUserFromWaitingVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofBackBtnVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofSettingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofGiftVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofVideoCallVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofVoiceCallVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofToUserWaitingCallVisible = new CustomObservableInt(View.INVISIBLE);
    public CustomObservableInt ofChangeModeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallCancleVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallHandUpVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallRefuseVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallAnswerVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofChangeCameraVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofMuteVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofWaitbarVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofbackgroundVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofHandsFreeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofChangeVideoModeVisible = new CustomObservableInt(View.INVISIBLE);
    public CustomObservableInt ofCallTimeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallConnectingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallNetWorkUnAbleVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProgressVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProfitVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofAnchorFaceViewVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofEndCallVisible = new CustomObservableInt(View.GONE);

    /**
     * Clickability bound to the buttons. End paths turn them off so a second tap cannot start
     * another answer, refuse or cancel while the screen is closing.
     */
    public CustomObservableBoolean ofCancleClickable = new CustomObservableBoolean(true);
    public CustomObservableBoolean ofAnswerClickable = new CustomObservableBoolean(true);
    public CustomObservableBoolean ofRejectClickable = new CustomObservableBoolean(true);
    public CustomObservableBoolean ofChangeCameraClickable = new CustomObservableBoolean(true);
    public CustomObservableBoolean ofChangeCallTpyeClickable = new CustomObservableBoolean(true);

    /**
     * Static handle to the live screen, used by getInstance and by dialog callbacks such as
     * showDisConnectDialog.
     */
    private static SingleChatCallFragment instance = null;
    /**
     * Rebuilt through LocalSurfaceView.instance().setupLocalVideo at a new size on every layout
     * change. changeCamera and clickFlashLight cast it to CustomizedCameraRenderer when a beauty
     * key exists and to SimpleSurfaceView otherwise.
     */
    private SurfaceView localSurfaceView;
    private SurfaceView oppositeSurfaceView;

    private RoomUserInformationCarDialog informationCarDialog;//显示个人信息卡


    /**
     * Null until setCallTpyeState is first called. Methods that switch on getCallTpyeState need it
     * set first, since a switch over a null enum value throws NullPointerException.
     */
    private CallTypeState callTpyeState;//通话状态
    /**
     * Built lazily by fadeOut and kept for the lifetime of the screen.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Called when the follow request succeeds. It sets the local flag and posts FollowEvent so
     * other screens update; that event also comes back to onEvent(FollowEvent) here and sets the
     * same flag again.
     */
    @Override
    public void careSuc() {
        care();
        EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED));
    }

    /**
     * Keeps isTakeCare in step with follow changes made elsewhere. States other than followed and
     * non-follow are ignored.
     */
    @Subscribe
    public void onEvent(FollowEvent e) {
        if (e.state == FollowEvent.STATE_FOLLOWED) {
            care();
        } else if (e.state == FollowEvent.STATE_NON_FOLLOW) {
            unCare();
        }
    }

    public void unCare() {
        isTakeCare = false;
    }


    /**
     * VOICE_by_VIDEO counts as video in getCategory and recevierOrsenderItem, but as voice when
     * picking which progress bar is visible.
     */
    private enum CallTypeState {
        VIDEO, VOICE, VOICE_by_VIDEO  //通话模式 视频 //通话模式 语音 //通话模式 视频转语音
    }


    /**
     * Created in initGift and used by showGiftBar. onHiddenChanged hides and resumes it when the
     * screen is hidden or shown.
     */
    private GiftAnimationHelper2 giftAnimationHelper2;

    public SingleChatCallFragment() {
    }

    /**
     * May return null before initView runs or after onDestroy.
     */
    public static SingleChatCallFragment getInstance() {
        return instance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_call;
    }

    /**
     * Both popups are built in initBinding, and onHiddenChanged and onDestroyInMyTask dismiss
     * them, so initBinding must have run before either of those.
     */
    private PopupWindow cameraPopMenu;
    private CameraMenuPopView cameraMenuPopView;

    private PopupWindow beautyFilterSettingsPopupWindow;
    private BeautyFilterSettingsPopupView beautyFilterSettingsPopupView;

    /**
     * Runs before initView. The event bus and phone-state registrations made here are undone in
     * onDestroy.
     */
    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        registerEventBus();
        // Listening starts here so that a real phone call can end this call at any stage.
        telephonyManager = (TelephonyManager) YzApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        mUserID = intent.getString("uid");
        isCalling = intent.getBoolean("isCalling", false);
        isGoToPermission = intent.getBoolean("isGoToPermission", false);
        callType = intent.getString("type");
        // CallHelper keeps the type so other call code can read it.
        CallHelper.getInstance().setCallType(callType);
        isCaller = intent.getBoolean("isCaller", false);
        time = intent.getLong("time", 0l);
        callPrice = intent.getInt("callPrice", -1);
        // Only the receiver needs preid. When the intent lacks it, CallHelper's stored value is
        // used, and the result is written back so later end reports use the same id.
        if (!isCaller) {
            preid = intent.getString("preid");
            if (preid == null) {
                preid = CallHelper.getInstance().getPreId();
            }
            CallHelper.getInstance().setPreId(preid);
        }
        isVideoChangeToVoice = intent.getBoolean("VideoChangeVoice", false);
        videoFreeTryChatDuration = intent.getInt("videoFreeTryChatDuration", -1);
        // Any nonzero follow value counts as already following, which hides the follow button.
        isTakeCare = CallHelper.getInstance().getFollow() != 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one instance is tracked; a newer fragment replaces it here and
        // onDestroy/onDestroyInMyTask clear it to null, so getInstance() callers must handle null.
        instance = this;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 使屏保出现的时候，屏幕不会自动灭
        // Binds this fragment as the layout's view model and builds the camera menu and beauty
        // popups used later.
        initBinding();
        initGift();
        // Reset so showDiamondNotEnough can show its dialog once more on this screen.
        sendGiftIsShowOrangeDiamondNotEnough = true;
        // The tick listener drives the free-trial display. onChronometerTick removes it once the
        // trial has run out.
        binding.callTime.setOnChronometerTickListener(this);
        if (mUserID != null) {
            Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
            // A user queued for deletion is treated as not a friend.
            if (friend == null || DeletFriendListUtils.getInstance().isToBeDeletFriend(mUserID)) {
                isFriend = false;
            }
            // The blurred background and the name and avatar fields are loaded before either call
            // path runs, because both paths read face and nickname.
            initBackGround();
            if (mUserID != null) {
                if (isCalling) {
                    callingComeback();
                    // Coming back from the floating window: that window is removed after the views
                    // are rebuilt here.
                    CallUtils.removeWindowView();
                } else {
                    isCallComing(isCaller);
                }
            }
        }
    }

    /**
     * Rebuilds an answered call: it marks the call accepted and connected, rebuilds the video
     * views, resumes the chronometer from the intent base, and restarts any low-balance countdown.
     * Only video calls get their surface views rebuilt here.
     */
    public void callingComeback() {//小窗口点击后进入的页面reCreat
        isAccepted = true;
        isCalled = true;
        setCallUserInfo();
        // The role is read back from CallService because the relaunch intent built in
        // initFragmentIntent has no isCaller.
        isCaller = CallService.getCallState();
        if (callType.equals("video")) {
            setCallTpyeState(CallTypeState.VIDEO);
            CallingVideo();
        }
        // The voice countdown bar starts hidden; setProgressByCallingComeback shows the square bar
        // instead when a countdown must go on.
        ofProgressVisible.set(View.GONE);
        setProgressByCallingComeback();
        setCallerInfo();
        setVideoUserInfo(isTakeCare);
    }

    /**
     * Starts the chronometer from a base in the SystemClock.elapsedRealtime time frame. The value
     * passes through RxSchedulers.io_main before the chronometer is touched, and any error is
     * dropped.
     */
    public void setCallTime(long time) {
        ObservableWrapper.just(time).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) {
                binding.callTime.setBase(aLong);
                binding.callTime.start();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {

            }
        });
    }

    /**
     * Only the caller pays, so the receiver skips this. The balance is compared with CallHelper's
     * per-minute price.
     */
    public void setProgressByCallingComeback() {
        if (isCaller) {
            // On coming back, a caller with enough diamonds no longer needs the low-balance
            // countdown; otherwise the regular charge runnable stops and the countdown resumes.
            if (StringUtils.toInt(AccountInfoUtils.getCurrentDiamondCount()) >= CallHelper.getInstance().getCallPrice()) {
                CallHelper.getInstance().removeDiamondNotEnoughRunnable();
            } else {
                CallHelper.getInstance().removeCallConsumeRunnable();
                isCountDownProgress = true;
                if (callType.equals("video")) {
                    videoProgress.setVisibility(View.VISIBLE);
                    ofProgressVisible.set(View.GONE);
                    videoProgress.setCountdownTime(CallCountDowmUitls.getInstance().getCountDownTime());
                    // Resumes the countdown from the time the floating window saved. Example:
                    // 20000 ms saved gives 60000 - 20000 + 1000 = 41000 ms; the 60000 matches
                    // MAKE_CALL_TIMEOUT, and the extra 1000 ms pairs with the +1000 added in
                    // setZoomSurfaceView.
                    setStartCountDownTime_Video(60000L - CallCountDowmUitls.getInstance().getCountDownTime() + 1000);
                }
                CallCountDowmUitls.getInstance().exit();
            }
        }
    }

    /**
     * Pulls the other user's avatar and nickname from CallHelper into fields that setCallUserInfo,
     * setVideoUserInfo and showGiftBar read later.
     */
    public void initBackGround() {
        face = CallHelper.getInstance().getIcon();
        nickname = CallHelper.getInstance().getNickName();
        setBackgroundByFace(face);
    }

    /**
     * Loads the avatar through ImageLoaderHelper, converts it to a bitmap and shows a blurred copy
     * with a blur value of 50 as the background. Any error during conversion is only printed.
     */
    public void setBackgroundByFace(String face) {
        ImageLoaderHelper.getInstance().loadImageView(getActivity(), UiTool.getSrcPic(face), new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                //Blur Bitmap
                try {
                    Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
                    binding.YzUserIconBg.setImageBitmap(ImageUtil.getBlurBitmap(bitmap, 50));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Hidden at once. toUserWaitingVoiceCall shows it again for an incoming video call.
        ofbackgroundVisible.set(View.GONE);
    }

    /**
     * Sets the price label by role. The caller sees the free-trial text, or the price followed by
     * the per-minute unit. The receiver sees the trial text with the trial length in it, or the
     * estimated earnings from CallHelper.
     */
    public void setCallerInfo() {
        setCallTime(time);
        if (isCaller) {
            if (videoFreeTryChatDuration > 0) {
                binding.callPrice.setText(ResourceUtils.getString(R.string.caller_single_live_free_try_chat_tips));
            } else {
                binding.callPrice.setText(CallHelper.getInstance().getCallPrice() + " " + ResourceUtils.getString(R.string.diamond_per_minutes));
            }
            LogUtils.i("videoFreeTryChatDuration--->" + videoFreeTryChatDuration);
        } else {
            if (CallHelper.getInstance().getFreeTryToChatDuration() > 0) {
                String tips = ResourceUtils.getString(R.string.no_caller_single_live_free_try_chat_tips);
                // Example: a free trial of 30 turns "#Time#" in the template into "30".
                tips = tips.replace("#Time#", "" + CallHelper.getInstance().getFreeTryToChatDuration());
                binding.callPrice.setText(tips);
            } else {
                binding.callPrice.setText(ResourceUtils.getString(R.string.estimated_earnings) + CallHelper.getInstance().getProfit());
            }
        }
    }

    /**
     * Registers the call with CallHelper only for video. The category 2 matches getCategory's
     * value for video.
     */
    public void setCallInfo() {
        if ("video".equals(callType)) {
            CallHelper.getInstance().setCallInfo(2, mUserID, isCaller, callPrice);
        }
    }

    /**
     * Remembers through isInRoom that the live room was told about the call, so that call_accept
     * and onDestroy send the matching follow-up events.
     */
    public void isInRoom() {
        // Only acts when the app is in the foreground and live state is 1. CallComingEvent(0) is
        // sent here, (2) on accept and (1) on destroy.
        if (SystemTool.isAppOnForeground(getContext())) {
            switch (BaseLivePresentImpl.getLiveState()) {
                case 1:
                    isInRoom = true;
                    EventBus.get().post(new CallComingEvent(0));
                    break;
            }
        }
    }

    /**
     * Returns a new MATCH_PARENT params object on each call, so no two views share one params
     * instance.
     */
    public RelativeLayout.LayoutParams setViewLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        return params;
    }

    private void initBinding() {
        binding.setViewModel(this);
        // The price is shown only when the intent passed one (-1 means none) and this side is the
        // caller; the receiver only gets the free-trial text below.
        if (callPrice != -1 && isCaller) {
            if (videoFreeTryChatDuration > 0) {
                binding.callPrice.setText(ResourceUtils.getString(R.string.caller_single_live_free_try_chat_tips));
            } else {
                binding.callPrice.setText(callPrice + " " + ResourceUtils.getString(R.string.diamond_per_minutes));
            }
            LogUtils.i("videoFreeTryChatDuration--->" + videoFreeTryChatDuration);
        }
        // For the receiver, the free-trial tip overrides whatever text the layout started with.
        if (!isCaller && CallHelper.getInstance().getFreeTryToChatDuration() > 0) {
            String tips = ResourceUtils.getString(R.string.no_caller_single_live_free_try_chat_tips);
            tips = tips.replace("#Time#", "" + CallHelper.getInstance().getFreeTryToChatDuration());
            binding.callPrice.setText(tips);
        }
        // The camera menu reports flashlight, camera switch and beauty clicks back through the
        // CameraMenuPopView.Callback methods of this class.
        cameraMenuPopView = new CameraMenuPopView(getContext());
        cameraPopMenu = PopupWindowUtils.getPopupWindow2(getContext(), true, cameraMenuPopView, null);
        cameraMenuPopView.setCallback(this);

        beautyFilterSettingsPopupView = new BeautyFilterSettingsPopupView(getContext(), 1);
        beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(getContext(), true, beautyFilterSettingsPopupView, null);

    }


    /**
     * Caller-side video setup. It clears the containers, makes the full-screen local preview, the
     * hidden 60 s square countdown and the remote view, binds the remote view to the other uid in
     * CallHelper, starts the preview, schedules the 15 s tip and the 60 s timeout, shows the
     * caller's waiting layout, and asks the presenter to start the call.
     */
    public void initVideo() {
        removeAllSurfaceView();
        localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, ScreenUtils.getScreenWidth(YzApplication.context), ScreenUtils
                .getScreenHeight(YzApplication.context));
        videoProgress = SingleChatCallVideoViewUtils.getSquareProgress(getActivity());
        videoProgress.setVisibility(View.GONE);
        videoProgress.setCountdownTime(MAKE_CALL_TIMEOUT);
        oppositeSurfaceView = SingleChatCallVideoViewUtils.getVideoOppositeView(getActivity());
        localSurfaceView.setLayoutParams(setViewLayoutParams());
        binding.LayoutEmcsurfaceviewContainer.addView(localSurfaceView);

        CallHelper.getInstance().setupVideoProfile(false);//LOW_RESOLUTION TOP_RESOLUTION
        // Integer.parseInt throws NumberFormatException if mUserID is not numeric.
        CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false, Integer.parseInt(mUserID));
        CallHelper.getInstance().startPreview();
        // The tip and timeout are posted before preCall, so call_accept can cancel them however
        // fast the answer arrives.
        setCallTimeTips();
        setCallTpyeState(CallTypeState.VIDEO);

        showCallUIState(CallUIState.PRECALL_CALLER_VIDEO);
        localSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLocalViewLocation();
            }
        });
        setCallUserInfo();
        // The presenter starts the call for this role; the channel events come back later through
        // onJoinChannelSuccess, onUserJoined and onFirstRemoteVideoDecoded.
        presenter.preCall(isCaller);
        // With a headset plugged in the speaker is left as it is; otherwise the presenter switches
        // it on.
        if (HeadsetDetectReceiver.isHeadSet) {

        } else {
            presenter.openSpeakerOn();
        }
        // The follow button is hidden when isTakeCare shows the user is already followed.
        setVideoUserInfo(isTakeCare);
    }

    // 缩放窗口
    public void setZoomSurfaceView() {
        // Hands the video call to CallService's floating window along with the chronometer base,
        // so the call time keeps counting there. Only the VIDEO state does this; other states skip
        // straight to hiding the progress view.
        switch (getCallTpyeState()) {
            case VIDEO://视频小窗口，视频进度
                CallService.zoomSurfaceViewVideo(mUserID, callType, binding.callTime.getBase(), true);
                if (isCountDownProgress) {
                    // Saves the remaining countdown plus one second so it can be picked up after
                    // coming back from the floating window (see setProgressByCallingComeback).
                    CallCountDowmUitls.getInstance().setCountDownTime(videoProgress.getCountdownTime() + 1000);
                    if (isBtnZoom) {
                        videoProgress.reset();
                    }
                    binding.YzProgressview.reset();
                }
                break;
        }
        // The voice countdown bar is hidden in every state, because the floating window has no
        // such bar.
        binding.YzProgressview.setVisibility(View.GONE);
        LogUtils.debug("devlog:Time:setZoomSurfaceView:");
        // Only a zoom-button minimise closes this screen. A minimise caused by hiding keeps the
        // fragment alive so onHiddenChanged can restore it.
        if (isBtnZoom) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ringtone is stopped before the base teardown so it cannot keep playing after the
        // screen is gone.
        presenter.stopRing();
        super.onDestroy();
        cancelAllDialogs();
        // Clears the listener that onResume set.
        MessageRecevieUtil.getInstance().setMessageListener_call(null);
        if (videoProgress != null) {
            videoProgress.reset();
        }
        binding.YzProgressview.reset();
        MessageRecevieUtil.getInstance().setMessageListener_call(null);
        CallHelper.getInstance().setListener(null);
        unregisterEventBus();
        // Stops listening for phone state; listen(..., LISTEN_NONE) is the way to unregister.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Cancels the handler runnables, so none of them fires against a destroyed view.
        removeCallTimeTips();
        instance = null;
        resetView();
        // Pairs with the CallComingEvent(0) posted in isInRoom, so the live room is told the call
        // screen is gone.
        if (isInRoom) {
            EventBus.get().post(new CallComingEvent(1));
        }
    }


    /**
     * Detaches both surface views and stops the three waiting-bar animations. The view fields are
     * nulled so later click handlers that check for null do nothing.
     */
    public void resetView() {
        removeAllSurfaceView();
        localSurfaceView = null;
        oppositeSurfaceView = null;
        binding.waitingbarConnect.destroy();
        binding.waitingbarInfo.destroy();
        binding.waitingbarNet.destroy();
    }

    public void changeVoiceCall() {
    }

    /**
     * Receiver-side refusal. The answer and refuse buttons are disabled first, so a tap cannot
     * answer while the refusal is going out.
     */
    public void refuseCall() {
        // Marks the app as no longer in a call so new incoming call messages are not treated as
        // busy.
        MessageRecevieUtil.getInstance().setCalling(false);
        ofRejectClickable.set(false);
        ofAnswerClickable.set(false);
        // isStopCall guards the refusal so the server refuse and reject() run only once even if
        // this is called again.
        if (!isStopCall) {
            isStopCall = true;
            presenter.refuseCall();
            isRefuse = true;
            reject();
        }
    }

    /**
     * Disables the switch button right away and re-enables it 1500 ms later through
     * delayChangeCameraBtnRunable, which limits how fast switches can be requested.
     */
    public void changeCamera() {
        ofChangeCameraClickable.set(false);
        currentClickChangeCameraTime = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted switch only show a toast. The button is turned
        // back on 1500 ms later in every case.
        if (-1 != lastClickChangeCameraTime && (currentClickChangeCameraTime - lastClickChangeCameraTime) <= 500) {
            YzToastUtils.show(getString(R.string.onclick_too_much));
        } else {
            if (LocalSurfaceView.instance().hasBeautyKey()) {
                // The renderer type depends on whether a beauty key exists, and the cast must
                // match it. isFront only flips when the switch succeeds.
                if (((CustomizedCameraRenderer) localSurfaceView).onSwitchCamera(!isFront)) {
                    isFront = !isFront ? true : false;
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.reject_change_camera));
                }
            } else {
                if (((SimpleSurfaceView) localSurfaceView).switchCamera()) {
                    isFront = !isFront ? true : false;
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.reject_change_camera));
                }
            }
            // The time is recorded only for an accepted click, so throttled clicks do not push the
            // window further out.
            lastClickChangeCameraTime = currentClickChangeCameraTime;
        }
        YzApplication.commonHandler.postDelayed(delayChangeCameraBtnRunable, 1500);
    }


    /**
     * Passes the preid from initExtra so the server can match this answer to the call it was told
     * about.
     */
    public void answerCall() {
        presenter.answerCall(preid);
    }

    /**
     * Offers a hang-up when the connection seems lost. Confirming ends the call through
     * hangUpVideoCall for the caller and through refuseCall for the receiver, so each role uses
     * its usual end path.
     */
    public void showDisConnectDialog() {
        showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(getBaseActivity().getContext(), false, "", ResourceUtils.getString(R.string.disconnect_call), null,
                ResourceUtils.getString(R.string.call_disconnect_hang_up),
                (view) -> {
                    instance.cancelDialog(DialogID.CALL_DISCONNECT_HANGUP);
                    if (isCaller) {
                        hangUpVideoCall();
                    } else {
                        refuseCall();
                    }
                }), DialogID.CALL_DISCONNECT_HANGUP);
    }

    /**
     * Back never simply leaves. After answering it minimises to the floating window; before that
     * it ends the call in the way that fits the role. It returns true in every case.
     */
    @Override
    public boolean onBackPressed() {
        if (isAccepted) {
            zoomSurfaceView();
        } else {
            if (isCaller) {
                hangUpVideoCall();
            } else {
                refuseCall();
            }
        }
        return true;
    }

    public void toBeQuiet() {
    }

    /**
     * Entry point for a new call. Both roles first set the 60 s countdown, register the call with
     * CallHelper and check the live room. The caller then runs initVideo for video. The receiver
     * sets up its own preview, shows the incoming layout, starts ringing through preCall and
     * schedules the 60 s timeout.
     */
    public void isCallComing(boolean isCaller) {
        binding.YzProgressview.setCountdownTime(MAKE_CALL_TIMEOUT);
        setCallInfo();
        isInRoom();
        if (isCaller) {
            if ("video".equals(callType)) {
                initVideo();
            }
        } else {
            if ("video".equals(callType)) {
                // The receiver's preview is set up as a width x width square, while the caller
                // uses the full screen height.
                localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, ScreenUtils.getScreenWidth(YzApplication.context), ScreenUtils
                        .getScreenWidth(YzApplication.context));
                // The remote view is created here but not added to a container; changeSurfaceView
                // adds it once the call connects.
                oppositeSurfaceView = SingleChatCallVideoViewUtils.getVideoOppositeView(getActivity());
                localSurfaceView.setLayoutParams(setViewLayoutParams());
                binding.LayoutEmcsurfaceviewContainer.addView(localSurfaceView);

                CallHelper.getInstance().setupVideoProfile(false); //LOW_RESOLUTION  TOP_RESOLUTION
                setCallTpyeState(CallTypeState.VIDEO);
                CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false, Integer.parseInt(mUserID));
                CallHelper.getInstance().startPreview();

                localSurfaceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check covers clicks that arrive after resetView has cleared the
                        // field.
                        if (localSurfaceView != null) {
                            changeLocalViewLocation();
                        }
                    }
                });
                setVideoUserInfo(isTakeCare);
            }
            if (HeadsetDetectReceiver.isHeadSet) {

            } else {
                presenter.openSpeakerOn();
            }

            showCallUIState(CallUIState.PRECALL_RECEVER);
            setCallUserInfo();
            presenter.preCall(isCaller);
            // The receiver gets only the timeout, without the 15 s no-answer tip the caller gets
            // from setCallTimeTips.
            YzApplication.commonHandler.postDelayed(callTimeOutRunnable, MAKE_CALL_TIMEOUT);
        }
    }

    /**
     * Swaps which video is full screen. Example: a click at 10000 ms after an accepted swap at
     * 7000 ms is 3000 ms apart, which is within 5000, so only a toast shows; a click at 12001 ms
     * is accepted.
     */
    public void changeLocalViewLocation() {
        currentClickSUrfaceViewTime = System.currentTimeMillis();
        // Swapping views is throttled to once every 5 seconds, and is only allowed after the call
        // is connected.
        if (-1 != lastClickChangeSurfaceViewTime && (currentClickSUrfaceViewTime - lastClickChangeSurfaceViewTime) <= 5000) {
            YzToastUtils.show(getString(R.string.onclick_too_much));
        } else {
            if (isCalled) {
                // Both branches call setSurfaceViewState(true); only the flag that
                // changeSurfaceView reads differs.
                if (!isChangeSurfaceViewAddress) {
                    isChangeSurfaceViewAddress = true;
                    setSurfaceViewState(true);
                } else {
                    isChangeSurfaceViewAddress = false;
                    setSurfaceViewState(true);
                }
                lastClickChangeSurfaceViewTime = currentClickSUrfaceViewTime;
            }
        }
    }

    /**
     * Shows the other user's avatar and name in both the top and the middle slots, and does
     * nothing when either value is null. subscribeOn(AndroidSchedulers.mainThread()) runs the
     * create lambda on the main thread; this class uses the same pattern for view changes made
     * from callbacks.
     */
    public void setCallUserInfo() {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            if (face != null && nickname != null) {
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), binding.YzUserIcon);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), binding.YzUserMidIcon);
                binding.YzUserName.setText(nickname);
                binding.YzUserMidName.setText(nickname);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    @Override
    public void onReceiveNotifyMsg(String s) {
        // Only notification "3" is handled; any other value is ignored.
        switch (s) {
            // Notification "3": the other user started a live stream, so the call is hung up with
            // endtype 4 and the screen closes after STOP_CALL.
            case "3"://主播开始直播
                ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
                    isLiving = true;
                    presenter.hangUpVideoCall(4);//调用挂断接口
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                // The hanging-up text shows during the 2500 ms before callEndRunnable closes the
                // screen.
                showHangUping();
                YzApplication.commonHandler.postDelayed(callEndRunnable, STOP_CALL);
                break;
        }
    }

    /**
     * Chooses whose uid is the sender of the chat record: true uses the other user's uid, false
     * the current user's. End paths pass !isCaller, so in both roles the record is attributed to
     * the caller. callTimeOutRunnable passes false, so there the current user is the sender.
     */
    public void recevierOrsender(boolean isRecevie) {
        if (isRecevie) {
            recevierOrsenderItem(mUserID);
        } else {
            String uid = AccountInfoUtils.getCurrentUid();
            recevierOrsenderItem(uid);
        }
    }

    /**
     * Builds the chat record only for video states. Any other state writes nothing.
     */
    public void recevierOrsenderItem(String fromUId) {
        switch (getCallTpyeState()) {
            case VOICE_by_VIDEO:
            case VIDEO:
                // Example: a clock showing "01:23" produces a call-time record of "01:23". An
                // empty text, "00:00" or "0:00" means the call never ran, so a refuse, cancel,
                // no-response or offline text is chosen by role and flags.
                if (binding.callTime.getText().length() > 0 && !binding.callTime.getText().equals("00:00") && !binding
                        .callTime.getText().equals("0:00")) {
                    createCallVideoItem(fromUId, ResourceUtils.getString(R.string.chat_call_time), binding.callTime
                            .getText().toString());
                } else {
                    if (!isCaller && isRefuse) {//接收对方拒绝视频
                        createCallVideoItem(fromUId, ResourceUtils.getString(R.string.chat_call_state_refuse), "");
                    } else if (!isCaller) {//接收对方取消视频
                        createCallVideoItem(fromUId, ResourceUtils.getString(R.string.cancle_by_recevie), "");
                    } else {
                        if (isTimeOUt) { //超时未响应
                            createCallVideoItem(fromUId, ResourceUtils.getString(R.string.no_response), "");
                        } else {
                            if (isNoOnline) {//离线消息
                                createCallVideoItem(fromUId, ResourceUtils.getString(R.string.recevie_no_online_message), "");
                            } else {
                                createCallVideoItem(fromUId, ResourceUtils.getString(R.string.chat_call_state_cancle), "");    //取消通话 自己挂断
                            }
                        }
                    }
                }
        }
    }

    /**
     * Hands the record to the presenter on the main thread. The other user's uid and this side's
     * role go with it, so the record can be filed under the right conversation.
     */
    public void createCallVideoItem(String uid, String context, String length) {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            presenter.callVideoItem(uid, context, length, mUserID, isCaller);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void handsFree() {
    }

    /**
     * End paths call this before they post callEndRunnable, because it also removes
     * callEndRunnable. removeCallbacks does nothing for a runnable that is not queued.
     */
    public void removeCallTimeTips() {
        YzApplication.commonHandler.removeCallbacks(callTipsRunnable);
        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);
        YzApplication.commonHandler.removeCallbacks(callEndRunnable);
        YzApplication.commonHandler.removeCallbacks(delayChangeCameraBtnRunable);
        YzApplication.commonHandler.removeCallbacks(delayChangeCallTypeBtnRunable);
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
    }

    /**
     * Starts the call clock from now. When CallHelper reports a free trial, the base lies in the
     * future, so onChronometerTick first sees negative time.
     */
    public void setChronometerTime(MyChronometer chronometerTime) {
        ObservableWrapper.just(SystemClock.elapsedRealtime()).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) {
                // The base is pushed ahead by the free trial length, so the clock first shows
                // negative time and reaches zero when the trial ends (see onChronometerTick).
                chronometerTime.setBase(aLong + CallHelper.getInstance().getFreeTryToChatDuration() * 1000);
                chronometerTime.start();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {

            }
        });
    }

    /**
     * Stops the clock and sets the base to now, so the display falls back to zero. End paths call
     * it after recevierOrsender so the record is built from the time text first.
     */
    public void resetChronometerTime(MyChronometer chronometerTime) {

        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            chronometerTime.stop();
            chronometerTime.setBase(SystemClock.elapsedRealtime());
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Used only by the caller. A tip at 15 s and a timeout at 60 s; call_accept removes both when
     * the call connects in time.
     */
    public void setCallTimeTips() {
        YzApplication.commonHandler.postDelayed(callTipsRunnable, MAKE_CALL_TIPS);
        YzApplication.commonHandler.postDelayed(callTimeOutRunnable, MAKE_CALL_TIMEOUT);
    }


    // 缩放按钮
    public void zoomSurfaceView() {
        // Does nothing once isFinish is set, so a call that is already ending cannot be minimised
        // into the floating window.
        if (!isFinish) {
            // Order matters: the generic check first, then Xiaomi and Meizu use the vendor
            // settings; other devices on API 23+ use the system overlay permission.
            if (CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {
                setZoomSurfaceView();
            } else if ("Xiaomi".equals(Build.MANUFACTURER)) {
                LogUtil.d("小米手机");
                requestPermission();
            } else if ("Meizu".equals(Build.MANUFACTURER)) {
                LogUtil.d("魅族手机");
                requestPermission();
            } else {
                LogUtil.d("其他手机");
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        buildDialog(mUserID, true);
                    } else {
                        setZoomSurfaceView();
                    }
                } else {
                    requestPermission();
                }
            }
        }
    }


    /**
     * When the overlay check fails, the permission dialog is shown and notification 100 is posted
     * with the relaunch intent, so the user can get back to this call from the notification.
     */
    public void requestPermission() {
        if (CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {
            setZoomSurfaceView();
        } else {
            buildDialog(mUserID, false);
            // The relaunch intent carries isCalling, so the reopened screen takes the
            // callingComeback path.
            makeTheNotificationOfComebackCallFragment(initFragmentIntent());
        }
        LogUtils.debug("devlog:Time:requestPermission:");
    }

    /**
     * With isNormalMobilePhone true, confirming opens the system overlay-permission settings with
     * request code 12; otherwise CheckPhoneWindowAuthorityUtils opens its own settings page.
     * Confirming sets isGoToPermission so onResume can finish minimising; cancelling sets
     * isBtnZoom back to true.
     */
    public void buildDialog(String mUid, boolean isNormalMobilePhone) {
        new ChooseZhaiyouDialog(getContext(), mUid)
                .builder()
                .setTitle(ResourceUtils.getString(R.string.window_permission))
                .setRecevierName(ResourceUtils.getString(R.string.window_tips))
                .setPositiveButton(ResourceUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isGoToPermission = true;
                        if (isNormalMobilePhone) {
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            startActivityForResult(intent, 12);
                            LogUtils.debug("devlog:Time:buildDialog:");
                        } else {
                            CheckPhoneWindowAuthorityUtils.openSetting(SingleChatCallFragment.this);
                            LogUtils.debug("devlog:Time:buildDialog:");
                        }
                    }
                }).setNegativeButton(ResourceUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBtnZoom = true;
            }
        }).show();
    }

    /**
     * The presenter is attached as the message and CallHelper listener on every resume; onDestroy
     * sets both back to null.
     */
    @Override
    public void onResume() {
        super.onResume();
        MessageRecevieUtil.getInstance().setMessageListener_call(presenter);
        CallHelper.getInstance().setListener(presenter);
        // After returning from the permission settings, the call is minimised only once the
        // permission is granted; the flag stays set until then.
        if (isGoToPermission && CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {
            setZoomSurfaceView();
            isGoToPermission = false;
        }
    }

    /**
     * Id 100 matches the id that call_accept and disConnectCall remove, so the notification goes
     * away once the call connects or ends.
     */
    public void makeTheNotificationOfComebackCallFragment(Intent intent) {
        String msg_title = ResourceUtils.getString(R.string.ixnetor_gf_notify);
        String msg = ResourceUtils.getString(R.string.click_come_to_callfragment);
        NotificationHelper.showNotification(100, msg_title, msg, intent);
    }

    /**
     * Builds a MainActivity intent that carries a FragmentIntent for this class. With isCalling
     * true, initView takes the callingComeback path instead of starting a new call.
     */
    public Intent initFragmentIntent() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        FragmentIntent fi = new FragmentIntent(SingleChatCallFragment.class);
        fi.putString("uid", mUserID);
        fi.putBoolean("isComingCall", true);
        fi.putString("type", callType);
        // Marks the relaunch as part of the permission flow, so onResume minimises the call again
        // once overlay permission is granted.
        fi.putBoolean("isGoToPermission", true);
        fi.putBoolean("isCalling", true);
        // The chronometer base goes into the relaunch intent so the call time keeps counting when
        // the user comes back.
        fi.putLong("time", binding.callTime.getBase());
        // The notification id 100 is shared; call_accept and disConnectCall remove this
        // notification by the same id.
        fi.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
        intent.putExtra("extra_fragment_intent", fi);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intent;
    }

    /**
     * Both buttons only close the dialog; neither one ends the call.
     */
    public void showOrangeDiamondNotEnoughDialog() {
        showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(this, (v) -> {
            cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
        }, (v) -> {
            cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
        }, getResources().getString(R.string.you_zhai_bi_insufficient_to_calling)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
    }

    /**
     * Only voice calls treat the other user joining as the answer. Video waits for
     * onFirstRemoteVideoDecoded.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (callType.equals("voice")) {
            presenter.closeSpeakerOn();
            call_accept();
        }
    }

    /**
     * 1 for voice, 2 for video; VOICE_by_VIDEO still counts as video.
     */
    public int getCategory() {
        int i = 1;
        switch (getCallTpyeState()) {
            case VOICE_by_VIDEO:
            case VIDEO:
                i = 2;
                break;
        }
        return i;
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only the caller sends the invite command once the channel is joined: 11 for voice, 12
        // for video.
        if (isCaller) {
            switch (getCallTpyeState()) {
                case VOICE:
                    CallUtils.sendCmdMessage(11, mUserID);
                    break;
                case VIDEO:
                    CallUtils.sendCmdMessage(12, mUserID);
                    break;
            }
        }
    }

    /**
     * The lambda runs on the main thread, because this callback comes from the call engine and it
     * changes views.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            // The first decoded remote frame counts as being connected when no accept has come
            // yet, so the UI switches even if the accept signal is lost.
            if (!isCalled) {
                call_accept();
            }
            // Puts the video views into the containers according to isChangeSurfaceViewAddress. On
            // the first frame that is false, so the remote video fills the screen.
            setSurfaceViewState(true);
            // The container's background is cleared so the video is no longer covered.
            binding.layoutCallShowContainer.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            // A disconnect dialog that is already open is closed, because video arriving shows the
            // link is alive.
            instance.cancelDialog(DialogID.CALL_DISCONNECT_HANGUP);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    @Override
    public void enoughDiamondToPay() {
        LogUtils.debug("扣款成功");
    }

    /**
     * Shows the low-balance dialog and starts the countdown bar for the current category, with 0
     * as the start value.
     */
    @Override
    public void notEnoughDiamondToPay() {
        showOrangeDiamondNotEnoughDialog();
        // getCategory gives 2 for both VIDEO and VOICE_by_VIDEO, so both bars are started for
        // them.
        setProgressView(0L, getCategory());
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The record and toast are written before the channel is left; -1 is the endtype passed to
        // CallHelper here.
        disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        LogUtils.debug("devlog -----> 其他用户离开频道回调 to endcall");
        CallHelper.getInstance().endCallAndLeaveChannel(-1);
    }

    @Override
    public void onLeaveChannel() {
        // Leaving the channel closes the screen after STOP_CALL, even on paths that did not post
        // callEndRunnable themselves.
        MessageRecevieUtil.getInstance().setCalling(false);
        YzApplication.commonHandler.postDelayed(callEndRunnable, STOP_CALL);
    }

    /**
     * Swaps the profit and time labels for the hanging-up text and hides the mode-change control,
     * on the main thread. The in-call flag is cleared here too.
     */
    public void showHangUping() {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            ofProfitVisible.set(View.GONE);
            ofCallTimeVisible.set(View.GONE);
            binding.tvCallConnecting.setText(ResourceUtils.getString(R.string.huanguping));// 显示"正在挂断"
            ofCallConnectingVisible.set(View.VISIBLE);
            ofChangeVideoModeVisible.set(View.GONE);
            MessageRecevieUtil.getInstance().setCalling(false);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Runs when the other side refuses. It shows the video reject toast, writes the record,
     * schedules the close, and leaves the channel with the endtype the server sent.
     */
    @Override
    public void toBeReject(int endtype) {
        disConnectByReject();
        isRefuse = true;
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }

    /**
     * Runs when the caller cancels before the answer. The answer and refuse buttons are disabled
     * before the shared end path, so nothing can be tapped during the close.
     */
    @Override
    public void toBeCancle(int endtype) {
        ofAnswerClickable.set(false);
        ofRejectClickable.set(false);
        disConnectCall(ResourceUtils.getString(R.string.stop_call));
        LogUtils.debug("devlog -----> 對方取消通話 to endcall");
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }

    /**
     * The other side is busy. The busy toast and the normal close follow in targetIsCallingCancle.
     */
    @Override
    public void toBeCalling(int endtype) {
        targetIsCallingCancle(endtype);
    }

    @Override
    public void toCameraUsing(int endtype) {
        targetCameraUsingCancle(endtype);
    }

    @Override
    public void toCameraUsing_otherCall(int endtype) {
        targetCameraUsingCancle_otherCall(endtype);
    }

    public void showGetProfit(int profit) {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            ofProfitVisible.set(View.VISIBLE);
            binding.profit.setText("+ " + profit);
            // fadeOut pops the text and fades it out; its end listener hides the profit line
            // again.
            fadeOut(binding.profit);
            // The shown total is gift income plus call income taken from the latest events, not
            // the value passed in.
            allProfitByCall = giftTotalIncome + callTotalIncome;
            binding.callPrice.setText(ResourceUtils.getString(R.string.estimated_earnings) + allProfitByCall);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * A payment that timed out is shown to the user as a bad network.
     */
    @Override
    public void overTimeToPay(int endtype) {
        disConnectCall(ResourceUtils.getString(R.string.bad_network_to_endcall));
        LogUtils.debug("devlog -----> overTimeToPay to endcall");
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }

    @Override
    public void targetHangUPCall(int endtype) {//对方 结束 通话
        disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        LogUtils.debug("devlog -----> targetHangUPCall to endcall");
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }

    /**
     * Runs when the other side turns video back on. The speaker is switched on. If a countdown is
     * running, changeCallType moves it to the bar that matches the current call type state.
     */
    @Override
    public void voiceChangeToVideo() {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            showCallUIState(CallUIState.CALL_CHANGE_VIDEO);
            presenter.openSpeakerOn();
            if (isCountDownProgress) {
                changeCallType();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * The reverse switch turns the speaker off, as voice calls do in allowAnswerCall and
     * onUserJoined.
     */
    @Override
    public void videoChangeToVoice() {
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            showCallUIState(CallUIState.CALL_CHANGE_VOICE);
            presenter.closeSpeakerOn();
            if (isCountDownProgress) {
                changeCallType();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void CountDownDiamondNotEnough() {
        // The call is hung up with endtype 1 only when the balance is below callPrice; callPrice
        // is -1 when it was not passed.
        if (AccountInfoUtils.getCurrentUser().diamond < callPrice) {
            presenter.hangUpVideoCall(1);
            disConnectCall(ResourceUtils.getString(R.string.diamond_no_enough_to_endcall));
            LogUtils.debug("devlog -----> CountDownDiamondNotEnough");
        }
    }

    @Override
    public void targetHangUpCallByInnormal(int endtype) {
        // Example: endtype 2 shows the bad-network text; 0, 3 or any other value shows "ended by
        // the other side".
        if (endtype == 2) {
            disConnectCall(ResourceUtils.getString(R.string.bad_network_to_endcall));
        } else {
            disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        }
        LogUtils.debug("devlog -----> targetHangUpCallByInnormal to endcall");
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }

    @Override
    public void livingToCancleCall(int endtype) {
        // isLiving is set before disConnectCall, so a caller who is not yet connected gets the "is
        // living" toast there.
        isLiving = true;
        disConnectCall(ResourceUtils.getString(R.string.is_living));
        LogUtils.debug("livingToCancleCall");
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
    }


    @Override
    public void allowAnswerCall() {
        // Restarts the 5 s watchdog: if call_accept or the first remote frame does not cancel it,
        // the disconnect dialog shows and command 15 is sent.
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
        YzApplication.commonHandler.postDelayed(showDisConnectDialogRunnable, SHOW_DISCONNECT_DIALOG);
        ofAnswerClickable.set(false);
        ofWaitbarVisible.set(View.GONE);
        ofCallConnectingVisible.set(View.VISIBLE);
        presenter.allowAnswerCall();
        // Tells CallHelper that a channel is now in use; this happens before isAnswer is set.
        CallHelper.getInstance().setChannelState(true);
        // From here on, reject leaves the channel with CallHelper.endCallAndLeaveChannel instead
        // of only sending endCall.
        isAnswer = true;
        // Only the VOICE state changes the speaker here; video keeps the setting from
        // isCallComing.
        switch (getCallTpyeState()) {
            case VOICE:
                presenter.closeSpeakerOn();
                break;
        }
    }


    /**
     * Arguments are ordered caller uid first, then receiver uid, so the two are swapped depending
     * on this side's role.
     */
    public void endCall(int endtype) {
        // Long.parseLong throws NumberFormatException for a uid that is not numeric. The preid
        // comes from CallHelper, where initExtra stored it for the receiver.
        if (isCaller) {
            presenter.endCall(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(mUserID), getCategory(), endtype, CallHelper.getInstance().getPreId());
        } else {
            presenter.endCall(Long.parseLong(mUserID), Long.parseLong(AccountInfoUtils.getCurrentUid()), getCategory(), endtype, CallHelper.getInstance().getPreId());
        }
    }

    /**
     * Moves the screen from ringing to connected. It cancels the disconnect watchdog and dialog,
     * tells the live room with event 2, removes notification 100, stops the timeout and ring,
     * marks the call accepted and connected, clears the other timers, shows the in-call layout and
     * starts the clock.
     */
    public void call_accept() {
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
        cancelDialog(DialogID.CALL_DISCONNECT_HANGUP);
        if (isInRoom) {
            EventBus.get().post(new CallComingEvent(2));
        }
        NotificationHelper.removeNotifycation(100);
        isAccepted = true;
        ofCallConnectingVisible.set(View.GONE);
        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);
        presenter.stopRing();
        isCalled = true;
        removeCallTimeTips();

        // Only VOICE and VIDEO pick a layout. VOICE_by_VIDEO keeps whatever layout is already
        // showing.
        switch (getCallTpyeState()) {
            case VOICE:
                showCallUIState(CallUIState.CALL_VOICE);
                break;
            case VIDEO:
                showCallUIState(CallUIState.CALL_VIDEO);
                break;
        }
        // setChronometerTime pushes the base ahead for a free trial, so onChronometerTick counts
        // the trial first.
        setChronometerTime(binding.callTime);
    }

    /**
     * Marks that a low-balance countdown is running and starts the bar or bars for the category.
     * Category 1 starts only the voice bar.
     */
    public void setProgressView(long currentTime, int category) {
        isCountDownProgress = true;
        switch (category) {
            case 1://语音
                showVoiceProgress(currentTime, category);
                break;
            // Video starts both progress bars; visibility decides which one is seen.
            case 2:
                showVideoProgress(currentTime, category);
                showVoiceProgress(currentTime, category);
                break;
        }
    }

    private SquareProgress videoProgress;

    /**
     * The square bar may have been detached by payDiamondSuccess, so it is added again here before
     * it is used.
     */
    public void showVideoProgress(long currentTime, int category) {
        // Created lazily, and added to the container only when it has no parent yet.
        if (videoProgress == null) {
            videoProgress = SingleChatCallVideoViewUtils.getSquareProgress(getActivity());
            videoProgress.setLayoutParams(setViewLayoutParams());
        }
        if (videoProgress.getParent() == null) {
            binding.LayoutVideoProgressContainer.addView(videoProgress);
        }
        // VOICE and VOICE_by_VIDEO show the round voice bar and hide the square one; VIDEO does
        // the reverse.
        switch (getCallTpyeState()) {
            case VOICE:
            case VOICE_by_VIDEO:
                videoProgress.setVisibility(View.GONE);
                ofProgressVisible.set(View.VISIBLE);
                break;
            case VIDEO:
                videoProgress.setVisibility(View.VISIBLE);
                ofProgressVisible.set(View.GONE);
                break;
        }

        // The finish listener is empty, so reaching zero changes nothing in this class.
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            videoProgress.startCountDownTime(new SquareProgress.OnCountdownFinishListener() {
                @Override
                public void countdownFinished() {
                }
            }, currentTime);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Uses videoProgress without a null check, so initVideo, CallingVideo or showVideoProgress
     * must have created it before a voice countdown starts.
     */
    public void showVoiceProgress(long currentTime, int category) {
        switch (getCallTpyeState()) {
            case VOICE:
            case VOICE_by_VIDEO:
                videoProgress.setVisibility(View.GONE);
                ofProgressVisible.set(View.VISIBLE);
                break;
            case VIDEO:
                videoProgress.setVisibility(View.VISIBLE);
                ofProgressVisible.set(View.GONE);
                break;
        }
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            binding.YzProgressview.startCountDownTime(new CountDownProgressView.OnCountdownFinishListener() {
                @Override
                public void countdownFinished() {
                }
            }, currentTime);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Shared end path for ends that come from the other side, the server or the network. It clears
     * the in-call flag and notification 100, stops the ring, disables refuse, removes the timers,
     * reports the end for the receiver, shows a toast, writes the record and schedules the close.
     */
    public void disConnectCall(String endCallReason) {
        LogUtils.debug("devlog ----- > begin:" + System.currentTimeMillis());
        MessageRecevieUtil.getInstance().setCalling(false);
        NotificationHelper.removeNotifycation(100);
        presenter.stopRing();
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            // The refuse button is disabled so a tap cannot start a second end while the screen is
            // closing.
            binding.btnRefuseCallVideo.setEnabled(false);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);
        // Only the receiver reports the end here, with endtype -1; the caller's side reports
        // through the presenter hang-up or cancel paths.
        if (!isCaller) {
            endCall(-1);
        }
        removeCallTimeTips();
        // Picks the toast by role and state: a drop while in a call shows the given reason;
        // otherwise it shows live, cancel, reject or generic disconnect text.
        if (isCalled && !isHangUp) {//通话期间 对方挂断
            YzToastUtils.show(endCallReason);
        } else {
            // For a caller still ringing against a user who is live, the toast appears only when
            // CallReceiver's call position is 1 or 2; any other position shows nothing.
            if (isCaller && !isCalled && isLiving) {
                switch (CallReceiver.getInstance().getCallPosition()) {
                    case 1:
                        YzToastUtils.show(ResourceUtils.getString(R.string.is_living));
                        break;
                    case 2:
                        YzToastUtils.show(ResourceUtils.getString(R.string.is_living));
                        break;
                }
            } else {
                // Example: a caller who has not connected, did not time out and is not live gets
                // the "invitation cancelled" text.
                if (isCaller && !isCalled && !isTimeOUt && !isLiving) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite));
                } else {
                    if (!isCaller && isRefuse) {//自己拒绝
                        YzToastUtils.show(ResourceUtils.getString(R.string.reject_by_recevie));
                    } else {
                        if (!isCaller && !isCalled) {//主叫挂断

                            YzToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite_by_sender));
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.disconnect_call));
                        }
                    }
                }
            }
        }
        endCallUIShowAndMessageItemCreate();
        LogUtils.debug("devlog ----- > disConnectCallend:" + System.currentTimeMillis());
        LogUtils.debug("正常取消通话----disConnectCall");
    }

    /**
     * Sets isFinish and closes the screen after STOP_CALL (2500 ms) so the "hanging up" state is
     * shown first. The clock is reset only when this side did not hang up itself.
     */
    private void endCallUIShowAndMessageItemCreate() {
        // Both branches write the record; only the clock reset depends on whether this side hung
        // up.
        if (!isHangUp) {
            recevierOrsender(!isCaller);
            resetChronometerTime(binding.callTime);
        } else {
            recevierOrsender(!isCaller);
        }
        // isFinish makes zoomSurfaceView do nothing during the 2500 ms before the close.
        isFinish = true;
        showHangUping();
        YzApplication.commonHandler.postDelayed(callEndRunnable, STOP_CALL);
    }

    /**
     * The reject toast is shown only in the VIDEO state; every state goes on to the shared close.
     */
    public void disConnectByReject() {
        switch (getCallTpyeState()) {
            case VIDEO:
                YzToastUtils.show(ResourceUtils.getString(R.string.chat_video_reject_by_recevier));
                break;
        }
        LogUtils.debug("被对方拒绝通话");
        endCallUIShowAndMessageItemCreate();
    }

    /**
     * Runs when the other side is already in a call. It shows the busy toast, writes the record,
     * schedules the close, and leaves the channel with the server's endtype.
     */
    public void targetIsCallingCancle(int endtype) {
        isCalling = true;
        YzToastUtils.show(ResourceUtils.getString(R.string.ERROR_BUSY));
        endCallUIShowAndMessageItemCreate();
        LogUtils.debug(ResourceUtils.getString(R.string.ERROR_BUSY));
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
        LogUtils.debug("devlog -----> targetIsCallingCancle to endcall");
    }


    /**
     * Runs when the other side's camera is busy. The flow is the same as targetIsCallingCancle,
     * with the camera-in-use text.
     */
    public void targetCameraUsingCancle(int endtype) {
        isCalling = true;
        YzToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using));
        endCallUIShowAndMessageItemCreate();
        LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using));
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
        LogUtils.debug("devlog -----> targetIsCallingCancle to endcall");
    }


    /**
     * Like targetCameraUsingCancle, but the toast text depends on this side's role.
     */
    public void targetCameraUsingCancle_otherCall(int endtype) {
        isCalling = true;
        if (isCaller) {
            YzToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using_othercall_caller));
            LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using_othercall_caller));
        } else {
            YzToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using_othercall));
            LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using_othercall));
        }
        endCallUIShowAndMessageItemCreate();
        CallHelper.getInstance().endCallAndLeaveChannel(endtype);
        LogUtils.debug("devlog -----> targetIsCallingCancle to endcall");
    }

    /**
     * Receiver-side close after refusing. It shows the refusal toast, writes the record unless
     * this side hung up, shows the hanging-up text, reports the end, and closes after STOP_CALL.
     */
    public void reject() {
        if (!isCaller && isRefuse) {
            YzToastUtils.show(ResourceUtils.getString(R.string.reject_by_recevie));
        }
        // The record and clock reset are skipped when hangUpVideoCall led here, because
        // endCallUIShowAndMessageItemCreate runs after it and writes the record.
        if (!isHangUp) {
            recevierOrsender(!isCaller);
            resetChronometerTime(binding.callTime);
        }
        showHangUping();
        LogUtils.debug("自己拒绝对方通话");

        // The endtype depends on whether a channel was joined: after answering, the channel is
        // left with 8 (phone call), 7 (join failed) or 6; before answering, only endCall is sent,
        // with 8 or 6.
        if (isAnswer) {
            if (isRealPhoneAnswer) {
                CallHelper.getInstance().endCallAndLeaveChannel(8);
            } else if (isJoinChannelFail) {
                CallHelper.getInstance().endCallAndLeaveChannel(7);
            } else {
                CallHelper.getInstance().endCallAndLeaveChannel(6);
            }
        } else {
            if (isRealPhoneAnswer) {
                endCall(8);
            } else {
                endCall(6);
            }
        }
        YzApplication.commonHandler.postDelayed(callEndRunnable, STOP_CALL);
    }

    /**
     * Animates a pop of the profit text: the scale goes 1 to 2 to 1 and alpha 0 to 1 to 0, while
     * the text rises 15 dp, over 2000 ms with deceleration.
     */
    public void fadeOut(View view) {
        if (objectAnimator == null) {
            // The animator is built once for the first view passed in, so later calls always
            // animate that view, whatever view they pass.
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 2f, 1f);
            PropertyValuesHolder scalePHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);
            // The start and end of the rise are taken from the view's y when the animator is first
            // built; later calls do not recompute them.
            PropertyValuesHolder virticalTranslation = PropertyValuesHolder.ofFloat("translationY", view.getY(), view.getY() - DensityUtil.dp2px(getContext(), 15));
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, scalePHolder, virticalTranslation);

            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            objectAnimator.setInterpolator(decelerateInterpolator);
        }
        // A new listener is added on every call and never removed, so each listener added so far
        // hides the profit text when the animation ends.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ofProfitVisible.set(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hide branch minimises the call into the floating window, and the show branch
        // rebuilds the in-screen video.
        super.onHiddenChanged(hidden);
        // When shown again, the 1200 ms delay behind a loading dialog lets the floating window go
        // away before the surface views are attached to this layout again.
        if (!hidden) {// 如果显示 最小化等设置其他view可见
            showDialog(CustomDialogUtils.showCommonLoadingDialog(getBaseActivity(), ""), DialogID.LOADING);
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (giftAnimationHelper2 != null)
                        giftAnimationHelper2.resume();
                    // Compares the balance with the intent's callPrice. When the balance covers
                    // it, the voice countdown stops and its bar is hidden.
                    if (StringUtils.toInt(AccountInfoUtils.getCurrentDiamondCount()) >= callPrice) {
                        binding.YzProgressview.stopCountDownTime();
                        ofProgressVisible.set(View.GONE);
                    }
                    // Reset because showing the screen again means any later minimise comes from
                    // the zoom button unless hiding clears it again.
                    isBtnZoom = true;
                    CallUtils.removeWindowView();
                    // The remote view is bound before the views are reattached;
                    // changeSurfaceView(false) always puts the remote view full screen and the
                    // local view small.
                    CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false, Integer.parseInt(mUserID));
                    removeAllSurfaceView();
                    changeSurfaceView(false);
                    // Also stops the low-balance runnable and detaches the square bar when the
                    // balance covers CallHelper's price.
                    payDiamondSuccess();

                    // The loading dialog opened before the delay is closed once the views are
                    // back.
                    cancelDialog(DialogID.LOADING);
                }
            } ,1200);
        } else {
            // isBtnZoom false means the screen was hidden by something other than the zoom button,
            // so setZoomSurfaceView keeps the progress views and does not finish the fragment.
            isBtnZoom = false;
            // The hide branch pauses gifts, clears the dialog jump flag, and closes the gift
            // dialog and popups so none of them stays open over the floating window.
            if (giftAnimationHelper2 != null) giftAnimationHelper2.hide();
            if (CustomDialogUtils.isJump()) {
                CustomDialogUtils.setIsJump(false);
            }
            presenter.dismissGiftDialog();
            // With isBtnZoom false, setZoomSurfaceView keeps this fragment alive, so
            // onHiddenChanged(false) can restore it later.
            zoomSurfaceView();
            cameraPopMenu.dismiss();
            beautyFilterSettingsPopupWindow.dismiss();
        }
    }


    public void changeCallType() {//视频进度与语音进度互转
        switch (getCallTpyeState()) {
            case VOICE_by_VIDEO:
                if (binding.YzProgressview.getCountDownTimer() == null) {
                    binding.YzProgressview.setCountdownTime(videoProgress.getCountdownTime());
                    // Carries the video countdown over to the voice progress bar, but only when
                    // the voice bar has no timer yet, so a running countdown is never restarted.
                    setStartCountDownTime_Voice(MAKE_CALL_TIMEOUT - CallCountDowmUitls.getInstance().getCountDownTime() + 1000);
                }
                videoProgress.setVisibility(View.GONE);
                ofProgressVisible.set(View.VISIBLE);
                break;
            case VIDEO:
                if (videoProgress.getCountDownTimer() == null) {
                    videoProgress.setCountdownTime(binding.YzProgressview.getCountdownTime());
                    // Same carry-over in the other direction, from the voice bar to the video
                    // square progress.
                    setStartCountDownTime_Video(MAKE_CALL_TIMEOUT - CallCountDowmUitls.getInstance().getCountDownTime() + 1000);
                }
                ofProgressVisible.set(View.GONE);
                videoProgress.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 开始倒计时 视频 过渡到语音
     */
    public void setStartCountDownTime_Voice(long CurrentTime) {
        // The finish callback is empty; reaching zero on the voice bar only stops its animation.
        binding.YzProgressview.startCountDownTime(() -> {
        }, CurrentTime);
    }

    /**
     * 语音过渡带视频
     */
    public void setStartCountDownTime_Video(long CurrentTime) {
        // The null check allows calls made before any video setup has created the square bar.
        if (videoProgress != null)
            videoProgress.startCountDownTime(() -> {
            }, CurrentTime);
    }

    @Override
    public void onDestroyInMyTask() {
        // Runs in the fragment stack's own teardown. The popups are dismissed here because they
        // hold references to this screen's views.
        super.onDestroyInMyTask();
        // The floating window is removed only when the zoom button did not start it.
        if (!isBtnZoom)
            CallUtils.removeWindowView();
        cameraPopMenu.dismiss();
        beautyFilterSettingsPopupWindow.dismiss();
        instance = null;
    }

    /*
    Video变成另一个画面时
     */
    private void setSurfaceViewState(boolean isAdd) {
        // Both containers are emptied first, because a view that still has a parent cannot be
        // added again. With isAdd false the containers stay empty.
        removeAllSurfaceView();
        if (isAdd) {
            changeSurfaceView(isChangeSurfaceViewAddress);
        }
    }

    /**
     * With isPrimary false, the remote video fills the screen and the local preview is a 100x150
     * dp overlay. With isPrimary true the two swap. The small view must be z-ordered on top, or
     * the full-screen SurfaceView covers it.
     */
    private void changeSurfaceView(boolean isPrimary) {
        if (!isPrimary) {
            // The local preview is recreated at the new size instead of being resized. 100 x 150
            // dp is turned into pixels for the current screen density.
            localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, DensityUtil.dp2px(getContext(), 100), DensityUtil.dp2px
                    (getContext(), 150));
            binding.LayoutEmcsurfaceviewContainer.addView(oppositeSurfaceView);
            binding.LayoutEmcsurfaceviewSmallContainer.addView(localSurfaceView);
            oppositeSurfaceView.setZOrderOnTop(false);
            localSurfaceView.setZOrderOnTop(true);
            localSurfaceView.setZOrderMediaOverlay(true);
        } else {
            // Full-screen local preview; the remote view moves into the small container, which has
            // fixed size in the layout.
            localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, ScreenUtils.getScreenWidth(YzApplication.context), ScreenUtils
                    .getScreenHeight(YzApplication.context));
            localSurfaceView.setLayoutParams(setViewLayoutParams());
            binding.LayoutEmcsurfaceviewContainer.addView(localSurfaceView);
            binding.LayoutEmcsurfaceviewSmallContainer.addView(oppositeSurfaceView);
            localSurfaceView.setZOrderOnTop(false);
            oppositeSurfaceView.setZOrderOnTop(true);
            oppositeSurfaceView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Also detaches each view from any other parent, because a view cannot be added to a new
     * container while it still has a parent.
     */
    public void removeAllSurfaceView() {
        // Clearing the containers covers the normal case; the parent checks below catch views held
        // by any other RelativeLayout.
        binding.LayoutEmcsurfaceviewSmallContainer.removeAllViews();
        binding.LayoutEmcsurfaceviewContainer.removeAllViews();
        if (localSurfaceView != null) {
            // The cast assumes the parent is a RelativeLayout.
            if (localSurfaceView.getParent() != null) ((RelativeLayout) localSurfaceView.getParent())
                    .removeView(localSurfaceView);
        }
        if (oppositeSurfaceView != null) {

            if ((oppositeSurfaceView.getParent() != null))
                ((RelativeLayout) oppositeSurfaceView.getParent()).removeView(oppositeSurfaceView);
        }
    }

    public CallTypeState getCallTpyeState() {
        return callTpyeState;
    }

    public void setCallTpyeState(CallTypeState callTpyeState) {
        this.callTpyeState = callTpyeState;
    }

    /**
     * Compares against CallHelper's price. When the balance covers one price unit, the low-balance
     * runnable stops and the square bar is detached, and showVideoProgress adds it back if a
     * countdown starts again.
     */
    private void payDiamondSuccess() {
        if (StringUtils.toInt(AccountInfoUtils.getCurrentDiamondCount()) >= CallHelper.getInstance().getCallPrice()) {
            CallHelper.getInstance().removeDiamondNotEnoughRunnable();
            if (videoProgress != null && videoProgress.getParent() != null) {
                ((RelativeLayout) videoProgress.getParent()).removeView(videoProgress);
            }
        }
    }

    /**
     * Maps a UI state to the set of observable fields that make up that layout.
     */
    private void showCallUIState(CallUIState state) {
        switch (state) {
            case PRECALL_CALLER_VIDEO:// 1v1 视频通话 主叫方
                fromUserWatingVideoCall();
                break;
            case PRECALL_RECEVER:// 1v1 视频 通话受话方
                toUserWaitingVoiceCall();
                break;
            case CALL_VIDEO://通话中 视频
                userNormalVideoCall();
                break;
        }
    }

    /**
     * Caller's waiting layout: the caller's own waiting area, the video button and the cancel
     * button, with the clock hidden.
     */
    public void fromUserWatingVideoCall() {
        ofToUserWaitingCallVisible.set(View.INVISIBLE);
        ofUserFromWaitingVisible.set(View.VISIBLE);
        ofCallTimeVisible.set(View.GONE);
        ofVideoCallVisible.set(View.VISIBLE);
        ofCallCancleVisible.set(View.VISIBLE);
    }

    /**
     * Receiver's incoming layout. Refuse and answer are shown, and for video the blurred
     * background and the invite text are shown too.
     */
    public void toUserWaitingVoiceCall() {
        ofToUserWaitingCallVisible.set(View.VISIBLE);
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofCallRefuseVisible.set(View.VISIBLE);
        ofCallAnswerVisible.set(View.VISIBLE);
        switch (getCallTpyeState()) {
            case VIDEO:
                ofVideoCallVisible.set(View.VISIBLE);
                ofbackgroundVisible.set(View.VISIBLE);
                ofCallstateText.set(ResourceUtils.getString(R.string.invite_to_video_call));
                break;
        }
    }

    /**
     * In-call layout. Every waiting and ringing control is hidden, and hang-up, back, settings,
     * gift, mode, camera and the clock are shown.
     */
    public void userNormalVideoCall() {
        ofCallConnectingVisible.set(View.GONE);
        ofCallstateText.set("");
        ofWaitbarVisible.set(View.GONE);
        ofbackgroundVisible.set(View.GONE);
        ofToUserWaitingCallVisible.set(View.INVISIBLE);
        ofEndCallVisible.set(View.VISIBLE);
        ofAnchorFaceViewVisible.set(View.VISIBLE);
        ofCallCancleVisible.set(View.GONE);
        ofCallAnswerVisible.set(View.GONE);
        ofCallRefuseVisible.set(View.GONE);
        ofCallHandUpVisible.set(View.VISIBLE);
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofBackBtnVisible.set(View.VISIBLE);
        ofSettingVisible.set(View.VISIBLE);
        ofGiftVisible.set(View.VISIBLE);
        ofChangeModeVisible.set(View.VISIBLE);
        ofChangeCameraVisible.set(View.VISIBLE);
        ofCallTimeVisible.set(View.VISIBLE);
        // The mode-change control is kept INVISIBLE instead of GONE, so it still takes its place
        // in the layout.
        ofChangeVideoModeVisible.set(View.INVISIBLE);
    }


    /**
     * Rebuilds the views for a call that is already connected. Unlike initVideo, it does not start
     * the preview, the timers or preCall; it re-creates the views, binds the remote view, places
     * both views and shows the in-call layout.
     */
    public void CallingVideo() {
        localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, ScreenUtils.getScreenWidth(YzApplication.context), ScreenUtils
                .getScreenHeight(YzApplication.context));
        videoProgress = SingleChatCallVideoViewUtils.getSquareProgress(getActivity());
        // The square bar is added to its container right away but starts hidden;
        // setProgressByCallingComeback makes it visible if a countdown must go on.
        binding.LayoutVideoProgressContainer.addView(videoProgress);
        videoProgress.setVisibility(View.GONE);
        localSurfaceView.setLayoutParams(setViewLayoutParams());
        oppositeSurfaceView = SingleChatCallVideoViewUtils.getVideoOppositeView(getActivity());
        oppositeSurfaceView.setLayoutParams(setViewLayoutParams());
        CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false, Integer.parseInt(mUserID));
        setSurfaceViewState(true);
        ofVideoCallVisible.set(View.VISIBLE);
        showCallUIState(CallUIState.CALL_VIDEO);
        localSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLocalViewLocation();
            }
        });
    }





    @Subscribe
    public void onEvent(CallIncomeEvent event) {
        // The running call-income total is stored before showGetProfit adds it to the gift total
        // and shows the per-event amount.
        if (event != null) {
            setCallTotalIncome((int) (event.bondsTotal));
            showGetProfit((int) event.bonds);
        }
    }

    @Subscribe
    public void onEvent(CallAndAddFriendSuccessEvent event) {
        // Only type 0 counts. The friend list is read again only while the user is not yet a
        // friend, so the flag only ever goes from false to true here.
        if (event != null && event.type == 0 && !isFriend) {
            isFriend = FriendManager.getInstance().isYourFriend(mUserID);
        }
    }

    @Subscribe
    public void onEvent(FinishFragmentEvent event) {
        // Type 0 closes the screen after END_CALL (1500 ms), with all call buttons disabled first;
        // it writes no record and reports no endtype.
        if (event != null && event.type == 0) {
            ofCancleClickable.set(false);
            ofAnswerClickable.set(false);
            ofRejectClickable.set(false);
            presenter.stopRing();
            YzApplication.commonHandler.postDelayed(callEndRunnable, END_CALL);
        }
    }

    @Subscribe
    public void onEvent(CallDisConnectEvent event) {
        // Any disconnect event opens the hang-up offer at once, without waiting for the 5 s
        // watchdog.
        if (event != null) {
            showDisConnectDialog();
        }
    }

    /**
     * StringUtils.toInt converts the uid for the presenter's name-card request; the reply arrives
     * through showRoomUserInformationCard.
     */
    public void showUserZoomInfoDialog() {
        presenter.requestRoomInfoAndShowNameCard(StringUtils.toInt(mUserID));
    }

    @Override
    public void showRoomUserInformationCard(RespRoomUserInfo userInfo, boolean isAnchor, int roomId, int managerLevel, boolean isPrivate, boolean isSingleCall) {
        // A new dialog is built for every reply and kept in informationCarDialog; this class is
        // passed in as its follow callback owner.
        informationCarDialog = new RoomUserInformationCarDialog(getContext(), false);
        informationCarDialog.setData(userInfo, this, null, isAnchor, roomId, managerLevel, isPrivate, null, isSingleCall);
        informationCarDialog.show();
    }

    /**
     * Asks for confirmation before ending. Confirming goes through hangUpVideoCall, so the endtype
     * follows the current call state.
     */
    public void showCallEndDialog() {
        showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(getContext(), false, "",
                ResourceUtils.getString(R.string.make_sure_end_call), null,
                null, (view) ->
                {
                    instance.cancelDialog(DialogID.END_CALL);
                    hangUpVideoCall();
                }), DialogID.END_CALL);
    }

    public void showSettingPopuWindow() {
        PopupWindowUtils.showAtLocation(binding.videoCallBtn, cameraPopMenu);
    }

    public void showGiftDialog() {
        presenter.showGiftDialog();
    }

    /**
     * The follow button is shown only when hideFollowBtn is false. Tapping it sends the follow
     * request, and a success comes back through careSuc.
     */
    private void setVideoUserInfo(boolean hideFollowBtn) {
        binding.anchorView.setFollowButtonVisible(!hideFollowBtn);
        binding.anchorView.setAnchorFace(UiTool.getSrcPic(face));
        binding.anchorView.setMasterName(nickname);
        binding.anchorView.setFollowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                careAboutTargetUser();
            }
        });
    }

    public void careAboutTargetUser() {
        presenter.careAbout(StringUtils.toInt(mUserID));
    }


    /**
     * Builds the gift banner with the sender and receiver fields chosen by isFromMe. Example: with
     * isFromMe false, the sender is the other user with CallHelper's rich level and the receiver
     * is the current user. Nothing is shown when there is no current user.
     */
    @Override
    public void showGiftBar(GiftBean giftBean, boolean isFromMe, int giftNum, Privilege privilege) {
        RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
        if (userEntity != null) {
            UserGiftBean userGiftBean = new UserGiftBean.GiftBeanBuilder()
                    .fromNickname(isFromMe ? userEntity.nickname : nickname)
                    .face(UiTool.getSrcPic(isFromMe ? userEntity.face : face))
                    .giftNum(giftNum)
                    .isNewer(false)
                    .toUid(isFromMe ? mUserID : AccountInfoUtils.getCurrentUid())
                    .fromUid(isFromMe ? AccountInfoUtils.getCurrentUid() : mUserID)
                    .toNickname(isFromMe ? nickname : userEntity.nickname)
                    .vipLevel(isFromMe ? userEntity.level : CallHelper.getInstance().getTargetRichLevel())//本地 vipLevel;
                    .giftBean(giftBean)
                    .fromPrivilege(privilege)
                    .build();
            // giftAnimationHelper2 is created in initGift during initView, so gifts that arrive
            // earlier would find it null.
            giftAnimationHelper2.show(userGiftBean);
        }
    }

    /**
     * Only sets the local flag; the follow button itself changes through setVideoUserInfo.
     */
    public void care() {
        isTakeCare = true;
    }


    /**
     * 0 means the flashlight is on, -1 means off. A failed switch leaves the state unchanged.
     */
    private int result = -1;//默认手电筒没有打开

    @Override
    public void clickFlashLight(boolean on) {
        // The renderer type, and so the cast, depends on hasBeautyKey, just as in changeCamera.
        if (LocalSurfaceView.instance().hasBeautyKey()) {
            if (on) {
                if (((CustomizedCameraRenderer) localSurfaceView).openShinningLight()) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else {
                if (((CustomizedCameraRenderer) localSurfaceView).closeShinningLight()) {
                    result = -1;
                } else {
                    result = 0;
                }
            }
        } else {
            if (on) {
                if (((SimpleSurfaceView) localSurfaceView).openShinningLight()) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else {
                if (((SimpleSurfaceView) localSurfaceView).closeShinningLight()) {
                    result = -1;
                } else {
                    result = 0;
                }
            }
        }
    }


    @Override
    public boolean isFlashLightOn() {
        return result == 0;
    }

    /**
     * Always reports the beauty filter as off.
     */
    @Override
    public boolean isBeautyFilterOn() {
        return false;
    }


    /**
     * Runs on each chronometer tick. It swaps '.' for ':' in the display; during a free trial it
     * cleans the negative display, shows the caller's warning and applies the caller's choice near
     * the end; once the count reaches zero it restarts the clock for paid time.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (!TextUtils.isEmpty(chronometer.getText().toString())) {// 把显示中的"."换成":"
            if (chronometer.getText().toString().contains(".")) {
                String result = chronometer.getText().toString().replace(".", ":");
                chronometer.setText(result);
            }
        }

        // Elapsed whole seconds since the chronometer base; negative while the free trial runs,
        // because setChronometerTime puts the base freeTryToChatDuration*1000 ms into the future.
        // Example: a 30 s trial gives -30 at the start, counting up to 0.
        long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        if (time < 0) {
            // Strips every character except digits and ':' so a negative display such as "-0:05"
            // shows as "0:05"; the leading minus sign is removed too.
            String timeStr = chronometer.getText().toString().replaceAll("[^0123456789:]", "");// 用这种方式去识别不能在0:也就是大于-10秒时,会出现"00:00"这种情况.

            // Between -9 and -1 seconds the stripped text can lose the zero after the colon; this
            // branch puts a "0" back right after the colon when the part from the colon on
            // contains no '0'.
            if (time > -10) {
                // indexOf returns -1 when the stripped text has no ':', and then the display is
                // left unchanged for this tick.
                int index = timeStr.indexOf(":");
                if (index != -1) {
                    String endStr = timeStr.substring(index, timeStr.length());
                    if (StringUtils.isNotEmpty(endStr) && !endStr.contains("0")) {
                        // Example: for "0:5", index is 1 and endStr ":5" has no '0', so "0" is
                        // inserted at position 2, giving "0:05".
                        StringBuilder timeBuilder = new StringBuilder(timeStr);
                        timeBuilder.insert(index + 1, "0");
                        chronometer.setText(timeBuilder.toString());
                    } else {
                        chronometer.setText(timeStr);
                    }
                }
            } else {
                chronometer.setText(timeStr); // 小于-10去掉所有非数字字符
            }

            // With a trial of 10 s or less the -10 mark never comes, so the tip is shown one
            // second after the start instead. Example: an 8 s trial shows it at time == -7.
            if (CallHelper.getInstance().getFreeTryToChatDuration() <= 10 && time == -(CallHelper.getInstance().getFreeTryToChatDuration() - 1) && isCaller) {// 避免视频短于10秒给予一个提示
                showFreeVideoEndTipsDialog();
            }
            // For longer trials the caller is warned 10 seconds before the free period ends.
            if (time == -10 && isCaller) {
                showFreeVideoEndTipsDialog();
            }
            // Acts from 2 seconds before the end: if the caller chose to end, the call is hung up;
            // otherwise the dialog is closed and the label switches to the paid per-minute price.
            if (time >= -2) {
                // The dialog is closed in both branches, so the question never stays open past the
                // end of the trial.
                if (!isFreeAfterContinuationVideo) {
                    if (isCaller) {
                        cancelDialog(DialogID.FREE_VIDEO_END_TIPS_DIALOG);
                        hangUpVideoCall();
                    }
                } else {
                    if (isCaller) {
                        cancelDialog(DialogID.FREE_VIDEO_END_TIPS_DIALOG);
                        binding.callPrice.setText(CallHelper.getInstance().getCallPrice() + " " + ResourceUtils.getString(R.string.diamond_per_minutes));
                    }
                }
            }
        } else {
            // Once the count reaches zero or more the trial is over. The tick listener is removed,
            // so this block runs at most once per listener registration, and the clock restarts
            // from zero to show paid time.
            videoFreeTryChatDuration = -1;
            binding.callTime.setOnChronometerTickListener(null);
            // Setting the duration to -1 keeps later setChronometerTime calls from shifting the
            // base into the future again.
            if (CallHelper.getInstance().getFreeTryToChatDuration() > 0) {
                CallHelper.getInstance().setFreeTryToChatDuration(-1);
                binding.callTime.setBase(SystemClock.elapsedRealtime());
                binding.callTime.start();
            }
        }

    }

    /**
     * Asks the caller whether to keep going once the free trial ends, with "#Num#" in the text
     * replaced by callPrice. The first button handler sets isFreeAfterContinuationVideo to false
     * and the second sets it to true; onChronometerTick reads the flag near zero.
     */
    private void showFreeVideoEndTipsDialog() {
        String flag = "#Num#";
        String tips = ResourceUtils.getString(R.string.video_charge_tips);
        tips = tips.replace(flag, "" + callPrice);
        String freeTitle = ResourceUtils.getString(R.string.free_video_soon_end_title);
        String title = freeTitle;
        CustomDialog dialog = CustomDialogUtils.showTextTwoButtonDialog(getBaseActivity(), title, tips, ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm), (view) -> {
                    cancelDialog(DialogID.FREE_VIDEO_END_TIPS_DIALOG);
                    isFreeAfterContinuationVideo = false;
                    // Logs an analytics event so each choice is counted.
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_status_freetrychat-endcall");
                }, (view) -> {
                    cancelDialog(DialogID.FREE_VIDEO_END_TIPS_DIALOG);
                    isFreeAfterContinuationVideo = true;
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_status_freetrychat-continue");
                }, R.color.blue_text_color, R.color.blue_text_color, -1);
        showDialog(dialog, DialogID.FREE_VIDEO_END_TIPS_DIALOG);
    }

    /**
     * The camera menu's switch goes through the same 500 ms throttle as the on-screen camera
     * button.
     */
    @Override
    public void clickSwitchCamera() {
        changeCamera();
    }

    /**
     * The beauty settings need the beauty renderer. Without a beauty key only an error toast
     * shows, and the camera menu stays open.
     */
    @Override
    public void clickBeautyFilter(boolean on) {
        if (LocalSurfaceView.instance().hasBeautyKey()) {
            beautyFilterSettingsPopupView.initPresetFilterSettings(SingleCallFilterManager.getInstance().getCurrentFilterConfig());
            PopupWindowUtils.showAtLocation(binding.videoCallBtn, beautyFilterSettingsPopupWindow);
            cameraPopMenu.dismiss();
        } else {
            YzToastUtils.show(ResourceUtils.getString(R.string.beauty_error));
        }
    }

    //接收礼物
    @Subscribe
    public void onEvent(CallGiftRecevieEvent event) {
        // The gift total is stored before showGetProfit runs, so the earnings label includes this
        // gift.
        if (event != null) {
            setGiftTotalIncome(event.giftTotalIncome);//总的获取的礼物钻石
            // The banner count comes from CallSendGiftCalculateTimeUtils, which tracks repeat
            // sends of the same gift.
            showGiftBar(event.giftBean, false, CallSendGiftCalculateTimeUtils.instance().getContinueSendNum(event.giftBean), event.privilege);
            showGetProfit(event.giftIncome);//收益
        }
    }

    private void setGiftTotalIncome(int giftToTalIncome) {
        this.giftTotalIncome = giftToTalIncome;
    }

    private void setCallTotalIncome(int callTotalIncome) {
        this.callTotalIncome = callTotalIncome;
    }


    /**
     * Three banner slots plus the animation views; GiftAnimationHelper2 puts each incoming gift
     * into a free slot.
     */
    private void initGift() {
        giftAnimationHelper2 = new GiftAnimationHelper2(binding.rootViewgroup, new GiftPopupView[]
                {
                        binding.giftPopupView1,
                        binding.giftPopupView2,
                        binding.giftPopupView3
                }, binding.lottieView, binding.frescoView, null);
    }

    @Override
    public void showDiamondNotEnough() {
        // Shown at most once per screen; initView sets the flag back to true.
        if (sendGiftIsShowOrangeDiamondNotEnough) {
            showOrangeDiamondNotEnoughDialog();
            sendGiftIsShowOrangeDiamondNotEnough = false;
        }
    }

    @Override
    public void joinChannelFail() {
        // Set before the hang-up so that the caller's cancel reports endtype 7 and a receiver's
        // refusal, once answered, leaves the channel with 7.
        isJoinChannelFail = true;
        if (isCaller) {
            hangUpVideoCall();
        } else {
            refuseCall();
        }
    }

    public void hangUpVideoCall() {
        // Stops CallHelper's call-consume runnable before anything else, so no further charge is
        // attempted while the call ends.
        CallHelper.getInstance().removeCallConsumeRunnable();
        ofCancleClickable.set(false);
        // isFinish blocks zoomSurfaceView, and isHangUp makes the later record step skip resetting
        // the clock.
        isFinish = true;
        MessageRecevieUtil.getInstance().setCalling(false);
        isHangUp = true;
        // Endtypes sent: 8 when a phone call came in, 7 when joining the channel failed, otherwise
        // 0. A receiver who is not yet connected goes through refuseCall.
        if (isCalled) {//通话中
            if (isRealPhoneAnswer) {
                isCalledStateHangUp(8);
            } else {
                isCalledStateHangUp(0);
            }
        } else {
            if (isCaller) {//自己主动取消
                if (isRealPhoneAnswer) {
                    isCallerNotCallHangUp(8);
                } else if (isJoinChannelFail) {
                    isCallerNotCallHangUp(7);
                } else {
                    isCallerNotCallHangUp(0);
                }
            } else {//接收方拒绝
                refuseCall();
            }
        }
        // Runs after every branch, including refuseCall, which already runs reject(); so a
        // receiver who is not connected schedules callEndRunnable twice.
        endCallUIShowAndMessageItemCreate();
    }

    /**
     * 接通状态下 主动挂断 isCalled
     */
    private void isCalledStateHangUp(int endtype) {
        // Tells the user the call has stopped, asks the presenter to hang up with the endtype, and
        // stops the clock on the main thread.
        YzToastUtils.show(ResourceUtils.getString(R.string.stop_call));
        presenter.hangUpVideoCall(endtype);
        LogUtils.debug("devlog -----> presenter.hangUpVideoCall()+ isCalled");
        ObservableWrapper.create((ObservableEmitter<Object> emitter) -> {
            binding.callTime.stop();
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 未接通状态下 主动挂断
     */
    private void isCallerNotCallHangUp(int endtype) {
        // Endtype 7 shows the join-failed text; 0 and 8 show the cancelled-invitation text.
        if (endtype == 7) {
            YzToastUtils.show(ResourceUtils.getString(R.string.join_channel_fail));
        } else {
            YzToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite));
        }
        // Type 1 is used for this cancel; callTimeOutRunnable uses type 2 with endtype 5.
        presenter.cancleCall(1, endtype);
        LogUtils.debug("devlog -----> cancleCall + isCaller");
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only event type 600 is handled; it re-checks the balance through payDiamondSuccess.
        switch (event.eventType) {
            case 600:
                payDiamondSuccess();
                break;
        }
    }


    /**
     * Set only for the receiver in initExtra, and exposed to the contract through getPreid.
     * answerCall sends it with the answer.
     */
    private String preid;

    @Override
    public String getPreid() {
        return preid;
    }

    /**
     * Kept as a field so onDestroy can stop listening through the same manager.
     */
    private TelephonyManager telephonyManager;

    /**
     * Each runnable below is kept in a field so removeCallTimeTips can cancel it by reference.
     */
    private Runnable delayChangeCallTypeBtnRunable = new Runnable() {
        @Override
        public void run() {
            ofChangeCallTpyeClickable.set(true);
        }
    };
    private Runnable delayChangeCameraBtnRunable = new Runnable() {
        @Override
        public void run() {
            ofChangeCameraClickable.set(true);
        }
    };
    /**
     * Closes the screen; an exception thrown by finish is printed and ignored.
     */
    private Runnable callEndRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Fires 5 s after an answer when nothing has cancelled it. It shows the hang-up offer and
     * sends command 15 to the other user.
     */
    private Runnable showDisConnectDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showDisConnectDialog();
            CallUtils.sendCmdMessage(15, mUserID);
        }
    };
    /**
     * Runs after MAKE_CALL_TIMEOUT (60 s) with no answer: it cancels with type 2, endtype 5,
     * writes the chat item, then closes after STOP_CALL.
     */
    private Runnable callTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Marks the timeout first, so recevierOrsenderItem chooses the no-response text for
            // the caller's record.
            isTimeOUt = true;
            if (isCaller) {
                YzToastUtils.show(ResourceUtils.getString(R.string.no_answer_recevie));
            }
            presenter.cancleCall(2, 5);
            recevierOrsender(false);
            showHangUping();
            YzApplication.commonHandler.postDelayed(callEndRunnable, STOP_CALL);
        }
    };
    /**
     * Only shows a toast; the call keeps ringing until callTimeOutRunnable fires at 60 s.
     */
    private Runnable callTipsRunnable = new Runnable() {
        @Override
        public void run() {
            YzToastUtils.show(ResourceUtils.getString(R.string.chat_no_answer_tips));
        }
    };
    /**
     * Registered in initExtra with LISTEN_CALL_STATE. The idle and ringing states only log; only
     * going off-hook ends this call.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:  // Some devices ringing means incoming phone call
                    LogUtils.i("CALL_STATE_RINGING响铃");
                    break;
                // Going off-hook on a real phone call ends this call, and isRealPhoneAnswer makes
                // the end report use endtype 8.
                case TelephonyManager.CALL_STATE_OFFHOOK:// One of the device call is in OFFHOOK / online mode
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    isRealPhoneAnswer = true;
                    hangUpVideoCall();
                    break;
            }
        }
    };
}

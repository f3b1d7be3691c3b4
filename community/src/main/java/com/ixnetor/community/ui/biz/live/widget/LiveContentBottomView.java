/*
 * Drives the bottom control bar of a live room for both the anchor and viewers: chat input, the
 * gift panel, the camera tools menu, sharing, hongbao, screenshots, the my-messages dialog and
 * closing the room. Each button click goes through onClick to a presenter call, a popup or a
 * dialog, using the view, present and model references held by BaseCustomView. Input mode is
 * switched by showKeyboard and by KeyboardEvent, which arrives over EventBus only between
 * onJoinRoom and onExitRoom. The unread-message hint is recomputed on an IO thread after joining,
 * on some RecentEvents and after the message dialog closes. initView reads present and isAnchor(),
 * so the presenter must already be set when it runs.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.CancleSendLiveChatLinkTextListener;
import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SendGiftListener;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.biz.ranklist.fragment.ShareSpreadDialogFragment;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.ui.widget.share.SharePopupWindow;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the listener for its own buttons, the presenter's image capture callback, the
 * camera menu callback and the sender view's send callback, all wired in initView.
 */
public class LiveContentBottomView extends BaseCustomView implements View.OnClickListener, BaseLiveContract.BaseLivePresent.ImageCaptureCallBack, CameraMenuPopView
        .Callback, SenderEditView.SendCallback {
    private SenderEditView sender_view;
    private ImageView img_gift_or_camera_menu;//送-礼物/直播-拍照和其他功能
    private ImageView img_chat;
    private ImageView ima_gift;
    private YzTextView yztvChat;//聊天
    private View container_send_hongbao;//红包
    private ImageView img_share;//分享
    /**
     * Recent single chats loaded by myChatActions; showChatMessageDialog does nothing while this
     * is null, so the message dialog can only open after one load has finished.
     */
    private List<RecentChat> mRecentChatMessage;

    private CameraMenuPopView cameraMenuPopView;
    /**
     * Both popups are built once in initView, reused for every show, and anchored at
     * rl_faction_container.
     */
    private PopupWindow cameraPopMenu;
    private BeautyFilterSettingsPopupView beautyFilterSettingsPopupView;
    private PopupWindow beautyFilterSettingsPopupWindow;

    /**
     * Icons loaded by verifyChangeIcon; while a bitmap is null the default drawable or the looping
     * gift animation is used instead.
     */
    private Bitmap chatBitmap;
    private Bitmap shareBitmap;
    private Bitmap anchorCameraBitmap;
    protected Bitmap giftBitmapViewer;
    /**
     * Holds only the three-second keyboard check; showKeyboard, reset and onExitRoom clear it.
     */
    private Handler mCheckKeyboardHandler;
    private ChatGiftRechargeDialogUtils mGiftDialogUtils;
    private ShareSpreadDialogFragment shareSpreadDialog;
    private SharePopupWindow sharePopupWindow;
    /**
     * Mirrors the share popup's state callback so callers can ask whether it is open.
     */
    private boolean mIsSharePopupViewShowing;
    /**
     * Created lazily and reused; reset sets it back to null so the next open builds a dialog bound
     * to the current room.
     */
    private RoomMyMessageDialog mMyMessageDialog;
    /**
     * Re-checks unread state when the dialog closes, so messages read inside it clear the hint.
     */
    private RoomMyMessageDialog.OnDismissCallback mOnDismissCallback = new RoomMyMessageDialog.OnDismissCallback() {
        @Override
        public void onMsgDialogDismiss() {
            asyncCheckMyMessage();
        }
    };

    private View rl_faction_container;
    private SendGiftListener sendGiftListener;
    private CancleSendLiveChatLinkTextListener cancleSendLiveChatLinkTextListener;
    /**
     * Set when a share item is clicked; onResume reports the share once and clears it.
     */
    private boolean isShareItemClick = false;
    private View iv_my_chat;
    private FragmentManager fm;
    private View img_screen_shot;
    private FirstRechargeVisibleStateListener firstRechargeVisibleStateListener;
    /**
     * Last value passed to setInputMode.
     */
    private boolean isKeyboardShow;

    public void setFirstChargeListener(FirstRechargeVisibleStateListener firstChargeListener) {
        this.firstRechargeVisibleStateListener = firstChargeListener;
    }

    public void setSendGiftListener(SendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public void setStopSendLiveChatLinkListener(CancleSendLiveChatLinkTextListener cancleSendLiveChatLinkTextListener) {
        this.cancleSendLiveChatLinkTextListener = cancleSendLiveChatLinkTextListener;
    }

    /**
     * Most recent screenshot share dialog; it is dismissed before a new one replaces it.
     */
    private Dialog mShareDialog;

    public LiveContentBottomView(@NonNull Context context) {
        super(context);
    }

    public LiveContentBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void ready(BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model) {
        super.ready(view, present, model);
    }


    @Override
    protected void initView() {
        // Inflates into this view, so every findViewById below searches the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_content_bottom, this);
        //发送聊天和礼物
        sender_view = findViewById(R.id.sender_view);

        container_send_gift = findViewById(R.id.container_send_gift);
        img_chat = findViewById(R.id.img_chat);
        yztvChat = findViewById(R.id.tv_chat);
        ima_gift = findViewById(R.id.img_gift);
        img_gift_or_camera_menu = findViewById(R.id.img_gift_or_camera_menu);
        img_share = findViewById(R.id.img_share);

        cameraMenuPopView = new CameraMenuPopView(getContext());
        beautyFilterSettingsPopupView = new BeautyFilterSettingsPopupView(getContext(), 0);
        // Both popups are created here once and reused for every later show.
        cameraPopMenu = PopupWindowUtils.getPopupWindow2(getContext(), true, cameraMenuPopView, null);
        beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(getContext(), true, beautyFilterSettingsPopupView, null);

        rl_faction_container = findViewById(R.id.rl_faction_container);

        cameraMenuPopView.setCallback(this);
        img_chat.setOnClickListener(this);
        img_gift_or_camera_menu.setOnClickListener(this);
        img_share.setOnClickListener(this);
        yztvChat.setOnClickListener(this);
        sender_view.setCallback(this);
        ima_gift.setOnClickListener(this);
        // Debug builds only: a long press on the anchor's menu button opens the stream quality
        // chooser; returning true consumes the long press so the normal click does not also fire.
        if (CommonConfig.DEBUG_MODE && isAnchor()) {
            img_gift_or_camera_menu.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    view.showChooseStreamingQualityDialog();
                    return true;
                }
            });
        }
        //红包入口
        findViewById(R.id.img_hongbao).setOnClickListener(this);

        findViewById(R.id.img_close_bottom).setOnClickListener(this);
        container_send_hongbao = findChildViewById(R.id.container_send_hongbao);

        setBottomButtonIcon();

        if (present.isPrivateLive()) {
        }
        // new Handler() binds to the calling thread's looper, so initView must run on a thread
        // with a looper.
        mCheckKeyboardHandler = new Handler();
        mDelayShowHandler = new Handler();
        img_screen_shot = findChildViewById(R.id.img_screen_shot);
        img_screen_shot.setOnClickListener(this);
        // Makes onCapture receive the result of present.captureCurrentImage().
        present.setImageCaptureCallBack(this);
        iv_my_chat = findChildViewById(R.id.iv_my_chat);
        iv_my_chat.setOnClickListener(this);
        view_new_msg_hint = findChildViewById(R.id.view_new_msg_hint);
        sender_view.setIsAnchor(isAnchor());
        // Only the anchor's gift button visibility depends on the user config.
        if (isAnchor()) {
            setAnchorSendGiftBtnState();
        }
        fl_img_gift_or_camera_menu = findViewById(R.id.fl_img_gift_or_camera_menu);
    }

    private FrameLayout container_send_gift;


    private FrameLayout fl_img_gift_or_camera_menu;

    /**
     * Shows the gift container unless the config reports sendgiftwitch 0; for example 0 hides it
     * and 1 or 2 show it. A failed config fetch leaves it visible.
     */
    private void setAnchorSendGiftBtnState() {

        //根据用户配置控制发送礼物按钮的显示，获取失败时显示
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig bean) {
                int sendgiftwitch = bean.sendgiftwitch;
                if (sendgiftwitch == 0) {
                    container_send_gift.setVisibility(GONE);
                } else {
                    container_send_gift.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFail() {
                container_send_gift.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * -1 hides the bar and 1 shows it; any other value, such as 0, leaves the current visibility
     * unchanged.
     */
    public void setAnchorMode(int anchorMode) {
        switch (anchorMode) {
            case -1:
                setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                break;
        }
    }


    /**
     * Called when the host resumes, typically after coming back from a share target; the report is
     * sent only if a share item was clicked, and the flag is cleared so each click is reported
     * once.
     */
    public void onResume() {
        LogUtils.debug("onResume");
        if (isShareItemClick) {
            statRoomShareData();
        }
        isShareItemClick = false;
    }


    /**
     * Set true once a KeyboardEvent reports the keyboard shown; the delayed check in showKeyboard
     * reads it.
     */
    private boolean mHasShownKeyboard;

    public void setHongbaoExist(boolean exist) {
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * 设置底部按钮样式
     */
    public void setBottomButtonIcon() {
        if (isAnchor()) {//当前是主播
            container_send_gift.setVisibility(VISIBLE);
            img_chat.setVisibility(View.VISIBLE);
            yztvChat.setVisibility(View.GONE);

            if (anchorCameraBitmap != null)
                img_gift_or_camera_menu.setImageBitmap(anchorCameraBitmap);
            else
                img_gift_or_camera_menu.setImageResource(R.drawable.selector_room_anchor_menu);
        } else {
            img_chat.setVisibility(View.GONE);
            yztvChat.setVisibility(View.VISIBLE);

            if (giftBitmapViewer != null) {
                img_gift_or_camera_menu.setImageBitmap(giftBitmapViewer);
            } else {
                // A new main-thread handler is made on each call; any earlier animation loop is
                // removed first so only one loop runs.
                if (mGiftAnimPlayHandler != null)
                    mGiftAnimPlayHandler.removeCallbacksAndMessages(null);
                mGiftAnimPlayHandler = new Handler(Looper.getMainLooper());
                mGiftAnimPlayHandler.post(new PlayGiftIconAnimRunnable(img_gift_or_camera_menu, R.drawable.anim_live_gift_buttom));
            }
        }
        // Any live type other than 0 hides sharing, for the anchor and viewers alike.
        if (getLiveType() != 0)
            setShareButtonVisibility(View.GONE);
        else
            setShareButtonVisibility(View.VISIBLE);
    }

    public Boolean isKeyboardShow() {
        return isKeyboardShow;
    }

    /**
     * Besides the base reset, clears pending keyboard checks, the new-message hint, the message
     * dialog, the sender view and the last selected gift; nulling mMyMessageDialog forces the next
     * open to create a fresh dialog.
     */
    @Override
    public void reset() {
        super.reset();
        container_send_hongbao.setVisibility(View.GONE);
        if (mCheckKeyboardHandler != null)
            mCheckKeyboardHandler.removeCallbacksAndMessages(null);
        view_new_msg_hint.setVisibility(GONE);
        if (mMyMessageDialog != null) {
            mMyMessageDialog.dismiss();
        }
        if (sender_view != null) {
            sender_view.reset();
        }
        mMyMessageDialog = null;

        if (mGiftDialogUtils != null) {
            mGiftDialogUtils.reSetLastGift();
        }
    }


    private void setShareButtonVisibility(int visibility) {
        img_share.setVisibility(visibility);
    }

    /**
     * Shows exactly one of the sender view and the button row: both are hidden first, then the
     * sender view is shown for input mode or the button row otherwise. A viewer's pager stops
     * scrolling while typing and resumes afterwards, but only when the model's list can scroll;
     * when the view is a ViewerView the model is expected to be a ViewerModelImpl for these casts.
     */
    public void setInputMode(boolean inputMode) {
        isKeyboardShow = inputMode;
        if (view instanceof ViewerContract.ViewerView) {
            ViewerContract.ViewerView viewerView = (ViewerContract.ViewerView) view;
            if (isKeyboardShow && ((ViewerModelImpl) model).canListScroll()) {
                viewerView.setPagerScrollable(false);
            }
        }
        // Hiding both first means no path leaves the sender view and the button row visible
        // together.
        sender_view.setVisibility(View.GONE);
        rl_faction_container.setVisibility(GONE);
        if (inputMode) {
            sender_view.setVisibility(View.VISIBLE);
            LogUtils.i("setKeyboardShow");
            view.onKeyboardChange(true);
        } else {
            LogUtils.i("setKeyboardHide");
            rl_faction_container.setVisibility(VISIBLE);
            view.onKeyboardChange(false);
        }
        // Runs only when leaving input mode, so the pager is re-enabled after the keyboard state
        // has already been updated.
        if (!inputMode && view instanceof ViewerContract.ViewerView) {
            ViewerContract.ViewerView viewerView = (ViewerContract.ViewerView) view;
            if (!isKeyboardShow && ((ViewerModelImpl) model).canListScroll()) {
                viewerView.setPagerScrollable(true);
            }
        }
    }

    /**
     * Does nothing if input mode is already on. Otherwise it arms a three-second fallback, enters
     * input mode and asks for the keyboard. Example: the chat button is tapped, no KeyboardEvent
     * with keyboardShowing arrives within 3000 ms and the sender view is still visible, so
     * setInputMode(false) restores the button row.
     */
    public void showKeyboard() {
        if (!isKeyboardShow) {
            mHasShownKeyboard = false;
            // Drops any earlier pending check so only one timer runs.
            mCheckKeyboardHandler.removeCallbacksAndMessages(null);

            //3秒内键盘未弹出则退出输入模式
            mCheckKeyboardHandler.postDelayed(() -> {
                if (!mHasShownKeyboard && sender_view.getVisibility() == View.VISIBLE) {
                    setInputMode(false);
                }
            }, 3000L);
            view.setViewMode(7);
            setInputMode(true);
            KeyboardUtil.showKeyboard(sender_view.edt_content);
        }
    }


    /**
     * A shown event marks the keyboard as having appeared, which stops the three-second fallback
     * from exiting input mode; a hidden event leaves input mode at once.
     */
    @Subscribe
    public void onEvent(KeyboardEvent event) {
        if (event.keyboardShowing) {
            mHasShownKeyboard = true;
        } else {
            mHasShownKeyboard = false;
            setInputMode(event.keyboardShowing);
        }
        LogUtils.i("KeyboardEvent:" + event.keyboardShowing);
    }

    private Handler mDelayShowHandler;
    private Handler mGiftAnimPlayHandler;
    private View view_new_msg_hint;

    /**
     * Only recent types 0 and 10 trigger a check, and only while the message dialog is absent or
     * hidden; while it is visible, its dismiss callback does the check instead.
     */
    @Subscribe
    public void onEvent(RecentEvent event) {
        if ((event.recentType == 0 || event.recentType == 10) && (mMyMessageDialog ==
                null || !mMyMessageDialog.isVisible())) {
            asyncCheckMyMessage();
        }
    }

    /**
     * Every button is routed here; analytics events are sent before the chat, message and tools
     * actions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_chat://弹出聊天窗
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_comment");
                showKeyboard();
                break;
            case R.id.tv_chat:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_comment");
                showKeyboard();
                break;
            case R.id.iv_my_chat://弹出消息列表窗
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), isAnchor() ? "stream_message" : "room_message");
                myChatActions();
                break;
            case R.id.img_screen_shot:
                btnScreenShotActions();
                break;
            case R.id.img_share://分享当前直播房间
                showSharePopupWindow();
                break;
            case R.id.img_hongbao:
                // A user below level 1, or with no current user, gets a dialog whose first button
                // only closes it and whose second also opens the gift panel; the break then skips
                // goToSendHongbao.
                if (view.getContext() != null) {
                    if (!canSendHongbao()) {
                        view.showDialog(CustomDialogUtils.showCannotSendHongbaoDialog(view.getContext(), present.isAnchor(), TipsMsg.getHongbaoSendTips(true),
                                v1 -> view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND), v1 -> {
                                    view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND);
                                    showGift();
                                }), DialogID.ROOM_HONGBAO_CANNOT_SEND);
                        break;
                    }
                    //发红包
                    present.goToSendHongbao();
                }
                break;
            case R.id.img_gift: //弹出礼物窗口
                showGift();
                break;
            // The anchor sees the camera tools popup and a viewer sees the gift panel; in both
            // cases the presenter's gift timer is cancelled.
            case R.id.img_gift_or_camera_menu://如果是主播弹出菜单窗口，如果是观众弹出礼物窗口
                if (isAnchor()) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_tools");
                    PopupWindowUtils.showAtLocation(findViewById(R.id.rl_faction_container), cameraPopMenu);
                } else {
                    showGift();
                }
                present.cancleGiftLiveTimer();
                break;
            case R.id.img_close_bottom:
                present.close(isAnchor());
                break;
        }
    }

    /**
     * Runs only after a room join. Once storage permission is granted a loading dialog is shown;
     * if captureCurrentImage returns false it is closed at once, otherwise onCapture closes it
     * when the frame arrives.
     */
    private void btnScreenShotActions() {
        if (respJoinRoom != null) {
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean granted) {
                    if (granted) {
                        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getBaseActivity(), ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING);
                        if (!present.captureCurrentImage()) {
                            view.cancelDialog(DialogID.LOADING);
                        }
                    } else {
                        YzToastUtils.show(R.string.accept_permission_before_use_function);
                    }
                }
            }, view.getBaseActivity());
        }
    }

    /**
     * Loads cached single chats on an IO thread and delivers them on the main thread. A null or
     * empty cache still yields an empty list rather than null, so the dialog opens; an error only
     * closes the loading dialog.
     */
    private void myChatActions() {
        if (respJoinRoom != null) {
            view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getBaseActivity(), ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING);
            //加载单聊列表数据
            Observable.create(new Observable.OnSubscribe<List<RecentChat>>() {
                @Override
                public void call(Subscriber<? super List<RecentChat>> subscriber) {
                    List<RecentChat> recentList = new ArrayList<>();
                    List<RecentChat> cacheList = RecentChatManager.getInstance().getAllRecentSingleChat();
                    if (cacheList != null && !cacheList.isEmpty()) {
                        recentList.addAll(cacheList);
                    }
                    subscriber.onNext(recentList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<RecentChat>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.cancelDialog(DialogID.LOADING);
                }

                @Override
                public void onNext(List<RecentChat> list) {
                    mRecentChatMessage = list;
                    // An empty uid opens the message list without jumping into a single chat.
                    showChatMessageDialogByUid("");
                }
            });
        }
    }

    /**
     * 展示我的消息
     *
     * @param uid 不为空时在弹窗加载完成后进入单聊页
     */
    public void showChatMessageDialogByUid(String uid) {
        showChatMessageDialog();
        mMyMessageDialog.setmFinishAttachLisenter(() -> {
            if (StringUtils.isNotEmpty(uid)) {
                mMyMessageDialog.goSingleChat(2, true);
            }
        });
    }

    /**
     * 展示我的消息
     */
    public void showChatMessageDialog() {
        if (mRecentChatMessage != null) {
            view.cancelDialog(DialogID.LOADING);
            if (mMyMessageDialog == null) {
                fm = view.getFragment().getChildFragmentManager();
                mMyMessageDialog = new RoomMyMessageDialog();
                mMyMessageDialog.setBaseView(view);
                mMyMessageDialog.setOnDismissCallback(mOnDismissCallback);
                // The room master is set only when the dialog is neither added nor already present
                // under its tag.
                if (!mMyMessageDialog.isAdded() && fm.findFragmentByTag(mMyMessageDialog.getClass().getSimpleName()) == null) {
                    mMyMessageDialog.setRoomMaster(respJoinRoom.room);
                }
            }
            mMyMessageDialog.setRecentList(mRecentChatMessage);

            mMyMessageDialog.show(fm, mMyMessageDialog.getClass().getSimpleName());
        }
    }

    /**
     * When the intent carries a non-empty user_id, the attached dialog opens a single chat and
     * forwards the intent to it; otherwise only the list is shown.
     */
    public void showChatMessageDialogWithData(final FragmentIntent intent) {
        showChatMessageDialog();
        mMyMessageDialog.setmFinishAttachLisenter(() -> {
            if (StringUtils.isNotEmpty(intent.getString("user_id"))) {
                mMyMessageDialog.goSingleChat(2, true);
                mMyMessageDialog.goSingleChatWithdata(intent);

            }
        });

    }

    /**
     * Returns false when there is no current user; level 0 gives false and level 1 or above gives
     * true.
     */
    private boolean canSendHongbao() {
        RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
        return userEntity != null ? userEntity.level >= 1 : false;
    }

    /**
     * Opens the gift panel only after a successful join with room data; the target is built from
     * the room's id, face and nickname.
     */
    public void showGift() {
        if (present.hasSuccessJoinRoom() && getJoinRoomResult() != null && getJoinRoomResult().room != null) {
            ChatGiftRechargeBaseDialog.GiftTarget giftTarget = new ChatGiftRechargeBaseDialog.GiftTarget(getJoinRoomResult().room.roomId.intValue(),
                    getJoinRoomResult().room.face, getJoinRoomResult().room.nickName, 1);
            showSendGiftDialog(giftTarget);
        }
    }

    /**
     * The dialog helper is built once and reused, and its success listener keeps only the dialog,
     * target uid and fromCDbtn flag for onSentGift. The gift list is then fetched; an anchor whose
     * list has no gcid 1 category gets a toast and the gift container is hidden instead of the
     * panel opening.
     */
    public void showSendGiftDialog(ChatGiftRechargeBaseDialog.GiftTarget targetList) {
        if (mGiftDialogUtils == null) {
            mGiftDialogUtils = new ChatGiftRechargeDialogUtils(view);
            mGiftDialogUtils.setOnSendGiftSuccessListener((dialog, toUid, giftBean, num, giftEntity, md5, fromCDbtn) -> onSentGift(dialog, toUid, fromCDbtn));
        }
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList giftList) {
                //如果当前是主播端那么需要判断当前是否有门票礼物如果存在那么就显示如果不存在那么就提示用户当前没有可送门票 不展示礼物列表
                if (isAnchor() && !hasChipGift(giftList)) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.no_chip_gift));
                    container_send_gift.setVisibility(GONE);
                } else {
                    // While the panel is open the view mode is 4; both dismissing and hiding set
                    // it back to 5.
                    mGiftDialogUtils.showGiftDialog(targetList, giftList, 1, model.getFirstCharge(), firstRechargeVisibleStateListener,
                            isAnchor());
                    view.setViewMode(4);
                    mGiftDialogUtils.setOnDismissListener(dialog -> {
                        view.setViewMode(5);
                    });
                    mGiftDialogUtils.setonHideDialogListener(new ChatGiftRechargeBaseDialog.HideDialogListener() {
                        @Override
                        public void hideDialog() {
                            view.setViewMode(5);
                            // On hide, the last sent gift is handed to sendGiftListener: type 3
                            // gifts are passed whatever the count, others only when the count is
                            // not -1. Example: a type 1 gift with count -1 is not forwarded, while
                            // count 10 is.
                            GiftBean dataEntity = mGiftDialogUtils.getLastSendGift();
                            int mGiftNum = mGiftDialogUtils.getLastSendGiftNum();
                            if (dataEntity != null) {
                                if (dataEntity.gifttype == 3) {
                                    if (sendGiftListener != null) {
                                        sendGiftListener.setGiftData(dataEntity, mGiftNum, mGiftDialogUtils);
                                    }
                                } else {
                                    if (sendGiftListener != null && dataEntity != null && mGiftNum != -1) {
                                        sendGiftListener.setGiftData(dataEntity, mGiftNum, mGiftDialogUtils);
                                    }
                                }
                                // The dialog reference is cleared only when there was a last gift.
                                mGiftDialogUtils.setDialog(null);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDataError(String msg, boolean isCache, int errCode) {
                YzToastUtils.show(msg);
            }

        }, false, 1, RespGiftList.class);
    }

    /**
     * Linear scan over the categories; returns true at the first gcid of 1 and false for an empty
     * list.
     */
    private boolean hasChipGift(RespGiftList giftList) {
        for (int i = 0; i < giftList.categorydata.size(); i++) {
            if (giftList.categorydata.get(i).gcid == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 送礼成功回调，非连送按钮触发时显示连送按钮
     */
    protected void onSentGift(final ChatGiftRechargeBaseDialog dialog, long toUid, boolean fromCDbtn) {
        if (!fromCDbtn && dialog != null) dialog.showContinousSendButton();
    }

    /**
     * 处理房间窗口展示类型
     */
    public void manualDialogsState(boolean isShowDialog) {
        if (mGiftDialogUtils != null) {
            if (!isShowDialog)
                mGiftDialogUtils.hideDialog();
        }
        if (mMyMessageDialog != null) {
            if (!isShowDialog)
                mMyMessageDialog.dismiss();
        }
    }

    /**
     * Builds a new popup on each call. Key presses are forwarded to the host view; while the popup
     * is shown the bottom bar is hidden, and on dismiss it returns and the follow-anchor hint is
     * shown.
     */
    public void showSharePopupWindow() {
        if (respJoinRoom != null) {
            sharePopupWindow = new SharePopupWindow(view);
            sharePopupWindow.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            sharePopupWindow.setOnKeyListener(new ListPopupWindow.OnKeyListener() {
                @Override
                public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                    return view.onKeyDown(keyCode, event);
                }
            });
            sharePopupWindow.setStateChangeCallback(new SharePopupWindow.PopWindowStateChangeCallback() {

                @Override
                public void onchange(boolean showIsTrueDismissFalse) {
                    if (showIsTrueDismissFalse) {
                        setVisibility(View.GONE);
                        mIsSharePopupViewShowing = true;
                    } else {
                        setVisibility(View.VISIBLE);
                        mIsSharePopupViewShowing = false;
                        view.showFollowAnchorHint(respJoinRoom);
                    }
                }

                @Override
                public void onItemClick() {
                    isShareItemClick = true;
                }
            });
            sharePopupWindow.showFromRoom(isAnchor(), respJoinRoom);
        }
    }

    /**
     * Reloads all four icons at 73 by 73 when any is missing and the helper reports the feature on
     * with every icon downloaded. Chat and share icons are applied here only when chat, share and
     * gift bitmaps all loaded; the gift and camera bitmaps are picked up by setBottomButtonIcon.
     */
    public void verifyChangeIcon() {
        if (((chatBitmap == null) || (shareBitmap == null) || (giftBitmapViewer == null) || (anchorCameraBitmap == null)) && DynamicIconHelper
                .isActiveOn() && DynamicIconHelper.isAllLiveBottomIconDownLoad()) {
            chatBitmap = DynamicIconHelper.getIconBitmap(DynamicIconHelper.FILEPATH_LIVE_CHAT_DEFAULT, 73, 73);
            shareBitmap = DynamicIconHelper.getIconBitmap(DynamicIconHelper.FILEPATH_LIVE_SHARE_DEFAULT, 73, 73);
            giftBitmapViewer = DynamicIconHelper.getIconBitmap(DynamicIconHelper.FILEPATH_LIVE_SEND_GIFT_DEFAULT, 73, 73);
            anchorCameraBitmap = DynamicIconHelper.getIconBitmap(DynamicIconHelper.FILEPATH_LIVE_CAMERA_DEFAULT, 73, 73);
            if ((chatBitmap != null) && (shareBitmap != null) && (giftBitmapViewer != null)) {
                img_chat.setImageBitmap(chatBitmap);
                img_share.setImageBitmap(shareBitmap);
            }
        }
    }

    /**
     * Loops by re-posting itself through mGiftAnimPlayHandler, so the loop stops only when that
     * handler's callbacks are removed; the drawable resource must be an AnimationDrawable for the
     * cast.
     */
    private class PlayGiftIconAnimRunnable implements Runnable {
        private ImageView mImageView;
        private int mSrc;

        PlayGiftIconAnimRunnable(ImageView img, int src) {
            this.mImageView = img;
            this.mSrc = src;
        }

        @Override
        public void run() {
            // A fresh drawable is fetched and started on each run, which restarts the animation
            // from its first frame.
            AnimationDrawable drawable = (AnimationDrawable) ResourceUtils.getDrawable(mSrc);
            if (drawable != null) {
                mImageView.setImageDrawable(drawable);
                drawable.start();
                //动画播完后间隔3秒重新播放
                mGiftAnimPlayHandler.postDelayed(this, drawable.getNumberOfFrames() * 83 + 3000L);
            }
        }
    }

    /**
     * 统计房间分享数据
     */
    private void statRoomShareData() {
        if (respJoinRoom != null) {
            HttpUtils.statRoomShareData(respJoinRoom.room.roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    if (result.httpRequestHasData()) {

                    } else {
                        result.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            });
        }
    }

    /**
     * Sender view sends pass -1 as r_give_coin.
     */
    @Override
    public void send(String text, int type) {
        send(text, type, -1);
    }

    /**
     * After handing the text to the presenter, the link-text listener and LiveChatLinkHelper are
     * told to stop.
     */
    public void send(String text, int type, long r_give_coin) {
        present.sendText(text, type, r_give_coin);
        if (cancleSendLiveChatLinkTextListener != null) {
            cancleSendLiveChatLinkTextListener.stopSendLiveChatLinkText();
        }
        LiveChatLinkHelper.instance().stopGetMsg();
    }

    @Override
    public boolean canSendBarrage() {
        return present.canSendDanmu();
    }


    //闪光灯
    public void setFlashOn(boolean turnOn) {
        present.setFlashLight(turnOn);
    }

    /**
     * The presenter returns false when the flash cannot be set, and a toast asks the user to
     * switch camera.
     */
    @Override
    public void clickFlashLight(boolean on) {
        boolean setFlashLightResult = present.setFlashLight(on);
        if (!setFlashLightResult) {
            ToastUtils.show(R.string.plz_switch_camera);
        }
    }


    //切换摄像头
    @Override
    public void clickSwitchCamera() {
        present.switchCamera();
    }


    //美颜

    @Override
    public void clickBeautyFilter(boolean on) {
        beautyFilterSettingsPopupView.initPresetFilterSettings(FilterManager.getInstance().getCurrentFilterConfig());
        PopupWindowUtils.showAtLocation(findViewById(R.id.rl_faction_container), beautyFilterSettingsPopupWindow);
        cameraPopMenu.dismiss();
    }


    @Override
    public boolean isFlashLightOn() {
        return present.isFlashLightOn();
    }

    @Override
    public boolean isBeautyFilterOn() {
        return present.isBeautyFilterOn();
    }


    /**
     * After the base join handling, refreshes the unread hint for the new room.
     */
    @Override
    public void joinRoomSuccess(RespJoinRoom joinRoom) {
        super.joinRoomSuccess(joinRoom);
        asyncCheckMyMessage();
    }


    /**
     * True until a join has delivered room data.
     */
    public boolean isEnterRoomResultNull() {
        return (respJoinRoom == null || respJoinRoom.room == null);
    }

    public EnterRoomResult getEnterRoomResult() {
        return (respJoinRoom == null) ? null : respJoinRoom.room;
    }

    /**
     * Returns early without room data and acts only if the gift helper already exists, which
     * happens after the gift panel has opened once. A gift list fetch error is ignored.
     */
    public void sendGift(GiftBean dataEntity, boolean fromLikeBtn, int cnt) {
        if (respJoinRoom == null || respJoinRoom.room == null) {
            return;
        }
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList giftList) {
                if (mGiftDialogUtils != null) {
                    // For the like button the helper's fail listener is replaced with one that
                    // does nothing.
                    if (fromLikeBtn) {
                        mGiftDialogUtils.setOnSendGiftFailListener(new ChatGiftRechargeDialogUtils.OnSendGiftOnFailListener() {
                            @Override
                            public void onSendGift(int code) {

                            }
                        });
                    }
                    mGiftDialogUtils.sendGift(dataEntity, 1, cnt, giftList.getMd5(), giftList.getCategoryMd5(), getGiftTarget(), false);
                }
            }

            @Override
            public void onDataError(String msg, boolean isCache, int errCode) {

            }
        }, false, 1, RespGiftList.class);
    }

    /**
     * Unlike showGift, the target carries no face; getJoinRoomResult().room must be non-null.
     */
    @NonNull
    private ChatGiftRechargeBaseDialog.GiftTarget getGiftTarget() {
        return new ChatGiftRechargeBaseDialog.GiftTarget(getJoinRoomResult().room.roomId.intValue(), null, getJoinRoomResult().room.nickName, 1);
    }


    /**
     * The dialog's button closes it and opens a web page through GoWebHelper.
     */
    public void showZhaibiNotEnough() {
        view.showDialog(CustomDialogUtils.showYinbiNotEnoughDialogInRoom(view.getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.cancelDialog(DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                String url = "/withdraw/coin.html";
                LogUtils.i(url);
                GoWebHelper.getInstance().goWebShare(view, url, true, false);
            }
        }), DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
    }


    /**
     * Does nothing while shareSpreadDialog is null; when asked to hide, the share popup is
     * dismissed as well.
     */
    public void setShareSpreadDialogState(boolean toShowOrHide) {
        if (shareSpreadDialog != null) {
            shareSpreadDialog.manualSetDiaLogState(toShowOrHide);
            if (!toShowOrHide) {
                sharePopupWindow.dismiss();
            }
        }
    }

    /**
     * 窗口切换时隐藏当前显示的窗口
     */
    public void dismissAllDialogsOrPopupWins() {
        if (shareSpreadDialog != null) {
            shareSpreadDialog.dismiss();
        }
        if (sharePopupWindow != null) {
            sharePopupWindow.dismiss();
        }
        if (mGiftDialogUtils != null) {
            mGiftDialogUtils.hideDialog();
        }
    }

    /**
     * On a press the parent is told not to intercept, so a gesture that starts on this bar is not
     * taken over by the parent; the hold is released on up or cancel, and other actions pass
     * through unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Registration makes the KeyboardEvent and RecentEvent subscribers live. The gift animation
     * restarts only for a viewer without a gift bitmap and only if setBottomButtonIcon already
     * created the handler.
     */
    @Override
    public void onJoinRoom() {
        EventBus.get().register(this);
        if (mGiftAnimPlayHandler != null && !isAnchor() && giftBitmapViewer == null) {
            mGiftAnimPlayHandler.removeCallbacksAndMessages(null);
            mGiftAnimPlayHandler.post(new PlayGiftIconAnimRunnable(img_gift_or_camera_menu, R.drawable.anim_live_gift_buttom));
        }

    }

    @Override
    public void onExitRoom() {
        // Pending keyboard checks and delayed shows are dropped before input mode is reset, so no
        // posted callback runs after the room is left. The gift animation loop is also stopped
        // here and restarted on the next join.
        EventBus.get().unregister(this);
        if (mGiftAnimPlayHandler != null)
            mGiftAnimPlayHandler.removeCallbacksAndMessages(null);
        if (mCheckKeyboardHandler != null)
            mCheckKeyboardHandler.removeCallbacksAndMessages(null);
        if (mDelayShowHandler != null)
            mDelayShowHandler.removeCallbacksAndMessages(null);
        // Listeners set by the host are dropped, so they must be set again after the next join.
        firstRechargeVisibleStateListener = null;
        sendGiftListener = null;
        cancleSendLiveChatLinkTextListener = null;
        mHasShownKeyboard = false;
        // Restores the button row and lets the pager scroll again before the dialogs close.
        setInputMode(false);
        if (mMyMessageDialog != null) {
            mMyMessageDialog.dismiss();
        }
        if (mGiftDialogUtils != null) {
            // The gift count is reset to 1 before the gift dialog is dismissed.
            mGiftDialogUtils.setGiftNum(1);
            mGiftDialogUtils.dismiss();
        }

    }

    /**
     * Closes the loading dialog opened by btnScreenShotActions and any earlier share dialog; a
     * non-null frame opens a new share dialog for this room and a null one shows a failure toast.
     */
    @Override
    public void onCapture(Bitmap bitmap) {
        if (respJoinRoom != null) {
            view.cancelDialog(DialogID.LOADING);
            view.cancelDialog(DialogID.SCREEN_SHOT_SHARED);
            if (bitmap != null) {
                if (mShareDialog != null) {
                    mShareDialog.dismiss();
                }
                mShareDialog = new ScreenShotShareDialog(view, respJoinRoom.room.roomId.intValue(), respJoinRoom.room.nickName, bitmap);
                mShareDialog.show();
            } else {
                ToastUtils.show("截图失败");
            }
        }
    }


    /**
     * Unread means an unread single chat or a friend application count above 0, checked on an IO
     * thread and applied to the hint on the main thread. Errors are ignored and leave the hint
     * unchanged.
     */
    private void asyncCheckMyMessage() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(RecentChatManager.getInstance().isSingleChatUnread() || RecentChatManager.getInstance().getFriendApplicationUnreadCount() >
                        0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean unread) {
                view_new_msg_hint.setVisibility(unread ? VISIBLE : GONE);
            }
        });
    }

    public boolean isSharePopupViewShowing() {
        return mIsSharePopupViewShowing;
    }


    /**
     * Shows or hides the frame around the gift or camera menu button, not just the icon.
     */
    public void setCameraMenuVisiable(int visiable) {
        fl_img_gift_or_camera_menu.setVisibility(visiable);
    }

    private SmartPopupWindow giftTipsPopupWindow;

    /**
     * Only when the host fragment is visible; a new popup is built on each call, anchored to the
     * gift or menu button with offsets of 7 dp and -4 dp, and a tap on it hides it.
     */
    public void showGiftTips() {
        if (view.getFragment().isVisible()) {
            View contentView = inflate(getContext(), R.layout.popu_live_gift_tips, null);
            contentView.setOnClickListener(v -> hideGiftTips());
            giftTipsPopupWindow = SmartPopupWindow.Builder.build(view.getBaseActivity(), contentView).setOutsideTouchDismiss(true).createPopupWindow();
            giftTipsPopupWindow.showAtAnchorView(img_gift_or_camera_menu, 1, 4, DensityUtil.dip2px(7.0F), DensityUtil.dip2px(-4.0F));
            startTipsAnim(contentView);
        }
    }


    /**
     * A linear interpolator keeps the tip's movement at constant speed.
     */
    private void startTipsAnim(View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_popu_tips);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        view.startAnimation(animation);

    }

    /**
     * Dismisses only when the fragment is visible and the popup is showing, then clears the
     * content view's animation.
     */
    public void hideGiftTips() {
        if (view.getFragment().isVisible()) {
            if (giftTipsPopupWindow != null && giftTipsPopupWindow.isShowing()) {
                giftTipsPopupWindow.dismiss();
                giftTipsPopupWindow.getContentView().clearAnimation();
            }
        }
    }
}

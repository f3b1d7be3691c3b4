/*
 * Implements the shared live-room view contract as a plain object that the live fragment owns, not
 * as a Fragment. Framework work such as context, presenter, navigation, dialogs and loading goes
 * to a wrapped BaseView. Room events go to the top, centre and bottom content views and to the
 * panel views, which the owner injects through setters after construction. Room lifecycle calls
 * fan out to every widget that is not null, while most single-event handlers assume their widget
 * is already set. Dialogs are registered with the base view under DialogID constants, so they can
 * be cancelled one by one or all together when the screen finishes or a new intent arrives.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.MotoringEffectHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.adapter.RoomShareAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.fragment.LiveManagerFragment;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.biz.live.widget.BaseCustomView;
import com.ixnetor.community.ui.biz.live.widget.GlobalGiftAnimationView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelAnchorView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelClearView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelContentView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView;
import com.ixnetor.community.ui.biz.live.widget.RoomActiveView;
import com.ixnetor.community.ui.biz.live.widget.RoomManagerPopupWindow;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.widget.NonVisibleChangeFrameLayout;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 直播基类及各种回调方法实现，此类不为 Fragment 的基类
 */

public abstract class BaseLiveViewImpl<T extends BaseLiveContract.BaseLivePresent> implements BaseLiveContract.BaseLiveView {

    /**
     * Every Android lookup (context, activity, presenter, dialogs, loading) is forwarded to this
     * view; it must be non-null before any method runs.
     */
    private BaseView mBaseView;
    /**
     * Owning fragment, fixed at construction; adding and removing the display view, the soft-input
     * mode and the destroyed check are all passed to it.
     */
    private BaseLiveFragment baseLiveFragment;
    /**
     * Manager popup, built on the first showManagerPopupWindow call and reused after that; it
     * stays null until then, which dismissManagerPopWinIfExist allows for.
     */
    private RoomManagerPopupWindow popupWindow;
    /**
     * Centre content view that receives chat, tips, hongbao and mount-entry events; it is
     * protected so subclasses can reach it, and it is null until setLiveContentCenterView runs.
     */
    protected LiveContentCenterView liveContentCenterView;
    /**
     * Only the most recently built user card is kept, because each showRoomUserInformationCard
     * call replaces it.
     */
    private RoomUserInformationCarDialog informationCarDialog;

    /**
     * Panel that shows barrage text, like pops and the send-gift hint; its handlers do not
     * null-check it, so it must be set before chat or gift events arrive.
     */
    private LivePanelContentView livePanelContentView;

    /**
     * Main panel that owns the gift animation state, the mount-effect views and the volume
     * display; isGiftAnimationPlaying reads it without a null check.
     */
    protected LivePanelView livePanelView;

    /**
     * Anchor panel, used here only by reset and by the join and exit fan-outs, all of which skip
     * it when null.
     */
    private LivePanelAnchorView livePanelAnchorView;

    /**
     * Clear panel, used only by reset and by the join and exit fan-outs, which tolerate it being
     * null.
     */
    private LivePanelClearView livePanelClearView;

    /**
     * Only stored by this class through setLiveWaitView; it is protected so subclasses can use it.
     */
    protected LiveWaitView liveWaitView;//主播等待面板

    /**
     * Bottom content view that owns the keyboard, gifts, sharing and chat dialogs; some callers
     * null-check it and others, such as onResume and isKeyboardShow, do not.
     */
    private LiveContentBottomView liveContentBottomView;

    /**
     * Top content view for viewers, heat, follow state and global broadcasts; most handlers use it
     * directly, while showBitrate and the OBS calls check it for null first.
     */
    protected LiveContentTopView liveContentTopView;

    /**
     * Mount-entry effect helper, package-private and null until the first showZuojiaEffect call
     * builds it.
     */
    MotoringEffectHelper motoringEffectHelper;
    private RoomShareAdapter roomShareAdapter;
    private ListPopupWindow sharePopupWindow;
    /**
     * Root view of the live screen; hideKeyboard and setNonChangeRootViewVisibility both act on
     * it.
     */
    private ViewGroup mLiveRootView;
    private AnchorFaceView anchorFaceView;
    /**
     * Friend-gift dialog handed in from outside; it is not registered by id, so both
     * setAllDialogsState(false) and dismissAllDialogsIfExist close it directly when it is showing.
     */
    private Dialog mAddFriendGiftDialog;
    /**
     * Activity view; dismissAllDialogsIfExist checks it for null, but initRoomActivity uses it
     * directly and needs setRoomActiveView to have run.
     */
    private RoomActiveView roomActiveView;

    /**
     * Returns the injected panel, or null before setLivePanelView.
     */
    @Override
    public LivePanelView getLivePanelView() {
        return livePanelView;
    }

    /**
     * The base view and the fragment are fixed here and never replaced; the panel and content
     * views come in later through setters, so any method that touches one before its setter has
     * run throws a NullPointerException.
     */
    public BaseLiveViewImpl(BaseView baseView, BaseLiveFragment baseLiveFragment){
        mBaseView = baseView;
        this.baseLiveFragment = baseLiveFragment;
    }

    @Override
    public void showLoading(String title, Disposable subscription) {

    }

    /**
     * The fragment comes from the base view, not from the baseLiveFragment field.
     */
    @Override
    public BaseFragment getFragment() {
        return mBaseView.getFragment();
    }

    @Override
    public void showChooseStreamingQualityDialog() {
    }


    @Override
    public void showZuojiaEffect(PushZuojiaEnter zuojiaEnter, ResourceMotoringBean motoringBean) {
        if (motoringEffectHelper == null) {
            // The helper is built lazily on the first mount-entry push because it needs
            // livePanelView and liveContentCenterView, which are only set after construction. The
            // anchor-mode listener is wired once, on that same first call.
            motoringEffectHelper = new MotoringEffectHelper(getRealPresent(),
                    livePanelView.getMotoringFrescoView(), liveContentCenterView.getZuojiaView(), livePanelView.getBigMotoringTipsView());
            liveContentCenterView.setAnchorModeSwitchListener(livePanelView);
        }
        // While a gift animation plays, the mount-entry effect is dropped, not queued, so that
        // entry is never shown.
        if(isGiftAnimationPlaying()){

        }else{
            // The panel's anchor mode is read on every call rather than being fixed when the
            // helper is built, so the effect follows later mode changes.
            motoringEffectHelper.showMotoring(zuojiaEnter, motoringBean, livePanelView.getAnchorMode());
        }

    }

    /**
     * If no mount-entry push has arrived yet, the helper does not exist and cancelling does
     * nothing.
     */
    @Override
    public void cancelZuojiaEffect() {
        if (null != motoringEffectHelper) {
            motoringEffectHelper.cancel();
        }
    }

    /**
     * The root is stored for hideKeyboard and for the actual-visibility switch; both read it later
     * without checking it again.
     */
    @Override
    public void setLiveRootView(ViewGroup liveRootView) {
        mLiveRootView = liveRootView;
    }

    @Override
    public ViewGroup getLiveRootView() {
        return mLiveRootView;
    }

    /**
     * Must be called before initRoomActivity, which uses this view without a null check.
     */
    public void setRoomActiveView(RoomActiveView roomActiveView) {
        this.roomActiveView = roomActiveView;
    }

    /**
     * Plays a gift broadcast from another room over the top content view. A null broadcastBean
     * throws, because only its info field is checked.
     */
    public void showGlobalAnimation(final BroadcastBean broadcastBean){
        // Global broadcasts are shown only for other rooms and only when no gift animation is
        // playing; a broadcast with null info is ignored.
        if(broadcastBean.info!=null&&broadcastBean.info.roomId!=getRealPresent().getRoomId()&&!isGiftAnimationPlaying()){
            // These three gift ids start the animation with a null resource. Every other id first
            // looks its resource up in the gift list.
            if(broadcastBean.info.gid==20148||broadcastBean.info.gid==20020||broadcastBean.info.gid==20010){
                // These ids skip the gift-list request completely, so the animation starts at once
                // on this thread.
                GlobalGiftAnimationView.startGlobalGiftAnimation(liveContentTopView,broadcastBean,null);
            }else{
                // The gift list arrives through a callback, so the animation can start after this
                // method returns; the room and gift-animation checks above are not repeated when
                // it does.
                ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
                    @Override
                    public void onDataInstance(RespGiftList respResourceList) {
                        // The gift list is keyed by the gid as a string. If the id is missing, or
                        // the list request fails, no animation plays.
                        GiftBean giftBean = respResourceList.findResourceBeanByKey(broadcastBean.info.gid+"");
                        // A missing gift bean means the id is not in the list, and the broadcast
                        // is silently skipped.
                        if (giftBean != null) {
                            GlobalGiftAnimationView.startGlobalGiftAnimation(liveContentTopView,broadcastBean,giftBean.getResource());
                        }
                    }

                    @Override
                    public void onDataError(String message, boolean timeout, int id) {

                    }
                }, false, 1, RespGiftList.class);
            }
        }
    }

    /**
     * An entering viewer updates the top viewer list and adds an entry notice to the centre chat
     * area.
     */
    @Override
    public void viewerComing(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
        liveContentTopView.viewerComing(pushSomeoneEnterRoom);
        liveContentCenterView.addViewerComingNotice(pushSomeoneEnterRoom);
    }

    /**
     * Unchecked cast: the presenter returned by the base view must be a T, or this throws
     * ClassCastException at the caller.
     */
    public T getRealPresent() {
        return (T) getPresenter();
    }

    /**
     * The local flag is passed through so the centre view can tell locally generated tips from
     * pushed ones.
     */
    @Override
    public void receiveTipsMsg(TipsMsg tipsMsg, boolean isLocalTips) {
        liveContentCenterView.receiveTipsMsg(tipsMsg, isLocalTips);
    }

    @Override
    public void receiveShareSuccess(TipsMsg tipsMsg, boolean isLocalTips) {
        liveContentCenterView.receiveSuccessShareMsg(tipsMsg, isLocalTips);
    }

    /**
     * Replaces the online member display in the top view with the given list.
     */
    @Override
    public void fillOnlineMember(List<RoomUser> usersEntity) {
        liveContentTopView.fillOnlineMember(usersEntity);
    }

    /**
     * Adding and removing the display view are both passed to the owning fragment.
     */
    public void addDisplayView(){
        baseLiveFragment.addDisplayView();
    }
    public void removeDisplayView(){
        baseLiveFragment.removeDisplayView();
    }
    /**
     * Read by showZuojiaEffect and showGlobalAnimation to suppress their effects; it throws
     * NullPointerException if called before setLivePanelView.
     */
    public boolean isGiftAnimationPlaying(){
        return livePanelView.isGiftAnimationPlaying();
    }

    /**
     * Exits are handled only by the top viewer list; unlike entries, they add no centre notice.
     */
    @Override
    public void viewerExit(PushSomeOneExitRoom result) {
        liveContentTopView.viewViewerExit(result);
    }

    @Override
    public void viewerSendGift(PushSendGift gift) {
        // Every gift also fires the like pop, type 1, even when the sender is unknown.
        showLikedPop(1);
        // The debug line records the sender's level, or null when fromuser is missing, before the
        // uid is parsed.
        LogUtils.debug("chenhj, levelupdate -> " + (gift.fromuser != null ? gift.fromuser.level : null));
        if (gift.fromuser != null) {
            // uid arrives as a String and is parsed here. A non-numeric uid throws
            // NumberFormatException before the gift reaches the panel.
            updateUserLevelInViewerList(Integer.valueOf(gift.fromuser.uid), gift.fromuser.level, gift.fromuser.privilege);
        }
        // The panel gets the gift whether or not a sender was present, and after the viewer list
        // has been updated.
        livePanelView.someOneSendGift(gift);
    }

    /**
     * Gift totals changes are shown only in the top view.
     */
    @Override
    public void giftChange(PushGiftChange giftChange) {
        liveContentTopView.giftChange(giftChange);
    }

    /**
     * The four progress values are passed through unchanged to the centre view.
     */
    @Override
    public void updateActivityProgress(int processCode, int total, int now, int complete) {
        liveContentCenterView.updateActivityProgress(processCode, total, now, complete);
    }

    @Override
    public void initRoomActivity() {
        // The room id comes from the presenter and is set before the request, so the activities
        // are fetched for the current room.
        roomActiveView.setRoomId(getRealPresent().getRoomId());
        roomActiveView.requestActivities();
    }

    /**
     * Recommended-room live state, uid and stream address go unchanged to the centre view.
     */
    @Override
    public void changeRecommendLiveState(int live, int uid, String streamUrl) {
        liveContentCenterView.changeRecommendLiveState(live, uid, streamUrl);
    }

    /**
     * viewerSendGift calls this with type 1 for every gift; the type is passed straight to the
     * content panel.
     */
    @Override
    public void showLikedPop(int type) {
        livePanelContentView.showPop(type);
    }

    /**
     * Only the top view shows this count.
     */
    public void updateZhaiquanCount(int count) {
        liveContentTopView.updateZhaiquanCount(count);
    }

    @Override
    public void receiveChatMessage(TextRoomMessage textRoomMessage, boolean isFromLocal) {
        // System-type chat messages are dropped here; they reach the barrage only through
        // receiveSystemDanmaku.
        if (textRoomMessage.msgtype == TextRoomMessage.DANMAKU_TYPE_SYSTEM) {

        } else {
            // The chat list and the barrage are gated separately: isshow == 1 adds the message to
            // the chat list, danmu == 1 sends it to the barrage. One message can go to both, or to
            // neither.
            if (textRoomMessage.isshow == 1) {
                // Only the chat list receives isFromLocal; the barrage call gets the message
                // alone.
                liveContentCenterView.receiveChatMessage(textRoomMessage, isFromLocal);
            }
            if (textRoomMessage.danmu == 1) {
                livePanelContentView.newBarrageText(textRoomMessage);
            }
        }
    }

    /**
     * System messages skip the isshow and danmu checks in receiveChatMessage and always reach the
     * barrage.
     */
    @Override
    public void receiveSystemDanmaku(TextRoomMessage textRoomMessage) {
        livePanelContentView.newBarrageText(textRoomMessage);
    }

    /**
     * The top view updates its count from the given number.
     */
    public void guirenChange(int guirennum) {
        liveContentTopView.guirenChange(guirennum);
    }

    public void delayShowZuojiaEnter() {
        liveContentCenterView.delayShowZuojiaEnter();
    }

    public void setFollowButtonVisible(boolean visible) {
        liveContentTopView.setFollowButtonVisible(visible);
    }

    /**
     * Returns the bottom view's boxed value; it throws if the bottom view is not set.
     */
    @Override
    public Boolean isKeyboardShow() {
        return liveContentBottomView.isKeyboardShow();
    }

    /**
     * The presenter chooses how to close, based on whether this user is the anchor.
     */
    @Override
    public void close() {
        getRealPresent().close(getRealPresent().isAnchor());
    }

    @Override
    public void showManagerPopupWindow(int userLevel, RespRoomUserInfo respRoomUserInfo) {
        // The popup is created once and reused. The key listener and data are reset on every show,
        // so volume keys keep working while it is open.
        if (popupWindow == null) {
            popupWindow = new RoomManagerPopupWindow(getContext(), 1);
        }
        popupWindow.setOnKeyListener(new ListPopupWindow.OnKeyListener() {
            @Override
            public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                return BaseLiveViewImpl.this.onKeyDown(keyCode, event);
            }
        });
        // This view is passed in so that actions taken in the popup can call back into it.
        popupWindow.setData(respRoomUserInfo, userLevel, this);
        popupWindow.show();
    }

    /**
     * Closes the reused popup if it was ever created; the instance is kept for the next show.
     */
    public void dismissManagerPopWinIfExist() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each view is reset only if its setter has run. The global gift animation is cleared from the
     * centre view last.
     */
    public void reset() {
        resetView(liveContentTopView);
        resetView(liveContentCenterView);
        resetView(liveContentBottomView);
        resetView(livePanelContentView);
        resetView(livePanelAnchorView);
        resetView(livePanelClearView);
        resetView(livePanelView);
        GlobalGiftAnimationView.clear(liveContentCenterView);
    }

    /**
     * The null check lets reset run while only some views have been injected.
     */
    public void resetView(BaseCustomView view) {
        if (view != null) {
            view.reset();
        }
    }

    /**
     * Set after construction; showZuojiaEffect and the chat and tips handlers need it.
     */
    public void setLiveContentCenterView(LiveContentCenterView liveContentCenterView) {
        this.liveContentCenterView = liveContentCenterView;
    }

    public void setLiveWaitView(LiveWaitView liveWaitView) {
        this.liveWaitView = liveWaitView;
    }

    /**
     * Follow state is shown only in the top view.
     */
    @Override
    public void setFollowed(boolean followed) {
        liveContentTopView.setFollowed(followed);
    }

    /**
     * The field is not cleared after dismissing, so a later call dismisses the same card again.
     */
    public void dismissInformationIfExist() {
        if (null != informationCarDialog)
            informationCarDialog.dismiss();
    }

    @Override
    public void showRoomUserInformationCard(final RespRoomUserInfo respRoomUserInfo, BaseLiveContract.BaseLiveView baseLiveView, boolean isAnchor, int roomId, int selfLevel, boolean isAnchorNotifyViewer) {
        // A new card dialog replaces the field on each call, so only the latest card can be
        // dismissed through dismissInformationIfExist.
        informationCarDialog = new RoomUserInformationCarDialog(getContext(), true);
        // The click action asks the presenter to open the manager popup for this user, passing
        // selfLevel, and then closes the card, so the two never stay open together.
        informationCarDialog.setData(respRoomUserInfo, baseLiveView, getRealPresent(), isAnchor, roomId, selfLevel, isAnchorNotifyViewer, v -> {
            getRealPresent().showManagerPopupWindow(respRoomUserInfo, selfLevel);
            informationCarDialog.dismiss();
        });
        informationCarDialog.show();
    }

    /**
     * The panel setters below store the injected views; until each runs, the matching field is
     * null.
     */
    public void setLivePanelClearView(LivePanelClearView livePanelClearView) {
        this.livePanelClearView = livePanelClearView;
    }

    public void setLivePanelContentView(LivePanelContentView livePanelContentView) {
        this.livePanelContentView = livePanelContentView;
    }

    public void setLivePanelAnchorView(LivePanelAnchorView livePanelAnchorView) {
        this.livePanelAnchorView = livePanelAnchorView;
    }
    public void setLivePanelView(LivePanelView livePanelView) {
        this.livePanelView = livePanelView;
    }

    /**
     * The bottom view owns the input, so showing the keyboard is passed to it.
     */
    public void showKeyboard() {
        liveContentBottomView.showKeyboard();
    }

    @Override
    public void onKeyboardChange(boolean keyboardShowing) {
        // The barrage reacts to every keyboard change. The top and centre views are restored here
        // only on hide; their keyboard-shown layout is applied through setViewMode(7).
        livePanelContentView.barrageInKeyboardChange(keyboardShowing);
        //key board hide
        if (!keyboardShowing){
            liveContentTopView.changeOnKeyboard(false);
            liveContentCenterView.changeOnKeyboard(false);
        }
    }

    /**
     * The bottom view refreshes its verification icon.
     */
    public void verifyChangeIcon() {
        liveContentBottomView.verifyChangeIcon();
    }

    public void setLiveContentTopView(LiveContentTopView liveContentTopView) {
        this.liveContentTopView = liveContentTopView;
    }

    /**
     * Every widget is null-checked, so this can run while only some are injected. The order is
     * top, centre, bottom, content panel, clear panel, anchor panel and main panel, the same as in
     * onJoinRoom and onExitRoom.
     */
    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        if (liveContentTopView != null) {
            liveContentTopView.joinRoomSuccess(respJoinRoom);
        }
        if (liveContentCenterView != null) {
            liveContentCenterView.joinRoomSuccess(respJoinRoom);
        }
        if (liveContentBottomView != null) {
            liveContentBottomView.joinRoomSuccess(respJoinRoom);
        }
        if (livePanelContentView != null) {
            livePanelContentView.joinRoomSuccess(respJoinRoom);
        }
        if (livePanelClearView != null) {
            livePanelClearView.joinRoomSuccess(respJoinRoom);
        }
        if (livePanelAnchorView != null) {
            livePanelAnchorView.joinRoomSuccess(respJoinRoom);
        }
        if (livePanelView != null) {
            livePanelView.joinRoomSuccess(respJoinRoom);
        }
    }

    @Override
    public void onJoinRoom() {
        // The screen is kept on while in a room, and onExitRoom clears the flag. The two calls
        // must stay paired, or the screen stays lit after leaving.
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Widgets are told about the join in the same fixed order as joinRoomSuccess, skipping any
        // that are null.
        if (liveContentTopView != null) {
            liveContentTopView.onJoinRoom();
        }
        if (liveContentCenterView != null) {
            liveContentCenterView.onJoinRoom();
        }
        if (liveContentBottomView != null) {
            liveContentBottomView.onJoinRoom();
        }
        if (livePanelContentView != null) {
            livePanelContentView.onJoinRoom();
        }
        if (livePanelClearView != null) {
            livePanelClearView.onJoinRoom();
        }
        if (livePanelAnchorView != null) {
            livePanelAnchorView.onJoinRoom();
        }
        if (livePanelView != null) {
            livePanelView.onJoinRoom();
        }
    }

    /**
     * Mirrors onJoinRoom. The keep-screen-on flag is cleared first, then each non-null widget is
     * notified in the same order.
     */
    @Override
    public void onExitRoom() {
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (liveContentTopView != null) {
            liveContentTopView.onExitRoom();
        }
        if (liveContentCenterView != null) {
            liveContentCenterView.onExitRoom();
        }
        if (liveContentBottomView != null) {
            liveContentBottomView.onExitRoom();
        }
        if (livePanelContentView != null) {
            livePanelContentView.onExitRoom();
        }
        if (livePanelClearView != null) {
            livePanelClearView.onExitRoom();
        }
        if (livePanelAnchorView != null) {
            livePanelAnchorView.onExitRoom();
        }
        if (livePanelView != null) {
            livePanelView.onExitRoom();
        }
    }

    public void showPlayFailedDialog(String playFailedMsg) {
    }

    /**
     * Opens the manager settings screen for the presenter's current room, with this view passed as
     * the starter.
     */
    @Override
    public void goRoomManagerSetting() {
        LiveManagerFragment.start(this, getRealPresent().getRoomId());
    }

    /**
     * Passed to the base view, whereas the no-argument showLoading builds its own dialog here and
     * registers it by id.
     */
    @Override
    public void showLoading(String msg) {
        mBaseView.showLoading(msg);
    }

    @Override
    public void showLoading(Disposable disposable){

    }

    @Override
    public void showLoading() {
        // The loading dialog is registered under DialogID.LOADING, so hideLoading can cancel it by
        // id.
        CustomDialog customDialog = CustomDialogUtils.showCommonLoadingDialog(getContext());
        showDialog(customDialog, DialogID.LOADING);
        LogUtils.i("showDialog：" + DialogID.LOADING);
    }

    /**
     * Cancels only the dialog registered under DialogID.LOADING by showLoading().
     */
    @Override
    public void hideLoading() {
        cancelDialog(DialogID.LOADING);
        LogUtils.i("cancelDialog：" + DialogID.LOADING);
    }

    @Override
    public void showError() {
        // An error only hides the base view's loading; a dialog shown through showLoading() stays
        // up.
        mBaseView.hideLoading();
    }

    /**
     * Button loading, fragment navigation and activity launches below are passed straight to the
     * base view, with no handling of their own here.
     */
    @Override
    public void showBtnLoading(TextView tv) {
        mBaseView.showBtnLoading(tv);
    }

    @Override
    public void showBtnLoading() {
        mBaseView.showBtnLoading();
    }

    @Override
    public void dismissBtnDialog() {
        mBaseView.dismissBtnDialog();
    }

    @Override
    public void startFragment(Class<? extends RootFragment> mRootFragment) {
        mBaseView.startFragment(mRootFragment);
    }

    @Override
    public void startFragment(FragmentIntent fragmentIntent) {
        mBaseView.startFragment(fragmentIntent);
    }

    @Override
    public void startFragmentForResult(FragmentIntent fragmentIntent, int requestCode) {
        mBaseView.startFragmentForResult(fragmentIntent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        mBaseView.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        mBaseView.startActivityForResult(intent, requestCode);
    }

    /**
     * May return null; showSingleButtonDialogAndExit and showCannotKickOutTheUserDialog check for
     * this before building a dialog.
     */
    @Override
    public Context getContext() {
        return mBaseView.getContext();
    }

    /**
     * getRealPresent casts this result to the generic presenter type.
     */
    @Override
    public BasePresenter getPresenter() {
        return mBaseView.getPresenter();
    }

    @Override
    public void finish() {
        // Only the anchor resets its views before closing. Dialogs are dismissed before the base
        // view finishes, so none is left attached to a closing window.
        if (getRealPresent().isAnchor()) {
            reset();
        }
        dismissAllDialogsIfExist();
        mBaseView.finish();
    }

    @Override
    public String getResString(int resId) {
        return mBaseView.getResString(resId);
    }

    @Override
    public int getResColor(int resId) {
        return mBaseView.getResColor(resId);
    }

    /**
     * The base view tracks dialogs by id, which cancelDialog, hideLoading and cancelAllDialogs
     * depend on.
     */
    @Override
    public void showDialog(Dialog dialog, int dialogId) {
        mBaseView.showDialog(dialog, dialogId);
    }

    /**
     * The disposable goes with the dialog to the base view.
     */
    @Override
    public void showDialog(Dialog dialog, int dialogId, Disposable disposable) {
        mBaseView.showDialog(dialog, dialogId, disposable);
    }

    @Override
    public void showDialog(Dialog dialog, int dialogId, Disposable disposable, DialogInterface.OnDismissListener dismissListener) {
        mBaseView.showDialog(dialog, dialogId, disposable, dismissListener);
    }

    /**
     * Cancelling by id is how every dialog in this class closes itself, from its own buttons or
     * from setAllDialogsState.
     */
    @Override
    public void cancelDialog(int dialogId) {
        mBaseView.cancelDialog(dialogId);
    }

    /**
     * Asks for confirmation before kicking a user out. respRoomUserInfo.user must not be null,
     * because both the nickname and the uid are read from it.
     */
    @Override
    public void showRemoveUserFromRoomDialog(final RespRoomUserInfo respRoomUserInfo) {
        String nickName = respRoomUserInfo.user.nickname;
        // The #NAME# placeholder in the resource string is replaced with the nickname.
        String content = getResString(R.string.tips_name_will_being_remove).replace("#NAME#", nickName);
        // The left button only closes the dialog; the right one sends the kick request and then
        // closes it. Both use DialogID.REMOVE_USER_FORM_ROOM.
        showDialog(
                CustomDialogUtils.showTextTwoButtonDialog(false,
                        getContext(),
                        getResString(R.string.tips_remove_confirm),
                        content,
                        getResString(R.string.cancel),
                        getResString(R.string.confirm),
                        v -> cancelDialog(DialogID.REMOVE_USER_FORM_ROOM),
                        v -> {
                            // The kick runs through the presenter for the card's uid, and the
                            // response code decides which feedback the user sees.
                            getRealPresent().kickOutUser(respRoomUserInfo.user.uid)
                                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            // Code -20069 means the kick was refused. The server
                                            // message is then shown in its own dialog instead of
                                            // the generic toast.
                                            if (baseBean.code == -20069) {
                                                showCannotKickOutTheUserDialog(baseBean.msg);
                                            } else {
                                                // Any other code, success included, lets the
                                                // response show its own toast or details.
                                                baseBean.toastSuccessOrDetails();
                                            }
                                        }
                                    }, new ErrorConsumer<Throwable>() {
                                        @Override
                                        public void errorDetail(String msg) {
                                        }
                                    });

                            // The confirm dialog closes as soon as the request is sent, without
                            // waiting for the result.
                            cancelDialog(DialogID.REMOVE_USER_FORM_ROOM);
                        }, 0xff000000, getResColor(R.color.firefly_text_color), 0xffffffff
                ), DialogID.REMOVE_USER_FORM_ROOM);
    }

    /**
     * 改变界面模式
     */
    @Override
    public void setViewMode(int mode) {
        // Mode codes: 0 and 1 show or hide the bottom bar together with the chat list; 2 and 3
        // switch the family and recommend display; 4 and 5 toggle only the bottom bar; 7 applies
        // the keyboard-shown layout. Any other value, including 6, does nothing.
        switch (mode) {
            case 0:
                liveContentBottomView.setVisibility(View.VISIBLE);
                // The chat list is switched through the centre view's public field, not through a
                // method.
                liveContentCenterView.live_chat_recyclerview.setVisibility(View.VISIBLE);
                break;
            case 1:
                liveContentBottomView.setVisibility(View.GONE);
                liveContentCenterView.live_chat_recyclerview.setVisibility(View.GONE);
                break;
            // Case 2 hides viewers and broadcast and sets the family flag on the broadcast view;
            // case 3 undoes all three steps.
            case 2:
                liveContentTopView.setViewerAndBroadcastDisplay(false);
                liveContentTopView.broadcast_view.setFamilyOpen(true);
                liveContentCenterView.setFamliyAndRecommendDisplay(false);
                break;
            case 3:
                liveContentTopView.setViewerAndBroadcastDisplay(true);
                liveContentTopView.broadcast_view.setFamilyOpen(false);
                liveContentCenterView.setFamliyAndRecommendDisplay(true);
                break;
            case 4:
                liveContentBottomView.setVisibility(View.GONE);
                break;
            case 5:
                liveContentBottomView.setVisibility(View.VISIBLE);
                break;
            case 7:
                liveContentCenterView.changeOnKeyboard(true);
                liveContentTopView.changeOnKeyboard(true);
                break;
        }
    }

    /**
     * 展示单按钮的对话框
     */
    public void showSingleButtonDialogAndExit(String text) {
        // With no context no dialog can be built, so the call is a no-op.
        if (getContext() == null) {
            return;
        }
        CustomDialog customDialog = CustomDialogUtils
                .showTextSingleButtonDialog(getContext(),
                        ResourceUtils.getString(R.string.tips), text, v -> {
                            cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
                            // The room is exited before finishing. Only viewers finish here; the
                            // anchor's screen is left to its own flow.
                            getRealPresent().exitRoom();
                            // 非主播用户在这里关闭界面
                            if (!getRealPresent().isAnchor()) {
                                finish();
                            }
                        });

        // Registered under its own id, so the confirm action can close exactly this dialog.
        showDialog(customDialog, DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
    }

    //不能踢掉该用户
    public void showCannotKickOutTheUserDialog(String msg) {// 显示用户不能踢
        // The dialog has no title. The server message is the body, and the button only closes the
        // dialog by its id.
        if (getContext() != null) {
            showDialog(CustomDialogUtils
                .showTextSingleButtonDialog(getContext(),
                    null,
                    msg,
                    ResourceUtils.getResource().getString(R.string.i_know), v -> {
                        cancelDialog(DialogID.LIVE_CANNOT_KICK_OUT);
                    }), DialogID.LIVE_CANNOT_KICK_OUT);
        }
    }

    /**
     * May be null; the hongbao dialog methods check for this, but onKeyDown does not.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return mBaseView.getBaseActivity();
    }

    /**
     * Returns the wrapped base view itself, not this object.
     */
    @Override
    public BaseView getBaseViewImplByFragment() {
        return mBaseView;
    }

    /**
     * Heat rank updates go only to the top view.
     */
    @Override
    public void heatChange(HeatRank heatRank) {
        liveContentTopView.updateHeatView(heatRank);
    }

    /**
     * Uses the root from setLiveRootView, so it depends on that setter having run.
     */
    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getLiveRootView());
    }

    /**
     * Each of these four setters passes the show or hide flag to the view that owns that group of
     * dialogs; setAllDialogsState calls all four.
     */
    public void setGuirenDialogState(boolean toShowOrHide) {
        liveContentTopView.setGuirenDialogState(toShowOrHide);
    }

    public void setHeatDialogState(boolean toShowOrHide) {
        liveContentTopView.setHeatDialogState(toShowOrHide);
    }

    public void setContentBottomDialogState(boolean toShowOrHide) {
        liveContentBottomView.manualDialogsState(toShowOrHide);
    }

    public void setShareSpreadDialogState(boolean toShowOrHide) {
        liveContentBottomView.setShareSpreadDialogState(toShowOrHide);
    }

    @Override
    public void setAllDialogsState(boolean toShowOrHide) {
        // Hiding all dialogs also dismisses the friend-gift dialog and cancels the four hongbao
        // dialogs by id. Showing them again does not bring those back.
        setGuirenDialogState(toShowOrHide);
        setHeatDialogState(toShowOrHide);
        setContentBottomDialogState(toShowOrHide);
        setShareSpreadDialogState(toShowOrHide);
        //还要加上一些 Dialog
        if (!toShowOrHide) {
            if (null != mAddFriendGiftDialog && mAddFriendGiftDialog.isShowing()) {
                mAddFriendGiftDialog.dismiss();
            }
            cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
            cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND);
            cancelDialog(DialogID.ROOM_HONGBAO_TO_GET);
            cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
        }
    }

    @Override
    public void dismissAllDialogsIfExist() {
        // Views are asked to dismiss their own dialogs first; cancelAllDialogs then clears
        // whatever is still registered with the base view.
        liveContentTopView.dismissGuirenDialogIfExist();
        liveContentTopView.dismissHeatDialogIfExist();
        liveContentBottomView.dismissAllDialogsOrPopupWins();
        dismissInformationIfExist();
        dismissManagerPopWinIfExist();
        if (roomActiveView != null)
            roomActiveView.releaseDialog();
        // After its dialogs have been dismissed, the bottom view's dialog state is also set to
        // hidden.
        setContentBottomDialogState(false);
        if (null != mAddFriendGiftDialog && mAddFriendGiftDialog.isShowing()) {
            mAddFriendGiftDialog.dismiss();
        }

        // Last step: anything still registered with the base view by id is cancelled, the loading
        // and hongbao dialogs included.
        cancelAllDialogs();
    }

    public void setTimeStampLogoVisibility(int visibility) {
        livePanelView.setTimeStampLogoVisibility(visibility);
    }

    /**
     * A new intent closes every dialog left over from the previous room.
     */
    @Override
    public void resetOnNewIntent() {
        dismissAllDialogsIfExist();
    }

    public void resetViewPresetModel(BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model) {
    }

    private void depthTraversal(View view, BaseLiveContract.BaseLiveView baseLiveView, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model) {
        // Only ViewGroups are visited, and a BaseCustomView that is not a ViewGroup is never
        // reset. The parent is reset before its children.
        if (view instanceof ViewGroup) {
            if (view instanceof BaseCustomView) {
                BaseCustomView baseCustomView = (BaseCustomView) view;
                baseCustomView.resetViewPresetModel(baseLiveView, present, model);
            }

            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                depthTraversal(viewGroup.getChildAt(i), baseLiveView, present, model);
            }
        }
    }

    /**
     * The world animation is switched on the main panel.
     */
    @Override
    public void showWorldSurfaceViewAnimation(boolean isShow) {
        livePanelView.showWorldSurfaceViewAnimation(isShow);
    }

    /**
     * The soft-input mode goes to the owning fragment unchanged.
     */
    public void setSoftKeyboardMode(int softInput) {
        baseLiveFragment.setSoftInputMode(softInput);
    }

    /**
     * 直播结束界面
     */
    @Override
    public View getEndLiveView(EndLive endLive) {

        View endLiveView = null;
        // Causes 1 and 2 use the forced-end layout with the server message. Every other cause
        // shows the anchor or viewer summary.
        if (endLive.cause == 1 || endLive.cause == 2) {
            // The end view is inflated with the application context and no parent, so the caller
            // must attach it.
            endLiveView = LayoutInflater.from(BaseApplication.context)
                    .inflate(R.layout.view_endlive_force_end, null);
            // The back arrow on the forced-end layout finishes the screen.
            View back = endLiveView.findViewById(R.id.iv_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            TextView tipsTv = endLiveView.findViewById(R.id.tv_main_tips);
            // The server's end message is shown as the main tip text.
            tipsTv.setText(endLive.msg);
        } else {
            // The anchor summary shows nickname, face, likes, view count, chip count, bonds and
            // duration. The viewer summary also carries the room id, follow state and recommended
            // rooms.
            if (getRealPresent().isAnchor()) {
                OverBroadcastLiveMasterView overBroadcastLiveMasterView = new OverBroadcastLiveMasterView(BaseApplication.context);
                overBroadcastLiveMasterView.setRoomNameAndRoomFace(endLive.nickname, endLive.face);
                overBroadcastLiveMasterView.setAddAttention(endLive.likenum);
                overBroadcastLiveMasterView.setCircuseeNum(endLive.looknum);
                overBroadcastLiveMasterView.setAddDew(endLive.chipnum);
                overBroadcastLiveMasterView.setAddZhaiTicket(endLive.bonds);
                overBroadcastLiveMasterView.setBroadcastLiveDuration(endLive.times);
                // Closing the anchor summary finishes the screen through this class, so dialogs
                // are dismissed first.
                overBroadcastLiveMasterView.setViewOnClickListener(() -> finish());
                endLiveView = overBroadcastLiveMasterView;
            } else {
                final OverBroadcastLiveLookerView overBroadcastLiveLookerView = new OverBroadcastLiveLookerView(BaseApplication.context);
                overBroadcastLiveLookerView.setBaseView(this);
                overBroadcastLiveLookerView.setRoomId(endLive.roomId);
                overBroadcastLiveLookerView.setRoomNameAndRoomFace(endLive.nickname, endLive.face);
                overBroadcastLiveLookerView.setConcernAnchorText(endLive.liked);
                overBroadcastLiveLookerView.setYzCircuseeNum(endLive.looknum);
                overBroadcastLiveLookerView.setLiveDuration(endLive.times);
                // Tapping a recommended room moves from the end screen into that room. The handler
                // shows the close view through ViewerContract.ViewerView, so it needs this
                // implementation to be a viewer view.
                overBroadcastLiveLookerView.setOnRecommendAnchorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomEntity roomEntity = (RoomEntity) v.getTag();
                        // The clicked view's tag must be a RoomEntity whose obj is the cover
                        // ImageView; its cached bitmap is scaled to 100x100 for the next room's
                        // loading image.
                        ImageView iv = (ImageView) roomEntity.obj;
                        ((ViewerContract.ViewerView)BaseLiveViewImpl.this).setCloseViewVisibility(View.VISIBLE);
                        // The cover's drawing cache supplies the bitmap that is scaled before
                        // navigation.
                        Bitmap drawingCache = iv.getDrawingCache();
                        // The room entity, its introduce text and the 100x100 bitmap go to the
                        // helper, which opens the room from this view.
                        BusinessHelper.getInstance().goNormalRoom(BaseLiveViewImpl.this, roomEntity, roomEntity.getIntroduce(), ImageUtil.zoomBitmap(drawingCache, 100, 100), null, 0, false);
                    }
                });
                overBroadcastLiveLookerView.setViewOnClickListener(new OverBroadcastLiveLookerView.ViewOnClickListener() {
                    @Override
                    public void viewOnClick() {
                        finish();
                    }
                });

                // The loading bitmap is passed on only when this implementation is a ViewerView.
                if (BaseLiveViewImpl.this instanceof ViewerContract.ViewerView) {
                    ViewerContract.ViewerView viewerView = (ViewerContract.ViewerView) BaseLiveViewImpl.this;
                    // The end event's loading bitmap is handed to the viewer view before the blur
                    // query.
                    viewerView.getLoadingBitmap(endLive.loadingbitmap);
                    viewerView.isLoaingBitmapBlued();
                }

                endLiveView = overBroadcastLiveLookerView;
            }
            // The summary views are made clickable with a logging listener so that taps do not
            // fall through to the live views beneath them.
            endLiveView.setClickable(true);//下边的View无法点击
            endLiveView.setOnClickListener(v -> LogUtils.debug("chenhj, endLiveClick"));
        }
        // Each cause assigns a view, so the result is never null; the caller must attach it, since
        // it has no parent.
        return endLiveView;
    }

    private void setViewBackground(BaseLiveViewInterface viewBackground, Bitmap bitmap, boolean isBlurred) {
        if (bitmap != null) {
            // isBlurred means the bitmap is already blurred; otherwise it is blurred here with
            // radius 10. A null bitmap falls back to the default background.
            if (isBlurred) {
                viewBackground.getBackgroundView().setImageBitmap(bitmap);
            } else {
                Bitmap finalBlurBitmap = ImageUtil.getBlurBitmap(bitmap, 10);
                viewBackground.getBackgroundView().setImageBitmap(finalBlurBitmap);
            }
        } else {
            viewBackground.getBackgroundView().setImageResource(R.mipmap.broadcast_live_bg);
        }
    }

    /**
     * Lets a view expose the ImageView that setViewBackground fills with a blurred bitmap or the
     * default background.
     */
    public interface BaseLiveViewInterface {
        ImageView getBackgroundView();
    }

    /**
     * Stored so the dialog-closing methods can dismiss it directly.
     */
    public void setAddFriendGiftDialog(Dialog addFriendGiftDialog) {
        mAddFriendGiftDialog = addFriendGiftDialog;
    }

    /**
     * The hongbao button state goes to the bottom view.
     */
    public void setHongbaoBtnExist(boolean visibility) {
        liveContentBottomView.setHongbaoExist(visibility);
    }

    /**
     * The dialog is registered under ROOM_HONGBAO_NOT_BIND_PHONE, so setAllDialogsState(false)
     * also cancels it; nothing is shown without a base activity.
     */
    @Override
    public void showToBindPhoneDialog() {
        if (getBaseActivity() != null) {
            Dialog bindPhoneDialog = CustomDialogUtils.showTextTwoButtonDialog(getBaseActivity(),
                    null,
                    ResourceUtils.getString(R.string.bind_phone_number_when_got_chengzuan),
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.go_to_bind),
                    v -> {
                        //cancel
                        cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
                    }, v -> {
                        //去绑定手机
                        cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
                        // Confirming closes the dialog first and then opens the mobile
                        // verification screen.
                        startFragment(VerifyMobileFragment.class);
                    }, Color.argb(255, 0x07, 0x91, 0xff),
                    Color.argb(255, 0xff, 0x66, 0), 0xffffffff);
            showDialog(bindPhoneDialog, DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
        }
    }

    /**
     * The hongbao notice goes to the centre view.
     */
    @Override
    public void receiveHongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable) {
        liveContentCenterView.receiveHongbaoMsg(pushHongbaoAvailable);
    }

    @Override
    public void showGoToOtherRoomDialog(final int roomId, String broadcastName) {
        if (getBaseActivity() != null) {
            // The #nickname placeholder is replaced with the broadcaster name.
            String content = ResourceUtils.getString(R.string.go_to_other_room_dialog_content)
                    .replace("#nickname", broadcastName);

            // The dialog is built on the base activity and registered under
            // ROOM_HONGBAO_GO_TO_OTHER_ROOM, which setAllDialogsState(false) also cancels.
            Dialog goToOtherRoomDialog = CustomDialogUtils.showGoToOtherRoomDialog(mBaseView.getBaseActivity(), content, v -> {
                //cancel
                cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
            }, v -> {
                //去往指定房间
                cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
                // A go-to-room request for the user's own room only shows a toast; it never
                // navigates.
                if (AccountInfoUtils.isMe(roomId)) {
                    YzToastUtils.show(R.string.room_hongbao_anchor_has_end_live);
                } else {
                    // A room entity holding only the id is built for the navigation, with no
                    // introduce text or loading bitmap.
                    BusinessHelper.getInstance().goNormalRoom(BaseLiveViewImpl.this, new RoomLiveEntity.Builder().roomId(roomId).build(), null, null, null, 0, false);
                }
            });
            showDialog(goToOtherRoomDialog, DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
        }
    }

    /**
     * The hongbao list response sets the state of the centre view's grab-hongbao view.
     */
    @Override
    public void setGetHongbaoViewState(RespHongbaoList respHongbaoList) {
        liveContentCenterView.setGetHongbaoViewState(respHongbaoList);
    }

    /**
     * These hint and position calls go to the content panel without a null check.
     */
    public void updateBezierViewLocation() {
        livePanelContentView.updateBezierViewLocation();
    }

    public void showSendGiftHint(View bottomLlGiftView) {
        livePanelContentView.showSendGiftHintView(bottomLlGiftView);
    }

    public void dismissSendGiftHint() {
        livePanelContentView.dismissSendGiftHintView();
    }

    /**
     * Opens the gift picker through the bottom view.
     */
    @Override
    public void showGiftsDialogView() {
        liveContentBottomView.showGift();
    }

    public void showFollowHint() {
        liveContentTopView.showFollowHint();
    }

    /**
     * Cancels every dialog the base view has registered; dismissAllDialogsIfExist calls it last.
     */
    @Override
    public void cancelAllDialogs() {
        mBaseView.cancelAllDialogs();
    }

    public void setAnchorFaceView(AnchorFaceView anchorFaceView) {
        this.anchorFaceView = anchorFaceView;
    }

    /**
     * May return null before setLiveContentBottomView.
     */
    @Override
    public LiveContentBottomView getLiveContentBottomView() {
        return liveContentBottomView;
    }

    /**
     * May return null before setLiveContentTopView.
     */
    public LiveContentTopView getLiveContentTopView() {
        return liveContentTopView;
    }

    /**
     * Needed before keyboard, gift, share or resume calls that use the bottom view without a
     * check.
     */
    public void setLiveContentBottomView(LiveContentBottomView liveContentBottomView) {
        this.liveContentBottomView = liveContentBottomView;
    }

    /**
     * Only takes effect when the root is a NonVisibleChangeFrameLayout; any other root, or a null
     * root, is left unchanged.
     */
    @Override
    public void setNonChangeRootViewVisibility(int visibility) {
        if (mLiveRootView instanceof NonVisibleChangeFrameLayout){
            ((NonVisibleChangeFrameLayout)mLiveRootView).setActualVisibility(visibility);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.debug("chenhj, onKeyDown "+keyCode);
        // The base activity must be non-null here, because its system service is read at once.
        final BaseActivity baseActivity = getBaseActivity();
        // Only the volume keys are consumed. Returning false leaves other keys to the caller, and
        // does the same when no AudioManager is available.
        AudioManager manager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return false;
        }

        // Up steps the volume by +1 and down by -1; the manager popup sends its key events here as
        // well.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                handleSystemMusicVolume(1);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                handleSystemMusicVolume(-1);
                return true;
            default:
                break;
        }

        return false;
    }

    private void handleSystemMusicVolume(int adjustDirection) {
        final BaseActivity baseActivity = getBaseActivity();
        AudioManager manager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null)
            return;
        // The music stream is stepped by +1 or -1 with the system sound. The new level and the
        // maximum are then passed to the panel so it can show the change.
        manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                adjustDirection,
                AudioManager.FLAG_PLAY_SOUND);
        // For example, at level 7 of a maximum of 15, volume up moves the stream to 8, and the
        // panel then receives 8 and 15.
        livePanelView.onSystemMusicVolumeChange(manager.getStreamVolume(AudioManager.STREAM_MUSIC),
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }


    /**
     * The follow-anchor hint uses the join-room response to fill the top view.
     */
    @Override
    public void showFollowAnchorHint(RespJoinRoom respJoinRoom) {
        liveContentTopView.showFollowAnchorHint(respJoinRoom);
    }

    /**
     * The share popup state is read from the bottom view, which must be set.
     */
    @Override
    public boolean isSharePopupViewShowing() {
        return liveContentBottomView.isSharePopupViewShowing();
    }

    /**
     * 更新观众列表里的等级
     */
    public void updateUserLevelInViewerList(int uid, int level, Privilege privilege) {
        // The top view finds the viewer by uid and updates their level and privilege;
        // viewerSendGift supplies these from the gift sender.
        liveContentTopView.updateViewerList(uid, level, privilege);
    }

    /**
     * Only the top view gets the room id here; initRoomActivity reads it from the presenter
     * instead.
     */
    @Override
    public void initRoomId(int roomId) {
        liveContentTopView.setRoomId(roomId);
    }

    /**
     * These chat methods do nothing when the bottom view is not set yet.
     */
    @Override
    public void showSingleChatDialog(String uid) {
        if (liveContentBottomView != null) {
            liveContentBottomView.showChatMessageDialogByUid(uid);
        }
    }

    @Override
    public void showSingleChatDialogWithData(FragmentIntent intent) {
        if (liveContentBottomView != null) {
            liveContentBottomView.showChatMessageDialogWithData(intent);
        }
    }

    @Override
    public void sendLiveChatLinkText(String content, long id) {
        if (liveContentBottomView != null) {
            // Link text is sent with type 0 and the given id.
            liveContentBottomView.send(content, 0, id);
        }
    }

    /**
     * Bitrate updates that arrive before the top view is set are dropped.
     */
    public void showBitrate(int bit) {
        if (null != liveContentTopView) {
            liveContentTopView.setVideoBitOnMainThread(bit);
        }
    }

    @Override
    public void showSharePopupWindow() {
        if (null != liveContentBottomView) {
            liveContentBottomView.showSharePopupWindow();
        }
    }

    /**
     * The destroyed state comes from the owning fragment.
     */
    @Override
    public boolean isDestroy() {
        return baseLiveFragment.isDestroy();
    }

    /**
     * Only the bottom view is resumed, and it must already be set.
     */
    @Override
    public void onResume() {
        liveContentBottomView.onResume();
    }

    /**
     * The OBS guidance and question calls below, and the camera menu call, skip quietly when their
     * view is null.
     */
    public void showOBSGuidanceDialog(String streamName){
        if (null != liveContentTopView){
            liveContentTopView.showOBSGuidanceDialog(streamName);
        }
    }

    @Override
    public void setCameraMenuVisiable(int visiable) {
        if (null != liveContentBottomView){
            liveContentBottomView.setCameraMenuVisiable(visiable);
        }
    }

    @Override
    public void setObsQuestion(int visiable) {
        if (null != liveContentTopView){
            liveContentTopView.setObsQuestion(visiable);
        }
    }
}

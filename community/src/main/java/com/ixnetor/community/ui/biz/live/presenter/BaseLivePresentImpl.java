/*
 * Runs the shared part of a live room for both anchor and viewer presenters. joinRoom starts
 * screenshot listening, registers events, the socket room and a default IM observer, then sends
 * the join, viewer-list and hongbao-list requests. A successful join stores mRespJoinRoom and
 * registers this presenter as the full RoomImObserver, and most push handlers then forward to the
 * view. exitRoom, endLive and forceToOffline tear down through the same pieces: the request
 * container manage, the socket room, the IM observer, mRespJoinRoom and the static sLiveState.
 * endLive and exitRoom share the isExitRoom and mForceAnchorEndLive flags, so each join should
 * come before the exit that undoes it.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe.UserEntity;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RespHongbaoList.ListBean;
import com.ixnetor.community.entity.net.RespMotoringList;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespRedPacket;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.HandlerRoomBusiness.RoomImObserver;
import com.ixnetor.community.helper.ScreenShotListenManager;
import com.ixnetor.community.helper.ScreenShotListenManager.OnScreenShotListener;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.live.room.DefaltRoomImObserver;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract.AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLivePresent.ImageCaptureCallBack;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract.ViewerModel;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract.ViewerView;
import com.ixnetor.community.ui.biz.live.widget.ScreenShotShareDialog;
import com.ixnetor.community.ui.widget.diamondhongbao.DiamondHongbaoDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Generic over the live model and view, whose inherited fields model, view and manage every method
 * uses. Subclasses supply getRoomKey. The instance is itself the RoomImObserver registered once
 * the join succeeds, so every push callback below runs on it.
 */
public abstract class BaseLivePresentImpl<M extends BaseLiveModel, V extends BaseLiveView> extends BaseLivePresent<M, V>
        implements RoomImObserver {

    /**
     * Set only by endLive when the role is anchor, and cleared by joinRoom. exitRoom reads it to
     * decide whether the anchor's leave request is subscribed.
     */
    private boolean                                             mForceAnchorEndLive = false;
    /**
     * Created once by registerScreenShotListenManager on the first join. It is then stopped by
     * exitRoom and onPauseInMyTask, and started again by joinRoom and onResumeInMyTask.
     */
    private ScreenShotListenManager                             mScreenShotManager = null;
    /**
     * Last value passed to onHiddenChanged.
     */
    protected boolean                                           mHidden = false;
    /**
     * Holds only the request of the most recent refreshHongbaoIconNumber call. exitRoom and
     * forceToOffline dispose it.
     */
    private RxManage                                            mGetHongbaoListManage;
    /**
     * Becomes true as soon as joinRoom starts, before any response arrives. It is cleared by
     * joinRoomFail and by exitRoom(boolean). hasExitedRoom reports its inverse.
     */
    private boolean                                             mHasJoinedRoom      = false;

    /**
     * Written by joinRoom(true), exitRoom(true), forceToOffline and onDestroy, and read through
     * getLiveState.
     */
    protected static int                                        sLiveState          = 0;                                   // 0:noLive
                                                                                                                            // 1:viewer
                                                                                                                            // 2:anchor
    private ImageCaptureCallBack                                mImageCaptureCallBack;
    /**
     * Registered before the join request goes out. It overrides only the enter-room and zuojia
     * callbacks, and passes each on to the presenter's own handler, so those two pushes reach the
     * view even while the join is still pending.
     */
    private DefaltRoomImObserver                                defaltRoomImObserver       = new DefaltRoomImObserver() {
                                                                                                @Override
                                                                                                public void someOneEnterRoom(
                                                                                                        RoomImObserver state,
                                                                                                        PushSomeoneEnterRoom enterRoom) {
                                                                                                    // Inside the anonymous class, this is the observer
                                                                                                    // and not the presenter, so the observer is what is
                                                                                                    // passed as the first argument.
                                                                                                    BaseLivePresentImpl.this
                                                                                                            .someOneEnterRoom(
                                                                                                                    this,
                                                                                                                    enterRoom);
                                                                                                }

                                                                                                @Override
                                                                                                public void zuojiaEnter(
                                                                                                        RoomImObserver state,
                                                                                                        PushZuojiaEnter zuojiaEnter) {
                                                                                                    BaseLivePresentImpl.this
                                                                                                            .zuojiaEnter(this,
                                                                                                                    zuojiaEnter);

                                                                                                }
    };

    /**
     * exitRoom sets it to -1; setTask writes any other value.
     */
    protected int                                               task;
    /**
     * Not null from JoinRoomSuccess until exitRoom or forceToOffline. hasSuccessJoinRoom,
     * roomMangerLevel, setFollow and several push handlers test it before reading room.
     */
    protected RespJoinRoom mRespJoinRoom = null;

    /**
     * Static, so it returns the state last written by any presenter instance.
     */
    public static int getLiveState() {
        return sLiveState;
    }

    /**
     * After the base class stores model and view, it logs the concrete class name together with
     * both, to show which pair was wired.
     */
    @Override
    public void setMV(M model, V view) {
        super.setMV(model, view);
        LogUtils.i("class --- >" + getClass().getSimpleName() + " model:" + this.model + " view:" + this.view);
    }

    /**
     * The no-argument like does nothing here. Pushed likes arrive through like(PushLike).
     */
    @Override
    public void like() {

    }

    /**
     * isExitRoom makes this run at most once per join; joinRoom clears it. Repeated end-live
     * pushes are ignored, and the first one marks an anchor end as forced. This stops exitRoom
     * from sending a second leave request.
     */
    @Override
    public void endLive(EndLive endLive) {
        if (!isExitRoom) {
            isExitRoom = true;
            if (isAnchor()) {
                mForceAnchorEndLive = true;
            }
            // An empty EndLive stands in for a null push so the room fields and the bitmap below
            // can still be written.
            if (endLive == null) {
                endLive = new EndLive();
            }
            LogUtils.debug("chenhj, EndLive -> " + endLive);
            // Room fields from the join response override whatever the push carried. If no join
            // succeeded, the pushed values are kept.
            if (null != mRespJoinRoom) {
                endLive.roomId = mRespJoinRoom.room.roomId;
                endLive.nickname = mRespJoinRoom.room.nickName;
                endLive.face = mRespJoinRoom.room.face;
                // The followed flag is derived from isLike == 1. Any other value, including 0,
                // gives false.
                endLive.liked = mRespJoinRoom.room.isLike == 1 ? true : false;
            }
            // The loading bitmap always comes from the model and replaces any value the push
            // carried.
            endLive.loadingbitmap = model.getLoadingBitmap();
            // Passing true makes endLiveRealActs call exitRoom. For an anchor, mForceAnchorEndLive
            // is already set by then, so the leave request is built but never subscribed.
            endLiveRealActs(endLive, true);
        }
    }

    /**
     * Both paths cast the view by role. The anchor layout is used only when the model says anchor
     * and this presenter is an AnchorPresent. Every other case casts view to ViewerView, so the
     * view must implement it.
     */
    protected void endLiveRealActs(EndLive endLive, boolean execExitRoom) {
        // Both conditions are needed. An anchor model inside a presenter that is not an
        // AnchorPresent falls to the viewer branch below.
        boolean isAnchorPresent =(isAnchor() && this instanceof AnchorPresent);
        if (isAnchorPresent) {
            // The anchor's end page is added on top of the live root view.
            view.getLiveRootView().addView(view.getEndLiveView(endLive));
        } else {
            ViewerView viewerView = (ViewerView) view;
            viewerView.getShowingContainer().addView(viewerView.getEndLiveView(endLive));
            // On the viewer's side the close view is hidden while the end page is shown.
            viewerView.setCloseViewVisibility(View.INVISIBLE);
        }
        // endLive passes true. makeEndLive from the leave-success callback and endLiveAnchorOnFail
        // pass false, because exitRoom has already run on those paths.
        if (execExitRoom) {
            exitRoom();
        }
        // Runs after the end page is added, so any open keyboard and dialogs are closed over the
        // new page.
        view.hideKeyboard();
        view.dismissAllDialogsIfExist();
    }

    /**
     * This shows the end-live page without calling exitRoom again, because exitRoom has already
     * run by the time the leave request fails.
     */
    private void endLiveAnchorOnFail() {
        // Only roomId is filled, and only for an anchor. All other end-page fields keep the
        // EndLive defaults.
        EndLive endLive = new EndLive();
        if(isAnchor()){
            endLive.roomId = model.getRoomId();
        }
        endLiveRealActs(endLive, false);
    }

    @Override
    public void close(boolean showTips) {
        // The confirm dialog is skipped once the room has been left, even when showTips is true.
        if (hasExitedRoom() ? false : showTips) {
            // The dialog's first button only closes it. The second closes it and then splits by
            // role: a viewer finishes right away, while an anchor calls exitRoom, whose leave
            // request produces the end page instead.
            view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.tips_sure_to_exit_live),
                    v -> {
                        view.cancelDialog(DialogID.EXIT_ROOM);
                    }, v -> {
                        view.cancelDialog(DialogID.EXIT_ROOM);
                        if (!isAnchor()) {
                            TalkingDataHelper.getINSTANCE(). onEvent(getContext(), "room_closeroom");
                            view.finish();
                        } else {
                            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_close");
                            exitRoom();
                        }
                    }), DialogID.EXIT_ROOM);
        } else {
            // Without the dialog, every role logs the room_closeroom event and finishes at once.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_closeroom");
            view.finish();
            // The keyboard is checked and hidden after finish has been requested.
            if (view.isKeyboardShow()) {
                view.hideKeyboard();
            }
        }
    }

    /** 填充观众列表 */
    @Override
    public void fillViewerList(int counts) {
        // counts goes to the model unchanged; joinRoom passes 0. A failed response or an error
        // leaves the current member list as it was, because the error consumer is empty.
        model.getAllOnlineViewer(counts).subscribeUiHttpRequest(new RxCallbackSubscriber<RespRoomAllViewer>() {

            @Override
            public void onSuccess(RespRoomAllViewer bean) {
                if (bean.httpRequestSuccess()) {
                    view.fillOnlineMember(bean.users);
                }
            }
        }, new ErrorConsumer<Throwable>() {

            @Override
            public void errorDetail(String error) {

            }
        });
    }

	/**
	 * Shorthand for joinRoom(true), the full join that also registers events and sets sLiveState.
	 */
	public void JoinRoom() {
		joinRoom(true);
	}

    /**
     * The manager is created once per presenter and restarted on every join. Each screenshot
     * replaces the previous share dialog, and it is only shown after the join succeeds.
     */
    private void registerScreenShotListenManager() {
        if (null == mScreenShotManager) {
            mScreenShotManager = ScreenShotListenManager.newInstance(view.getBaseActivity());
            mScreenShotManager.setListener(new OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // Screenshots are ignored until a join has succeeded, and again after exitRoom
                    // clears mRespJoinRoom.
                    if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
                        if (mShareDialog != null) {
                            mShareDialog.dismiss();
                        }
                        mShareDialog = new ScreenShotShareDialog((BaseLiveView) view, mRespJoinRoom.room.roomId, mRespJoinRoom.room.nickName,
                                imagePath);
                        mShareDialog.show();
                    }
                }
            });
        }
        // Runs on every join, even when the manager already existed, so listening resumes after
        // exitRoom stopped it.
        mScreenShotManager.startListen();
    }

    /**
     * The key is sent with the socket registration, the join request and the leave request.
     */
    public abstract String getRoomKey();

    /**
     * The order matters here. The exit flags are reset first. The default observer (enter and
     * vehicle pushes) is registered before the join request. The full observer is added only after
     * a successful response, so other pushes are ignored until mRespJoinRoom is set.
     * isReceiveShareMessage=false skips event registration and the live-state update, which
     * matches exitRoom(false).
     */
    public void joinRoom(boolean isReceiveShareMessage) {
        isExitRoom = false;
        mForceAnchorEndLive = false;
        mHasJoinedRoom = true;
        // Listening starts before the join response, but onShot checks mRespJoinRoom, so shots
        // taken while the join is pending do nothing.
        registerScreenShotListenManager();
        if (isReceiveShareMessage) {
            registerEvent();
            view.onJoinRoom();
            // sLiveState is static, so it is shared by every presenter: 0 means no live, 1 viewer,
            // 2 anchor.
            sLiveState = (isAnchor() ? 2 : 1);
        }
        initLocalTips();
        view.initRoomId(model.getRoomId());
        view.initRoomActivity();
        HandlerRoomBusiness.registerObserver(getRoomId(), defaltRoomImObserver);
        // The room is registered on the socket with the live type and room key before the HTTP
        // join is sent.
        MySocketService.registerRoom(getRoomId(), model.getmLiveType(),getRoomKey());

        Disposable subscription = model.JoinRoom(getRoomKey())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {

                    @Override
                    public void onSuccess(RespJoinRoom bean) {
                        if (bean.httpRequestSuccess()) {
                            // JoinRoomSuccess runs first, so mRespJoinRoom is already set when the
                            // presenter starts to receive the full set of pushes.
                            JoinRoomSuccess(bean);
                            HandlerRoomBusiness.registerObserver(getRoomId(), BaseLivePresentImpl.this);
                            // The current user's rich value is overwritten only when the server
                            // sends one.
                            if (bean.room.rich != null) {
                                // 如果经验值发生变化，则更新当前用户的值
                                AccountInfoUtils.getCurrentUser().rich = bean.room.rich;
                            }
                        } else {
                            // A server-side refusal calls joinRoomFail with false, so no network
                            // toast is shown.
                            joinRoomFail(false, bean);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        joinRoomFail(true, null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        joinRoomFail(true, null);
                    }
                });
        // Added to manage so that exitRoom can cancel a join that is still in flight.
        manage.add(subscription);
        // The viewer list and the hongbao list are requested alongside the join, without waiting
        // for its result.
        fillViewerList(0);

        Disposable hongbaoListSubs = HttpUtils.requestHongbaoList(getRoomId())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoList>() {

                    @Override
                    public void onSuccess(RespHongbaoList bean) {
                        // Any open loading dialog is dismissed whatever code comes back.
                        view.cancelDialog(DialogID.LOADING);
                        // Only code 1 shows the list. Any other code, or a failure, passes null,
                        // which clears the hongbao entry.
                        switch (bean.code) {
                            case 1:
                                showNewUserOrNormalHongbao(bean);
                                break;
                            default:
                                view.setGetHongbaoViewState(null);
                                break;
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.setGetHongbaoViewState(null);
                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        view.setGetHongbaoViewState(null);
                    }
                });
        // Also kept in manage, so exitRoom and forceToOffline dispose it.
        manage.add(hongbaoListSubs);

    }

    /**
     * Tears down room state before the leave request is sent: pending calls are disposed, the
     * socket room and IM observer are dropped, and mRespJoinRoom is cleared. task is set to -1 and
     * mHasJoinedRoom to false, so hasExitedRoom() reports true from here on.
     */
    public void exitRoom(boolean isCloseFragment) {
        task = -1;
        mHasJoinedRoom = false;
        if (mScreenShotManager != null) {
            mScreenShotManager.stopListen();
        }
        // Disposing manage cancels every request added during the join, including a join response
        // still in flight. A fresh RxManage is then created so later calls can still be added.
        manage.unsubscribe();
        manage = new RxManage();
        // Only a viewer doing a full close has its live panel pager moved to item 1.
        if (!isAnchor()) {
            if(isCloseFragment) {
                view.getLivePanelView().view_pager.setCurrentItem(1);
            }
        }
        // Disposes the icon-refresh request too, since that one is kept outside manage.
        if(mGetHongbaoListManage != null){
            mGetHongbaoListManage.unsubscribe();
        }

        // The join response is kept in a final local before the field is cleared. The anchor's
        // leave callback still needs it to build the end-live page.
        final RespJoinRoom tempJoinRoom = mRespJoinRoom;
        mRespJoinRoom = null;
        // Socket room and IM observer are dropped before the leave request, so no room pushes
        // reach this presenter from here on.
        MySocketService.unregisterRoom();
        HandlerRoomBusiness.unregisterObserver(getRoomId());
        // The wrapper is built for both roles. Whether it is subscribed depends on the branches
        // below.
        ObservableWrapper<RespLeaveRoom> wrapper = HttpUtils.requestExitRoom(getRoomId(), model.getmLiveType(),
                getRoomKey());
        if(isAnchor()){
            if(this instanceof AnchorPresent){
                // The leave request is only subscribed when the anchor closes by choice. After a
                // server-pushed endLive the end page is already shown, so the request is built but
                // never subscribed.
                if(!mForceAnchorEndLive){
                    // The loading dialog is shown under DialogID.LOADING, and each outcome of the
                    // leave request cancels it by that ID.
                    view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext(), ResourceUtils.getString(R.string.ending_live)), DialogID.LOADING);
                    wrapper.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLeaveRoom>() {
                        @Override
                        public void onSuccess(RespLeaveRoom bean) {
                            view.cancelDialog(DialogID.LOADING);
                            if(bean.httpRequestSuccess()){
                                // transToEndLive combines the leave response with the join data
                                // saved before the field was cleared. makeEndLive gets false
                                // because the exit has already been done.
                                EndLive endLive = bean.transToEndLive(tempJoinRoom, model.getLoadingBitmap());
                                makeEndLive(endLive, false);
                            }else{
                                bean.toastDetail();
                                // When the server rejects the leave, its message is toasted and
                                // the fallback end page is shown, with only the room ID.
                                endLiveAnchorOnFail();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            view.cancelDialog(DialogID.LOADING);
                            YzToastUtils.showNetWorkError();
                            endLiveAnchorOnFail();
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String error) {
                            view.cancelDialog(DialogID.LOADING);
                            YzToastUtils.showNetWorkError();
                            endLiveAnchorOnFail();
                        }
                    });
                }
            }
        }else{
            mRespJoinRoom = null;
            // A viewer's leave request is subscribed without a UI binding and is not added to
            // manage, so resetting manage does not cancel it. Its result is ignored.
            wrapper.subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {

                }
            });
        }
        view.cancelAllDialogs();
        // Any zuojia effect still playing is stopped on every exit.
        view.cancelZuojiaEffect();
        // Only a full close unregisters events and resets sLiveState to 0. With false, the
        // presenter stays registered for a later joinRoom.
        if(isCloseFragment) {
            unregisterEvent();
            view.onExitRoom();
            sLiveState = 0;
        }
        // The result is set on every exit path, so the host fragment always returns RESULT_OK.
        view.getFragment().setResult(Activity.RESULT_OK, view.getFragment().getIntent());
    }

    @Override
    public void exitRoom() {
        // The interface exit is always a full close, with fragment cleanup and event removal.
        exitRoom(true);
	}

	public void joinRoomFail(boolean isNetFail, RespJoinRoom joinRoom) {
		// Clearing the flag makes hasExitedRoom true, so close() skips its confirm dialog after a
		// failed join. Only network failures get a toast; server refusals pass false.
		mHasJoinedRoom = false;
        if (isNetFail) {
            YzToastUtils.showNetWorkError();
        }
    }

    /**
     * mPopNum starts at the room's lookSum, so the like animation counts on from there. The later
     * bean.room access is not null-guarded, so a viewer join response must include room.
     */
    public void JoinRoomSuccess(RespJoinRoom bean) {
        // The field is set before the model and view are told, so hasSuccessJoinRoom() is already
        // true during their joinRoomSuccess calls.
        mRespJoinRoom = bean;
        this.model.joinRoomSuccess(bean);
        this.view.joinRoomSuccess(bean);
        if (bean != null && bean.room != null) {
            this.mPopNum = bean.room.lookSum;
        }
        if (!model.isAnchor()) {
            // Viewers get the follow button state from isLike == 1. Anchors skip it.
            this.view.setFollowed(mRespJoinRoom.room.isLike == 1);
        }
    }

    /**
     * The green tip is always added. The mobile-data tip is added only when the device is not on
     * Wi-Fi. Both pass true, as networkChange does, while pushed tips in roomTips pass false.
     */
    private void initLocalTips() {
        view.receiveTipsMsg(TipsMsg.getGreenTips(), true);
        if (!SystemTool.isWiFi(view.getContext())) {
            view.receiveTipsMsg(TipsMsg.getNetworkGPRSTips(isAnchor()), true);
        }
    }
    
	@Override
	public void sendText(String text, int freeTimes, long danmaku_price) {
			// The free-use count and danmaku price go with the text. The result only updates the
			// account or shows errors; the message itself is not added to the view here.
			HttpUtils.requestSendMsg(model.getRoomId(), freeTimes, text, danmaku_price).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendText>() {

				@Override
				public void onSuccess(RespSendText bean) {
					if (bean.httpRequestSuccess()) {
						// When the response carries cv, the stored account is updated and an
						// UpdateAccountEvent is posted so that listeners can refresh.
						if (bean.cv != null) {
							AccountInfoUtils.updateAccount(bean.cv);
							EventBus.get().post(new UpdateAccountEvent(603));
						}
					} else {
						// 钻石不足
						if (bean.code == -100) {
							// Code -100 opens the diamond-not-enough dialog. Both of its buttons
							// only close it.
							view.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(view.getBaseActivity(),
									v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), 
									v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), 
									view.getContext().getResources().getString(R.string.diamond_insufficient_cannot_barrage)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
						} else {
							// Any other failure code shows the server's own message.
							bean.toastDetail();
						}
					}
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}

			}, new ErrorConsumer<Throwable>() {
				@Override
				public void errorDetail(String error) {
					YzToastUtils.showNetWorkError();
				}
			});

    }

    /**
     * Returns 2 for an anchor, 1 for a viewer with isControl == 1, and 0 otherwise, including
     * before the join succeeds.
     */
    public int roomMangerLevel() {
        int level = 0;
        if (null != mRespJoinRoom) {
            if (isAnchor()) {
                level = 2;
            } else if (mRespJoinRoom.room.isControl == 1) {
                level = 1;
            }
        }
        return level;
    }


    /**
     * 是否是主播
     */
    @Override
    public boolean isAnchor() {
        // The role comes from the model alone; the presenter keeps no copy of it.
        return model.isAnchor();
    }

    @Override
    public int getRoomId() {
        return model.getRoomId();
    }

    @Override
    public ObservableWrapper<BaseBean> setBeManager(int uid) {
        // setBeManager, gag and kickOutUser each return the request for the current room without
        // subscribing it; the caller subscribes and handles the result.
        return HttpUtils.requestSetRoomManager(getRoomId(), uid);
    }

    @Override
    public ObservableWrapper<BaseBean> gag(int uid) {
        return HttpUtils.requestGag(getRoomId(), uid);
    }

    @Override
    public ObservableWrapper<BaseBean> kickOutUser(int uid) {
        return HttpUtils.requestKitUser(getRoomId(), uid);
    }

    @Override
    public void showManagerPopupWindow(RespRoomUserInfo userInfo, int mangerLevel) {
        // The arguments are passed on in the opposite order to the view's method.
        view.showManagerPopupWindow(mangerLevel, userInfo);
    }

    @Override
    public boolean hasSuccessJoinRoom() {
        // Requires room as well as the response. like, giftChange and someoneExitRoom drop their
        // pushes while this is false.
        return mRespJoinRoom != null && mRespJoinRoom.room != null;
    }

    @Override
    public boolean canSendDanmu() {
        UserEntity userEntity = AccountInfoUtils.getCurrentUser();
        if (userEntity != null) {
            // Danmu needs user level 1 or higher. It is also refused when there is no current
            // user.
            return userEntity.level >= 1;
        }
        return false;
    }
    
    @Override
	public boolean setFlashLight(boolean on) {
		// Reports false and touches no light here.
		return false;
	}

    @Override
	public void switchCamera() {
    }

    /**
     * Seeded from room.lookSum in JoinRoomSuccess and advanced by like(PushLike). Its value modulo
     * 10 picks which like gets the special pop.
     */
    private int mPopNum;
	/**
	 * Every tenth cumulative like shows the special pop. For example, with mPopNum at 18 and 3 new
	 * likes, the counts 18, 19 and 20 give pops 0, 0 and 1, and mPopNum becomes 21. Likes are
	 * dropped until the join succeeds.
	 */
	@Override
	public void like(PushLike like) {
		int num = like.num;
		if (hasSuccessJoinRoom()) {
			
			// The local copy walks through the old counts while the field is advanced once by the
			// whole batch. With num at 0 or below the loop never runs and no pop is shown.
			int pop_num = mPopNum;
			mPopNum += like.num;
			while (num-- > 0) {
				if ((pop_num)% 10 == 0) {
					view.showLikedPop(1);
				} else {
					view.showLikedPop(0);
				}
				pop_num++;
			}
		}
	}

    @Override
    public boolean isBeautyFilterOn() {
		// The base implementation reports beauty filter and flash light as off.
		return false;
	}

	@Override
	public boolean isFlashLightOn() {
		return false;
	}

    @Override
    public void cancelMotoringEffect() {
        // Same effect stop that exitRoom performs.
        view.cancelZuojiaEffect();
    }

    @Override
    public void zuojiaEnter(RoomImObserver state, final PushZuojiaEnter zuojiaEnter) {

        // The resource list is fetched through the shared helper. The vehicle's mid, turned into a
        // string, is the lookup key for the effect resource passed to the view.
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespMotoringList>() {
            @Override
            public void onDataInstance(RespMotoringList bean) {
                view.showZuojiaEffect(zuojiaEnter, bean.findResourceBeanByKey("" + zuojiaEnter.vehicle.getMid()));
            }
            @Override
            public void onDataError(String msg, boolean isNetErr, int errCode) {
                // On error the effect is skipped; only a log line is written.
                LogUtils.e("座驾数据初始化失败");
            }
        },false, 4, RespMotoringList.class);
    }

    @Override
    public void recommendLiveStateChange(PushRecommendStateChange recommendStateChange) {
        // The pushed live flag, uid and stream URL are passed to the view unchanged.
        view.changeRecommendLiveState(recommendStateChange.live, recommendStateChange.uid,
                recommendStateChange.streamUrl);
    }

    @Override
    public void YouBeGag(PushSomeoneBeGag someoneBeGag) {
        if (hasSuccessJoinRoom()) {
        }

    };

    @Override
    public void warningAnchor(BaseRoomResponse baseRoomResponse) {
        // Only an anchor gets a confirm button label; viewers get null. The dialog text is the
        // pushed msg, and the button closes the WARN_ANCHOR dialog.
        CustomDialog customDialog = CustomDialogUtils.showLiveWarningDialog(view.getContext(),
                view.getResString(R.string.yz_offcial_note),
                baseRoomResponse.msg,
                isAnchor() ? ResourceUtils.getString(R.string.confirm) : null,
                v -> view.cancelDialog(DialogID.WARN_ANCHOR));
        view.showDialog(customDialog, DialogID.WARN_ANCHOR);
    }

    @Override
    public void liveStateChange(LiveStateChange liveStateChange) {

    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void kickYouOut(BaseRoomResponse baseRoomMessage) {

    }

    @Override
    public void youBeAManager(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void viewerSendGift(PushSendGift gift) {
        // Unlike giftChange, this is forwarded even before the join succeeds.
        view.viewerSendGift(gift);
    }

    @Override
    public void giftChange(PushGiftChange pushGiftChange) {
        if (hasSuccessJoinRoom()) {
            view.giftChange(pushGiftChange);
            // Activity progress is updated only when the push carries act. The view still gets the
            // gift change without it.
            if (pushGiftChange.act != null) {
                LogUtils.debug("chenhj, gift -> " + pushGiftChange.act.processcode + " - " + pushGiftChange.act.total + " - " + pushGiftChange.act.num + " - " + pushGiftChange.act.complete);
                view.updateActivityProgress(pushGiftChange.act.processcode, pushGiftChange.act.total, pushGiftChange.act.num,pushGiftChange.act.complete);
            }
        }
    }

    @Override
    public void someOneEnterRoom(RoomImObserver observer, PushSomeoneEnterRoom enterRoom) {
        // Reaches the view through both the default observer and this presenter, so entries show
        // while the join is still pending.
        view.viewerComing(enterRoom);
    }

    @Override
    public void roomMessage(TextRoomMessage responseBaseRoom) {
        // false marks a pushed chat message.
        view.receiveChatMessage(responseBaseRoom, false);

    }

    @Override
    public void someoneExitRoom(PushSomeOneExitRoom exitRoom) {
        // Exit pushes are dropped until the join has succeeded.
        if (hasSuccessJoinRoom()) {
            view.viewerExit(exitRoom);
        }
    }

    @Override
    public void requestRoomInfoAndShowNameCard(int uuid, final boolean delete) {
        // The manager level is computed when the response arrives, so it reflects mRespJoinRoom at
        // that moment. delete is passed through to the card.
        Disposable userInfoSubs = HttpUtils.getRoomUserInfo(getRoomId(), uuid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
                    @Override
                    public void onSuccess(RespRoomUserInfo bean) {
                        view.cancelDialog(DialogID.LOADING);
                        view.showRoomUserInformationCard(bean, view, model.isAnchor(), model.getRoomId(), roomMangerLevel(), delete);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.cancelDialog(DialogID.LOADING);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        view.cancelDialog(DialogID.LOADING);
                    }
                });
        // The loading dialog is tied to the request, so both can be cancelled together.
        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, userInfoSubs);
        // Kept in manage as well, so exitRoom cancels a pending card request.
        manage.add(userInfoSubs);
    }

    @Override
    public void roomTips(RoomImObserver observer, TipsMsg tipsMessage) {
        // false marks the tip as pushed, not local.
        view.receiveTipsMsg(tipsMessage, false);
    }

    @Override
    public void systemDanmuku(TextRoomMessage responseBaseRoom) {
        view.receiveSystemDanmaku(responseBaseRoom);
    }

    @Override
    public void shareSuccess(RoomImObserver observer, TipsMsg tipsMessage) {
        view.receiveShareSuccess(tipsMessage, false);
    }

    @Override
    public void heatChange(HeatRank heatRank) {
        // The cached join response keeps the latest heat rank. The view is updated even when no
        // join has succeeded.
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            mRespJoinRoom.room.hotResult = heatRank;
        }
        view.heatChange(heatRank);
    }

    @Override
    public void reEnterRoom(String viewerRoomKey) {
        // A rejoin updates the join data only. Observers and listeners from the first join stay in
        // place.
        Disposable subscription = model.reJoinRoom(viewerRoomKey)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {
                    @Override
                    public void onSuccess(RespJoinRoom bean) {
                        if (bean.httpRequestSuccess()) {
                            JoinRoomSuccess(bean);
                        } else {
                            joinRoomFail(false, bean);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        joinRoomFail(true, null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        joinRoomFail(true, null);
                    }
                });
        manage.add(subscription);
    }

    @Override
	public boolean isPrivateLive() {
		// Live type 1 marks a private live.
		return model.getmLiveType() == 1;
	}

    public void resetOnNewIntent() {
        // Passed straight to the view.
        view.resetOnNewIntent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Dialogs and the surface animation follow visibility. They are enabled when hidden is
        // false.
        view.setAllDialogsState(!hidden);
        view.showWorldSurfaceViewAnimation(!hidden);
        mHidden = hidden;
    }

    public void networkChange(NetworkEvent networkEvent) {
        // Only networkType 2 adds a tip. Other types just log.
        LogUtils.debug("chenhj, NetworkEvent -> receiveEvent" + networkEvent.networkType);
        // networkType 2 adds the mobile-data tip, the same one initLocalTips shows when not on
        // Wi-Fi.
        if (networkEvent.networkType == 2) {
            view.receiveTipsMsg(TipsMsg.getNetworkGPRSTips(isAnchor()), true);
        }
    }

    /**
     * Guards endLive so that it runs once per join. joinRoom resets it; exitRoom does not set it.
     */
    private boolean isExitRoom;
    /**
     * Unlike endLive, this has no once-only guard and copies no room fields. It only adds the
     * model's loading bitmap before showing the page.
     */
    public void makeEndLive(EndLive endLive, boolean execExitRoom) {
        if (endLive == null) {
            endLive = new EndLive();
        }
        endLive.loadingbitmap = model.getLoadingBitmap();
        LogUtils.debug("chenhj, makeEndLive ->" + endLive);
        endLiveRealActs(endLive, execExitRoom);
    }

    /**
     * Only the two known follow states change isLike; any other state leaves it as it was.
     */
    protected void setFollow(FollowEvent e) {
        // Keeps the cached isLike current, so the liked value that endLive copies reflects follows
        // made during the room. Before a join it does nothing.
        if (null != mRespJoinRoom && null != mRespJoinRoom.room) {
            if (e.state == FollowEvent.STATE_FOLLOWED) {
                mRespJoinRoom.room.isLike = 1;
            }else if(e.state == FollowEvent.STATE_NON_FOLLOW){
                mRespJoinRoom.room.isLike = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared state even if another presenter last set it.
        sLiveState = 0;
    }

    @Override
    public void goToSendHongbao() {
        // A cached config opens the send screen at once.
        if (null != mHongbaoConfig) {
            DiamondHongbaoFragment.startFragment(view, getRoomId(), mHongbaoConfig);
            return;
        }
        // The red packet limits are asked of the server the first time.
        manage.add(HttpUtils.requestRedPacketConfig()
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoConfig>() {
                    @Override
                    public void onSuccess(RespHongbaoConfig bean) {
                        // A success code with no config is handled like a failure and toasts the
                        // server's message.
                        if (bean.httpRequestSuccess() && bean.config != null) {
                            mHongbaoConfig = bean.config;
                            DiamondHongbaoFragment.startFragment(view, getRoomId(), mHongbaoConfig);
                        } else {
                            bean.toastDetail();
                        }
                    }
                }));
    }

    /**
     * Null until the first successful config response. Exit never clears it, so it lasts across
     * rejoins.
     */
    private RespHongbaoConfig.HongbaoConfig mHongbaoConfig;

    /**
     * An empty list for a viewer on a new-user hongbao gets one placeholder entry, with rkey
     * "-1000" and the current room. hongbaoAvailable treats that key the same as the current room.
     */
    private void showNewUserOrNormalHongbao(RespHongbaoList bean) {
        // 没有红包且是新用户红包时，放入一个占位红包
        if((null == bean || null == bean.list || bean.list.isEmpty()) && model instanceof ViewerModel && ((ViewerModel)model).isNewUserHongbao()){
            bean = new RespHongbaoList();
            bean.list = new ArrayList<>();
            ListBean listBean = new ListBean();
            listBean.rkey = "-1000";
            listBean.room = getRoomId();
            bean.list.add(listBean);
        }
        // Anchors, and viewers not on a new-user hongbao, pass the bean as received, even with an
        // empty or null list.
        view.setGetHongbaoViewState(bean);
    }

    @Override
    public void toGetHongbao(boolean isCurrentRoom, PushHongbaoAvailable pushHongbaoAvailable) {
        if (isCurrentRoom) {
            // The claim request is bound to the loading dialog but not added to manage, so
            // exitRoom does not dispose it.
            view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING,
                    HttpUtils.requestGetRedPacket(pushHongbaoAvailable.roomid, pushHongbaoAvailable.key)
                            .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRedPacket>() {
                                @Override
                                public void onSuccess(RespRedPacket bean) {
                                    view.cancelDialog(DialogID.LOADING);
                                    // The icon count is refreshed before the result code is
                                    // handled, so it updates even when claiming fails.
                                    refreshHongbaoIconNumber();
                                    switch (bean.code) {
                                        // Each code opens the same dialog with a different final
                                        // status argument: -1 after a successful grab, 4, -10, or
                                        // the server's own status for -20008. -20005 opens the
                                        // detail list instead.
                                        case 1: {

                                            DiamondHongbaoDialog diamondHongbaoDialog = new DiamondHongbaoDialog((BaseLiveView) view,
                                                    BaseLivePresentImpl.this);
                                            diamondHongbaoDialog.setGetHongbaoData(bean.nickname, bean.face, bean.num, pushHongbaoAvailable.key, -1);
                                            view.showDialog(diamondHongbaoDialog, DialogID.ROOM_HONGBAO_TO_GET);
                                            break;
                                        }

                                        case -20005:
                                            toHongbaoGetDetail(pushHongbaoAvailable);
                                            break;

                                        case -20004: {
                                            DiamondHongbaoDialog diamondHongbaoDialog = new DiamondHongbaoDialog((BaseLiveView) view,
                                                    BaseLivePresentImpl.this);
                                            diamondHongbaoDialog.setGetHongbaoData(bean.nickname, bean.face, bean.num, pushHongbaoAvailable.key, 4);
                                            view.showDialog(diamondHongbaoDialog, DialogID.ROOM_HONGBAO_TO_GET);
                                            break;
                                        }

                                        case -20008: {
                                            DiamondHongbaoDialog diamondHongbaoDialog = new DiamondHongbaoDialog((BaseLiveView) view,
                                                    BaseLivePresentImpl.this);
                                            diamondHongbaoDialog.setGetHongbaoData(bean.nickname, bean.face, bean.num, pushHongbaoAvailable.key,
                                                    bean.status);
                                            view.showDialog(diamondHongbaoDialog, DialogID.ROOM_HONGBAO_TO_GET);
                                            break;

                                        }

                                        case -20068: {
                                            bean.toastDetail();
                                            break;
                                        }

                                        case -20073: {
                                            DiamondHongbaoDialog diamondHongbaoDialog = new DiamondHongbaoDialog((BaseLiveView) view,
                                                    BaseLivePresentImpl.this);
                                            diamondHongbaoDialog.setGetHongbaoData(bean.nickname, bean.face, bean.num, pushHongbaoAvailable.key, -10);
                                            view.showDialog(diamondHongbaoDialog, DialogID.ROOM_HONGBAO_TO_GET);
                                            break;
                                        }
                                        case -20075:
                                            view.showDialog(CustomDialogUtils.showCannotSendHongbaoDialog(view.getContext(), isAnchor(),
                                                    TipsMsg.getHongbaoSendTips(false), v -> view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND),
                                                    v -> {
                                                        // The second button closes this dialog and then
                                                        // opens the gifts dialog.
                                                        view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND);
                                                        ((BaseLiveView) view).showGiftsDialogView();
                                                    }), DialogID.ROOM_HONGBAO_CANNOT_SEND);
                                            break;

                                        case -70004:
                                            view.showToBindPhoneDialog();
                                            break;
                                        default:
                                            bean.toastDetail();
                                            break;
                                    }
                                }

                                @Override
                                public void onFailed(Throwable e) {
                                    super.onFailed(e);
                                    view.cancelDialog(DialogID.LOADING);
                                }
                            }, new ErrorConsumer<Throwable>() {
                                @Override
                                public void errorDetail(String error) {
                                    view.cancelDialog(DialogID.LOADING);
                                }
                            }));
        } else {
            // An anchor can't follow a hongbao into another room. It gets a single-button notice
            // that can also be dismissed by touching outside.
            if (isAnchor()) {
                Dialog tempDialog = CustomDialogUtils.showTextSingleButtonDialog(view.getBaseActivity(), null,
                        ResourceUtils.getString(R.string.room_anchor_cannot_go_to_other_room),
                        v -> view.cancelDialog(DialogID.ROOM_HONGBAO_SINGLE_BUTTON_DIALOG));
                tempDialog.setCanceledOnTouchOutside(true);
                tempDialog.setCancelable(true);
                view.showDialog(tempDialog, DialogID.ROOM_HONGBAO_SINGLE_BUTTON_DIALOG);
            } else {
                if (null != mRespJoinRoom && null != mRespJoinRoom.room) {
                    // Viewers are offered the other room only after their own join has succeeded.
                    showGoToOhterRoomDialog(pushHongbaoAvailable.roomid);
                }
            }
            // Whichever role handled it, the icon count is refreshed after a hongbao in another
            // room.
            refreshHongbaoIconNumber();
        }
    }

    /**
     * Any earlier refresh is disposed first, so only the latest list reply updates the icon.
     * exitRoom also disposes this manage.
     */
    private void refreshHongbaoIconNumber() {
        if (mGetHongbaoListManage != null)
            mGetHongbaoListManage.unsubscribe();
        mGetHongbaoListManage = new RxManage();
        mGetHongbaoListManage.add(HttpUtils.requestHongbaoList(getRoomId())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoList>() {

                    @Override
                    public void onSuccess(RespHongbaoList bean) {
                        // Unlike the join-time list, other codes show the server's message and
                        // leave the icon as it was, and no placeholder entry is added.
                        switch (bean.code) {
                            case 1:
                                view.setGetHongbaoViewState(bean);
                                break;
                            default:
                                bean.toastDetail();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                    }
                }));
    }

    private void toHongbaoGetDetail(PushHongbaoAvailable pushHongbaoAvailable) {
        // This loading dialog is not tied to the request, so each outcome below cancels it by ID.
        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING);
        HttpUtils.requestRedPacketDetailList(pushHongbaoAvailable.key)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoDetailList>() {
                    @Override
                    public void onSuccess(RespHongbaoDetailList bean) {
                        view.cancelDialog(DialogID.LOADING);
                        // Code 1 opens the detail page. Code -1 gets the network toast. Any other
                        // code shows the server's message.
                        switch (bean.code) {
                            case 1:
                                DiamondHBDetailFragment.startFragment(view, bean);
                                break;
                            case -1:
                                YzToastUtils.showNetWorkError();
                                break;
                            default:
                                bean.toastDetail();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.cancelDialog(DialogID.LOADING);
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        view.cancelDialog(DialogID.LOADING);
                        YzToastUtils.showNetWorkError();
                    }
                });
    }

    @Override
    public void showGoToOhterRoomDialog(int roomId){
        // Passes the target room ID along with the current room's nickname. Before a join it does
        // nothing.
        if (null != mRespJoinRoom && null != mRespJoinRoom.room) {
            view.showGoToOtherRoomDialog(roomId, mRespJoinRoom.room.nickName);
        }
    }

    @Override
    public void hongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable) {

        // The push is shown when it has no msgid, or when it belongs to another room and isn't the
        // placeholder key. Pushes with a msgid for this room, or with key "-1000", are not passed
        // on here. pushHongbaoAvailable.key must be non-null whenever the roomid differs.
        if (TextUtils.isEmpty(pushHongbaoAvailable.msgid)
                || ((pushHongbaoAvailable.roomid == getRoomId() || pushHongbaoAvailable.key.equals("-1000")) ? false : true)) {
            view.receiveHongbaoAvailable(pushHongbaoAvailable);
        }
    }

    /**
     * This does nothing when no room is active. Unlike exitRoom, it sends no leave request and
     * leaves events registered.
     */
    @Override
    public void forceToOffline() {
        // sLiveState is static and onDestroy resets it to 0. Another presenter's state can change
        // what this check sees.
        if (getLiveState() == 0)
            return;
        // Cancels pending requests and swaps in a fresh container, the same way exitRoom does.
        manage.unsubscribe();
        manage = new RxManage();
        if (mGetHongbaoListManage != null)
            mGetHongbaoListManage.unsubscribe();
        mRespJoinRoom = null;
        MySocketService.unregisterRoom();
        HandlerRoomBusiness.unregisterObserver(getRoomId());
        // The view hears of the exit even though events stay registered.
        view.onExitRoom();
        sLiveState = 0;
    }


    @Override
    public void onPause() {
        // No extra pause handling here beyond the base class.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!mHidden) {
        }
    }

    /**
     * Screenshot listening stops while the task is in the background, and a pending share dialog
     * is dismissed.
     */
    @Override
    public void onPauseInMyTask() {
        if(mScreenShotManager != null){
            mScreenShotManager.stopListen();
        }
        view.cancelDialog(DialogID.SCREEN_SHOT_SHARED);
    }

    @Override
    public void onResumeInMyTask() {
        // Restarts listening only when the manager exists, which means joinRoom has run at least
        // once.
        if(mScreenShotManager != null){
            mScreenShotManager.startListen();
        }
    }

    /**
     * This is true before the first join and after any failed join or exit.
     */
    public boolean hasExitedRoom(){
         // Also true after forceToOffline only if an exit or failure had already cleared the flag,
         // because forceToOffline does not touch it.
         return !mHasJoinedRoom;

    }

    /**
     * The bitmap is passed to the registered callback; without one it is dropped.
     */
    public void imageCaptureCallBack(Bitmap bitmap) {
        if(mImageCaptureCallBack != null){
            mImageCaptureCallBack.onCapture(bitmap);
        }
    }

    @Override
    public void setImageCaptureCallBack(ImageCaptureCallBack imageCaptureCallBack) {
        // Replaces any earlier callback. Passing null makes imageCaptureCallBack drop later
        // bitmaps.
        this.mImageCaptureCallBack = imageCaptureCallBack;
    }


    public void showSingleChatDialog(String imAccountKey){
        // showSingleChatDialog, showSingleChatDialogWithData and sendLiveChatLinkText pass their
        // arguments straight to the view.
        view.showSingleChatDialog(imAccountKey);
    }

    public void showSingleChatDialogWithData(FragmentIntent intent){
        view.showSingleChatDialogWithData(intent);
    }

    @Override
    public void sendLiveChatLinkText(String toImAccountKey, long expUrlId) {
        view.sendLiveChatLinkText(toImAccountKey,expUrlId);
    }

    @Override
    public void cancleGiftLiveTimer() {

    }

    public void setTask(int task) {
        // Overwrites the value; exitRoom later sets it to -1.
        this.task = task;
    }

    /**
     * The share dialog from the last screenshot, kept so that the next shot can dismiss it before
     * showing a new one.
     */
    private Dialog mShareDialog;
}

/*
 * Runs the anchor flow that pushes the device camera through StreamManager. initStreamer always
 * sets up the camera preview and beauty filter, and for a new session it also wires the start, OBS
 * start and close buttons. Starting live creates a room on the server. On success the room key and
 * response are stored and shareAndGoStartLive takes over; each known error code leads to its own
 * page, dialog or toast. JoinRoomSuccess prepares a blurred cover bitmap and starts the countdown
 * once the streamer is ready. close skips the base shutdown when streaming never began.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.helper.live.streamer.StreamManager;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class AnchorPresentImpl extends AnchorBasePresentImpl {

    public AnchorPresentImpl(RespLiveConfig.ConfigBean configBean) {
        super(configBean);
    }

    public AnchorPresentImpl(SyncCommonInfoEntity.LiveData liveData) {
        super(liveData);
    }

    @Override
    public void initStreamer() {
        super.initStreamer();
        if (!isContinueLive) {
            //重连不需要开始直播
            setStartLiveOnClickListener();
        }
        // Runs for continued sessions too, so the preview and filter come back without the start
        // buttons being wired.
        initStreaming();

    }

    private void initStreaming() {
        streamer = StreamManager.getInstance();
        mFilterManager = FilterManager.getInstance();
        // The default type is 2; a config with isbeautyfilter 1 selects type 1, while
        // isbeautyfilter 0 keeps 2.
        int beautyType = 2;
        if (configBean.isbeautyfilter == 1) {
            beautyType = 1;
        }

        // The streamer is bound to the display view before the config starts the preview, and only
        // then does the filter manager receive it; exitRoom later relies on the streamer set here.
        streamer.enterRoom((CameraPreviewFrameView) view.getDisplayView(), this);
        streamer.setConfigAndStartPreview(configBean);
        mFilterManager.initFilterManager(beautyType, streamer);

    }

    @Override
    public void setStartLiveOnClickListener() {
        // Inside this lambda view is the clicked View, so the presenter's view is reached as
        // this.view.
        view.setOBSStartLiveListener(view -> {
            if (SystemTool.isNetAvailable(getContext())) {
                // The share type and title entered on this page go to
                // BaseLiveFragment.startLiveWithOBS, and this room is then left through
                // exitRoomAction; with no network only a toast appears.
                BaseLiveFragment.startLiveWithOBS(this.view, this.view.getStartLiveAnchorViewPagerView().getShareType(), this.view.getStartLiveAnchorViewPagerView().getLiveEditTextContent(), 1);
                exitRoomAction();
            } else {
                YzToastUtils.show(R.string.net_error);
            }
        });
        view.setStartLiveListener(v -> {
            //统计开始直播
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_start");
            KeyboardUtil.hideKeyboard(this.view.getLiveRootView());
            // Live way 0 is set for rooms started here; the OBS presenter sets 1.
            model.setLiveWay(0);
            BusinessHelper.getInstance().createNormalRoom(this.view.getStartLiveAnchorViewPagerView().getStartStreamView().getLiveEditTextContent(), 0)
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCreateRoom>() {
                        @Override
                        public void onSuccess(RespCreateRoom respCreateRoom) {
                            // A reply that failed on the server is routed by its code, and unknown
                            // codes show the server's own detail.
                            if (respCreateRoom.httpRequestSuccess()) {
                                model.setRoomKey(respCreateRoom.vdoid);
                                AnchorPresentImpl.this.respCreateRoom = respCreateRoom;
                                shareAndGoStartLive(view.getStartLiveAnchorViewPagerView().getStartStreamView().getShareType(), respCreateRoom);
                            } else {
                                switch (respCreateRoom.code) {
                                    case -60:
                                        // Code -60 sends a failure statistic and opens the
                                        // phone-binding page.
                                        StatisticsHelper.Instance.sendFailure(1, respCreateRoom.code, view.getResString(R.string.need_binding_phone));
                                        GoWebHelper.getInstance().goWebDefault(view, "/withdraw/phone/readybind.html?", true);
                                        break;
                                    case -61:
                                        // Code -61 shows the real-name dialog without a skip
                                        // button and -65 shows it with one; -62 opens the
                                        // verification page directly, passing true where the
                                        // dialog button passes false.
                                        StatisticsHelper.Instance.sendFailure(1, respCreateRoom.code, view.getResString(R.string.need_realname_approve));
                                        showRealNameDialog(false, respCreateRoom);
                                        break;
                                    case -62:
                                        // 跳转到实名认证页面
                                        UserVerifyFragment.start(view, true);
                                        break;
                                    case -65:
                                        //弹输入实名的dialog
                                        showRealNameDialog(true, respCreateRoom);
                                        break;
                                    case -11013:
                                        YzToastUtils.show("头像太小，至少500*500");
                                        // Opens the profile editor, flagged as not coming from the
                                        // zone page, so the avatar can be replaced.
                                        FragmentIntent intent = new FragmentIntent(ZoneInfoEditFragment.class);
                                        intent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, false);
                                        view.startFragment(intent);
                                        break;
                                    case -20074:
                                        //等级不够，不能创建房间
                                        CustomDialog dialog = CustomDialogUtils.showTextSingleButtonDialog(view.getBaseActivity(), null, respCreateRoom.getMsg(),
                                                Gravity.CENTER, ResourceUtils.getString(R.string.i_know), ResourceUtils.getColor(R.color.blue_text_color), clickView -> view.cancelDialog(DialogID.RICH_LEVEL_NO_CREATE_ROOM));
                                        // Shown under RICH_LEVEL_NO_CREATE_ROOM so its single
                                        // button can cancel it by that id; the text is the
                                        // server's message.
                                        AnchorPresentImpl.this.view.showDialog(dialog, DialogID.RICH_LEVEL_NO_CREATE_ROOM);
                                        dialog.setCancelable(true);
                                        break;
                                    default:
                                        respCreateRoom.toastDetail();
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // Request errors show the same network toast from both the subscriber
                            // and the error consumer.
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String msg) {
                             YzToastUtils.showNetWorkError();
                        }
                    });

        });

        view.setStartLiveCloseListener(view -> exitRoomAction());
    }

    /**
     * First-button action shared by both real-name dialogs: it dismisses the dialog by
     * VERIFY_USER_DIALOG, the id showRealNameDialog registers it under, and then opens
     * verification.
     */
    private View.OnClickListener goVerifyLister = view -> {
        AnchorPresentImpl.this.view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
        UserVerifyFragment.start(this.view, false);
    };

    /**
     * 弹出实名认证提示框，可跳过时第二个按钮直接开播
     */
    protected void showRealNameDialog(boolean hasBeBindApprove, RespCreateRoom respCreateRoom) {
        CustomDialog customDialog;
        // The skip action reuses the room already created, so starting live needs no second create
        // request.
        View.OnClickListener cancal = view -> shareAndGoStartLive(this.view.getStartLiveAnchorViewPagerView().getStartStreamView().getShareType(), respCreateRoom);
        if (hasBeBindApprove) {
            customDialog = showLiveRealNameApproveConfirmDialog(ResourceUtils.getString(R.string.live_real_name_approve_hint), ResourceUtils.getString(R.string.live_real_name_approve_now), ResourceUtils.getString(R.string.live_real_name_approve_next), goVerifyLister, cancal);
        } else {
            // Null text and listener leave only the verify button, so the user cannot start live
            // from this dialog.
            customDialog = showLiveRealNameApproveConfirmDialog(ResourceUtils.getString(R.string.live_real_name_approve_hint), ResourceUtils.getString(R.string.live_real_name_approve_now), null, goVerifyLister, null);
        }

        view.showDialog(customDialog, DialogID.VERIFY_USER_DIALOG);
    }

    private CustomDialog showLiveRealNameApproveConfirmDialog(String titleRes, String opBtnTxt1, String opBtnTxt2,
                                                              View.OnClickListener opListener1, View.OnClickListener opListener2) {
        // The second button's text and listener may be null.
        return CustomDialogUtils.showVerticalTextTowButtonDialog(view, titleRes, opBtnTxt1, opBtnTxt2, -1, -1, opListener1, opListener2);
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom bean) {
        super.JoinRoomSuccess(bean);
        // Without a room in the reply, no cover bitmap is made.
        if (bean != null && bean.room != null) {
            ImageLoaderHelper.getInstance().getBitmapWithoutImageView(view.getBaseActivity(), UiTool.getSrcPic(bean.room.face), -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {

                @Override
                public void getOriginalBitmap(Bitmap originalBitmap) {
                    // The image is shrunk to 100 by 100 before the alpha and blur passes; the
                    // result lands in mLoadingBitmap only when the load completes.
                    mLoadingBitmap = ImageUtil.getBlurBitmap(ImageUtil.getAlphaBitmap(ImageUtil.zoomBitmap(originalBitmap, 100, 100)), 11);
                }
            });
        }
        // The countdown starts only once the streamer has finished initializing.
        if (streamerInitSuc) {
            view.viewCountdown();
        }
    }

    @Subscribe
    public void onEventMainThread(BroadcastBean bean) {
        view.showGlobalAnimation(bean);
    }

    @Override
    public void exitRoom() {
        super.exitRoom();
        // Releases the camera streamer after the base leaves the room; streamer is set only in
        // initStreaming.
        streamer.exitRoom();
    }

    @Override
    public void close(boolean comeBack) {
        // Before streaming starts the base close is skipped and comeBack is unused.
        if (!isStreaming) {
            // 未真正开播前直接退出即可
            exitRoomWithoutStreaming();
        } else {
            super.close(comeBack);
        }
    }
}

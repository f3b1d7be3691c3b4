package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.adapter.ViewerAdapter;
import com.ixnetor.community.ui.biz.live.widget.viewgroup.LiveTopViewGroup;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.HeatDegreeDialogFragment;
import com.ixnetor.community.ui.widget.RoomHomepageBroadcastView;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.List;

/**
 * Top of the live panel: the anchor card with follow button, the viewer list, the bonds (zhaiquan)
 * count that opens the guiren ranking, the broadcast line and the heat value that opens the heat
 * ranking; plus the bitrate line and the OBS guidance entry of the anchor.
 */
public class LiveContentTopView extends BaseCustomView implements HeatDegreeDialogFragment.LiveContentTopCallBack {

    public RoomHomepageBroadcastView broadcast_view;
    private LiveTopViewGroup topViewGroup;
    private AnchorFaceView anchorFaceView;
    private RecyclerView recyclerViewViewer;
    private ViewerAdapter viewerAdapter;
    private TextView tvZhaiQuanCount;
    private TextView tvHeat;
    private TextView tvGuiren;
    private TextView tvBitrate;
    private TextView tvObsQuestion;

    private GuirenDialogFragment guirenDialog;
    private HeatDegreeDialogFragment heatDialog;
    private String mPushUrl;
    private int roomId;
    private long zhaiquanCount;
    private int guirenNum;

    public LiveContentTopView(@NonNull Context context) {
        super(context);
    }

    public LiveContentTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        Context context = getContext();
        topViewGroup = new LiveTopViewGroup(context);
        int margin = DensityUtil.dip2px(context, 8);

        anchorFaceView = new AnchorFaceView(context);
        topViewGroup.addView(anchorFaceView, marginParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin, margin));

        recyclerViewViewer = new RecyclerView(context);
        recyclerViewViewer.setId(R.id.recycler_view_viewer);
        recyclerViewViewer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewerAdapter = new ViewerAdapter(context, recyclerViewViewer);
        recyclerViewViewer.setAdapter(viewerAdapter);
        topViewGroup.addView(recyclerViewViewer, marginParams(DensityUtil.dip2px(context, 40), margin, 0));

        tvZhaiQuanCount = createLabel(context);
        tvZhaiQuanCount.setOnClickListener(v -> showGuirenDialog());
        topViewGroup.addView(tvZhaiQuanCount, marginParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin, margin / 2));

        broadcast_view = new RoomHomepageBroadcastView(context);
        topViewGroup.addView(broadcast_view, marginParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin, margin / 2));

        tvHeat = createLabel(context);
        tvHeat.setOnClickListener(v -> showHeatDialog());
        topViewGroup.addView(tvHeat, marginParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin, margin / 2));
        addView(topViewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvGuiren = createLabel(context);
        tvGuiren.setOnClickListener(v -> showGuirenDialog());
        LayoutParams guirenParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        guirenParams.topMargin = DensityUtil.dip2px(context, 56);
        guirenParams.rightMargin = margin;
        addView(tvGuiren, guirenParams);

        tvBitrate = createLabel(context);
        tvBitrate.setVisibility(GONE);
        LayoutParams bitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        bitParams.topMargin = DensityUtil.dip2px(context, 80);
        bitParams.rightMargin = margin;
        addView(tvBitrate, bitParams);

        tvObsQuestion = createLabel(context);
        tvObsQuestion.setText("?");
        tvObsQuestion.setVisibility(GONE);
        tvObsQuestion.setOnClickListener(v -> showOBSGuidanceDialog(mPushUrl));
        LayoutParams obsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        obsParams.topMargin = DensityUtil.dip2px(context, 104);
        obsParams.rightMargin = margin;
        addView(tvObsQuestion, obsParams);

        // the anchor card registers itself with the host as well
        readyView(anchorFaceView);
        viewerAdapter.setRoomId(getRoomIdSafe());
        updateZhaiquanCount(0);
        guirenChange(0);
    }

    private static ViewGroup.MarginLayoutParams marginParams(int height, int left, int top) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    private static TextView createLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = DensityUtil.dip2px(context, 4);
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        tv.setBackgroundColor(0x4D000000);
        return tv;
    }

    private int getRoomIdSafe() {
        return model != null ? model.getRoomId() : roomId;
    }

    public AnchorFaceView getAnchorFaceView() {
        return anchorFaceView;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
        viewerAdapter.setRoomId(roomId);
        broadcast_view.setHostRoomId(roomId);
    }

    /**
     * The anchor card is filled from the list entry before the join answer arrives.
     */
    public void initLocalAnchorMsg(RoomLiveEntity roomLiveInfo) {
        if (roomLiveInfo == null) {
            return;
        }
        anchorFaceView.setAnchorFace(roomLiveInfo.getFace());
        anchorFaceView.setMasterName(roomLiveInfo.getNickname(), roomLiveInfo.getLevel());
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        viewerAdapter.setRespJoinRoom(respJoinRoom);
        if (respJoinRoom != null && respJoinRoom.room != null) {
            anchorFaceView.setAnchorFace(respJoinRoom.room.face);
            anchorFaceView.setMasterName(respJoinRoom.room.nickName, respJoinRoom.room.level == null ? 0 : respJoinRoom.room.level);
            anchorFaceView.setPeopleNumber(respJoinRoom.room.lookSum);
            if (respJoinRoom.room.liveBonds != null) {
                updateZhaiquanCount(respJoinRoom.room.liveBonds.intValue());
            }
            guirenChange(respJoinRoom.room.monGuard);
            updateHeatView(respJoinRoom.room.hotResult);
            setFollowed(respJoinRoom.room.isLike != null && respJoinRoom.room.isLike == 1);
        }
    }

    @Override
    public void onJoinRoom() {
        super.onJoinRoom();
        anchorFaceView.onJoinRoom();
        broadcast_view.registerEventBus();
        broadcast_view.startReceiveRadio();
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        anchorFaceView.onExitRoom();
        broadcast_view.stopReceiveRadio();
        broadcast_view.unregisterEventBus();
        viewerAdapter.cleanAll();
        dismissGuirenDialogIfExist();
        dismissHeatDialogIfExist();
    }

    @Override
    public void reset() {
        super.reset();
        anchorFaceView.reset();
        viewerAdapter.cleanAll();
        updateZhaiquanCount(0);
        guirenChange(0);
        tvHeat.setText("");
        tvBitrate.setVisibility(GONE);
    }

    public void fillOnlineMember(List<RoomUser> usersEntity) {
        if (usersEntity != null) {
            viewerAdapter.viewerAdd(usersEntity);
        }
    }

    public void viewerComing(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
        RoomUser user = pushSomeoneEnterRoom.user != null ? pushSomeoneEnterRoom.user : pushSomeoneEnterRoom.roomuser;
        if (user != null) {
            viewerAdapter.viewerAdd(user);
        }
        anchorFaceView.setPeopleNumber(pushSomeoneEnterRoom.num);
    }

    public void viewViewerExit(PushSomeOneExitRoom result) {
        viewerAdapter.viewerOut(result.uid);
        anchorFaceView.setPeopleNumber(result.num);
    }

    public void updateViewerList(int uid, int level, Privilege privilege) {
        viewerAdapter.updateUserLevel(uid, level, privilege);
    }

    public void giftChange(PushGiftChange giftChange) {
        updateZhaiquanCount(giftChange.bonds);
        if (giftChange.hotResult != null) {
            updateHeatView(giftChange.hotResult);
        }
    }

    public void updateZhaiquanCount(int count) {
        zhaiquanCount = count;
        tvZhaiQuanCount.setText(String.valueOf(count));
    }

    public void guirenChange(int guirennum) {
        guirenNum = guirennum;
        tvGuiren.setText(String.valueOf(guirennum));
    }

    public void updateHeatView(HeatRank heatRank) {
        if (heatRank != null) {
            tvHeat.setText(String.valueOf(heatRank.score));
        }
    }

    @Override
    public void updateHeatResult(HeatRank result) {
        updateHeatView(result);
    }

    public void setFollowButtonVisible(boolean visible) {
        anchorFaceView.setFollowButtonVisible(visible);
    }

    public void setFollowed(boolean followed) {
        // the anchor never follows himself
        anchorFaceView.setFollowButtonVisible(!followed && !isAnchor());
    }

    public void showFollowHint() {
        anchorFaceView.showFlowHintView();
    }

    public void showFollowAnchorHint(RespJoinRoom respJoinRoom) {
        if (respJoinRoom != null && respJoinRoom.room != null
                && (respJoinRoom.room.isLike == null || respJoinRoom.room.isLike != 1)) {
            anchorFaceView.showFlowHintView();
        }
    }

    public void setViewerAndBroadcastDisplay(boolean display) {
        int visibility = display ? VISIBLE : INVISIBLE;
        recyclerViewViewer.setVisibility(visibility);
        broadcast_view.setVisibility(visibility);
    }

    /** -1 is the anchor's big mode, 1 the normal one. */
    public void switchAnchorMode(int anchorMode) {
        anchorFaceView.setAnchorMode(anchorMode == -1);
        viewerAdapter.setAnchorMode(anchorMode);
        broadcast_view.setAnchorMode(anchorMode);
        if (anchorMode == 1) {
            broadcast_view.setVisibility(VISIBLE);
        }
    }

    public void changeOnKeyboard(boolean keyboardShowing) {
        // while typing only the chat stays visible
        setVisibility(keyboardShowing ? INVISIBLE : VISIBLE);
    }

    private void showGuirenDialog() {
        if (view == null || view.getFragment() == null) {
            return;
        }
        guirenDialog = GuirenDialogFragment.newInstance(String.valueOf(getRoomIdSafe()), view);
        guirenDialog.show(view.getFragment().getChildFragmentManager(), GuirenDialogFragment.class.getSimpleName());
    }

    private void showHeatDialog() {
        if (view == null || view.getFragment() == null || respJoinRoom == null) {
            return;
        }
        heatDialog = HeatDegreeDialogFragment.newInstance(String.valueOf(getRoomIdSafe()), view, present, isAnchor(), respJoinRoom.room, this);
        heatDialog.show(view.getFragment().getChildFragmentManager(), HeatDegreeDialogFragment.class.getSimpleName());
    }

    public void setGuirenDialogState(boolean toShowOrHide) {
        if (guirenDialog != null) {
            guirenDialog.manualSetDiaLogState(toShowOrHide);
        }
    }

    public void setHeatDialogState(boolean toShowOrHide) {
        if (heatDialog != null) {
            heatDialog.manualSetDiaLogState(toShowOrHide);
        }
    }

    public void dismissGuirenDialogIfExist() {
        if (guirenDialog != null) {
            guirenDialog.dismissAllowingStateLoss();
            guirenDialog = null;
        }
    }

    public void dismissHeatDialogIfExist() {
        if (heatDialog != null) {
            heatDialog.dismissAllowingStateLoss();
            heatDialog = null;
        }
    }

    /** Shown to the anchor: the current push bitrate in kbps. */
    public void setVideoBitOnMainThread(final int bit) {
        post(() -> {
            tvBitrate.setVisibility(VISIBLE);
            tvBitrate.setText(bit / 1024 + "kbps");
        });
    }

    /** The push address the OBS guidance shows. */
    public void setmPushUrl(String pushUrl) {
        mPushUrl = pushUrl;
    }

    public void setObsQuestion(int visibility) {
        tvObsQuestion.setVisibility(visibility);
    }

    public void showOBSGuidanceDialog(String streamName) {
        if (StringUtils.isEmpty(streamName) || view == null || view.getContext() == null) {
            return;
        }
        view.showDialog(CustomDialogUtils.showTextSingleButtonDialog(view.getContext(), null, streamName,
                v -> view.cancelDialog(DialogID.COMMON_CONFIRM)), DialogID.COMMON_CONFIRM);
    }
}

package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.live.room.AnchorModeHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.FamilyAdapter;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;
import com.ixnetor.community.ui.widget.diamondhongbao.DiamondHongbaoDialog;
import com.ixnetor.community.ui.widget.diamondhongbao.RoomHongbaoAvailableNumberView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

/**
 * Middle of the live panel: the chat list, the mount (zuojia) entry line, the family members of the
 * room, the activity banner with its progress, the diamond red packet entry, the anchor's quick
 * gift button and the anchor's start countdown.
 */
public class LiveContentCenterView extends BaseCustomView {

    public YzLiveChatRecyclerView live_chat_recyclerview;
    private LiveChatRecyclerAdapter chatAdapter;
    private ZuojiaEnterView zuojiaEnterView;
    private GridView familyGridView;
    private FamilyAdapter familyAdapter;
    private RoomActiveView roomActiveView;
    private ProgressBar activityProgressBar;
    private RoomHongbaoAvailableNumberView hongbaoNumberView;
    private RespHongbaoList mHongbaoList;
    private DiamondHongbaoDialog hongbaoDialog;
    private CDGiftButton cdGiftButton;
    private LiveCountdownView liveCountdownView;
    private boolean familyAndRecommendDisplay = true;

    public LiveContentCenterView(@NonNull Context context) {
        super(context);
    }

    public LiveContentCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        Context context = getContext();
        int margin = DensityUtil.dip2px(context, 10);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setGravity(Gravity.END);
        roomActiveView = new RoomActiveView(context);
        right.addView(roomActiveView);
        activityProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        activityProgressBar.setVisibility(GONE);
        right.addView(activityProgressBar, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 70), DensityUtil.dip2px(context, 6)));
        hongbaoNumberView = new RoomHongbaoAvailableNumberView(context);
        hongbaoNumberView.setVisibility(GONE);
        hongbaoNumberView.setOnClickListener(v -> showHongbaoDialog());
        right.addView(hongbaoNumberView);
        cdGiftButton = new CDGiftButton(context);
        cdGiftButton.setLiveContentCenterView(this);
        cdGiftButton.setVisibility(GONE);
        right.addView(cdGiftButton);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        rightParams.rightMargin = margin;
        addView(right, rightParams);

        familyGridView = new GridView(context);
        familyGridView.setId(R.id.recycler_family_member);
        familyGridView.setNumColumns(1);
        familyAdapter = new FamilyAdapter(context);
        familyAdapter.setItemOnClickListener(this::goFamilyMemberRoom);
        familyGridView.setAdapter(familyAdapter);
        LayoutParams familyParams = new LayoutParams(DensityUtil.dip2px(context, 60), LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP);
        familyParams.leftMargin = margin;
        addView(familyGridView, familyParams);

        live_chat_recyclerview = new YzLiveChatRecyclerView(context);
        live_chat_recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new LiveChatRecyclerAdapter(present, live_chat_recyclerview);
        live_chat_recyclerview.setAdapter(chatAdapter);
        LayoutParams chatParams = new LayoutParams(DensityUtil.dip2px(context, 280), DensityUtil.dip2px(context, 220), Gravity.START | Gravity.BOTTOM);
        chatParams.leftMargin = margin;
        addView(live_chat_recyclerview, chatParams);

        zuojiaEnterView = new ZuojiaEnterView(context);
        zuojiaEnterView.setNameClickListener(uid -> present.requestRoomInfoAndShowNameCard(uid, false));
        LayoutParams zuojiaParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
        zuojiaParams.bottomMargin = DensityUtil.dip2px(context, 230);
        addView(zuojiaEnterView, zuojiaParams);

        liveCountdownView = new LiveCountdownView(context);
        addView(liveCountdownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        readyView(roomActiveView);
    }

    private void goFamilyMemberRoom(View v) {
        if (!(v instanceof FamilyMemberView) || view == null) {
            return;
        }
        RoomLiveEntity roomEntity = ((FamilyMemberView) v).getRoomEntity();
        if (roomEntity != null && roomEntity.getRoomId() != getRoomId()) {
            BusinessHelper.getInstance().goNormalRoom(view, roomEntity, null, ((FamilyMemberView) v).getFaceDrawable(), null, 0, false);
        }
    }

    public LiveCountdownView getLiveCountdownView() {
        return liveCountdownView;
    }

    public ZuojiaEnterView getZuojiaView() {
        return zuojiaEnterView;
    }

    /** The panel that switches the anchor mode; the chat follows its mode. */
    public void setAnchorModeSwitchListener(AnchorModeHelper.AnchorModeSwitchListener listener) {
        if (listener instanceof LivePanelView) {
            switchAnchorMode(((LivePanelView) listener).getAnchorMode());
        }
    }

    public boolean isEnterRoomResultNull() {
        return respJoinRoom == null || respJoinRoom.room == null;
    }

    /** The anchor is the target of the quick gift button. */
    public ChatGiftRechargeBaseDialog.GiftTarget getGiftTarget() {
        return new ChatGiftRechargeBaseDialog.GiftTarget(respJoinRoom.room.roomId.intValue(),
                respJoinRoom.room.face, respJoinRoom.room.nickName, 1);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        chatAdapter.setmEnterRoomResult(respJoinRoom.room);
        HttpUtils.getFamilyList(getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RoomFamilyMemberEntity>() {
            @Override
            public void onSuccess(RoomFamilyMemberEntity result) {
                List<RoomFamilyMemberEntity.UserEntity> list = result == null ? null : result.list;
                if (list != null) {
                    familyAdapter.setDataList(list, LiveContentCenterView.this.respJoinRoom);
                }
                familyGridView.setVisibility(familyAndRecommendDisplay && list != null && !list.isEmpty() ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        if (hongbaoDialog != null) {
            hongbaoDialog.dismiss();
            hongbaoDialog = null;
        }
        cdGiftButton.release();
    }

    @Override
    public void reset() {
        super.reset();
        chatAdapter.reset();
        familyAdapter.reset();
        zuojiaEnterView.clean();
        mHongbaoList = null;
        hongbaoNumberView.setVisibility(GONE);
        activityProgressBar.setVisibility(GONE);
    }

    public void receiveChatMessage(TextRoomMessage textRoomMessage, boolean isFromLocal) {
        chatAdapter.addChatMsg(textRoomMessage, isFromLocal);
    }

    public void receiveTipsMsg(TipsMsg tipsMsg, boolean isLocalTips) {
        chatAdapter.addTipsNotice(tipsMsg, isLocalTips);
    }

    public void receiveSuccessShareMsg(TipsMsg tipsMsg, boolean isLocalTips) {
        chatAdapter.addShareSuccessMsg(tipsMsg, isLocalTips);
    }

    public void addViewerComingNotice(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
        chatAdapter.addViewComingNotice(pushSomeoneEnterRoom);
    }

    public void receiveHongbaoMsg(PushHongbaoAvailable pushHongbaoAvailable) {
        chatAdapter.addHongbaoAvailableNotice(pushHongbaoAvailable);
        hongbaoNumberView.setHomgbaoNumber(hongbaoNumberView.getHongbaoNumber() + 1);
        hongbaoNumberView.setVisibility(VISIBLE);
    }

    /** The red packets still open in the room; the entry shows while there is one. */
    public void setGetHongbaoViewState(RespHongbaoList respHongbaoList) {
        mHongbaoList = respHongbaoList;
        int number = respHongbaoList == null || respHongbaoList.list == null ? 0 : respHongbaoList.list.size();
        hongbaoNumberView.setHomgbaoNumber(number);
        hongbaoNumberView.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    private void showHongbaoDialog() {
        if (mHongbaoList == null || view == null) {
            return;
        }
        hongbaoDialog = new DiamondHongbaoDialog(view, present);
        hongbaoDialog.setHongbaoListData(mHongbaoList);
        hongbaoDialog.show();
    }

    /** A hidden progress means the activity has no goal. */
    public void updateActivityProgress(int processCode, int total, int now, int complete) {
        if (total <= 0) {
            activityProgressBar.setVisibility(GONE);
            return;
        }
        activityProgressBar.setMax(total);
        activityProgressBar.setProgress(Math.min(now, total));
        activityProgressBar.setVisibility(VISIBLE);
    }

    public void setFamliyAndRecommendDisplay(boolean display) {
        familyAndRecommendDisplay = display;
        familyGridView.setVisibility(display && familyAdapter.getCount() > 0 ? VISIBLE : GONE);
    }

    /** A family member of the room started or stopped his own live. */
    public void changeRecommendLiveState(int live, int uid, String streamUrl) {
        for (int i = 0; i < familyGridView.getChildCount(); i++) {
            View child = familyGridView.getChildAt(i);
            if (child instanceof FamilyMemberView && ((FamilyMemberView) child).getUid() == uid) {
                ((FamilyMemberView) child).changeLiveState(live, streamUrl);
            }
        }
    }

    /** -1 is the anchor's big mode, with the chat in big letters. */
    public void switchAnchorMode(int anchorMode) {
        live_chat_recyclerview.setAnchorMode(anchorMode == -1);
        chatAdapter.setAnchorMode(anchorMode == -1);
    }

    public void changeOnKeyboard(boolean keyboardShowing) {
        live_chat_recyclerview.setKeyboardShow(keyboardShowing);
        familyGridView.setVisibility(!keyboardShowing && familyAndRecommendDisplay && familyAdapter.getCount() > 0 ? VISIBLE : GONE);
    }

    /** A running mount entry line steps aside and comes back one second later. */
    public void delayShowZuojiaEnter() {
        if (zuojiaEnterView.getVisibility() != VISIBLE) {
            return;
        }
        zuojiaEnterView.setVisibility(INVISIBLE);
        postDelayed(() -> zuojiaEnterView.setVisibility(VISIBLE), 1000);
    }
}

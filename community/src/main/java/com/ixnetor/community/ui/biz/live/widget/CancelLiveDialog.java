/*
 * A full-screen end-of-live dialog that shows a summary view built from the EndLive data set on
 * it. The summary is added in onCreate, which runs when the dialog is first shown. setEndLive must
 * therefore be called before then, or the dialog stays empty. Tapping the summary asks the owning
 * BaseView to cancel the dialog by its id.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.EndLive;

/**
 * 取消直播弹窗
 */

public class CancelLiveDialog extends CustomDialog {

    private BaseView mBaseView;
    private EndLive mEndLive;

    /**
     * Fixes the layout and the full-screen style, and takes its Context from the BaseView.
     */
    public static CancelLiveDialog getInstance(BaseView baseView) {
        return new CancelLiveDialog(R.layout.cancel_live_dialog, R.style.style_dialog_fullscreen, baseView);
    }

    public CancelLiveDialog(int layoutId, int styleId, BaseView baseView) {
        super(layoutId, baseView.getContext(), styleId);
        mBaseView = baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
    }

    /**
     * Uses the application context for the summary view and copies each EndLive field into it. A
     * null EndLive leaves the root layout untouched.
     */
    private void initView() {
        if (mEndLive != null) {
            OverBroadcastLiveMasterView overBroadcastLiveMasterView = new OverBroadcastLiveMasterView(BaseApplication.context);
            overBroadcastLiveMasterView.setRoomNameAndRoomFace(mEndLive.nickname, mEndLive.face);
            overBroadcastLiveMasterView.setAddAttention(mEndLive.likenum);
            overBroadcastLiveMasterView.setCircuseeNum(mEndLive.looknum);
            overBroadcastLiveMasterView.setAddDew(mEndLive.chipnum);
            overBroadcastLiveMasterView.setAddZhaiTicket(mEndLive.bonds);
            overBroadcastLiveMasterView.setBroadcastLiveDuration(mEndLive.times);
            // Closing goes through the BaseView using CANCEL_LIVE_DIALOG, not through dismiss on
            // this dialog.
            overBroadcastLiveMasterView.setViewOnClickListener(() -> mBaseView.cancelDialog(DialogID.CANCEL_LIVE_DIALOG));
            RelativeLayout relative_root_layout = findViewById(R.id.relative_root_layout);

            relative_root_layout.addView(overBroadcastLiveMasterView);
        }
    }


    /**
     * Only takes effect if called before onCreate, because the summary is built once there.
     */
    public void setEndLive(EndLive endLive) {
        mEndLive = endLive;
    }
}

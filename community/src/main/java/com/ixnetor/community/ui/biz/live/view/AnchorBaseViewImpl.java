/*
 * Anchor-side live room view that lazily builds one camera preview as its display view, wires the
 * start, close and PC-live buttons on the start pager, and runs the countdown that starts
 * streaming. setStartLiveAnchorViewPagerView must run before initBeautyFilterView or any start
 * listener setter, because they all dereference the stored pager view. viewCountdown registers
 * this object as the countdown listener, so when the animation ends, onCountdownFinish asks the
 * presenter to start streaming and then shows the big-fonts guide. finish resets the countdown
 * after the parent cleanup, and showLoadingViewState maps numeric states onto the shared wait
 * view.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.content.Context;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;
import com.ixnetor.community.ui.biz.live.widget.LiveCountdownView;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomAnchorSwitchBigFontsGuideView;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;
import com.ixnetor.community.util.CustomDialogUtils;

public class AnchorBaseViewImpl extends AnchorContract.AnchorView<AnchorContract .AnchorPresent> implements LiveCountdownView.CountdownFinishListener {
    /**
     * Start pager supplied by the caller; it stays null until setStartLiveAnchorViewPagerView
     * runs.
     */
    public StartLiveAnchorViewPagerView mStartLiveAnchorViewPagerView;
    private CameraPreviewFrameView cameraGLSurfaceView;

    public AnchorBaseViewImpl(BaseView baseView, AnchorBaseFragment anchorBaseFragment) {
        super(baseView, anchorBaseFragment);
    }


    @Override
    public View getDisplayView() {
        // Created on the first call and reused afterwards, so every caller attaches the same
        // preview instance.
        if (cameraGLSurfaceView == null) {
            cameraGLSurfaceView = new CameraPreviewFrameView(getContext());
        }
        return cameraGLSurfaceView;
    }

    @Override
    public void initBeautyFilterView() {
        // Makes the beauty settings visible, then seeds them from FilterManager's current filter
        // config so the panel opens on the filter already in use.
        mStartLiveAnchorViewPagerView.getStartStreamView()
                .getBeautyFilterSettingsView().setVisibility(View.VISIBLE);
        mStartLiveAnchorViewPagerView.getStartStreamView()
                .getBeautyFilterSettingsView().initPresetFilterSettings(FilterManager.getInstance().getCurrentFilterConfig());
    }

    public void viewCountdown() {
        // The listener is set before startAnimation so that the end of the animation reaches
        // onCountdownFinish.
        liveContentCenterView.getLiveCountdownView().setCountdownFinishListener(this).startAnimation();
    }

    @Override
    public void updateLiveTime(String str) {
        livePanelView.getLiveTimeUi().setText(str);
    }


    @Override
    public void onCountdownFinish() {
        // Streaming starts first; the guide view is shown only if a context is still available and
        // is skipped otherwise.
        getRealPresent().startStreaming();
        Context context = getContext();
        if (context != null) {
            LiveRoomAnchorSwitchBigFontsGuideView bigFontsGuideView = new LiveRoomAnchorSwitchBigFontsGuideView(context);
            bigFontsGuideView.show(getLiveRootView());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The countdown view is reset after the parent's finish so the next broadcast begins from
        // a fresh countdown.
        liveContentCenterView.getLiveCountdownView().reset();
    }

    @Override
    public void showChooseStreamingQualityDialog() {
        // Builds a three-button text dialog offering 高清, 超清 and 超清动态, then passes it to showDialog
        // under CHOOSE_STREAMING_QUALITY so it is tracked by that ID.
        CustomDialog mCustomDialog = CustomDialogUtils
                .showTextThreeButtonDialog(this, "设置码率（内测）", "请根据自己当前的网络带宽情况设置直播画面清晰度", "哈哈哈哈哈哈",
                        "高清", "超清", "超清动态", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, -1, -1, -1, -1);
        showDialog(mCustomDialog, DialogID.CHOOSE_STREAMING_QUALITY);
    }

    @Override
    public void setStartLiveAnchorViewPagerView(StartLiveAnchorViewPagerView startLiveAnchorViewPagerView) {
        mStartLiveAnchorViewPagerView = startLiveAnchorViewPagerView;
    }

    @Override
    public StartLiveAnchorViewPagerView getStartLiveAnchorViewPagerView() {
        return mStartLiveAnchorViewPagerView;
    }

    @Override
    public void setStartLiveListener(View.OnClickListener listener) {
        mStartLiveAnchorViewPagerView.getStartStreamView().setOnStartButtonClick(listener, this);
    }

    @Override
    public void setStartLiveCloseListener(View.OnClickListener listener) {
        mStartLiveAnchorViewPagerView.getIvClose().setOnClickListener(listener);
    }

    @Override
    public void setOBSStartLiveListener(View.OnClickListener listener) {
        mStartLiveAnchorViewPagerView.getTvPcLive().setOnClickListener(listener);
    }

    @Override
    public void setLivePanelViewVisibility(int visibility) {
        livePanelView.setVisibility(visibility);
    }

    @Override
    public void showLoadingViewState(int stateType) {
        // State 1 hides the wait view, 3 shows it with the PC-live background and no text, and 4
        // uses the same background plus the poor-network string; any other value, including 2,
        // leaves the wait view unchanged.
        switch (stateType) {
            case 1:// 隐藏等待界面
                liveWaitView.setVisibility(View.GONE);
                break;
            case 3://PC界面
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setAnchorWaitState(3, R.mipmap.icon_live_pc_live_bg, null);
                break;
            case 4:// 网络不佳提示界面
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setAnchorWaitState(4, R.mipmap.icon_live_pc_live_bg, ResourceUtils.getString(R.string.obs_live_network_not_good));
                break;
        }
    }
}

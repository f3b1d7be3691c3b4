/*
 * Viewer-side live room view that plays the stream in a lazily created ViewerSurfaceView, switches
 * rooms through a vertical pager adapter, and shows a wait view with a loading bitmap while a room
 * loads. initVerticalPagerAdapter must run before any method that delegates to the adapter.
 * setOnLoadingBitmap stores a bitmap, getLoadingBitmap returns it and records whether one was
 * stored, and showLoadingViewState reads that flag when it hands the bitmap to the wait view, so
 * those calls are expected in that order. Both finish and the end-of-live dialog exit the room
 * through the presenter before the view is torn down.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.util.CustomDialogUtils;

public class ViewerViewImpl extends ViewerContract.ViewerView<ViewerContract.ViewerPresent> {
    private Bitmap mOnLoadingBitmap;
    private ViewerSurfaceView viewerSurfaceView;

    private ImageView mCloseView;
    private RoomVerticalPagerAdapter mRoomVerticalPagerAdapter;
    private boolean mIsLoaingBitmapBlued;//正在使用的背景是否是之前设置的模糊的背景
    /**
     * True between addDisplayView and removeDisplayView, and reported by isAddedDisplayView.
     */
    private boolean mIsAddDisplayView;
    private SmartPopupWindow viewLiveGuide;

    public ViewerViewImpl(BaseView baseView, ViewerFragment baseFragment) {
        super(baseView, baseFragment);
    }


    @Override
    public View getDisplayView() {
        if (viewerSurfaceView == null) {
            viewerSurfaceView = new ViewerSurfaceView(getContext());
        }
        return viewerSurfaceView;
    }

    @Override
    public void showExitRoomDialog(String msg) {
        showSingleButtonDialogAndExit(msg);
    }

    @Override
    public void anchorStateChange(int state) {
        // State 0 hides the wait view and state 1 shows it as wait type 2; other states change
        // nothing.
        switch (state) {
            case 0:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 1:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
        }
    }

    @Override
    public void showLoadingViewState(int state, Bitmap loadingBitmap) {
        // The bitmap and blur flag are applied for every state, even state 1, which hides the
        // view; states outside 0 to 3 only update the bitmap.
        liveWaitView.setLoadBitmap(loadingBitmap, isLoaingBitmapBlued());
        switch (state) {
            case 0:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(1);
                break;
            case 1:// 隐藏等待界面
                liveWaitView.setVisibility(View.GONE);
                break;
            case 2:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
            case 3:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(3);
                break;
        }
    }

    @Override
    public void setAnchorMode(int hasAnchorMode) {
        switch (hasAnchorMode) {
            default:
                break;
        }
    }

    @Override
    public void initVerticalPagerAdapter(RoomVerticalPagerAdapter adapter) {
        mRoomVerticalPagerAdapter = adapter;
    }

    @Override
    public void resetRoomPagerViewPresentMode(ViewerContract.ViewerView view, ViewerContract.ViewerPresent present, ViewerContract.ViewerModel model) {
        mRoomVerticalPagerAdapter.ready(view, present, model);
    }

    @Override
    public void preloadOffscreenAnchorAvatar(String preOneUrl, String nextOneUrl) {
        mRoomVerticalPagerAdapter.preloadOffscreenAnchorAvatar(preOneUrl, nextOneUrl);
    }

    @Override
    public void setOnLoadingBitmap(int preLivePos, int newLivePos) {
        Bitmap temp = null;
        // A step of -1, or a wrap from position 0 to anything above 1, takes the previous room's
        // bitmap; a step of +1, or a wrap from above 1 back to 0, takes the next one. For example,
        // 3 to 2 and 0 to 5 pick the previous bitmap, 5 to 0 picks the next, and a jump such as 2
        // to 5 stores null.
        int offPos = newLivePos - preLivePos;
        if (offPos == -1 || (preLivePos == 0 && newLivePos > 1)) {//上一个
            temp = mRoomVerticalPagerAdapter.getPreOneBitmap();
        } else if (offPos == 1 || (newLivePos == 0 && (preLivePos > 1))) {//下一个
            temp = mRoomVerticalPagerAdapter.getNextOneBitmap();
        }
        mOnLoadingBitmap = temp;
    }

    @Override
    public void setOnLoadingBitmap(Bitmap modelBitmap) {
        // Stores a blurred copy, passing 10 as the blur argument of ImageUtil.getBlurBitmap.
        mOnLoadingBitmap = ImageUtil.getBlurBitmap(modelBitmap, 10);
    }

    @Override
    public Bitmap getLoadingBitmap(Bitmap modelBitmap) {
        // The flag becomes true whenever a stored bitmap exists, whichever setter stored it;
        // otherwise the model bitmap is returned as the fallback.
        if (mOnLoadingBitmap != null) {
            mIsLoaingBitmapBlued = true;
            return mOnLoadingBitmap;
        }
        mIsLoaingBitmapBlued = false;
        return modelBitmap;
    }

    @Override
    public ViewGroup getShowingContainer() {
        return mRoomVerticalPagerAdapter.getShowingContainer();
    }

    @Override
    public void finish() {
        long exitRoomCostTime = System.currentTimeMillis();
        // Skips exitRoom when the presenter reports the room already exited, as after
        // showSingleButtonDialogAndExit.
        if (!getRealPresent().hasExitedRoom()) {
            getRealPresent().exitRoom();
        }
        getRealPresent().withFinish();
        LogUtils.debug("devlog, exitRoomCostTime -> " + (System.currentTimeMillis() - exitRoomCostTime));
        mOnLoadingBitmap = null;
        // Wait type 4 is set before the parent finish, and reset runs last, making the close view
        // visible again.
        liveWaitView.setViewWaitType(4);
        super.finish();
        reset();
    }

    @Override
    public void initLocalAnchorMsg(RoomLiveEntity roomLiveInfo) {
        liveContentTopView.initLocalAnchorMsg(roomLiveInfo);
    }

    @Override
    public void setPagerScrollable(boolean canScroll) {
        mRoomVerticalPagerAdapter.setScrollable(canScroll);
    }

    @Override
    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    @Override
    public void setCloseViewVisibility(int visibility) {
        livePanelView.setCloseViewVisibility(visibility);
    }

    @Override
    public void setViewMode(int mode) {
        super.setViewMode(mode);
        // Mode 2 hides the close view with INVISIBLE, which keeps its layout space, and mode 3
        // shows it; other modes leave its visibility unchanged here.
        switch (mode) {
            case 2: {
                setCloseViewVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                setCloseViewVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * 观众端直播结束，退出房间
     */
    @Override
    public void showSingleButtonDialogAndExit(String msg) {
        // The room is exited before the dialog appears; tapping its button cancels the dialog and
        // then calls finish, whose hasExitedRoom check can skip a second exit.
        getRealPresent().exitRoom();
        CustomDialog customDialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(), ResourceUtils.getString(R.string.tips),
                msg, v -> {
                    cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
                    finish();
                });
        showDialog(customDialog, DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
    }

    @Override
    public void reset() {
        super.reset();
        // Beyond the parent reset, this restores the close view and drops any stored loading
        // bitmap so the next room does not reuse it.
        setCloseViewVisibility(View.VISIBLE);
        mOnLoadingBitmap = null;
    }

    @Override
    public void roomListChange() {
        mRoomVerticalPagerAdapter.listChange();
    }

    @Override
    public boolean isAddedDisplayView() {
        return mIsAddDisplayView;
    }

    @Override
    public boolean isLoaingBitmapBlued() {
        return mIsLoaingBitmapBlued;
    }

    @Override
    public void showLiveGuide() {
        // Each call inflates a fresh guide layout and replaces viewLiveGuide; a tap anywhere on
        // that layout dismisses it.
        View view = View.inflate(getBaseActivity(), R.layout.tips_viewer_live_guide, null);
        viewLiveGuide = SmartPopupWindow.Builder.build(getBaseActivity(), view).setSize(-1, -1).setAlpha(0.3f).createPopupWindow();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLiveGuide();
            }
        });
        viewLiveGuide.showAtLocation(getLiveRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void hideLiveGuide() {
        // Does nothing if the guide was never shown or is already dismissed.
        if (viewLiveGuide != null && viewLiveGuide.isShowing()) {
            viewLiveGuide.dismiss();
        }
    }

    @Override
    public void addDisplayView() {
        super.addDisplayView();
        mIsAddDisplayView = true;
    }

    @Override
    public void removeDisplayView() {
        super.removeDisplayView();
        mIsAddDisplayView = false;
    }
}

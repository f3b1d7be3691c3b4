/*
 * Anchor view variant whose display is a lazily created ViewerSurfaceView rather than the camera
 * preview; the quality dialog, countdown, countdown callback and beauty filter setup are all
 * no-ops, so streaming is never started from a countdown here.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;

public class AnchorOBSViewImpl extends AnchorBaseViewImpl {
    private ViewerSurfaceView viewerSurfaceView;

    public AnchorOBSViewImpl(BaseView baseView, AnchorBaseFragment anchorBaseFragment) {
        super(baseView, anchorBaseFragment);
    }

    @Override
    public View getDisplayView() {
        if (viewerSurfaceView == null) {
            viewerSurfaceView = new ViewerSurfaceView(getContext());
        }
        return viewerSurfaceView;
    }

    @Override
    public void showChooseStreamingQualityDialog() {

    }

    @Override
    public void onCountdownFinish() {

    }

    @Override
    public void initBeautyFilterView() {

    }

    @Override
    public void viewCountdown() {
        
    }
}

/*
 * Sets up the anchor screen for streaming from an external OBS encoder. It runs the base flow with
 * OBS view and presenter classes, then hides the start-live pager and the camera menu and shows
 * the OBS question entry.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.presenter.AnchorOBSPresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.AnchorOBSViewImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

public class AnchorOBSFragment extends AnchorBaseFragment{
	@Override
	protected BaseLiveViewImpl instanceView(BaseView baseViewImpl) {
		return new AnchorOBSViewImpl(baseViewImpl,this);
	}

	@Override
	public BaseLivePresentImpl instancePresent() {
		return liveData != null ? new AnchorOBSPresentImpl(liveData) : new AnchorOBSPresentImpl(liveConfig);
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		((AnchorContract.AnchorView)view).getStartLiveAnchorViewPagerView().setVisibility(View.GONE);
		((AnchorOBSPresentImpl)presenter).setShareTypeAndTitleAndOther(getIntent().getInt("live_share_type"),getIntent().getString("live_title"),getIntent().getInt("obs_live_type"));
		view.setCameraMenuVisiable(View.GONE);
		view.setObsQuestion(View.VISIBLE);
	}
}

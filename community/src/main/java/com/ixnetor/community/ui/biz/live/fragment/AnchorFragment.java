/*
 * Binds the camera anchor screen to AnchorViewImpl and AnchorPresentImpl and leaves all room setup
 * to AnchorBaseFragment.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.presenter.AnchorPresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.AnchorViewImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

public class AnchorFragment extends AnchorBaseFragment {

	@Override
	protected BaseLiveViewImpl instanceView(BaseView baseViewImpl) {
		return new AnchorViewImpl(baseViewImpl,this);
	}

	@Override
	public BaseLivePresentImpl instancePresent() {
		// With live data the room already exists and the base initView calls createToRoom;
		// otherwise the live config drives the start-live flow.
		return liveData != null ? new AnchorPresentImpl(liveData) : new AnchorPresentImpl(liveConfig);
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
	}
}

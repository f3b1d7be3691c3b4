/*
 * Shared anchor fragment behind both the camera and the OBS anchor screens. It reads the live
 * config and live data extras and builds an anchor model from the signed-in user's uid and the
 * inherited room key. In initView it adds the display view and a LivePanelView, then either enters
 * the room directly or overlays the start-live pager. Subclasses supply the concrete view and
 * presenter, and the screen stays on from initView until onDestroy.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.AnchorBasePresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;

public class AnchorBaseFragment extends BaseLiveFragment{
	/**
	 * Read from EXTRA_LIVE_CONFIG; used to build the presenter when no live data arrived.
	 */
	protected RespLiveConfig.ConfigBean liveConfig;
	/**
	 * Read from EXTRA_LIVE_DATA; whether it is null decides between entering the room directly and
	 * showing the start-live pager.
	 */
	protected SyncCommonInfoEntity.LiveData liveData;

	@Override
	protected BaseLiveViewImpl instanceView(BaseView baseViewImpl) {
		return null;
	}

	@Override
	protected BaseLiveModelImpl instanceModel(int roomId, int mLiveType) {
		// The second argument is the account uid from AccountInfoUtils, and the roomId parameter
		// goes unused here.
		AnchorContract.AnchorModel model = new AnchorModelImpl(mLiveType,AccountInfoUtils.getIntUid());
		model.setRoomKey(roomKey);
		return model;
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// Either extra may be absent, and then its cast yields null; initView and the subclasses'
		// instancePresent branch on liveData for this reason.
		liveConfig = (RespLiveConfig.ConfigBean) intent.getSerializable("EXTRA_LIVE_CONFIG");
		liveData = (SyncCommonInfoEntity.LiveData) intent.getSerializable("EXTRA_LIVE_DATA");
	}

	@Override
	public BaseLivePresentImpl instancePresent() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the keep-screen-on flag added at the end of initView.
		getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		view.setNonChangeRootViewVisibility(View.GONE);
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		addDisplayView();
		LivePanelView livePanelView = new LivePanelView(getContext());
		// The panel gets the same view, presenter and model, so it must be wired after the super
		// call has created them.
		livePanelView.ready(view, (BaseLiveContract.BaseLivePresent) presenter,model);
		binding.liveRoot.addView(livePanelView);
		if(liveData != null){
			AnchorBasePresentImpl anchorBasePresent = (AnchorBasePresentImpl) presenter;
			// Live data is present, so the presenter creates the room at once and no start-live
			// pager is added.
			anchorBasePresent.createToRoom();
		}else {
			// No live data yet: hide the panel and show the start-live pager on top
			livePanelView.setVisibility(View.INVISIBLE);
			StartLiveAnchorViewPagerView startLiveAnchorViewPagerView = new StartLiveAnchorViewPagerView(getContext());
			startLiveAnchorViewPagerView.getStartStreamView().setTransparentBg();
			binding.liveRoot.addView(startLiveAnchorViewPagerView);
			LogUtils.i("addStartStreamingView");
			LogUtils.debug("dev AnchorBaseFragment startLiveAnchorViewPagerView:"+startLiveAnchorViewPagerView);
			((AnchorContract.AnchorView)view).setStartLiveAnchorViewPagerView(startLiveAnchorViewPagerView);
			// Keeps the window from resizing when the keyboard opens over the start-live pager.
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}
		((AnchorContract.AnchorPresent)presenter).initStreamer();
		getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

}

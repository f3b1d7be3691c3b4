/*
 * Declares the anchor (broadcaster) side of the live room as abstract classes built on the shared
 * live base implementations. AnchorView adds start-live, countdown and beauty-filter hooks,
 * AnchorModel takes a room key, and AnchorPresent adds streamer setup and start. The generic
 * bounds tie each presenter to an AnchorModel and an AnchorView, which lets the anchor fragments
 * cast to these types.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;

public interface AnchorContract {
	public abstract class AnchorView<T extends AnchorPresent> extends BaseLiveViewImpl<T> {
		public AnchorView(BaseView baseViewImpl, BaseLiveFragment fragment){
			super(baseViewImpl,fragment);
		}

		public abstract void updateLiveTime(String string);

		public abstract void showLoadingViewState(int noClose);

		public abstract void setLivePanelViewVisibility(int visibility);

		public abstract void setStartLiveListener(View.OnClickListener l);

		public abstract void setStartLiveCloseListener(View.OnClickListener l);

		/**
		 * AnchorOBSFragment reads this back in order to hide the pager.
		 */
		public abstract StartLiveAnchorViewPagerView getStartLiveAnchorViewPagerView();

		/**
		 * AnchorBaseFragment calls this only on its start-live path, when no live data arrived
		 * with the intent.
		 */
		public abstract void setStartLiveAnchorViewPagerView(StartLiveAnchorViewPagerView startStreamingView);

		public abstract void setOBSStartLiveListener(View.OnClickListener obsLive);

		public abstract void viewCountdown();

		public abstract void initBeautyFilterView();
	}

	public abstract class AnchorModel extends BaseLiveModelImpl {
		public AnchorModel(int livemode, int roomId){
			// The third base argument is null here, whereas ViewerModel passes its room loading
			// bitmap in that slot.
			super(livemode,roomId,null);
		}
		public abstract void setRoomKey(String roomKey);
	}

	public abstract class AnchorPresent<T extends AnchorModel, K extends AnchorView> extends BaseLivePresentImpl<T, K> {
		/**
		 * AnchorBaseFragment calls this at the end of initView, on both the direct-room path and
		 * the start-live path.
		 */
		public abstract void initStreamer();

		public abstract void startStreaming();
	}
}

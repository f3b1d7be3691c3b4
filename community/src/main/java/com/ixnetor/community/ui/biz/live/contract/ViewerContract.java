/*
 * Declares the viewer side of the live room, which pages vertically through a list of rooms.
 * ViewerView adds the loading bitmap, the close button, the guide and the pager adapter.
 * ViewerModel keeps the room list and the current position and can be reset in place to another
 * room. ViewerPresent adds withFinish. Unlike AnchorModel, ViewerModel hands a room entity and a
 * loading bitmap to BaseLiveModelImpl.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;

import java.util.List;

public interface ViewerContract {
	public abstract class ViewerView<T extends BaseLiveContract.BaseLivePresent> extends BaseLiveViewImpl<T> {
		public ViewerView(BaseView baseViewImpl, ViewerFragment fragment){
			super(baseViewImpl,fragment);
		}

		public abstract void setPagerScrollable(boolean canViewerListScroll);

		public abstract void setCloseViewVisibility(int gone);

		/**
		 * Two overloads exist: this one takes a room and face id, and the other takes a ready
		 * bitmap.
		 */
		public abstract void setOnLoadingBitmap(int roomId,int faceId);

		public abstract void showLoadingViewState(int noClose,Bitmap loadingImage);

		public abstract void showExitRoomDialog(String message);

		public abstract void setCloseView(ImageView close);

		public abstract void setAnchorMode(int mode);

		public abstract ViewGroup getShowingContainer();

		public abstract Bitmap getLoadingBitmap(Bitmap loadingImage);

		public abstract void setOnLoadingBitmap(Bitmap loadingImage);

		public abstract void initLocalAnchorMsg(RoomLiveEntity roomInfo);

		/**
		 * Meant to be fed from ViewerModel's getNextAnchorFaceUrl and getPreAnchorFaceUrl, so the
		 * neighbouring rooms' avatars are ready before a swipe.
		 */
		public abstract void preloadOffscreenAnchorAvatar(String nextAnchorFacePic, String previousAnchorFacePic);

		public abstract boolean isAddedDisplayView();

		public abstract void anchorStateChange(int stateChange);

		public abstract void initVerticalPagerAdapter(RoomVerticalPagerAdapter pagerAdapter);

		public abstract boolean isLoaingBitmapBlued();

		public abstract void roomListChange();

		public abstract void showLiveGuide();

		public abstract void hideLiveGuide();

		/**
		 * Takes view, presenter and model together so one pager page can be rebound to a new trio.
		 */
		public abstract void resetRoomPagerViewPresentMode(ViewerView viewImpl, ViewerPresent presenter, ViewerModel model);
	}


	public abstract class ViewerPresent<M extends ViewerModel, V extends ViewerView> extends BaseLivePresentImpl<M, V> {

		public abstract void withFinish();

	}

	public abstract class ViewerModel extends BaseLiveModelImpl {
		public ViewerModel(int mLiveType,RoomLiveEntity roomEntity,Bitmap roomLoadingBmp){
			super(mLiveType,roomEntity,roomLoadingBmp);
		}

		/**
		 * Reinitializes the model for another room without building a new one: room entity,
		 * loading bitmap, a server error string, and the room list with the index of the chosen
		 * room.
		 */
		public abstract void reset(int mLiveType, RoomLiveEntity roomInfo, Bitmap roomLoadingBitmap, String serverError, List<RoomLiveEntity> list, int position);

		public abstract int getLivePositionInList();

		public abstract boolean isNewUserHongbao();

		/**
		 * Tells the view whether the room list may be swiped; it pairs with
		 * ViewerView.setPagerScrollable.
		 */
		public abstract boolean canListScroll();

		public abstract String getNextAnchorFaceUrl();

		public abstract String getPreAnchorFaceUrl();

		public abstract List<RoomLiveEntity> getRoomList();

		public abstract String getRoomKey();
	}
}

/*
 * Declares the shared contract for a live room screen. BaseLiveView lists the UI callbacks a
 * presenter drives: chat and tips, gifts, red packets, viewers entering and leaving, dialogs, the
 * keyboard and room switching. BaseLiveModel exposes room identity and the join, rejoin and
 * online-viewer requests as ObservableWrapper streams. BaseLivePresent is the abstract presenter
 * that reaches the model and view through BasePresenter. ViewerContract bounds its view's
 * presenter type by BaseLivePresent.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;

import java.util.List;

public interface BaseLiveContract {
	/**
	 * Push payloads from the room (gift changes, enter and exit notices, heat ranks) arrive at the
	 * methods below as typed entity objects.
	 */
	public interface BaseLiveView extends BaseView{


		Boolean isKeyboardShow();

		void fillOnlineMember(List<RoomUser> roomUserEntities);

		void showWorldSurfaceViewAnimation(boolean isOpen);

		void showZuojiaEffect(PushZuojiaEnter pushZuojiaEnter, ResourceMotoringBean resourceMotoringBean);

		void goRoomManagerSetting();


		void receiveShareSuccess(TipsMsg tipsMsg, boolean self);

		void setCameraMenuVisiable(int gone);

		void showGiftsDialogView();

		void setGetHongbaoViewState(RespHongbaoList hongbaoList);

		void dismissAllDialogsIfExist();

		void receiveHongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable);

		void showFollowAnchorHint(RespJoinRoom hintInfo);

		void onResume();

		boolean isSharePopupViewShowing();

		void updateActivityProgress(int curVal,int totalVal,int activityId,int isFinish);

		void receiveSystemDanmaku(TextRoomMessage data);

		void onKeyboardChange(boolean keyBoardIsShow);

		void showSharePopupWindow();

		/**
		 * Builds the view to show from an end-live message; the caller decides where to attach it.
		 */
		View getEndLiveView(EndLive endLiveMessage);

		void showSingleChatDialog(String anchorName);

		void showRemoveUserFromRoomDialog(RespRoomUserInfo roomusermsg);

		void showToBindPhoneDialog();

		void showManagerPopupWindow(int buttonType,RespRoomUserInfo resp);

		void heatChange(final HeatRank pushContributionPuller);

		void receiveChatMessage(TextRoomMessage chatMessage2,boolean isself);

		void receiveTipsMsg(TipsMsg chatMessage,boolean isself);

		void viewerComing(PushSomeoneEnterRoom pushSomeoneEnterRoom);

		void giftChange(PushGiftChange giftChange2);

		void viewerExit(PushSomeOneExitRoom pushSomeOneExitRoom);

		void viewerSendGift(PushSendGift pushSendGift);

		View getLiveContentBottomView();

		void cancelZuojiaEffect();

		void setNonChangeRootViewVisibility(int visibility);

		void changeRecommendLiveState(int roomId,int liveState,String anchorPic);

		/**
		 * Setter and getter pair for the container that holds the live content.
		 */
		void setLiveRootView(ViewGroup liveRootView);

		ViewGroup getLiveRootView();

		View getDisplayView();

		void resetOnNewIntent();

		/**
		 * Gives the BaseView that backs this fragment-level view.
		 */
		BaseView getBaseViewImplByFragment();

		void initRoomActivity();

		void joinRoomSuccess(RespJoinRoom respJoinRoom);

		void showLikedPop(final int like_count);

		void setObsQuestion(int visibility);

		LivePanelView getLivePanelView();

		void setViewMode(int type);

		void sendLiveChatLinkText(String s, long userId);

		void showGoToOtherRoomDialog(int roomid,String pic);

		void setFollowed(boolean isFollowed);

		void initRoomId(int roomId);

		void onExitRoom();

		void onJoinRoom();

		void hideKeyboard();

		void showSingleChatDialogWithData(FragmentIntent intent);

		void setAllDialogsState(boolean on);

		boolean onKeyDown(int keyCode, KeyEvent event);

		void close();

		/**
		 * Takes the requesting view itself, plus fan-badge expiry bounds and a mute flag, so the
		 * card can render actions for that user.
		 */
		void showRoomUserInformationCard(RespRoomUserInfo requestuserinfomsg,BaseLiveView view,boolean isFromViewerFreeGiftDialog,int expired_fansbadge_start,int expired_fansbadge_end,final boolean isMute);

		void showChooseStreamingQualityDialog();
	}

	/**
	 * Model side of the room; the join calls take a room key, while getAllOnlineViewer takes a
	 * numeric room id.
	 */
	public interface BaseLiveModel extends BaseModel {
		int getRoomId();

		/**
		 * JoinRoom and reJoinRoom share one signature and result type; each returns a stream the
		 * presenter must subscribe to before anything is sent.
		 */
		ObservableWrapper<RespJoinRoom> JoinRoom(String roomKeyForJoin);

		ObservableWrapper<RespJoinRoom> reJoinRoom(String roomKeyForJoin);

		ObservableWrapper<RespRoomAllViewer> getAllOnlineViewer(int roomId);

		int getmLiveType();

		boolean isAnchor();

		/**
		 * Takes the same RespJoinRoom type that getJoinRoomResult returns.
		 */
		void joinRoomSuccess(RespJoinRoom respJoinRoom1);

		boolean getFirstCharge();

		void setFirstCharge(boolean firstCharge);

		RespJoinRoom getJoinRoomResult();

		/**
		 * The bitmap shown while the room loads.
		 */
		Bitmap getLoadingBitmap();
	}

	/**
	 * T and K fix the model and view types, so subclasses call model and view methods without
	 * casts.
	 */
	public abstract class BaseLivePresent<T extends BaseLiveModel, K extends BaseLiveView> extends BasePresenter<T, K> {

		/**
		 * kickOutUser, setBeManager and gag each return an ObservableWrapper of BaseBean; the
		 * server outcome is only seen by subscribing to it.
		 */
		public abstract ObservableWrapper<BaseBean> kickOutUser(int userId);

		/**
		 * Opens the room's share sheet, which carries the live link.
		 */
		public void getLiveLinkAndShare() {
			// Goes straight to the inherited view field, so the view must be attached before this
			// runs.
			view.showSharePopupWindow();
		}

		public abstract ObservableWrapper<BaseBean> setBeManager(int userId);

		public abstract ObservableWrapper<BaseBean> gag(int userId);

		public abstract void requestRoomInfoAndShowNameCard(int tempRoomId,boolean fromViewerFreeFiftDialog);

		public abstract void exitRoom();

		public abstract void close(boolean isForceClose);

		public abstract void sendLiveChatLinkText(String s,long pauseTime);

		public abstract boolean canSendDanmu();

		public abstract void fillViewerList(int objectId);

		public abstract void switchCamera();

		/**
		 * Gets the captured frame as a Bitmap and is registered through setImageCaptureCallBack.
		 */
		public interface ImageCaptureCallBack{
			void onCapture(Bitmap bitmap);
		}

		public abstract boolean isFlashLightOn();

		public abstract boolean isPrivateLive();

		public abstract int getRoomId();

		public abstract void toGetHongbao(boolean isLiveRedPacket, PushHongbaoAvailable pushbean);

		public abstract void cancelMotoringEffect();

		/**
		 * Returns a boolean result instead of void, unlike the other toggles here.
		 */
		public abstract boolean setFlashLight(boolean bool);

		public abstract boolean hasSuccessJoinRoom();

		public abstract void like();

		public abstract void setImageCaptureCallBack(ImageCaptureCallBack imageCaptureCallBack);

		public abstract boolean isAnchor();

		public abstract void goToSendHongbao();

		public abstract void showGoToOhterRoomDialog(int room_id);

		public abstract boolean isBeautyFilterOn();

		/**
		 * Takes the same user info and button type as BaseLiveView.showManagerPopupWindow, in the
		 * reverse order.
		 */
		public abstract void showManagerPopupWindow(final RespRoomUserInfo respRoomUserInfo, final int buttonType);

		public abstract boolean captureCurrentImage();

		public abstract void cancleGiftLiveTimer();

		public abstract void sendText(String message,int messageType, long duration);
	}
}

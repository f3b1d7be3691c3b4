/*
 * List row for one incoming friend request. setData binds a request entry and shows either the
 * agree button or the already-added mark. A gift line appears when the request carries gift info.
 * Tapping the row opens the sender's zone. Tapping agree sends the add-friend request, and on
 * success AddFriendSubscriber stores the friend if not already stored, marks the request read and
 * accepted in local storage, and then calls the listener with the row position and sender uid.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.URLEncodeUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 申请好友列表item的view
 * 
 * 
 */
public class FriendApplyListItemView extends LinearLayout implements View.OnClickListener {
	private YzTextView ytvTitle;
	private YzTextView ytvContent;
	private YzImageView yivUserFace;
	private YzTextView ytvAdded;
	private YzTextView ytvAgree;

	private YzTextView friendApplyGiftDetails;
	/**
	 * Last non-null entry passed to setData; both click handlers read it, and they do nothing
	 * while it is null.
	 */
	private RespFriendApplyList.DataEntity data;
	/*** 这个状态判断好友是否申请成功 ***/
	private static final int ALREADY_FRIEND_AGREE = 2;/* 已经是好友 */
	private static final int NOT_FRIEND_AGREE = 1;/* 不是好友需要申请 */

	/**
	 * Row position reported to the listener; it is stored even when setData gets null data.
	 */
	private int position;
	private CircleTextView cir_lev;
	private RichBgWithIconView rich_bg_with_icon;
	private OnAddFriendsListener onAddFriendsListener;
	/**
	 * Sender uid reported to the listener along with position.
	 */
	private int fid;
	private View v_long_line;

	public FriendApplyListItemView(Context context) {
		super(context);
		init();
	}

	public FriendApplyListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View.inflate(getContext(), R.layout.view_friend_apply_list_item, this);
		friendApplyGiftDetails = findViewById(R.id.yztv_friend_apply_gift_details);
		yivUserFace = findViewById(R.id.yiv_friend_apply_user_face);
		cir_lev = findViewById(R.id.cir_lev);
		ytvTitle = findViewById(R.id.ytv_friend_apply_title);
		ytvContent = findViewById(R.id.ytv_friend_apply_content);
		ytvAdded = findViewById(R.id.ytv_friend_apply_added);
		v_long_line = findViewById(R.id.v_long_line);
		ytvAgree = findViewById(R.id.ytv_friend_apply_agree);
		rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
		setOnClickListener(this);
		ytvAgree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Before any data is bound the button does nothing, so no request is sent.
				if (data != null) {
					FriendApplication friendApplication = getFriendApplication();
					// The friend snapshot is built when the button is tapped and passed to the
					// subscriber, so a later setData on this row does not change what gets stored.
					HttpUtils.handleRequestOfAddFriend(data.uid + "", "1", "", "4").subscribeUiHttpRequest(new AddFriendSubscriber(friendApplication));

				}

			}

		});
	}

	@NonNull
	private FriendApplication getFriendApplication() {
		// Copies profile fields from the bound entry. The nickname is URL-decoded because the
		// entry holds it encoded, and uid is turned into a String.
		FriendApplication friendApplication = new FriendApplication();
		Friend friend = new Friend();
		friendApplication.friend = friend;
		friend.age = data.age;
		friend.sex = data.sex;
		friend.constellation = data.constellation;
		friend.face = data.face;
		friend.nickname = URLEncodeUtils.decodeURL(data.nickname);
		friend.uid = data.uid + "";
		return friendApplication;
	}

	public void setData(RespFriendApplyList.DataEntity data, int position) {
		this.position = position;
		// Null data returns before any view is touched, so the row keeps what an earlier binding
		// showed.
		if (data == null) return;
		this.data = data;
		fid = data.uid;
		ytvTitle.setText(URLEncodeUtils.decodeURL(data.getTitleText()));
		ytvContent.setText(URLEncodeUtils.decodeURL(data.reason));
		cir_lev.setTextContent("" + data.lev);
		// A state other than 1 or 2 leaves both views' visibility as the previous binding set it.
		if (data.state == NOT_FRIEND_AGREE) {
			ytvAdded.setVisibility(GONE);
			ytvAgree.setVisibility(VISIBLE);
		} else if (data.state == ALREADY_FRIEND_AGREE) {/* 已经是好友 */
			ytvAdded.setVisibility(VISIBLE);
			ytvAgree.setVisibility(GONE);
		}
		if (StringUtils.isNotEmpty(data.giftinfo)) {
			friendApplyGiftDetails.setText(data.giftinfo);
			friendApplyGiftDetails.setVisibility(VISIBLE);
			/* 带礼物的申请且尚未同意时，同意按钮显示礼物同意的文字 */
			if (data.state == NOT_FRIEND_AGREE) {
				// Only this branch sets the agree button's text; other bindings leave whatever
				// text it already has.
				ytvAgree.setText(ResourceUtils.getString(R.string.gift_agree));
			}
		} else {
			// The gift line is hidden here and shown again above when a gift item comes along.
			friendApplyGiftDetails.setVisibility(GONE);
		}

		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.face), yivUserFace);
	}

	@Override
	public void onClick(View v) {
		// The zone is opened only when the context is a BaseView, because goOtherZone needs one.
		if (data != null && getContext() instanceof BaseView) {
			BusinessHelper.getInstance().goOtherZone((BaseView) getContext(), data.uid + "");
		}
	}

	/** Shows or hides the row's divider line (hidden on the last row). */
	public void setLineVisible(int visibility) {
		v_long_line.setVisibility(visibility);
	}

	public void setOnAddFriendsListener(OnAddFriendsListener onAddFriendsListener) {
		this.onAddFriendsListener = onAddFriendsListener;
	}

	/**
	 * 添加某个好友成功的回调方法
	 */
	public interface OnAddFriendsListener {
		/**
		 * The first argument receives the row position and the second the sender's uid.
		 */
		void onAddFriendSucess(int ciew, int fid);
	}

	public void addFriendSuccess() {
		// No listener means success updates local storage only.
		if (onAddFriendsListener != null) onAddFriendsListener.onAddFriendSucess(position, fid);
	}

	/**
	 * Inner class, so on success it can reach the row's listener, position and fid.
	 */
	class AddFriendSubscriber extends RxCallbackSubscriber<BaseBean> {

		private FriendApplication friendApplication;

		@Override
		public void onSuccess(BaseBean data) {
			if (friendApplication != null && friendApplication.friend != null) {
				Friend friend = friendApplication.friend;
				// setId is set to "4" on the stored friend before saving.
				friend.setId = "4";
				/* 已经存在该好友关系时，不重复添加 */
				if (!FriendManager.getInstance().isYourFriend(friend.uid)) {
					FriendManager.getInstance().addFriend(friend);
				}
				// Local tables are updated before the listener runs, so the listener sees the
				// stored friend and the accepted request.
				updateFriendApplyTable();
				addFriendSuccess();
			} else {
				LogUtils.e("Friend is null, Please fix me!");
				// A missing friend is sent to onException, which shows the network error toast.
				this.onException(new RuntimeException("Friend is null, Please fix me!"));
			}
		}

		private void updateFriendApplyTable() {
			friendApplication.readState = FriendApplication.READ_STATE_READ;
			friendApplication.accessState = FriendApplication.ACCESS_TATE_ACCEPTED;
			// Matches stored applications by the friend's uid and writes the read and accepted
			// states.
			FriendApplicationManager.getInstance().updateFriendApplicationsByUid(friendApplication.friend.uid, friendApplication);
		}

		public AddFriendSubscriber(FriendApplication friendApplication) {
			this.friendApplication = friendApplication;
		}

		@Override
		public void onFailed(int code, String msg) {
			toastDetail(code, msg);
		}

		@Override
		public void onException(Throwable error) {
			YzToastUtils.showNetWorkError();
		}
	}
}

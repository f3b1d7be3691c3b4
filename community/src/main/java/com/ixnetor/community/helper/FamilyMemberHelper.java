/*
 * Loads a room's family member list into an adapter, supplies an animator listener that flips an
 * open/closed flag each time an animation ends, and hit-tests screen coordinates against a view.
 * The flags live on the instance, and getInstance hands out a new one on each call. So the object
 * that built the animator listener must be the same one queried through isFamilyOpened and
 * isHasFamily.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.view.View;
import android.widget.ListView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.FamilyAdapter;

public class FamilyMemberHelper {
	private boolean hasRecommendAnchor;
	private boolean isFamilyOpened;
	private boolean hasFamily;

	/**
	 * Not a singleton: each call returns a fresh helper with every flag false.
	 */
	public static FamilyMemberHelper getInstance() {
		return new FamilyMemberHelper();
	}

	public interface AnimFinishListener {
		void onOpenFinish();

		void onCloseFinish();

		void onAnimatorStart();
	}

	/**
	 * With firstRequest set, the open button is hidden before the request and shown again only
	 * when the response has code 1 and a non-empty list. It therefore stays invisible for a room
	 * without members. A null enterRoom skips everything.
	 */
	public void getFamilyList(final boolean firstRequest, final View openFamily, final FamilyAdapter adapter, final ListView listView, final RespJoinRoom enterRoom) {
		if (enterRoom != null) {
			if (firstRequest) {
				openFamily.setVisibility(View.INVISIBLE);
			}
			HttpUtils.getFamilyList(enterRoom.room.roomId)
					.subscribeUiHttpRequest(
							new RxCallbackSubscriber<RoomFamilyMemberEntity>() {
								@Override
								public void onSuccess(RoomFamilyMemberEntity result) {
									if (result.getCode() == 1) {
										if (CollectionsUtils.isNotEmpty(result.list)) {
											hasFamily = true;
											if (firstRequest) {
												openFamily.setVisibility(View.VISIBLE);
											}
											adapter.setDataList(result.list, enterRoom);
										}
									}
								}
							});
		}
	}

	/**
	 * Every end callback toggles isFamilyOpened, so the flag matches the panel only if open and
	 * close animations alternate and each one ends. The listener argument may be null.
	 */
	public Animator.AnimatorListener getFamilyAnimatoristener(final AnimFinishListener listener) {
		Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (listener != null) {
					listener.onAnimatorStart();
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (isFamilyOpened) {
					isFamilyOpened = false;
					if (listener != null) {
						listener.onCloseFinish();
					}
					LogUtils.i("动画播放结束" + isFamilyOpened);
				} else {
					isFamilyOpened = true;
					if (listener != null) {
						listener.onOpenFinish();
					}
					LogUtils.i("动画播放结束" + isFamilyOpened);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		};
		return animatorListener;
	}

	/**
	 * Bounds are inclusive, and x and y must be screen coordinates. Example: a view at screen
	 * position (100, 200) measuring 50 by 40 accepts x from 100 to 150 and y from 200 to 240.
	 */
	public boolean isTouchPointInView(View view, int x, int y) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int left = location[0];
		int top = location[1];
		int right = left + view.getMeasuredWidth();
		int bottom = top + view.getMeasuredHeight();
		if (y >= top && y <= bottom && x >= left && x <= right) {
			return true;
		}
		return false;
	}

	public boolean isHasRecommendAnchor() {
		return hasRecommendAnchor;
	}

	public boolean isFamilyOpened() {
		return isFamilyOpened;
	}

	public boolean isHasFamily() {
		return hasFamily;
	}

	public void setHasRecommendAnchor(boolean hasRecommendAnchor) {
		this.hasRecommendAnchor = hasRecommendAnchor;
	}
}

/*
 * Builds a home-page ranking row from a RankListEntity and lets the user follow or unfollow the
 * ranked person from it. setData fills sex and age, the rank (as text, or a medal image for ranks
 * 1 to 3), the nickname with level and rich power, the avatar, the grade and the score, with an
 * icon chosen by mViewType. It also sets the follow button state and an animated live-status
 * badge. Tapping the follow button runs care, which sends the follow or unfollow request and
 * reports through OnCareListener, and tapping the row opens the user's zone. setRestTime can start
 * a RankCountDownHelper whose finish posts a RankHourEvent for view types 4 and 5.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.entity.eventbus.RankHourEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.NickNameLevelView;
import com.ixnetor.community.ui.widget.RankCountDownHelper;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 榜单4以后
 */
public class HomepageRank4AfterView extends BaseCommonItemView {
	/**
	 * Server codes handled by care: ALREADY_CARE and CANNOT_CARE_YOURSELF arrive as failure codes
	 * of a follow request, and NO_CARE arrives as the result code of an unfollow request.
	 */
	private static final int ALREADY_CARE = -11022;
	private static final int CANNOT_CARE_YOURSELF = -20062;
	private static final int ALREAD_CARE = 1;
	private static final int NO_CARE = -11023;

	/**
	 * Rich power passed to the nickname view when the entity has no privilege object.
	 */
	private static final int NO_RICHPOWER = 0;

	/**
	 * isLock value that selects the ordinary countdown texts; any other value selects the
	 * rank_new_* texts.
	 */
	private static final int RANK_UNLOCK = 0;

	private RankListEntity rankData;
	private YzTextView ytv_rank_top_num, ytv_rank_score;
	private NickNameLevelView ytv_rank_name;
	private YzImageView yiv_rank_face, ytv_rank_gift_icon;
	private SexAgeView mSexAgeView;
	private RichBgWithIconView rich_bg_with_icon;

	private CircleTextView circle_tv_user_grade;
	private YzTextView mRestTimeTips;
	private RelativeLayout relative_root_layout;
	private View line_horizontal;
	private OnCareListener mOnCareListener;
	public YzImageView mCare, mLineState;

	private AnimationDrawable mAnimationDrawable;
	/**
	 * Set by the code constructor. A value of 4 switches the score icon, and 4 or 5 make the
	 * countdown post RankHourEvent on finish; views built from XML keep 0.
	 */
	public int mViewType;

	public void setOnCareListener(OnCareListener onCareListener) {
		this.mOnCareListener = onCareListener;
	}

	private YzImageView yzImageViewNum;
	private YzImageView mItemIcon;
	private ImageView imgRankSource;

	public HomepageRank4AfterView(Context context, int viewType) {
		super(context);
		mViewType = viewType;
	}

	public HomepageRank4AfterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_popularity_rich_4_after_view;
	}

	@Override
	public void init() {
		ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = findViewById(R.id.ytv_rank_name);
		ytv_rank_score = findViewById(R.id.ytv_rank_score);
		yiv_rank_face = findViewById(R.id.yiv_rank_face);
		ytv_rank_gift_icon = findViewById(R.id.ytv_rank_gift_icon);
		rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
		circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);
		relative_root_layout = findViewById(R.id.relative_root_layout);
		mRestTimeTips = findViewById(R.id.rest_time_tips);
		line_horizontal = findViewById(R.id.line_horizontal);
		mCare = findViewById(R.id.img_care);
		mSexAgeView = findViewById(R.id.sv_sex_age);
		yzImageViewNum = findViewById(R.id.im_rank_list_num);
		mItemIcon = findViewById(R.id.img_item_icon);
		mLineState = findViewById(R.id.line_state);
		imgRankSource = findViewById(R.id.img_rank_source);
		registerClick();
	}

	@Override
	public void setData(Object data, final int position) {
		if (data != null) {
			rankData = (RankListEntity) data;
			mSexAgeView.setSex(rankData.sex, rankData.age);

			// Text size goes by rank: below 100, below 1000, and 1000 upward each use their own
			// dimension. For example, rank 250 takes Rank_list_num_font_big_over_6_digit.
			if (rankData.rankId < 100) {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
			} else if (rankData.rankId < 1000) {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.Rank_list_num_font_big_over_6_digit));
			} else {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
			}
			ytv_rank_top_num.setText(String.valueOf(rankData.rankId));
			ytv_rank_top_num.setVisibility(View.VISIBLE);
			yzImageViewNum.setVisibility(View.GONE);

			ytv_rank_name.initData(rankData.nickname, rankData.getLevel(),
					(rankData.privilege != null ? rankData.privilege.richPower : NO_RICHPOWER));

			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face,
					R.mipmap.default_place_holder_circle);
			circle_tv_user_grade.setTextContent(rankData.lev + "");

			if (mViewType == 4) {
				ytv_rank_score.setText(String.valueOf(rankData.score));
				UiTool.modifyTextViewDrawable(ytv_rank_score, R.mipmap.icon_info_card_xiaoquan, 3);
			} else {
				ytv_rank_score.setText(String.valueOf(rankData.score));
				UiTool.modifyTextViewDrawable(ytv_rank_score, R.mipmap.icon_live_top_gift, 3);
			}
			// Final visibility is decided here. Ranks 1 to 3 show a medal image with the number
			// hidden, and every other rank hides the image and shows the number.
			imgRankSource.setVisibility(View.VISIBLE);
			ytv_rank_top_num.setVisibility(View.GONE);
			switch (rankData.rankId) {
			case 1:
				imgRankSource.setImageResource(R.mipmap.rank_one);
				break;

			case 2:
				imgRankSource.setImageResource(R.mipmap.rank_two);
				break;
			case 3:
				imgRankSource.setImageResource(R.mipmap.rank_three);
				break;
			default:
				imgRankSource.setVisibility(View.GONE);
				ytv_rank_top_num.setVisibility(View.VISIBLE);
				break;
			}
			// The selected state mirrors isFollow == 1. Each bind replaces the click listener,
			// which uses the position of that bind and reads rankData when clicked.
			mCare.setSelected(rankData.isFollow == 1 ? true : false);
			mCare.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (rankData != null) {
						care(rankData, position);
					}
				}
			});

			// chatWith has to be non-null here. UserStateHelper combines the three values into the
			// badge state.
			setAnimState(mLineState, rankData.liveState, rankData.videoState, rankData.chatWith.getVideoSwitch());

		}

	}

	public void setRootLayoutBackgroundResource(int resid) {
		relative_root_layout.setBackgroundResource(resid);
	}

	@Override
	public void onClick(View v) {
		// getContext() is cast to BaseView, so the row must live in a context that implements
		// BaseView. The listener gets onOpenZone before navigation is requested.
		if (rankData != null) {
			Context context = getContext();
			if (mOnCareListener != null) {
				mOnCareListener.onOpenZone();
			}
			BusinessHelper.getInstance().goOtherZone((BaseView) context, rankData.uid + "");
		}
	}

	/**
	 * The tip's visibility ends up following time > 0 alone, because the second call replaces the
	 * first. The countdown starts only when isShow is true and time is non-zero.
	 */
	public void setRestTime(long time, boolean isShow, int isLock) {
		mRestTimeTips.setVisibility(isShow ? VISIBLE : GONE);
		mRestTimeTips.setVisibility(time > 0 ? VISIBLE : GONE);
		if (isShow && time != 0 && isShow) {
			startGetSMSCodeCountdown(time, mRestTimeTips, isLock);
		}
	}

	/**
	 * Destroys any previous RankCountDownHelper before creating a new one, so a rebound row runs a
	 * single countdown. When isLock equals RANK_UNLOCK, rank_rest_time_tis is used for both the
	 * running text, with a #Number# marker appended, and the end text; other values use the
	 * rank_new_* pair.
	 */
	private void startGetSMSCodeCountdown(long time, final YzTextView textview, int isLock) {
		if (countDownHelper != null) {
			countDownHelper.onDestroy();
		}
		if (isLock == RANK_UNLOCK) {
			countDownHelper = new RankCountDownHelper(time, textview,
					ResourceUtils.getString(R.string.rank_rest_time_tis) + "#Number#",
					ResourceUtils.getString(R.string.rank_rest_time_tis));
		} else {
			countDownHelper = new RankCountDownHelper(time, textview,
					ResourceUtils.getString(R.string.rank_new_rest_time_tips) + "#Number#",
					ResourceUtils.getString(R.string.rank_new_rest_time_end_tips));
		}
		// Only view types 4 and 5 post a RankHourEvent carrying mViewType when the countdown ends.
		countDownHelper.setFinishListener(new RankCountDownHelper.FinishListener() {
			@Override
			public void onFinish() {
				if (mViewType == 4 || mViewType == 5) {
					EventBus.get().post(new RankHourEvent(mViewType));
				}
			}
		});
		countDownHelper.startTimer();
	}

	/**
	 * Null until the first countdown starts; each later start replaces it after calling onDestroy
	 * on the old helper.
	 */
	public RankCountDownHelper countDownHelper;

	/**
	 * Writes rightMargin into the bottom line's existing layout params; the cast needs the line's
	 * parent to be a RelativeLayout.
	 */
	public void setBottomLineMargin(int rightMagin) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line_horizontal.getLayoutParams();
		params.rightMargin = rightMagin;
	}

	/**
	 * Chooses the request by isFollow: a value of 1 sends cancelFollow, and any other value sends
	 * followRoom. Each state-changing outcome updates the entity's isFollow and calls careListener
	 * with the bound position. care does not touch mCare itself; its selected state is set in
	 * setData.
	 */
	private void care(final RankListEntity itemTop, final int position) {
		if (itemTop != null) {
			if (1 == itemTop.isFollow) {
				HttpUtils.cancelFollow(itemTop.getUid()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean result) {
						if (result.getCode() == 1) {
							itemTop.setIsFollow(0);
							if (mOnCareListener != null) {
								mOnCareListener.careListener(position);
							}
							YzToastUtils.show(ResourceUtils.getString(R.string.canceled_follow));
						} else if (result.getCode() == NO_CARE) {
							if (mOnCareListener != null) {
								mOnCareListener.careListener(position);
							}
							itemTop.setIsFollow(0);
						} else {
							result.toastDetail();
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				});

			} else {

				// onCountCare fires before the request, whatever the result turns out to be.
				if (mOnCareListener != null) {
					mOnCareListener.onCountCare();
				}
				HttpUtils.followRoom(itemTop.getUid()).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean result) {
						if (result.getCode() == 1) {
							if (mOnCareListener != null) {
								mOnCareListener.careListener(position);
							}
							itemTop.setIsFollow(1);
							YzToastUtils.show(ResourceUtils.getString(R.string.flow_suc));
						} else {
							result.toastDetail();
						}
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						// ALREADY_CARE is handled like success without a toast: the listener is
						// notified first, then the entity is marked as followed.
						if (code == ALREADY_CARE) {
							if (mOnCareListener != null) {
								mOnCareListener.careListener(position);
							}
							itemTop.setIsFollow(1);
						} else if (code == CANNOT_CARE_YOURSELF) {
							YzToastUtils.show(ResourceUtils.getString(R.string.cannot_care_yourself));
						} else {
							YzToastUtils.showNetWorkError();
						}

					}
				});
			}
		}
	}

	/**
	 * Only the offline state hides the badge, and an unknown state leaves image as it was.
	 * startLiveAnim animates the drawable on mLineState, so the animation matches the badge only
	 * when image is mLineState, as it is in setData.
	 */
	public void setAnimState(YzImageView image, int liveState, int videoState, int videoSwitch) {
		switch (UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch)) {
		case 0:
			// living
			image.setImageResource(R.drawable.anim_live_status);
			image.setVisibility(VISIBLE);
			startLiveAnim();
			break;
		case 1:
			// waiting
			image.setImageResource(R.drawable.anim_waiting_status);
			image.setVisibility(VISIBLE);
			startLiveAnim();
			break;
		case 2:
			// calling

			image.setImageResource(R.drawable.anim_calling_status);
			image.setVisibility(VISIBLE);
			startLiveAnim();

			break;
		case 3:
			// offline

			image.setVisibility(GONE);
			break;
		default:
			break;
		}

	}

	public void startLiveAnim() {
		// The cast needs mLineState's drawable to be an AnimationDrawable; a null drawable just
		// skips the start.
		mAnimationDrawable = (AnimationDrawable) mLineState.getDrawable();

		if (mAnimationDrawable != null) {
			mAnimationDrawable.start();
		}
	}

	/**
	 * Callbacks for the row's owner. careListener runs after a follow change with the row
	 * position, onOpenZone runs before a row tap opens a zone, and onCountCare runs before each
	 * follow request.
	 */
	public interface OnCareListener {
		void careListener(int postion);

		void onOpenZone();

		void onCountCare();

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}

/*
 * Fills a list row for one rank entry from a RankListEntity: the rank number or medal, name,
 * avatar, level, follow toggle, rating and online-state animation. The entity is kept in rankData,
 * which both the row click and the follow button read later. Tapping the follow button sends a
 * follow or unfollow request based on the entity's isFollow flag. The result updates that flag and
 * is reported to an optional OnCareListener. Tapping the row opens the user's zone.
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
import com.ixnetor.common.ui.widget.CustomStarWithMarkView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.NickNameLevelView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class VideoRank4AfterView extends BaseCommonItemView {
	private YzTextView ytv_rank_top_num;
	private NickNameLevelView ytv_rank_name;
	private YzImageView yiv_rank_face;
	private RichBgWithIconView rich_bg_with_icon;
	private CircleTextView circle_tv_user_grade;
	private RelativeLayout relative_root_layout;
	private RankListEntity rankData;
	private View line_horizontal;
	public YzImageView mCare;
	private SexAgeView mSexAgeView;
	private YzImageView yzImageViewNum;
	/**
	 * ALREAD_CARE is the isFollow value meaning followed. The three negative values are response
	 * codes that care() treats specially, and NO_RICHPOWER is the fallback when the entity has no
	 * privilege.
	 */
	private static final int ALREAD_CARE = 1;
	private static final int CANNOT_CARE_YOURSELF = -20062;
	private static final int ALREADY_CARE = -11022;
	private static final int NO_CARE = -11023;
	private static final int NO_RICHPOWER = 0;
	private AnimationDrawable mAnimationDrawable;
	private YzTextView mTvSuccessRate;
	private CustomStarWithMarkView mCustomStar;
	private ImageView imgRankSource;
	private YzTextView tvRankSource;
	/**
	 * 用户的在线、通话、直播状态
	 */
	public YzImageView mLineState;
	public int mViewType;
	private OnCareListener mOnCareListener;
	public void setOnCareListener(OnCareListener onCareListener) {
		mOnCareListener = onCareListener;
	}
	
	/**
	 * careListener gets the row position after a follow state change, onCountCare fires before
	 * each follow request, and onOpenZone fires before navigating to a zone.
	 */
	public interface OnCareListener {
		void careListener(int postition);
		void onCountCare();
		void onOpenZone();

	}

	/**
	 * Only this constructor sets mViewType; with the attribute constructor it stays 0.
	 */
	public VideoRank4AfterView(Context context,int viewType) {
		super(context);
		mViewType = viewType;
	}

	public VideoRank4AfterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_video_rank_4_after_view;
	}

	@Override
	public void init() {
		ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = findViewById(R.id.ytv_rank_name);
		yiv_rank_face = findViewById(R.id.yiv_rank_face);
		rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
		circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);
		relative_root_layout = findViewById(R.id.relative_root_layout);
		line_horizontal = findViewById(R.id.line_horizontal);
		mCare = findViewById(R.id.img_care);
		mSexAgeView = findViewById(R.id.sv_sex_age);
		yzImageViewNum = findViewById(R.id.im_rank_list_num);
		mLineState = findViewById(R.id.line_state);
		mTvSuccessRate = findViewById(R.id.tv_success_rate);
		mCustomStar = findViewById(R.id.custom_star_with_mark);
		imgRankSource = findViewById(R.id.img_rank_source);
		tvRankSource = findViewById(R.id.ytv_rank_score);
		registerClick();
	}

	@Override
	public void setData(Object obj, final int position) {
		// A null item leaves the row showing whatever it was bound to before.
		if (obj == null) {
			return;
		}
		rankData = (RankListEntity) obj;
		mSexAgeView.setSex(rankData.sex, rankData.age);
		// Picks a font size by rank width: below 100, 100 to 999, or 1000 and up; rank 250 takes
		// the second dimension.
		if (rankData.rankId < 100) {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
		} else if (rankData.rankId >= 100 && rankData.rankId<1000) {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.Rank_list_num_font_big_over_6_digit));
		}else {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));	
		}
		ytv_rank_top_num.setText(rankData.rankId+"");
		ytv_rank_top_num.setVisibility(View.VISIBLE);
		yzImageViewNum.setVisibility(View.GONE);
		ytv_rank_name.initData(rankData.nickname, rankData.getLevel(),rankData.privilege != null ? rankData.privilege.richPower:NO_RICHPOWER);
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face,R.mipmap.default_place_holder_circle);
		circle_tv_user_grade.setTextContent(rankData.lev + "");
		mCare.setSelected(rankData.isFollow==ALREAD_CARE?true:false);
		// The listener is replaced on every bind; it reads the current rankData field but uses the
		// position captured for this bind.
		mCare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(rankData != null){
					care(rankData, position);
				}
			}
		});
		// From here on chatWith is used without a null check, so each bound entity needs one.
		tvRankSource.setText(rankData.chatWith.getAvgLevel()+"");
		imgRankSource.setVisibility(View.VISIBLE);
		// The number is hidden here and shown again only in the default branch, so ranks 1 to 3
		// show a medal image and every other rank shows its number.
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
		setAnimState(mLineState, rankData.liveState, rankData.videoState, rankData.chatWith.getVideoSwitch());
		mTvSuccessRate.setText(String.format(ResourceUtils.getString(R.string.video_success_rate), rankData.chatWith.getSuccRatio()));
		mCustomStar.setCenterShow(false).setMark(rankData.chatWith.getAvgLevel());
		// The success-rate text is hidden when the average level is zero or below, whatever the
		// success ratio itself is.
		mTvSuccessRate.setVisibility(rankData.chatWith.getAvgLevel() <= 0 ? View.GONE : View.VISIBLE);
	}
	
	public void setRootLayoutBackgroundResource(int tag){
		relative_root_layout.setBackgroundResource(tag);
	}

	@Override
	public void onClick(View v) {
		// Without bound data the click is ignored; the cast below requires the hosting context to
		// implement BaseView, and the listener is told before navigation starts.
		if(rankData != null){
			Context context = getContext();
			if(mOnCareListener!=null){
				mOnCareListener.onOpenZone();
			}
			BusinessHelper.getInstance().goOtherZone((BaseView) context,rankData.uid+"");			
		}
	}
	/**
	 * Changes the existing layout params in place, and rightMargin is in pixels.
	 */
	public void setBottomLineMargin(int margin){
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)line_horizontal.getLayoutParams();
		layoutParams.rightMargin=margin;
	}
	
	private void care(final RankListEntity entity, final int postition){
		if(entity == null ){
			return ;
		}
		// An isFollow of 1 sends an unfollow request; any other value sends a follow request.
		if(entity.isFollow == ALREAD_CARE){
			HttpUtils.cancelFollow(entity.getUid()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
				public void onSuccess(BaseBean result) {
					if (result.getCode() == 1) {
						entity.setIsFollow(0);
						if(mOnCareListener!=null){
							mOnCareListener.careListener(postition);
						}
						YzToastUtils.show(ResourceUtils.getString(R.string.canceled_follow));
					}else if(result.getCode() == NO_CARE){//未关注时
						if(mOnCareListener!=null){
							mOnCareListener.careListener(postition);
						}
						entity.setIsFollow(0);
					}else{
						result.toastDetail();
					}
				}
				
				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}
				
			});
			
		}else{
			// onCountCare runs before the request is sent, whether or not the follow later
			// succeeds.
			if(mOnCareListener != null){
				mOnCareListener.onCountCare();
			}
			HttpUtils.followRoom(entity.getUid()).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean result) {
					if (result.getCode() == 1) {
						if(mOnCareListener!=null){
							// The listener runs before isFollow becomes 1, so it sees the old
							// value if it reads the entity.
							mOnCareListener.careListener(postition);
						}
						entity.setIsFollow(ALREAD_CARE);
						YzToastUtils.show(ResourceUtils.getString(R.string.flow_suc));
					}else{
						result.toastDetail();
					}
				}

				@Override
				public void onFailed(int code, String msg) {
					super.onFailed(code, msg);
					// An already-followed code quietly syncs the flag to followed, the self-follow
					// code shows its own message, and any other code shows a network error.
					if(code == ALREADY_CARE) {//已关注
						if(mOnCareListener!=null){
							mOnCareListener.careListener(postition);;
						}
						entity.setIsFollow(ALREAD_CARE);
					}else if(code == CANNOT_CARE_YOURSELF){//关注自己
						YzToastUtils.show(ResourceUtils.getString(R.string.cannot_care_yourself));
					}else{
						YzToastUtils.showNetWorkError();
					}
				}
			});
		}
		
	}
	
	/**
	 * UserStateHelper maps the three values to a tag: 0, 1 and 2 show the live, waiting and
	 * calling animations, 3 hides the icon, and any other tag leaves the icon as it was.
	 */
	public void setAnimState(YzImageView imageView ,int liveState,int videoState,int videoSwitch){
		
		int mTag  = UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch);
		
		switch (mTag) {
		case 0:
			imageView.setImageResource(R.drawable.anim_live_status);
			imageView.setVisibility(View.VISIBLE);
			startLiveAnim();
			break;
		case 1:
			imageView.setImageResource(R.drawable.anim_waiting_status);
			imageView.setVisibility(View.VISIBLE);
			startLiveAnim();
			break;
		case 2:
			imageView.setImageResource(R.drawable.anim_calling_status);
			imageView.setVisibility(View.VISIBLE);
			startLiveAnim();
			break;
		case 3:
			imageView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the drawable from mLineState, not from the view passed to setAnimState, so the
	 * animation starts only when that view is mLineState, as in setData. A drawable that is not an
	 * AnimationDrawable makes the cast throw.
	 */
	public void startLiveAnim(){
		mAnimationDrawable = (AnimationDrawable) mLineState.getDrawable();
		if(mAnimationDrawable!=null){
			mAnimationDrawable.start();
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}

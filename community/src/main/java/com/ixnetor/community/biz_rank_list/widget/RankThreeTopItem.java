/*
 * Renders one of the top-three rank entries as a compound view. The inflated layout supplies the
 * avatar, follow button, name, score, star rating, award text, crown and live-state icon, and
 * callers fill them through setters or the exposed getters. Taps on the follow button and the
 * avatar are forwarded to a single OnItemClickListener, with an index telling them apart. VIP
 * level drives a crown animation and a colored level label, and the user's live state drives a
 * status animation. clean resets the crown, label and status icon, and detaching from the window
 * releases the crown animation.
 */
package com.ixnetor.community.biz_rank_list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.helper.VIPRichAnimPlayHelper;
import com.ixnetor.common.ui.widget.CustomStarWithMarkView;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.biz_rank_list.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;

public class RankThreeTopItem extends RelativeLayout {

  private YzImageView mBg;
  private YzImageView mHead;
  private YzImageView mRank;
  private YzImageView mCare;
  private YzImageView line_state;
  private YzTextView mName;
  private YzTextView mScore;
  private OnItemClickListener mOnItemClickListener;
  private SimpleDraweeView mIvCrown;
   private CustomStarWithMarkView mCustomStar;
  /**
   * Plays the crown animation in mIvCrown; it is released before each new level is applied and
   * when the view is detached.
   */
  private VIPRichAnimPlayHelper mVIPRichAnimPlayHelper;
  private StrokeTextView tv_viewer_level;
  /**
   * Holds the drawable last started by startLiveAnim; it is read again from line_state on each
   * call.
   */
  private AnimationDrawable mAnimationDrawable;
  private YzTextView  mTvAward;


  public RankThreeTopItem(Context context) {
    // Chains to the full constructor with null attrs and defStyle 0, so no custom background or
    // grade image is applied.
    this(context, null);
  }

  public RankThreeTopItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankThreeTopItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Attaches the layout to this RelativeLayout, so the lookups below find its children.
    View view = LayoutInflater.from(context)
        .inflate(R.layout.view_rank_3top_item, this, true);
    mBg = view.findViewById(R.id.img_bg);
    mRank = view.findViewById(R.id.img_rank);
    mHead = view.findViewById(R.id.cv_head);
    mCare = view.findViewById(R.id.img_care);
    mName = view.findViewById(R.id.tv_name);
    mScore = view.findViewById(R.id.tv_score);
    mIvCrown = view.findViewById(R.id.iv_crown);
    tv_viewer_level = view.findViewById(R.id.tv_viewer_level);
    mCustomStar = view.findViewById(R.id.custom_star_with_mark);
    mTvAward = view.findViewById(R.id.tv_award);
    line_state = view.findViewById(R.id.line_state);
    //初始化vip动画工具类
    mVIPRichAnimPlayHelper = new VIPRichAnimPlayHelper(mIvCrown);
    // Rank3TopItem attributes give optional background and grade images; a resource id of 0 means
    // unset, and the layout's own image is kept.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Rank3TopItem);
    int result = attributes.getResourceId(R.styleable.Rank3TopItem_rank_bg, 0);
    if (result != 0) {
      mBg.setImageResource(result);
    }
    result = attributes.getResourceId(R.styleable.Rank3TopItem_rank_grade, 0);
    if (result != 0) {
      mRank.setImageResource(result);
    }
    // 点击类型：1 关注，0 头像
    setViewOnClick(mCare, 1);
    setViewOnClick(mHead, 0);
    // The typed array is recycled only after both ids have been read.
    attributes.recycle();
  }

  private void setViewOnClick(View view, int viewId) {
    if (view != null) {
      // Each view gets its own listener carrying its index.
      view.setOnClickListener(new OnClickListener(viewId));
    }
  }

  private class OnClickListener implements android.view.View.OnClickListener {

    private int viewId;

    public OnClickListener(int viewId) {
      this.viewId = viewId;
    }

    @Override
    public void onClick(View v) {
      // The outer listener is read at click time, so it can be set after construction; while it is
      // null, a tap does nothing.
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onClickListener(v, viewId);
      }
    }
  }

  public void clean() {
    // Level 0 takes the below-16 path, which releases the crown animation and hides both the crown
    // and the level label.
    setHeadLevelAnim(0);
    line_state.setVisibility(View.INVISIBLE);
  }

  public void setHeadLevelAnim(int level) {
    // Any running crown animation is released first, whatever the new level is.
    mVIPRichAnimPlayHelper.release();
    // Below 16 both crown and label are hidden. From 16 up the crown animation plays and the label
    // is styled, e.g. level 35 lands in the 31-40 band.
    if (level < 16) {
      tv_viewer_level.setVisibility(View.INVISIBLE);
      mIvCrown.setVisibility(View.INVISIBLE);
    } else {
      mIvCrown.setVisibility(View.VISIBLE);
      mVIPRichAnimPlayHelper.playAnim(level);
      setNormalLevelPosition(level);
    }
  }

  public void setLineState(RankListEntity mListEntity) {
    //设置直播状态
    if (mListEntity != null) {
      // chatWith must be non-null here, because its video switch is read directly.
      setAnimState(line_state, mListEntity.liveState,mListEntity.videoState,mListEntity.chatWith.getVideoSwitch());
    }
  }

  public void setHead(int res) {
    mHead.setImageResource(res);
  }

  public void setCare(boolean select) {
    mCare.setSelected(select);
  }

  public void setName(String name) {
    mName.setText(name);
  }

  public void setScore(String score) {
    mScore.setText(score);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  public YzImageView getHead() {
    return mHead;
  }

  public YzImageView getCare() {
    return mCare;
  }

  public YzTextView getName() {
    return mName;
  }

  public YzTextView getScore() {
    return mScore;
  }

  public CustomStarWithMarkView getCustomStar() {
    return mCustomStar;
  }

  public void setStar(float randerMark) {
    // The score and the star rating share a spot, so the score text is hidden when stars are
    // shown.
    mScore.setVisibility(INVISIBLE);
    mCustomStar.setVisibility(VISIBLE);
    mCustomStar.setCenterShow(true).setMark(randerMark);
  }
  public YzTextView getTvAward() {
    return mTvAward;
  }

  public SimpleDraweeView getIvCrown() {
    return mIvCrown ;
  }
  public void  setAwardState(String lurl,String  reward){
    // If either value is empty, the award label is left as it was, including its visibility.
    if(TextUtils.isEmpty(lurl)||TextUtils.isEmpty(reward)){
      return;
    }
    mTvAward.setVisibility(VISIBLE);
    // Example: lurl "Top {reward}" with reward "500" shows "Top 500"; every occurrence of the
    // placeholder is replaced.
    mTvAward.setText(lurl.replace("{reward}",reward));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Releases the crown animation once the view leaves the window.
    if (mVIPRichAnimPlayHelper != null) {
      mVIPRichAnimPlayHelper.release();
    }
  }

  /**
   * 设置非动画等级位置
   */
  private void setNormalLevelPosition(int vipGrade) {
    // The new margin is written into the label's existing layout params object.
    RelativeLayout.LayoutParams vipLevelLayoutParams = (LayoutParams)
        tv_viewer_level.getLayoutParams();
    // The label appears only above level 10. Calls from setHeadLevelAnim always pass this test,
    // since levels under 16 never reach this method.
    if (vipGrade > 10) {
      tv_viewer_level.setVisibility(View.VISIBLE);
      tv_viewer_level.setText(vipGrade + "");
      tv_viewer_level.setStrokeWidth(DensityUtil.dip2px(1f));
    } else {
      tv_viewer_level.setVisibility(View.GONE);
    }
    if (vipGrade > 10 && tv_viewer_level.getVisibility() != View.GONE) {

      // Bands are checked in rising order, so each later test needs only its upper bound. 11-20,
      // 21-30, 31-40, 41-45, 46-50, exactly 51, and 52 and above each get their own top margin and
      // their own text and stroke colors.
      if (vipGrade > 10 && vipGrade <= 20) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 52.42f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_11_20_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_11_20));
      } else if (vipGrade <= 30) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 52.42f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_21_30_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_21_30));
      } else if (vipGrade <= 40) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 51.63f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_31_40_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_31_40));
      } else if (vipGrade <= 45) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 51f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_41_45_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_41_45));
      } else if (vipGrade <= 50) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 50.69f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_46_50_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_46_50));
      } else if (vipGrade == 51) {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 54.38f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_51_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_51));
      } else {
        vipLevelLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 53.94f);
        tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_52_text));
        tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_52));
      }
    }
  }

  public void startLiveAnim() {
    // Always reads line_state's drawable, whatever view setAnimState was given. The cast requires
    // that drawable to be an AnimationDrawable, and a null drawable is skipped.
    mAnimationDrawable = (AnimationDrawable) line_state.getDrawable();
    if (mAnimationDrawable != null) {
      mAnimationDrawable.start();
    }
  }

  //设置状态动画
  public void setAnimState(YzImageView animView, int lineState, int videoState,int videoSwitch ) {
    // UserStateHelper folds the live, video and video-switch values into one state code.
    int userState = UserStateHelper.instance().getUserState(lineState,videoState,videoSwitch);
    switch (userState) {
      // Codes 0, 1 and 2 each set their drawable before starting it, so startLiveAnim picks up the
      // new animation and not the previous one.
      case 0:
        animView.setImageResource(R.drawable.anim_live_status);
        animView.setVisibility(View.VISIBLE);
        startLiveAnim();
        break;
      case 1:
        animView.setImageResource(R.drawable.anim_waiting_status);
        animView.setVisibility(View.VISIBLE);
        startLiveAnim();
        break;
      case 2:
        animView.setImageResource(R.drawable.anim_calling_status);
        animView.setVisibility(View.VISIBLE);
        startLiveAnim();
        break;
      case 3:
        // Code 3 hides the icon; any other code leaves the view as it was.
        animView.setVisibility(View.GONE);
        break;
    }
  }

  public interface OnItemClickListener {

    /**
     * Receives the tapped view and the index given to setViewOnClick.
     */
    void onClickListener(View view, int index);
  }

}

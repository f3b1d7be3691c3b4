/*
 * Draws one row of the profile screen that carries the invite-code countdown. The constructor
 * inflates the row, then applies whichever Room_Item XML attributes were given to its texts,
 * icons, divider lines and margins. showDownCountView asks InviteCodeDownCountHelper whether to
 * show the row and how much time is left, starts the countdown and sets a red dot from a stored
 * preference. The row hides itself when the countdown ends. When the invite dialog reports a
 * successful bind, the row stops the countdown, hides, clears the helper and passes the agent on
 * to the InviteBindSucListener set by the screen.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.InviteCodeDownCountHelper;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog;
import com.ixnetor.community.util.ViewUtils;

/**
 * 我的页面条目
 */
public class ViewZoneInviteItem extends RelativeLayout implements ThirdRegisterSetInviterDialog.BindSucListener {

  /**
   * Sentinel default for the margin attributes. A margin read back as exactly -1 px counts as
   * unset and is not applied.
   */
  private static final int DEFAULT_MARGIN = -1;
  private Paint mPaint;
  private int mStartColors  = 0;
  private int mEndColors    = 0;

  private TextView     mLeftTitileTv;
  private TextView     mLeftBelowTitileTv;
  private ShaderTextView    mRightTitileTv;
  public  ImageView    mRightIconIv;
  private View         bottmLine;
  private View         topLine;
  private LinearLayout customContentView;
  private YzImageView ivRedPoint;
  private StrategyCountDownTextView tvDownCountTime;

  public ShaderTextView getmRightTitileTv() {
    return mRightTitileTv;
  }

  public ViewZoneInviteItem(Context context) {
    this(context, null);
  }

  /**
   * Start margin of the bottom line as read from XML, kept so that the end-margin case can set
   * both margins together.
   */
  private int mBottomLineMarginLeft =0;

  public ViewZoneInviteItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Room_Item);

    // Loops only over the attributes actually set in XML, so every part left untouched keeps the
    // layout's defaults.
    int count = ta.getIndexCount();
    for (int i = 0; i < count; i++)
    {
      int    attr; // 自定义属性的id
      int    content;
      String text;
      int    color;
      float      size = 0;
      boolean flag;
      switch (attr = ta.getIndex(i)) {
        case R.styleable.Room_Item_titleLeft:
          text = ta.getString(attr);
          mLeftTitileTv.setText(text);
          break;
        case R.styleable.Room_Item_titleLeftMargin:
          content = (int) ta.getDimension(attr, 0);
          if (content != 0) {
            // The cast needs the left text's parent to be a LinearLayout. A non-zero value becomes
            // the left margin, and the other three margins are set to 0.
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mLeftTitileTv.getLayoutParams();
            leftParams.setMargins(content, 0, 0, 0);
          }
          break;
        case R.styleable.Room_Item_titleRight:
          text = ta.getString(attr);
          mRightTitileTv.setText(text);
          break;
        case R.styleable.Room_Item_titleBelowLeft: // 左下
          text = ta.getString(attr);
          // A null value hides the lower left text so it takes no space. Any string, even an empty
          // one, makes it visible.
          if (text != null) {
            mLeftBelowTitileTv.setText(text);
            mLeftBelowTitileTv.setVisibility(VISIBLE);
          }else{
            mLeftBelowTitileTv.setVisibility(GONE);
          }
          break;
        case R.styleable.Room_Item_titleLeftColor:
          color = ta.getColor(attr, 0);
          mLeftTitileTv.setTextColor(color);
          break;
        case R.styleable.Room_Item_titleRightColor:
          color = ta.getColor(attr, 0);
          mRightTitileTv.setTextColor(color);
          break;
        case R.styleable.Room_Item_titleBelowLeftColor:
          color = ta.getColor(attr, 0);
          mLeftBelowTitileTv.setTextColor(color);
          break;
        case R.styleable.Room_Item_titleRightSize:
          size = ta.getDimension(attr, 0);
          // Dimensions arrive in pixels, so the size is applied with COMPLEX_UNIT_PX. A value of 0
          // keeps the layout's own size.
          if (0 != size) mRightTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
          break;
        case R.styleable.Room_Item_titleLeftSize:
          size = ta.getDimension(attr, 0);
          if (0 != size) mLeftTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
          break;
        case R.styleable.Room_Item_leftIcon:
          content = ta.getResourceId(attr, 0);
          if (content != 0) {
            ViewUtils.setDrawableLeft(mLeftTitileTv,content);
          }
          break;
        case R.styleable.Room_Item_rightIcon:
          content = ta.getResourceId(attr, 0);
          if (content != 0) {
            // The rightIcon attribute is drawn on the left side of the right text, using the same
            // helper as leftIcon.
            ViewUtils.setDrawableLeft(mRightTitileTv,content);
          }
          break;
        case R.styleable.Room_Item_rightIconSrc:
          content = ta.getResourceId(attr, 0);
          if (content != 0) {
            mRightIconIv.setImageResource(content);
          } else {
            // A zero resource id hides the right image. A later rightIconVisible can show it
            // again, and that attribute's false value uses INVISIBLE, so the space is kept.
            mRightIconIv.setVisibility(GONE);
          }
          break;
        case R.styleable.Room_Item_rightIconVisible:
          flag = ta.getBoolean(attr, true);
          if (flag) {
            mRightIconIv.setVisibility(VISIBLE);
          } else {
            mRightIconIv.setVisibility(View.INVISIBLE);
          }
          break;
        case R.styleable.Room_Item_underLineVisible:
          flag = ta.getBoolean(attr, false);
          if (flag) bottmLine.setVisibility(VISIBLE);
          else bottmLine.setVisibility(GONE);
          break;
        case R.styleable.Room_Item_underLineColor:
          color = ta.getColor(attr, 0);
          if (color != 0) bottmLine.setBackgroundColor(color);
          break;
        case R.styleable.Room_Item_topLineVisible:
          flag = ta.getBoolean(attr, false);
          if (flag) topLine.setVisibility(VISIBLE);
          else topLine.setVisibility(GONE);
          break;
        case R.styleable.Room_Item_underLineMarginStart:
          size = ta.getDimension(attr, DEFAULT_MARGIN);
          mBottomLineMarginLeft = (int) size;
          if (DEFAULT_MARGIN != mBottomLineMarginLeft) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottmLine.getLayoutParams();
            layoutParams.setMargins(mBottomLineMarginLeft, 0, 0, 0);
          }
          break;
        case R.styleable.Room_Item_underLineMarginEnd:
          size = ta.getDimension(attr, DEFAULT_MARGIN);
          if (DEFAULT_MARGIN != (int) size) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottmLine.getLayoutParams();
            // Reuses mBottomLineMarginLeft so the start margin is not reset. That field is 0
            // unless underLineMarginStart was handled earlier in this loop; for example, start
            // 16px then end 8px gives margins 16, 0, 8, 0.
            layoutParams.setMargins(mBottomLineMarginLeft, 0, (int) size, 0);
          }
          break;
        case R.styleable.Room_Item_topLineMargin:
          size = ta.getDimension(attr, DEFAULT_MARGIN);
          if (DEFAULT_MARGIN != (int) size) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
            layoutParams.setMargins((int) size, 0, 0, 0);
          }
          break;
      }
    }
    // Returns the TypedArray to the system pool, so it must not be read after this line.
    ta.recycle();
  }

  private void initView(Context context) {
    View view = LayoutInflater
            .from(context).inflate(R.layout.view_zone_invite_item, this, true);
    mRightTitileTv = view.findViewById(R.id.right_text_content);
    mRightIconIv = view.findViewById(R.id.right_icon_iv);
    mLeftTitileTv = view.findViewById(R.id.left_text_content);
    mLeftBelowTitileTv = view.findViewById(R.id.left_below_text_content);
    // Plain findViewById works here because inflate attached the layout to this view.
    bottmLine = findViewById(R.id.main_item_bottom_line);
    topLine = findViewById(R.id.main_item_top_line);
    customContentView = view.findViewById(R.id.custom_contentview_layout);
    ivRedPoint = view.findViewById(R.id.iv_red_point);
    tvDownCountTime = view.findViewById(R.id.tv_down_count_time);
    // Each tick writes the formatted time into the label. When the countdown ends, the whole row
    // is hidden, not just the label.
    tvDownCountTime.setCountDownEventListener(new StrategyCountDownTextView.CountDownEventListener() {
      @Override
      public void onTikTok(String time) {
        tvDownCountTime.setText(time);
      }

      @Override
      public void onCountEnd() {
        ViewZoneInviteItem.this.setVisibility(GONE);
      }
    });
  }




  /**
   * 显示邀请码倒计时
   */
  public void showDownCountView() {
    // The helper decides both whether the row shows and how much time is left. If it says no, the
    // row hides and the countdown is not touched.
    boolean isShowDownCountView = InviteCodeDownCountHelper.instance().isShowDownCountView();
    if(isShowDownCountView){
      this.setVisibility(VISIBLE);
    }else{
      this.setVisibility(GONE);
      return;
    }
    long downCountTime = InviteCodeDownCountHelper.instance().showDownCountTime();
    // Only a positive remaining time starts the countdown; 0 or less hides the row. The red dot
    // shows while the stored my_info_item_click_data value is 0, and any other value hides it.
    if(downCountTime > 0){
      tvDownCountTime.setTimes(downCountTime);
      LogUtils.debug("devuser ----->showDownCountView:" + downCountTime);
      if(0 == YzSharedPreferenceHelper.buildUserDefault(YzApplication.context).getInt("my_info_item_click_data")){
        setIvRedPointVisiable(VISIBLE);
      }else{
        setIvRedPointVisiable(GONE);
      }
    }else{
      this.setVisibility(GONE);
    }
  }

  public void setIvRedPointVisiable(int visiable) {
    this.ivRedPoint.setVisibility(visiable);
  }

  @Override
  public void dismissView() {
    // Stops the countdown, hides the row and then clears InviteCodeDownCountHelper, in that order.
    tvDownCountTime.stopCount();
    this.setVisibility(GONE);
    InviteCodeDownCountHelper.instance().destroy();
  }

  @Override
  public void bindSuc(String agentName, String agentId) {
    // Called by the invite dialog after a successful bind. The row is dismissed first and the
    // agent is passed on after; with no listener set, only the dismissal happens.
    dismissView();
    if(null != inviteBindSucListener){
      inviteBindSucListener.bindSuc(agentName,agentId);
    }
  }

  public void setInviteBindSucListener(InviteBindSucListener inviteBindSucListener) {
    this.inviteBindSucListener = inviteBindSucListener;
  }

  private InviteBindSucListener inviteBindSucListener;

  /**
   * Callback for the screen that holds this row; it receives the bound agent's name and id.
   */
  public interface InviteBindSucListener{
    void bindSuc(String agentName, String agentId);
  }
}

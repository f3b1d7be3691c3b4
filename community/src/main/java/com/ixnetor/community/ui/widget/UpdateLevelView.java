/*
 * Shows a level label, a time-to-next-level text and a horizontal progress bar whose width is a
 * fraction of a fixed 190dp track. Callers push values through the three setters after
 * construction. The bar is rebuilt as a new image view each time its progress is set.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.common.util.DensityUtil;

public class UpdateLevelView extends LinearLayout {

  /**
   * This is an instance field rather than static because it needs a Context. Field initializers
   * run after super(context, attrs), so getContext() already returns the context here.
   */
  private final double TOTAL_LEVEL_LENGHT = DensityUtil.dip2px(getContext(),190);
  private YzTextView   nextHour;
  private YzTextView   currentLevel;
  private RelativeLayout levelBarLayout;
  private ImageView      mUpdateLevelGreenBar;

  public UpdateLevelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public UpdateLevelView(Context context){
    this(context,null);
  }

  private void initView() {
    View view = LayoutInflater.from(getContext())
        .inflate(R.layout.view_update_level_layout, this, true);
    nextHour = view.findViewById(R.id.next_level_hour);
    nextHour = view.findViewById(R.id.next_level_hour);
    currentLevel = view.findViewById(R.id.current_level);
    levelBarLayout = view.findViewById(R.id.level_bar_layout);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

  }

  /**
   * 当前等级
   */
  public void setCurrentLevel(int level) {
    if (currentLevel != null) currentLevel.setText("Lv." + level);
  }

  /**
   * 距离升级还需要时间
   */
  public void setNextHour(String time) {
    // An empty or null time leaves the previous text in place instead of clearing it.
    if (nextHour != null && !StringUtils.isEmpty(time)) nextHour.setText(time);
  }

  /**
   * 设置绿条横条长度
   * @param currentLevelLine 当前等级起点经验
   * @param exp 当前经验
   * @param nextLevelLine 下一等级起点经验
   */
  public void setLevelBarProgress(double currentLevelLine, double exp, double nextLevelLine) {
    // Each call replaces any earlier bar with a new one.
    if (mUpdateLevelGreenBar != null) levelBarLayout.removeView(mUpdateLevelGreenBar);
    mUpdateLevelGreenBar = new YzImageView(getContext());
    mUpdateLevelGreenBar.setBackgroundResource(R.drawable.shape_level_rank_green_bar);
    // 计算长度
    double currentExpLength =
        ((exp - currentLevelLine) / (nextLevelLine - currentLevelLine)) * TOTAL_LEVEL_LENGHT;
    // 放到布局里
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) currentExpLength, RelativeLayout.LayoutParams.MATCH_PARENT);
    // The width is the share of the current level's span already earned: with levels starting at
    // 100 and 200 and exp 150, the bar is 0.5 × 190dp. The int cast drops fractional pixels.
    levelBarLayout.addView(mUpdateLevelGreenBar, params);
  }


}

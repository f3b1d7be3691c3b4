/*
 * Shows a horizontal, centered row of banner page dots. initDot rebuilds the row with the first
 * dot selected, and selectDot later moves the highlight. Both methods work on mDotViewList, so
 * selectDot changes nothing until initDot has built at least two dots.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageBannerDotLayoutView extends LinearLayout {

	/**
	 * Converted from 9 dp to pixels once per instance and used as the left margin of every dot,
	 * the first one included.
	 */
	private final int DOT_HORIZONTAL_SPACING = DensityUtil.dip2px(getContext(), 9);
	
	private List<ImageView> mDotViewList = new ArrayList<>();
	
	
	public HomePageBannerDotLayoutView(Context context) {
		this(context, null);
	}

	public HomePageBannerDotLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * 初始化点layout
	 * @param dotCount
	 */
	public void initDot(int dotCount) {
		// A count of zero or one returns at once, so any dots from an earlier call stay as they
		// were.
		if(dotCount > 1){
			// One LayoutParams object is shared by all dots added in this call.
			LayoutParams mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mLayoutParams.setMargins(DOT_HORIZONTAL_SPACING, 0, 0, 0);
			// Clearing both the list and the child views lets initDot run again with a new count
			// without adding dots twice.
			mDotViewList.clear();
			removeAllViews();
			for (int i = 0; i < dotCount; i++) {
				ImageView dotView = new YzImageView(getContext());
				 if (i == 0) {
			            // 默认选中第一个
			        	dotView.setImageResource(R.drawable.shape_circle_dot_white_selected);

			        } else {
			        	dotView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
			        }
				 mDotViewList.add(dotView);
				 addView(dotView, mLayoutParams);
			}
		}
	}
	
	/**
	 * 选中某个点
	 * @param position
	 */
	public void selectDot(int position){
		// A position outside 0 to size-1 leaves every dot unselected; for example, position 3 with
		// three dots matches no index.
		for (int i=0;i<mDotViewList.size();i++) {
			ImageView dotView = mDotViewList.get(i);
			if(i == position){
				dotView.setImageResource(R.drawable.shape_circle_dot_white_selected);
			}else{
				dotView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
			}
		}
	}
}

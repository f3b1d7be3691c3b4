/*
 * A footer container that shows one of two contents and replaces all its children each time.
 * showPriorView adds a view inflated once in init, sized to the screen height minus the top bar
 * height, and reveals it 50 ms later. shoNextView adds a new empty TextView 20 dp tall.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class ZhaiXinFooterView extends RelativeLayout{
	private View mPriorView;
	
	public ZhaiXinFooterView(Context context) {
		super(context);
		init();
	}

	public ZhaiXinFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mPriorView = View.inflate(getContext(), R.layout.view_zhaixin_footer_view, null);
		// Starts invisible, so it shows only after the delayed post in showPriorView.
		mPriorView.setVisibility(View.INVISIBLE);
	}
	
	public void showPriorView(){
		// Removing first is needed because adding the same view while it still has a parent throws
		// IllegalStateException.
		removeAllViews();
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Overrides the MATCH_PARENT height set just above.
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(getContext()) - getResources().getDimension(R.dimen.topbar_height));
		layoutParams.addRule(CENTER_IN_PARENT);
		addView(mPriorView,layoutParams);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mPriorView.setVisibility(View.VISIBLE);
			}
		},50);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void shoNextView(){
		removeAllViews();
		TextView subscribeViews = new TextView(getContext());
		ViewGroup.LayoutParams subscribeViewsLayoutParams = 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 20));
		subscribeViews.setLayoutParams(subscribeViewsLayoutParams);
		addView(subscribeViews);
	}
}

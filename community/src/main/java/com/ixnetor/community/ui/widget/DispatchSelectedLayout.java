/*
 * Frame layout that passes its selected and enabled state on to the first child it held when
 * inflation finished, so one state change on the container restyles that child as well.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.util.ViewCompat;

/**
 * 将选中和可用状态传递给第一个子控件的布局。
 * 
 * 
 */
public class DispatchSelectedLayout extends FrameLayout {

 
	private View childView;

	public DispatchSelectedLayout(Context context) {
		super(context);
	}

	public DispatchSelectedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only the child at index 0 is captured, and only when inflated from XML. With no child
		// there, or with children added later in code, the overrides below pass nothing on.
		childView = getChildAt(0);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (childView != null)
			childView.setSelected(selected);
	}
	
	
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (childView != null)
			ViewCompat.setEnable(childView,enabled) ;
	}
 
	

}

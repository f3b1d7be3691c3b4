/*
 * Relative-layout row that stays empty until initView inflates the detail item layout into it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class ZoneUserDetailItemView extends RelativeLayout {
	public ZoneUserDetailItemView(Context context) {
		super(context);
	}


	public ZoneUserDetailItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoneUserDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * None of the constructors call this, so callers must call it; each call appends another copy
	 * of the layout's children.
	 */
	public void initView() {
		View.inflate(getContext(), R.layout.item_zone_detail_view, this);
	}
}

/*
 * A frame that inflates the red-packet list layout and, once given data, shows either a vertical
 * RecyclerView of packets or a "too slow" text on a different background. setCallbackAndData is
 * the only way data gets in. It stores the callback and passes it, with the response and the
 * presenter, to a new HongbaoAvailableAdapter. Until that method is called, the view shows
 * whatever the inflated layout shows by default.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

/**
 * 可以抢到的红包列表
 */
public class DiamondHongbaoListView extends FrameLayout {

	private RecyclerView		rv_hongbao_list;
	private YzTextView			ytv_too_slow_to_open;
	/**
	 * Its background is swapped between two mipmaps, depending on whether any packets are listed.
	 */
	private View				root_container;

	/**
	 * Set by setCallbackAndData and handed on to the adapter.
	 */
	private ToGetHongbaoCallback mCallback;

	public DiamondHongbaoListView(@NonNull Context context) {
		super(context);
		init();
	}

	public DiamondHongbaoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_list, this);
		// findViewById searches only this view's own inflated subtree, so this lookup finds the
		// list layout's text even if another view in the same dialog uses the same id.
		ytv_too_slow_to_open = findViewById(R.id.ytv_cannot_open_reason);
		rv_hongbao_list = findViewById(R.id.rv_hongbao_list);
		// LinearLayoutManager with only a context lays the items out vertically.
		rv_hongbao_list.setLayoutManager(new LinearLayoutManager(getContext()));
		rv_hongbao_list.setVerticalScrollBarEnabled(false);
		root_container = findViewById(R.id.root_container);
	}

	/**
	 * 设置回调以及recyclerview数据
	 */
	public void setCallbackAndData(ToGetHongbaoCallback callback, RespHongbaoList respHongbaoList, BaseLiveContract.BaseLivePresent present) {
		// The callback is stored before the empty check, so it is kept even when no list is shown.
		this.mCallback = callback;
		// A null response, a null list or an empty list all show the "too slow" text and the
		// alternate background instead of the list.
		if(null == respHongbaoList || null == respHongbaoList.list || respHongbaoList.list.isEmpty()) {
			root_container.setBackgroundResource(R.mipmap.icon_diamond_hongbao_list_wing_bg);
			ytv_too_slow_to_open.setVisibility(VISIBLE);
			rv_hongbao_list.setVisibility(GONE);
		} else {
			root_container.setBackgroundResource(R.mipmap.icon_diamond_hongbao_list_bg);
			ytv_too_slow_to_open.setVisibility(GONE);
			rv_hongbao_list.setVisibility(VISIBLE);
			// A new adapter is created on every call, so data given earlier is replaced, not
			// merged.
			rv_hongbao_list.setAdapter(new HongbaoAvailableAdapter(getContext(), mCallback, respHongbaoList, present));
		}
	}

	/**
	 * This only delegates to super and adds no behavior of its own.
	 */
	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Logs the measured size on each draw, for debugging only.
		LogUtils.debug("dev, hongbao -> measure : " + getMeasuredWidth() + " - " + getMeasuredHeight());
	}
}

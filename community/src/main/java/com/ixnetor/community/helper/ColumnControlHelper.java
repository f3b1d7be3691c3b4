/*
 * Fades a column-switch button with scroll distance and toggles a grid between one and two
 * columns. scrollUp and scrollDown each reset the other direction's running total, so the alpha
 * follows only the current direction. changeColumn flips the GridLayoutManager span count, swaps
 * the button icon and adds or removes the given item decoration.
 */
package com.ixnetor.community.helper;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class ColumnControlHelper {
	private final int SINGLE_COLUMN = 1;
	private final int MULTI_COLUMN  = 2;
	/**
	 * Scroll distance over which the button goes from hidden to fully visible or back.
	 */
	private float     mThreshold    = 100;
	private float     mDownDy;
	private float     mUpDy;
	private YzImageView                 mColumnChange;
	private RecyclerView.LayoutManager  mLayoutManager;
	private RecyclerView                mRecyclerView;
	private boolean hasLayout = false;

	public ColumnControlHelper(YzImageView columnChange, RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
		mColumnChange = columnChange;
		mLayoutManager = layoutManager;
		mRecyclerView = recyclerView;
	}

	public void scrollUp(int dy) {
		mDownDy = 0;
		mUpDy += dy;
		// Alpha grows with the upward total and is capped at 1; with a threshold of 100, scrolls
		// of 30 then 40 give 0.7.
		float rate = mUpDy / mThreshold < 1 ? mUpDy / mThreshold : 1;
		if (mColumnChange != null) {
			mColumnChange.setAlpha(rate);
			mColumnChange.setVisibility(View.VISIBLE);
		}
	}

	public void scrollDown(int dy) {
		mUpDy = 0;
		mDownDy += dy;
		// The downward total is taken as an absolute value, so a total of 60 gives alpha 0.4, and
		// 100 or more gives alpha 0 and hides the button.
		float rate = Math.abs(mDownDy / mThreshold) < 1 ? Math.abs(mDownDy / mThreshold) : 1;
		if (mColumnChange != null) {
			mColumnChange.setAlpha(1 - rate);
			if (1 - rate == 0)
				mColumnChange.setVisibility(View.GONE);
		}
	}

	/**
	 * Only a GridLayoutManager is changed; for any other manager, or a span count other than 1 or
	 * 2, only the adapter is refreshed.
	 */
	public void changeColumn(RecyclerView.ItemDecoration itemDecoration, RecyclerView.Adapter adapter) {
		if (mLayoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
			if (gridLayoutManager.getSpanCount() == SINGLE_COLUMN) {
				gridLayoutManager.setSpanCount(MULTI_COLUMN);

				if (mColumnChange != null) {
					mColumnChange.setImageResource(R.mipmap.single_column);
				}
				ContextCompat.getDrawable(YzApplication.context, R.drawable.item_recyclerview_divider_newest).getIntrinsicWidth();
				// The decoration is added when switching to two columns and removed when switching
				// back, so the same object must be passed each time.
				mRecyclerView.addItemDecoration(itemDecoration);
			} else if (gridLayoutManager.getSpanCount() == MULTI_COLUMN) {
				gridLayoutManager.setSpanCount(SINGLE_COLUMN);
				if (mColumnChange != null) {
					mColumnChange.setImageResource(R.mipmap.multi_column);
				}
				mRecyclerView.removeItemDecoration(itemDecoration);
			}
		}

		adapter.notifyDataSetChanged();
	}

}

/*
 * Recycler adapter that renders each recharge package as a MyDiamondListItemView, which is created
 * in code rather than inflated.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.ui.widget.pay.MyDiamondListItemView;

public class BuyDiamondListAdapter extends BaseRecyclerAdapter<RechargeHotData.DataEntity> {


	public BuyDiamondListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		return new MyDiamondListItemView(parent.getContext());
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final RechargeHotData.DataEntity item, int position) {
		MyDiamondListItemView itemView = (MyDiamondListItemView) holder.itemView;
		// The flag passed to setData is true for every row except the last. With 4 items,
		// positions 0 to 2 get true and position 3 gets false.
		itemView.setData(item, position != getItemCount() - 1);
	}
}

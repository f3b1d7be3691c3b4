/*
 * Binds gemstone exchange options into item_buy_gem_stone rows, reusing the gem-stone layout, and
 * refreshData swaps in a new list.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.util.WordReplaceHelper;

import java.util.List;

public class ExchangeBaoshiAdapter extends BaseRecyclerAdapter<ExchangeGemstonePriceEntity.DataBean> {

	public ExchangeBaoshiAdapter(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_gem_stone, parent, false);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, ExchangeGemstonePriceEntity.DataBean item, int position) {
		TextView mGemStoneCount = (TextView) holder.get(R.id.tv_gemstone_count);
		TextView mPriceBtn = (TextView) holder.get(R.id.tv_price);
		mGemStoneCount.setText(item.getPoint() + "");
		// Shows the cost, one space, then the cost description after it passes through
		// WordReplaceHelper.replaceFIREs.
		mPriceBtn.setText(item.getExpend() + " " + WordReplaceHelper.replaceFIREs(item.getExpenddes()));
	}

	/**
	 * Replaces mData with the caller's list object itself and redraws all rows. A null list is
	 * ignored and the old rows stay.
	 */
	public void refreshData(List<ExchangeGemstonePriceEntity.DataBean> dataBeans) {
		if (dataBeans != null) {
			mData = dataBeans;
			notifyDataSetChanged();
		}

	}

}

/*
 * Binds recharge packages into item_buy_gem_stone rows, showing the diamond count and the price
 * for the current country.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;

public class BuyGemStoneAdapter extends BaseRecyclerAdapter<RechargeHotData.DataEntity> {

	public BuyGemStoneAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, RechargeHotData.DataEntity item, int position) {
		TextView mGemStoneCount = (TextView) holder.get(R.id.tv_gemstone_count);
		TextView mPriceBtn = (TextView) holder.get(R.id.tv_price);
		//获取当前国家对应的钻石价格
		RechargeHotData.DataEntity.PriceEntity priceEntity = item.getPriceEntityByCurrentCountry();
		mGemStoneCount.setText(item.diamond + "");
		if (priceEntity != null) {
			// Currency and price are joined with no separator. When the current country has no
			// price, the price text is left untouched.
			mPriceBtn.setText(priceEntity.currency + priceEntity.price);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.item_buy_gem_stone;
	}

}

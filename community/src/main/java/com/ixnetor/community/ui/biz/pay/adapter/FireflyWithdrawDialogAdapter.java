/*
 * Lists withdrawal currencies as rows with rounded top and bottom ends, and marks the icon of the
 * row whose name matches the chosen currency. refreshData sets both the list and the chosen name,
 * then redraws every row.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;

import java.util.List;

public class FireflyWithdrawDialogAdapter extends BaseRecyclerAdapter<WithdrawFireflyEntity.CurrercyInfoBean> {
	/**
	 * Currency name whose row icon is shown as selected. It is compared against getCurrencyName,
	 * not against the symbol.
	 */
	private String mSelectCurrencyType;

	public FireflyWithdrawDialogAdapter(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_firefly_withdraw_item, parent, false);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, WithdrawFireflyEntity.CurrercyInfoBean item, int position) {
		RelativeLayout rootView = (RelativeLayout) holder.get(R.id.relative_root_layout);
		//默认背景色
		rootView.setBackgroundResource(R.color.theme_background_color);
		if (position == 0) {
			//需要变成上边的形状背景
			rootView.setBackgroundResource(R.drawable.shape_select_currency_type_top_bg);
		}
		// The last-row check runs after the first-row check, so a single-item list gets the bottom
		// shape. With 3 items, row 0 has the top shape, row 1 is plain, and row 2 has the bottom
		// shape with its divider line hidden.
		if (mData.size() == position + 1) {
			//需要改成  底边的图形背景
			rootView.setBackgroundResource(R.drawable.shape_select_currency_type_bottom_bg);
			holder.get(R.id.line).setVisibility(View.INVISIBLE);
		} else {
			holder.get(R.id.line).setVisibility(View.VISIBLE);
		}
		((YzTextView) holder.get(R.id.tv_currency)).setText(item.getCurrencySymbol());
		((YzImageView) holder.get(R.id.img_icon)).setSelected(item.getCurrencyName().equals(mSelectCurrencyType));
	}

	/**
	 * A null list also discards the new selection, so both the list and the selection stay
	 * unchanged.
	 */
	public void refreshData(List<WithdrawFireflyEntity.CurrercyInfoBean> infoList, String selectCurrencyType) {
		if (infoList != null) {
			this.mData = infoList;
			this.mSelectCurrencyType = selectCurrencyType;
			notifyDataSetChanged();
		}

	}

}

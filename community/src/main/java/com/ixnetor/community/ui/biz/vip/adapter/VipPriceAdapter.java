/*
 * Binds VIP price options into a list where every row uses one layout. When cancelMonthly is 1,
 * the first row shows a cancel button instead of its price. The view fields refer only to the
 * holder being bound, so setViewState works only after onBindViewHolder has assigned them.
 */
package com.ixnetor.community.ui.biz.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public class VipPriceAdapter extends BaseRecyclerAdapter<VipPriceEntity.VipOrderListBean> {

    private int cancelMonthly = 0;
    private TextView mBtnCancel;
    private TextView mTitle;
    private TextView mPrice;
    private LinearLayout mPriceRootView;

    public VipPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same layout id for every position, so all rows share one view type.
        return R.layout.item_vip_price_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VipPriceEntity.VipOrderListBean item, int position) {
        mTitle = (TextView) holder.get(R.id.tv_title);
        mPrice = (TextView) holder.get(R.id.text_price);
        mBtnCancel = (TextView) holder.get(R.id.btn_cancel);
        mPriceRootView = (LinearLayout) holder.get(R.id.root_price);
        if (position == 0 && cancelMonthly == 1) {
            setViewState(true);
            mPrice.setText("");
        } else {
            setViewState(false);
            mPrice.setText(String.valueOf(item.getPrice()));
        }
        mTitle.setText(item.getTextDescription());

    }

    private void setViewState(boolean isShowCancle) {
        // INVISIBLE rather than GONE keeps both views' space, so swapping the price and the cancel
        // button does not shift the row.
        mPriceRootView.setVisibility(isShowCancle ? View.INVISIBLE : View.VISIBLE);
        mBtnCancel.setVisibility(isShowCancle ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCancelMonthly(int cancelMonthly) {
        this.cancelMonthly = cancelMonthly;
    }
}

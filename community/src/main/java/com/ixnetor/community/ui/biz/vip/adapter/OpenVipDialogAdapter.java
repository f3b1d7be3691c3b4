/*
 * Binds VIP price options into a dialog list with one highlighted row. selectIndex holds the
 * highlighted adapter position, and setSelect redraws all rows. When cancelMonthly is 1, the first
 * row shows the cancel-monthly text and its price view is hidden.
 */
package com.ixnetor.community.ui.biz.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public class OpenVipDialogAdapter extends BaseQuickAdapter<VipPriceEntity.VipOrderListBean, BaseViewHolder> {
    private int selectIndex = 0;
    /**
     * Compared only with 1 in convert. setCancelMonthly does not refresh the list, so a change
     * shows up only at the next bind.
     */
    private int cancelMonthly;

    public OpenVipDialogAdapter() {
        super(R.layout.item_open_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceEntity.VipOrderListBean item) {
        // Goes by adapter position, so with cancelMonthly 1 the item at position 0 ignores its own
        // description and price.
        if (helper.getAdapterPosition() == 0 && cancelMonthly == 1) {
            helper.setGone(R.id.tv_item_open_vip_price, false);
            helper.setText(R.id.tv_item_open_vip_time, ResourceUtils.getString(R.string.cancel_month_vip));
        } else {
            helper.setGone(R.id.tv_item_open_vip_price, true);
            helper.setText(R.id.tv_item_open_vip_time, item.getTextDescription());
            helper.setText(R.id.tv_item_open_vip_price, StringUtils.formatHttp(mContext, R.string.tv_open_vip_price, item.getPrice()));
        }
        // Selection is recomputed on each bind, so a recycled holder never keeps a stale
        // highlight.
        boolean isSeleced = helper.getAdapterPosition() == selectIndex;
        setSelecedView(helper, isSeleced);
    }


    private void setSelecedView(BaseViewHolder helper, boolean isSeleced) {
        helper.getView(R.id.img_item_bg_open_vip).setSelected(isSeleced);
        helper.getView(R.id.tv_item_open_vip_time).setSelected(isSeleced);
        helper.getView(R.id.tv_item_open_vip_price).setSelected(isSeleced);
    }

    /**
     * 设置选中状态
     *
     * @param index
     */
    public void setSelect(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setCancelMonthly(int cancelMonthly) {
        this.cancelMonthly = cancelMonthly;
    }
}

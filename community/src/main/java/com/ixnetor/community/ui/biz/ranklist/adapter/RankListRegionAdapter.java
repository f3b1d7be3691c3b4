/*
 * Renders region names with BaseQuickAdapter from item_rank_region and highlights one row: the row
 * whose adapter position equals selectedPosition gets a different text color and a visible
 * selected icon.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;

import java.util.List;

public class RankListRegionAdapter extends BaseQuickAdapter<RankListRegionBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    public RankListRegionAdapter(@Nullable List<RankListRegionBean> data) {
        super(R.layout.item_rank_region, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListRegionBean item) {
        helper.setText(R.id.tv_item_rank_region, item.getName());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_item_rank_region, ResourceUtils.getColor(R.color.gray777_color));
            helper.setVisible(R.id.img_item_rank_region_selected, true);
        } else {
            helper.setTextColor(R.id.tv_item_rank_region, ResourceUtils.getColor(R.color.gray11_color));
            helper.setVisible(R.id.img_item_rank_region_selected, false);
        }
    }

    /**
     * Redraws every row so the old highlight is cleared and the new one is drawn; passing -1
     * clears the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}

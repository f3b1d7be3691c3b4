/*
 * Shows a row of top-fan slots. A non-null user shows its face image, and a null entry shows its
 * 1-based rank number, so a list padded with nulls renders numbered empty slots.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.util.UiTool;

public class ZoneInfoFansTopAdapter extends BaseQuickAdapter<ZoneDataEntityV1.ZoneUserVo, BaseViewHolder> {
    public ZoneInfoFansTopAdapter() {
        super(R.layout.item_zone_item_fans_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneDataEntityV1.ZoneUserVo item) {
        // Exactly one of the two views is visible for each item: the text for a null item and the
        // image for anything else.
        helper.setVisible(R.id.tv_item_zone_info_fans_top,(item==null));
        helper.setVisible(R.id.img_item_zone_info_fans_top,(item!=null));
        if (item==null){
            // The rank is the adapter position plus one, so the third slot (position 2) shows "3".
            helper.setText(R.id.tv_item_zone_info_fans_top,helper.getAdapterPosition()+1+"");
        }else{
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.getFace()), (YzImageView) helper.getView(R.id.img_item_zone_info_fans_top));
        }
    }
}

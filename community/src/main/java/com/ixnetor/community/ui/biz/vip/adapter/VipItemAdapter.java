/*
 * Shows each VipItemEnmus entry as a row with the icon and text from the entry's getIconId and
 * getContent. It uses the item_vip layout and the list passed to the constructor, which may be
 * null.
 */
package com.ixnetor.community.ui.biz.vip.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipItemEnmus;

import java.util.List;

public class VipItemAdapter extends BaseQuickAdapter<VipItemEnmus, BaseViewHolder> {


    public VipItemAdapter(@Nullable List<VipItemEnmus> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItemEnmus item) {
        helper.setImageResource(R.id.img_item_vip, item.getIconId());
        helper.setText(R.id.tv_item_vip, item.getContent());
    }
}

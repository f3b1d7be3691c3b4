/*
 * Binds each item to one row of item_my_info, showing its icon resource and its text content.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.inter.MyInfoItemEnums;

import java.util.List;

public class InfoItemAdapter extends BaseQuickAdapter<MyInfoItemEnums, BaseViewHolder>
{
    public InfoItemAdapter(@Nullable List<MyInfoItemEnums> data)
    {
        super(R.layout.item_my_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoItemEnums item)
    {
        // Icon and text come straight from the enum item, so each row shows exactly what its enum
        // value holds.
        helper.setImageResource(R.id.img_item_my_info, item.getIconId())
                .setText(R.id.tv_item_my_info, item.getContent());
    }
}

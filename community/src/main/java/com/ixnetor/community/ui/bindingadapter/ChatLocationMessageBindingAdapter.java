/*
 * Shows the map icon in a location chat item. It decodes the icon from resources on each bind and
 * wraps it in a FlexibleRoundedDrawable with a 15 dp value and 12.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.ui.widget.FlexibleRoundedDrawable;

/**
 * 位置信息类的BindingAdapter
 */

public class ChatLocationMessageBindingAdapter {

    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void locationMessage(YzImageView map, SingleLocationMessage location) {
        // A fresh Bitmap is decoded on every bind, and nothing is cached here.
        Bitmap b = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.icon_map);
        map.setImageDrawable(new FlexibleRoundedDrawable(b, DensityUtil.dp2px(map.getContext(),
                15), 12));
    }
}

/*
 * Binds the sender icon in customer-service chat: messages from an official uid get the
 * customer-service icon, and any other message leaves the view's current image as it is.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 *  客服聊天界面BindingAdapter
 */

public class ChatByCustomerBindingAdapter {

    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setCustomerFace(YzImageView icon, BaseSingleMessage message){
        if(YzBusinessUtils.isOfficialUid(message.fromUid)){
            icon.setImageResource(R.mipmap.icon_my_customer);
        }
    }
}

/*
 * Loads the anchor avatar of a private-live message into a YzImageView at a fixed 100 by 100 size.
 * The face value is resolved through UiTool.getSrcPic, and icon_placeholder_face is passed as the
 * placeholder.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.util.UiTool;

public class PrivateLiveNoticeBindingAdapter {


    @BindingAdapter(requireAll = false, value = {"message"})
    public static void loadPrivateMessage(YzImageView anchorFace, SinglePrivateLiveMessage privateLiveMessage){
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(privateLiveMessage.face),anchorFace,100,100,R.mipmap.icon_placeholder_face);
    }
}

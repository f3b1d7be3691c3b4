/*
 * Sets the text of a defriend notice in chat. With noticeType 1 it shows the friend's name in the
 * friend_has_defriend text and colours the cancel_defriend phrase as a link that opens
 * DefriendFragment. With 2 it shows has_cancel_defriend with #FRIEND# replaced. A null friend or
 * any other noticeType leaves the view unchanged.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixtevo.utils.StringUtils;
import com.sflin.csstextview.CSSTextView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.ui.biz.defriend.DefriendFragment;

/**
 * 通知类型的bindingAdapter
 */

public class ChatNoticeMessageBindingAdapter {

    /**
     * 删除好友的提示信息
     */
    @BindingAdapter(requireAll = false, value = {"message", "friend", "baseView"})
    public static void setDefriendNotice(CSSTextView notice, SingleNoticeMessage noticeMessage, Friend friend, BaseView baseView) {
        if (friend != null) {
            final String cencelDefriend = YzApplication.context.getString(R.string.cancel_defriend);
            if (noticeMessage.noticeType == 1) {
                notice.setText(StringUtils.formatHttp(notice.getContext(), R.string.friend_has_defriend, friend
                        .getDisplayName()));
                // baseView may be left unbound, so the click checks it before opening
                // DefriendFragment.
                notice.setTextArrColor(cencelDefriend, ResourceUtils
                        .getColor(R.color.firefly_text_color), view -> {
                    if (baseView != null) {
                        baseView.startFragment(DefriendFragment.class);
                    }
                });
            } else if (noticeMessage.noticeType == 2) {
                // The display name replaces every #FRIEND# in the template, as String.replace
                // does.
                final String text = YzApplication.context.getString
                        (R.string.has_cancel_defriend).replace("#FRIEND#", friend.getDisplayName());
                notice.setText(text);
            }
        }
    }
}

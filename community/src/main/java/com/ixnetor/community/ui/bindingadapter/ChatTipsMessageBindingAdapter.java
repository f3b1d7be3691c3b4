/*
 * Renders a chat tip message into a TextView and hands the send_zhaiyou_confirm phrase, a
 * highlight colour and a callback to ViewUtils.setTextArrColor. When that callback fires and the
 * bound baseView is a SingleChatModifyFragemt, it opens AddFriendVerifyInfoFragment for the
 * message's touid. For any other host it calls the static listener, which has to be registered
 * through setAddFriendVerifyListener first. If no listener is registered, nothing happens.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.util.ViewUtils;

public class ChatTipsMessageBindingAdapter {

    /**
     * One listener shared by every bound view, so each call to setAddFriendVerifyListener replaces
     * the previous one; null unregisters it.
     */
    private static AddFriendVerifyListener listener;

    @BindingAdapter(requireAll = false, value = {"message", "baseView"})
    public static void setDeletFriendTips(TextView textView, SingleTipsMessage message, BaseView baseView) {
        textView.setText(message.context);
        ViewUtils.setTextArrColor(textView, ResourceUtils.getString(R.string.send_zhaiyou_confirm), ResourceUtils.getColor(R.color.firefly_text_color), text -> {
            if (baseView instanceof SingleChatModifyFragemt) {
                AddFriendVerifyInfoFragment.start(baseView, message.touid);
            } else {
                jumpToAddFriendView(message.touid);
            }
        });
    }

    private static void jumpToAddFriendView(String friendId) {
        if (listener != null) {
            listener.jumpToAddFriend(friendId);
        }
    }

    public static void setAddFriendVerifyListener(AddFriendVerifyListener addFriendVerifyListener) {
        listener = addFriendVerifyListener;
    }




    public interface AddFriendVerifyListener {
        void jumpToAddFriend(String friendId);
    }
}

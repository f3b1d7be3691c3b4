package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;

/**
 * 信息界面
 */

public class ChatCallMessageBindingAdapter {

    /**
     * The message is cast by msgType: a voice call type must be a voice call message and a video
     * call type a video call message.
     */
    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setCallMessageIsRead(YzTextView content, BaseSingleMessage message) {
        // 语音（11）或视频（7）通话消息为“对方不在线”时隐藏
        content.setVisibility(View.VISIBLE);
        if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL) {
            // Visibility is reset to VISIBLE above before hiding, so a reused view does not keep
            // its GONE state.
            if (((SingleCallVoiceMessage) message).context.equals(ResourceUtils.getString(R.string.recevie_no_online_message))) {
                content.setVisibility(View.GONE);
            }
        } else if (message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL) {
            if (((SingleCallVideoMessage) message).context.equals(ResourceUtils.getString(R.string.recevie_no_online_message))) {
                content.setVisibility(View.GONE);
            }
        }

    }
}

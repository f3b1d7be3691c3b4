/*
 * Fills the text of a call-invite chat item according to message.callType. For voice (1) and video
 * (2) it builds the invite sentence from templates and makes its trailing phrase a coloured link
 * to the matching settings screen. Type 3 shows a fixed warning, type 4 links a phrase to
 * settings, and any other callType leaves the previous text in place.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.ui.biz.myinfo.fragment.SingleLiveSetFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.util.ViewUtils;

/**
 * 邀请通话信息的BindingAdapter
 */

public class ChatInviteCallMessageBindingAdapter {

    @BindingAdapter(value = {"message", "baseView"}, requireAll = false)
    public static void setInviteCallMessage(TextView content, SingleInviteCallMessage message, BaseView baseView) {
        // Colour and background are reset on every bind, so a reused view does not keep earlier
        // styling.
        content.setTextColor(ResourceUtils.getColor(R.color.gray777_color));
        content.setBackground(null);
        if (message.callType == 2) {
            String text = YzApplication.context.getString(R.string.call_invite)
                    .replace("#CALLTYPE#", ResourceUtils.getString(R.string.single_video_live));
            String textInvite = YzApplication.context.getString(R.string.call_invite_all)
                    .replace("#CALLTYPE#", ResourceUtils.getString(R.string.single_video_live)).replace
                            ("#CALLINVITE#", text);
            // The link span is the last text.length() characters, which matches the inserted
            // phrase when #CALLINVITE# ends the template; with textInvite at 30 chars and text at
            // 10, the span runs from 20 to 30.
            int start = textInvite.length() - text.length();
            int end = textInvite.length();
            // setText runs first, and ViewUtils then receives a separate SpannableString of the
            // same text together with the span bounds.
            content.setText(textInvite);

            SpannableString ss = new SpannableString(textInvite);
            // Video invites link to settings. The click does nothing when baseView is null, which
            // requireAll false allows.
            ViewUtils.setTextViewClickWithProcessColor(content, ss, YzApplication.context.getResources().getColor(R.color
                    .firefly_text_color), v -> { if (baseView != null) baseView.startFragment(SettingFragment
                    .class); }, start, end);
        } else if (message.callType == 1) {
            String text = YzApplication.context.getString(R.string.call_invite)
                    .replace("#CALLTYPE#", ResourceUtils.getString(R.string.voice_live));
            String textInvite = YzApplication.context.getString(R.string.call_invite_all)
                    .replace("#CALLTYPE#", ResourceUtils.getString(R.string.voice_live)).replace
                            ("#CALLINVITE#", text);
            int start = textInvite.length() - text.length();
            int end = textInvite.length();

            content.setText(textInvite);

            SpannableString ss = new SpannableString(textInvite);
            ViewUtils.setTextViewClickWithProcessColor(content, ss, YzApplication.context.getResources().getColor(R.color
                    .firefly_text_color), v -> { if (baseView != null) baseView.startFragment(SingleLiveSetFragment
                    .class); }, start, end);
        } else if (message.callType == 3) {
            content.setText(ResourceUtils.getString(R.string.warn_by_use_third_part_word));
        } else if (message.callType == 4) {
            // No offsets are computed here; ViewUtils.setTextArrColor is given the phrase itself
            // along with the colour and the click action.
            final String text = YzApplication.context.getString(R.string.click_official);
            final String textInvite = YzApplication.context.getString(R.string.go_to_official);
            content.setText(textInvite);
            ViewUtils.setTextArrColor(content, text, ResourceUtils.getColor(R.color
                    .firefly_text_color), view -> { if (baseView != null) baseView.startFragment(SettingFragment
                    .class); });
        }
    }
}

package com.meta.box.ui.protocol;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.meta.box.databinding.DialogProtocolFragmentBinding;
import com.telriro.show.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import lib.ext.common.util.CommonExt;

public final class UpdateProtocolDialogFragment extends ProtocolDialogFragment {
    public static final Companion Companion = new Companion(null);

    // Links the first and the last occurrence of each document title (six characters with its
    // brackets) in the text.
    private final CharSequence getUpdateProtocol(Fragment fragment, String content) {
        // Each title must occur in content. If one is missing, indexOf returns -1 and setSpan
        // throws on the negative start. If a title occurs only once, its first and last index are
        // equal, so both spans cover the same range.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        int agreementStart = StringsKt.indexOf(content, "\u300a用户协议\u300b", 0, false);
        int agreementLast = StringsKt.lastIndexOf(content, "\u300a用户协议\u300b", StringsKt.getLastIndex(content), false);
        spannableStringBuilder.setSpan(new UserAgreementSpanStart(fragment, this), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UserAgreementSpanEnd(fragment, this), agreementLast, agreementLast + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = StringsKt.indexOf(content, "\u300a隐私政策\u300b", 0, false);
        int privacyLast = StringsKt.lastIndexOf(content, "\u300a隐私政策\u300b", StringsKt.getLastIndex(content), false);
        spannableStringBuilder.setSpan(new PrivacyPolicySpanStart(fragment, this), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PrivacyPolicySpanEnd(fragment, this), privacyLast, privacyLast + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void init() {
        super.init();
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        Analytics.instance.event(AnalyticsEvents.UPDATE_PROTOCOL_DIALOG_SHOW).send();
        DialogProtocolFragmentBinding binding = getBinding();
        // The width matches the parent. The height is fixed at 333dp, with 50dp margins on
        // each side.
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonExt.dp2px(requireContext(), 333.0f));
        layoutParams.leftMargin = CommonExt.dp2px(requireContext(), 50.0f);
        layoutParams.rightMargin = CommonExt.dp2px(requireContext(), 50.0f);
        binding.ll.setLayoutParams(layoutParams);
        binding.scrollLayout.setVerticalScrollBarEnabled(false);
        binding.tvTitle.setText(getString(R.string.update_protocol_title));
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        TextView tvContent = binding.tvContent;
        String content = getString(R.string.update_protocol_content);
        tvContent.setText(getUpdateProtocol(this, content));
        // Without LinkMovementMethod the ClickableSpans are drawn but ignore taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvNope = binding.tvNope;
        // Both buttons share one handler class, and the id selects nope (0) or agree (1).
        CommonExt.setOnThrottledClick(tvNope, 0, new ProtocolButtonClick(0, this), 1);
        TextView tvAgree = binding.tvAgree;
        CommonExt.setOnThrottledClick(tvAgree, 0, new ProtocolButtonClick(1, this), 1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

/*
 * Shows a centered dialog about the time and top-up limits on youth accounts, plus a linked notice
 * that opens a web page. init fills the views from a lazily inflated binding: a styled body from
 * getDetailContent, built from the RealNameConfig with built-in fallback text, and the notice from
 * getRealNameNoticeContent. The right button runs the caller's callback and then dismisses; the
 * left button only dismisses. Both buttons, like show, send analytics events. The H5 page
 * interactor comes from Koin only when the link is tapped.
 */
package com.meta.box.ui.realname;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.core.router.H5Navigator;
import shared.app.main.util.VerticalImageSpan;
import shared.app.main.util.span.TagSpan;

import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.databinding.DialogRealNameYouthBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.extension.CoroutineUtils;
/**
 * 青少年专属弹窗
 */
public final class RealNameYouthDialog extends BaseDialogFragment {

    /**
     * Property references passed to bindingDelegate.getValue; slot 0 describes the binding
     * property that getBinding reads.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public static final Companion Companion;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RealNameYouthDialog.class), "binding",
                "getBinding()Lcom/meta/box/databinding/DialogRealNameYouthBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Creates the dialog's view binding through BindingInflater(this); getBinding is its only
     * reader.
     */
    private final LifecycleViewBindingProperty bindingDelegate;

    /**
     * 弹窗内容
     */
    private final RealNameConfig content;

    /**
     * 回调
     */
    private final Function0<Unit> callback;

    /**
     * Holds the Koin lookup for H5PageConfigInteractor; the lookup itself waits until the notice
     * link is first tapped.
     */
    private final Lazy h5PageConfigInteractorDelegate;

    /**
     * Both arguments must be non-null, or the parameter checks throw.
     */
    public RealNameYouthDialog(RealNameConfig content, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.content = content;
        this.callback = callback;
        this.bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
        // Koin must already be started, because the root scope is captured here even though the
        // interactor is resolved later; otherwise construction throws IllegalStateException.
        org.koin.core.Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // SYNCHRONIZED makes concurrent first reads resolve the interactor only once.
        this.h5PageConfigInteractorDelegate = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, new H5ConfigInteractorProvider(koin.getScopeRegistry().getRootScope(), null, null));
    }

    private final H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) h5PageConfigInteractorDelegate.getValue();
    }

    /**
     * Builds the text under the buttons: the detail string followed by the notice string, with
     * only the notice part colored and clickable. For a 10-character detail and a 6-character
     * notice, both spans cover [10, 16).
     */
    private final SpannableStringBuilder getRealNameNoticeContent() {
        Resources resources = requireContext().getResources();
        String detail = "";
        String string;
        // If resources are null the detail stays empty, so the spans start at 0 and cover the
        // whole text.
        if (resources != null && (string = resources.getString(R.string.real_name_show_detail)) != null) {
            detail = string;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(detail);
        Resources resources2 = requireContext().getResources();
        spannableStringBuilder.append((CharSequence) (resources2 == null ? null : resources2.getString(R.string.real_name_dialog_notice)));
        // Exclusive at both ends, so text appended later does not pick up the link color or the
        // click.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_0083FA)), detail.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Taps reach onClick only because init puts LinkMovementMethod on the desc view.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Page config 13 is looked up at tap time, which is the first use of the lazy
                // interactor; its URL and title open the web page.
                H5PageConfigItem item = RealNameYouthDialog.this.getH5PageConfigInteractor().getPageConfig(13L);
                H5Navigator.INSTANCE.toWeb(RealNameYouthDialog.this, item.getUrl(), item.getTitle(), true, null);
            }

            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(false);
            }
        }, detail.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final RealNameConfig getContent() {
        return this.content;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        // The dialog is centered both ways.
        return Gravity.CENTER;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // Sets the icon, the fixed title, the body text, both button handlers and the linked
        // notice.
        DialogRealNameYouthBinding binding = getBinding();
        binding.ivState.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_real_name_youth_tip));
        binding.title.setText("您填写的身份信息是未成年人根据相关规定");
        binding.content.setText(getDetailContent());
        TextView btnRight = binding.btnRight;
        Intrinsics.checkNotNullExpressionValue(btnRight, "btnRight");
        CoroutineUtils.setOnClick(btnRight, 0, new ButtonClickAction(0, this), 1);
        TextView btnLeft = binding.btnLeft;
        Intrinsics.checkNotNullExpressionValue(btnLeft, "btnLeft");
        CoroutineUtils.setOnClick(btnLeft, 0, new ButtonClickAction(1, this), 1);
        // Without LinkMovementMethod the ClickableSpan in the notice would not receive taps.
        binding.desc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.desc.setText(getRealNameNoticeContent());
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    /**
     * The show event is sent after super.show, once per call.
     */
    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        super.show(manager, tag);
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        AnalyticsEvent event = AnalyticsEvents.YOUTH_DIALOG_SHOW;
        Intrinsics.checkNotNullParameter(event, "event");
        Analytics.INSTANCE.newEvent(event).send();
    }

    /**
     * Builds the body as two sections. Each section has an optional icon, a colored heading, a
     * TagSpan placeholder line, and a message from content or a built-in default. A blank line
     * separates the two sections.
     */
    private final SpannableStringBuilder getDetailContent() {
        VerticalImageSpan imageSpan;
        Drawable drawable;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append('\n');
        Drawable timeTipIcon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_real_name_time_tip);
        if (timeTipIcon == null) {
            drawable = null;
        } else {
            // A drawable draws within its bounds, which are empty until set, so the icon would not
            // appear without this.
            timeTipIcon.setBounds(0, 0, CoroutineUtils.dp(10), CoroutineUtils.dp(10));
            drawable = timeTipIcon;
        }
        if (drawable != null) {
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable, 0, CoroutineUtils.dp(4), 2);
            // A single space gives the image span one character to cover; if the icon is missing,
            // no space is added and the heading follows the newline directly.
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(verticalImageSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 1);
        }
        // append returns the builder before setSpan's arguments are read, so length already
        // includes the heading: from length L the span covers [L, L+4), the four heading
        // characters.
        spannableStringBuilder.append((CharSequence) "时间限制").setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7210)), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append('\n');
        spannableStringBuilder.append(" ");
        // Another one-character placeholder, this one carrying TagSpan(3).
        spannableStringBuilder.setSpan(new TagSpan(3), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append('\n');
        // A null duration message falls back to the built-in text; an empty string is kept as is.
        String durationMessage = this.content.getDurationMessage();
        if (durationMessage == null) {
            durationMessage = "周五、周六、周日和法定节假日每日20时至21时向未成年人提供1小时游戏服务";
        }
        spannableStringBuilder.append((CharSequence) durationMessage);
        // Two newlines leave a blank line between the time section and the top-up section.
        spannableStringBuilder.append('\n').append('\n');
        Drawable payTipIcon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_real_name_pay_tip);
        if (payTipIcon == null) {
            imageSpan = null;
        } else {
            payTipIcon.setBounds(0, 0, CoroutineUtils.dp(10), CoroutineUtils.dp(10));
            // Same icon handling as the time section, but here the span is created inside the null
            // check.
            imageSpan = new VerticalImageSpan(payTipIcon, 0, CoroutineUtils.dp(4), 2);
        }
        if (imageSpan != null) {
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 1);
        }
        spannableStringBuilder.append((CharSequence) "充值限额").setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7210)), spannableStringBuilder.length() - 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append('\n');
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(new TagSpan(3), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append('\n');
        // Same null fallback for the recharge message, whose default text spans two lines.
        String rechargeMessage = this.content.getRechargeMessage();
        if (rechargeMessage == null) {
            rechargeMessage = "8-15  周岁单次充值限额 50 元，每月限额 200 元\n16-17 周岁单次充值限额 100 元，每月限额 400 元";
        }
        spannableStringBuilder.append((CharSequence) rechargeMessage);
        return spannableStringBuilder;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogRealNameYouthBinding getBinding() {
        // Reads the binding through the delegate, passing slot 0 of delegatedProperties as the
        // property.
        return (DialogRealNameYouthBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

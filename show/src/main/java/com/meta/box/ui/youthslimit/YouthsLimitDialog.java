/*
 * Shows the youth-mode notice dialog at most once per value of TimeFormatter.currentDay() and
 * never on the first launch. show checks a per-day flag in the youths-limit KV section and the
 * launch count, and only then logs and displays the dialog. init wires four buttons to
 * ButtonClickHandler instances and turns the notice text into a clickable link that opens an H5
 * page. On dismissal, onDismiss writes today's flag, so later show calls that day return false,
 * and posts a fragment result under Tag. MetaKV, H5PageConfigInteractor and the binding are all
 * resolved lazily.
 */
package com.meta.box.ui.youthslimit;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.databinding.DialogYouthsLimitNoticeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.data.kv.KvSection;
import com.meta.box.data.kv.MetaKVSettings;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.core.router.H5Navigator;
import com.meta.box.core.util.TimeFormatter;
import com.meta.box.util.binding.ViewBindingHost;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class YouthsLimitDialog extends BaseDialogFragment {
    /**
     * Used as the fragment tag, the fragment-result request key and the result bundle key.
     */
    public static final String Tag = "youthsLimit";
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Entry point for callers, created in the static initializer.
     */
    public static final Launcher Companion;
    private final LifecycleViewBindingProperty bindingDelegate;
    private final Lazy h5PageConfigInteractorLazy;
    private final Lazy metaKVLazy;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Shows on the fragment's child fragment manager and returns whether the dialog was
         * actually shown, which is false when today's flag is set or on the first launch.
         */
        public final boolean showFromFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            YouthsLimitDialog youthsLimitDialog = new YouthsLimitDialog();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            return youthsLimitDialog.show(childFragmentManager);
        }
    }

    public static final class BindingFactory extends Lambda implements Function0 {
        public final ViewBindingHost host;

        @Override
        public DialogYouthsLimitNoticeBinding invoke() {
            return DialogYouthsLimitNoticeBinding.inflate(this.host.viewBindingLayoutInflater());
        }

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.host = viewBindingHost;
        }
    }

    static {
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(YouthsLimitDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogYouthsLimitNoticeBinding;");
        // Only slot 1 holds the binding reference used by getBinding(); slots 0 and 2 stay null.
        delegatedProperties = new KProperty[]{null, bindingReference, null};
        Companion = new Launcher(null);
    }

    public YouthsLimitDialog() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        MetaKVProvider metaKVProvider = new MetaKVProvider(this, null, null);
        // Both lazies are synchronized and resolve from Koin on first access, so the constructor
        // itself does no lookups.
        this.metaKVLazy = CoroutineUtils.lazy(lazyThreadSafetyMode, metaKVProvider);
        BindingFactory bindingFactory = new BindingFactory(this);
        this.bindingDelegate = new LifecycleViewBindingProperty(bindingFactory);
        H5PageConfigProvider h5PageConfigProvider = new H5PageConfigProvider(this, null, null);
        this.h5PageConfigInteractorLazy = CoroutineUtils.lazy(lazyThreadSafetyMode, h5PageConfigProvider);
    }

    private final H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) this.h5PageConfigInteractorLazy.getValue();
    }

    private final MetaKV getMetaKV() {
        return (MetaKV) this.metaKVLazy.getValue();
    }

    /**
     * Makes the notice text from the first matching character to the end of the text a link, with
     * its own colours and a white background.
     */
    private final void initLink() {
        CharSequence text = getBinding().tvNotice.getText();
        Intrinsics.checkNotNullExpressionValue(text, "str");
        int length = text.length();
        int linkStart = 0;
        // The link starts at the first opening title bracket
        while (true) {
            // When no character matches, the scan leaves linkStart at -1.
            if (linkStart >= length) {
                linkStart = -1;
                break;
            } else if (text.charAt(linkStart) == 12298) {
                break;
            } else {
                linkStart++;
            }
        }
        // The link always runs to the end of the text, for example from index 20 to 45 in a
        // 45-character notice.
        int linkEnd = text.length();
        SpannableString spannableString = new SpannableString(text);
        // Clicking the linked part opens the H5 page whose config is fetched from the interactor
        // under id 38.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                H5Navigator h5Navigator = H5Navigator.INSTANCE;
                YouthsLimitDialog youthsLimitDialog = YouthsLimitDialog.this;
                h5Navigator.toWeb(youthsLimitDialog, youthsLimitDialog.getH5PageConfigInteractor().getConfig(38L), null, true, null);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "");
                super.updateDrawState(textPaint);
                // Sets a white background and removes the default underline, overriding the link
                // look that super applies.
                textPaint.bgColor = ContextCompat.getColor(YouthsLimitDialog.this.requireContext(), R.color.white);
                textPaint.setUnderlineText(false);
            }
        }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These spans set the final text and background colours over the same range as the
        // clickable span.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_080D2D)), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        getBinding().tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvNotice.setText(spannableString);
    }

    /**
     * Marks the dialog as shown for today by writing true under the section prefix plus the
     * current-day key, the same key show reads.
     */
    private final void saveStatus() {
        KvSection section = getMetaKV().youthsLimitKV();
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        String todayKey = TimeFormatter.currentDay();
        Objects.requireNonNull(section);
        Intrinsics.checkNotNullParameter(todayKey, "flag");
        section.mmkv.putBoolean(Intrinsics.stringPlus(section.prefix, todayKey), true);
    }

    @Override
    public DialogYouthsLimitNoticeBinding getBinding() {
        return (DialogYouthsLimitNoticeBinding) this.bindingDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public int gravity() {
        return 17;
    }

    @Override
    public void init() {
        TextView tvEnter = getBinding().tvEnter;
        Intrinsics.checkNotNullExpressionValue(tvEnter, "binding.tvEnter");
        // Indices 0 to 3 select the handler branch for the enter button, the "know" button, the
        // blank space and the advice icon respectively.
        CoroutineUtils.setOnClickListener(tvEnter, 0, new ButtonClickHandler(0, this), 1);
        TextView tvKnow = getBinding().tvKnow;
        Intrinsics.checkNotNullExpressionValue(tvKnow, "");
        CoroutineUtils.setOnClickListener(tvKnow, 0, new ButtonClickHandler(1, this), 1);
        View viewSpace = getBinding().viewSpace;
        Intrinsics.checkNotNullExpressionValue(viewSpace, "binding.viewSpace");
        CoroutineUtils.setOnClickListener(viewSpace, 0, new ButtonClickHandler(2, this), 1);
        ImageView tvAdvice = getBinding().tvAdvice;
        Intrinsics.checkNotNullExpressionValue(tvAdvice, "binding.tvAdvice");
        CoroutineUtils.setOnClickListener(tvAdvice, 0, new ButtonClickHandler(3, this), 1);
        // Runs after the listeners are wired, so the binding is already inflated when the notice
        // text is read.
        initLink();
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        saveStatus();
        super.onDismiss(dialogInterface);
        // Tells listeners registered for Tag that the notice was closed, with true stored under
        // the same key.
        CoroutineUtils.setFragmentResult(this, Tag, BundleKt.bundleOf(new Pair(Tag, Boolean.TRUE)));
    }

    /**
     * Decides and shows in one step. For example, with today's flag unset and a launch count of 2,
     * it logs the show event and displays the dialog, returning true; with a launch count of 1 it
     * returns false without logging.
     */
    public final boolean show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        KvSection section = getMetaKV().youthsLimitKV();
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        String todayKey = TimeFormatter.currentDay();
        Objects.requireNonNull(section);
        Intrinsics.checkNotNullParameter(todayKey, "flag");
        // Already shown under today's key, so nothing is logged or displayed.
        if (section.mmkv.getBoolean(Intrinsics.stringPlus(section.prefix, todayKey), false)) {
            return false;
        }
        MetaKVSettings settings = getMetaKV().settings();
        // A launch count of 0 or 1 never shows the notice.
        if (settings.getLaunchCount() <= 1) {
            return false;
        }
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        AnalyticsEvent event = AnalyticsEvents.YOUTHS_LIMIT_DIALOG_SHOW;
        Intrinsics.checkNotNullParameter(event, "event");
        Analytics.INSTANCE.event(event).send();
        // Shows through the base DialogFragment overload with Tag, which is distinct from this
        // single-argument method.
        show(fragmentManager, Tag);
        return true;
    }
}

/*
 * Renders the pending-logoff screen from a view binding that is inflated lazily and checked view
 * by view. initViews hides the time text, passes the fragment to back and cancel click handlers,
 * and registers an observer on the view model's logoff-status LiveData. onReset asks the view
 * model for status, and the result flows to that observer. onDestroyView cancels and clears any
 * timer held in the field before the base teardown runs, and onResume sends a show event each
 * time.
 */
package com.meta.box.ui.logoff;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.databinding.FragmentLogoffTimeCountBinding;
import com.meta.box.function.analytics.AnalyticsHelper;
import com.meta.box.ui.base.BaseAccountFragment;
import app.common.main.ui.logoff.BackClickHandler;
import app.common.main.ui.logoff.CancelClickHandler;
import com.meta.box.ui.logoff.LogoffViewModel;
import app.common.main.ui.logoff.TimeCountObserver;
import app.di.inject.ServiceLocator;
import com.common.ext.ViewExtKt;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Shown once logoff has been applied for; it displays the pending state and lets the user cancel
 * it.
 */
public final class LogoffTimeCountFragment extends BaseAccountFragment {
    /**
     * Holds one property reference; index 0 is the key that getBinding hands to the binding
     * delegate.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Resolved through getViewModel with this fragment as owner; SYNCHRONIZED means concurrent
     * first reads still create a single instance.
     */
    public final Lazy viewModel = ServiceLocator.inject(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LogoffViewModel>() {
        @Override // kotlin.jvm.functions.Function0
        public final LogoffViewModel invoke() {
            return (LogoffViewModel) ServiceLocator.getViewModel(LogoffTimeCountFragment.this, null, Reflection.getOrCreateKotlinClass(LogoffViewModel.class), null);
        }
    });
    /**
     * Inflates without a parent and checks seven child views before building the binding; any
     * absent child ends in the exception at the bottom.
     */
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new Function0<FragmentLogoffTimeCountBinding>() {
        @Override // kotlin.jvm.functions.Function0
        public final FragmentLogoffTimeCountBinding invoke() {
            // Each lookup records its ID in missingId before the null check, so the exception names
            // the first view that was missing.
            View root = LogoffTimeCountFragment.this.viewBindingLayoutInflater().inflate(R.layout.fragment_logoff_time_count, null, false);
            // Lookup order is title container, back icon, success content, success text, cancel,
            // time, toolbar title; the first null stops the chain, and later IDs are never
            // checked.
            int missingId = R.id.cl_logoff_time_count_title;
            ConstraintLayout clLogoffTimeCountTitle = root.findViewById(R.id.cl_logoff_time_count_title);
            if (clLogoffTimeCountTitle != null) {
                missingId = R.id.iv_logoff_time_count_back;
                ImageView ivLogoffTimeCountBack = root.findViewById(R.id.iv_logoff_time_count_back);
                if (ivLogoffTimeCountBack != null) {
                    missingId = R.id.tv_logoff_time_count_apply_success_content;
                    TextView tvLogoffTimeCountApplySuccessContent = root.findViewById(R.id.tv_logoff_time_count_apply_success_content);
                    if (tvLogoffTimeCountApplySuccessContent != null) {
                        missingId = R.id.tv_logoff_time_count_apply_success_text;
                        TextView tvLogoffTimeCountApplySuccessText = root.findViewById(R.id.tv_logoff_time_count_apply_success_text);
                        if (tvLogoffTimeCountApplySuccessText != null) {
                            missingId = R.id.tv_logoff_time_count_cancel;
                            TextView tvLogoffTimeCountCancel = root.findViewById(R.id.tv_logoff_time_count_cancel);
                            if (tvLogoffTimeCountCancel != null) {
                                missingId = R.id.tv_logoff_time_count_time;
                                TextView tvLogoffTimeCountTime = root.findViewById(R.id.tv_logoff_time_count_time);
                                if (tvLogoffTimeCountTime != null) {
                                    missingId = R.id.tv_logoff_time_count_toolbar_title;
                                    TextView tvLogoffTimeCountToolbarTitle = root.findViewById(R.id.tv_logoff_time_count_toolbar_title);
                                    if (tvLogoffTimeCountToolbarTitle != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root is another type fails here with a
                                        // ClassCastException rather than the missing-view message.
                                        return new FragmentLogoffTimeCountBinding((ConstraintLayout) root, clLogoffTimeCountTitle, ivLogoffTimeCountBack, tvLogoffTimeCountApplySuccessContent, tvLogoffTimeCountApplySuccessText, tvLogoffTimeCountCancel, tvLogoffTimeCountTime, tvLogoffTimeCountToolbarTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if only the cancel text were absent, missingId would hold
            // tv_logoff_time_count_cancel and its resource name would appear in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    });

    /**
     * Assigned outside this class; onDestroyView cancels it if one was set.
     */
    public CountDownTimer countDownTimer;

    static {
        // The name "binding" and the getter signature must match getBinding, since this reference
        // is what the delegate is keyed on.
        delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(LogoffTimeCountFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffTimeCountBinding;", 0)};
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public FragmentLogoffTimeCountBinding getBinding() {
        // Every read goes through the delegate with key delegatedProperties[0]; initViews reads it
        // once per view it wires, rather than holding a local binding.
        return (FragmentLogoffTimeCountBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    /**
     * The first call runs the lazy initializer above; later calls return the same instance.
     */
    public final LogoffViewModel getViewModel() {
        return (LogoffViewModel) this.viewModel.getValue();
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public String getPageTitle() {
        // Fixed title string handed to the base class.
        return "账号注销-注销成功界面";
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void initViews() {
        // The same delegate call is repeated for each view below rather than being stored once.
        TextView tvLogoffTimeCountTime = getBinding().tvLogoffTimeCountTime;
        Intrinsics.checkNotNullExpressionValue(tvLogoffTimeCountTime, "binding.tvLogoffTimeCountTime");
        // Hidden at first until the observer has the logoff status to show.
        tvLogoffTimeCountTime.setVisibility(View.GONE);
        ImageView ivLogoffTimeCountBack = getBinding().ivLogoffTimeCountBack;
        Intrinsics.checkNotNullExpressionValue(ivLogoffTimeCountBack, "binding.ivLogoffTimeCountBack");
        // The handler gets the fragment itself, so it can reach the binding, view model and
        // navigation at click time.
        ViewExtKt.clickWithTrigger(ivLogoffTimeCountBack, 0, new BackClickHandler(this), 1);
        TextView tvLogoffTimeCountCancel = getBinding().tvLogoffTimeCountCancel;
        Intrinsics.checkNotNullExpressionValue(tvLogoffTimeCountCancel, "binding.tvLogoffTimeCountCancel");
        // The cancel handler is built the same way; the effect of a click is decided inside that
        // class.
        ViewExtKt.clickWithTrigger(tvLogoffTimeCountCancel, 0, new CancelClickHandler(this), 1);
        // Bound to the view lifecycle so status updates stop once the view is destroyed.
        getViewModel().getLogoffStatusLiveData().observe(getViewLifecycleOwner(), new TimeCountObserver<>(this));
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so its ticks stop once the view is destroyed; clearing the field
        // keeps the next view from reusing it.
        CountDownTimer countDownTimer = this.countDownTimer;
        // Null when no timer was assigned; then only the clearing below runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        // The base teardown runs only after the timer is stopped and the field cleared.
        super.onDestroyView();
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void onReset() {
        // Called when the base class resets the screen; it asks the view model for fresh status,
        // which reaches the observer set up in initViews.
        getViewModel().getLogoffStatus();
    }

    /**
     * Runs after the base onResume, so the event is tracked once the fragment is already resumed.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsHelper.LOGOFF_TIME_COUNT_SHOW;
        // Checks the static event constant for null before it is tracked.
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        // Sent on every resume, not just the first display.
        Analytics.INSTANCE.track(analyticsEvent).send();
    }
}

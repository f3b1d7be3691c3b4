/*
 * Bottom-anchored tip dialog with a set-password button and a close button. Back presses and
 * outside touches do not dismiss it. Its view binding is created lazily by a lifecycle-bound
 * delegate fed by GuestAccountLogoutBindingInit. init wires both buttons to
 * GuestAccountLogoutClick, which reports the set-password choice through a fragment result keyed
 * by TAG. Showing the dialog logs an analytics event.
 */
package com.meta.box.ui.pswd;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.databinding.DialogGuestAccountLogoutTipsBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import lib.ext.common.util.CommonExt;

public final class GuestAccountLogoutTipsDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * The fragment passes itself as the ViewBindingHost, so the binding is inflated from this
     * fragment's inflater when the delegate first needs it.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new GuestAccountLogoutBindingInit(this));
    /**
     * Used both as the fragment result request key and as the key inside the result bundle.
     */
    public static final String TAG = "guest_account_logout_tips_dialog";

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // delegatedProperties[0] must stay the binding property, because getBinding passes it to
        // the delegate.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuestAccountLogoutTipsDialogFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogGuestAccountLogoutTipsBinding;");
        Reflection.property1(bindingProperty);
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    @Override
    public void init() {
        TextView tvSetPswd = getBinding().tvSetPswd;
        // Id 0 selects the set-password branch and id 1 the close branch. Each handler keeps this
        // fragment as its target for the casts and the dismiss.
        CommonExt.setOnThrottledClick(tvSetPswd, 0, new GuestAccountLogoutClick(0, this), 1);
        ImageView ivClose = getBinding().ivClose;
        CommonExt.setOnThrottledClick(ivClose, 0, new GuestAccountLogoutClick(1, this), 1);
    }

    /**
     * Empty, because this dialog fetches no data.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        // Sent after super.show returns, so an exception from show skips the event.
        Analytics.instance.event(AnalyticsEvents.GUEST_LOGOUT_TIPS_SHOW).send();
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    /**
     * With back press and outside touch both returning false, closing is left to the buttons'
     * handlers.
     */
    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public DialogGuestAccountLogoutTipsBinding getBinding() {
        // Each call goes through the delegate with the binding property reference, cast to the
        // concrete binding type.
        return (DialogGuestAccountLogoutTipsBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }
}

/*
 * Bottom-anchored dialog shown after a password is set. Back presses and outside touches do not
 * dismiss it. Its binding is inflated lazily by a lifecycle-bound delegate built from
 * PasswordSetSuccessBindingInit. init wires two controls to PasswordSetSuccessClick: one navigates
 * to phone binding, and the other posts a result keyed by TAG and dismisses. Showing the dialog
 * sends an analytics event.
 */
package com.meta.box.ui.pswd;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.databinding.DialogPasswordSetSuccessBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import lib.ext.common.util.CommonExt;

public final class PasswordSetSuccessDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Serves as the fragment result request key and as the key inside the result bundle.
     */
    public static final String TAG = "account_password_set_success_dialog";
    /**
     * The fragment passes itself as the ViewBindingHost, so inflation uses this fragment's
     * inflater when the delegate first needs the binding.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new PasswordSetSuccessBindingInit(this));
    /**
     * getBinding reads the delegate with element 0, so this array's single entry must remain the
     * binding property reference.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PasswordSetSuccessDialogFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogPasswordSetSuccessBinding;"))};

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void init() {
        // tvIKnow gets id 0, the navigation branch, and ivClose gets id 1, the result-and-dismiss
        // branch.
        TextView tvIKnow = getBinding().tvIKnow;
        CommonExt.setOnThrottledClick(tvIKnow, 0, new PasswordSetSuccessClick(0, this), 1);
        ImageView ivClose = getBinding().ivClose;
        CommonExt.setOnThrottledClick(ivClose, 0, new PasswordSetSuccessClick(1, this), 1);
    }

    /**
     * Empty, because the dialog loads no data.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        // Sent only after super.show returns without throwing.
        Analytics.instance.event(AnalyticsEvents.PASSWORD_SET_SUCCESS_SHOW).send();
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Both dismiss paths return false, which leaves closing to the click handlers.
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
    public DialogPasswordSetSuccessBinding getBinding() {
        // Each access goes through the delegate and is cast to the concrete binding type.
        return (DialogPasswordSetSuccessBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }
}

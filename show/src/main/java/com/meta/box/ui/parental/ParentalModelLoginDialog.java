/*
 * Shows a centered parental-mode login dialog that reports its display and shows the nickname of
 * the profile passed in its arguments. init sends the dialog_show event, reads the
 * ParentalModelUserProfile from the arguments bundle, and wires the left text, right text and icon
 * to ClickHandler codes 0, 1 and 2. The quit and login handlers reset the shared isShowing flag
 * and dismiss the dialog. The view binding comes from BindingFactory, and show adds the fragment
 * with a commit that tolerates saved state.
 */
package com.meta.box.ui.parental;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.parental.ParentalModelUserProfile;
import com.meta.box.databinding.DialogParentalModelLoginBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ParentalModelLoginDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every instance shares it; ClickHandler sets it to false before dismissing.
     */
    public static boolean isShowing;
    /**
     * Property reference passed to the binding delegate's getValue in getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParentalModelLoginDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogParentalModelLoginBinding;")};

    /**
     * Created with BindingFactory, which inflates the layout through this dialog acting as the
     * ViewBindingHost.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty(new BindingFactory(this));
    /**
     * Set in init from the arguments; it may be null, which init checks before reading the
     * nickname.
     */
    private ParentalModelUserProfile userInfo;

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogParentalModelLoginBinding getBinding() {
        return (DialogParentalModelLoginBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        // 17 equals Gravity.CENTER, which is CENTER_HORIZONTAL (1) OR CENTER_VERTICAL (16).
        return 17;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsEvents.PARENTAL_MODEL_LOGIN_DIALOG;
        AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(analyticsEvent);
        // One-element array, so the event carries only status=dialog_show.
        for (Pair<String, ? extends Object> pair : new Pair[]{new Pair("status", "dialog_show")}) {
            builder.put(pair.getFirst(), pair.getSecond());
        }
        builder.send();
        ParentalModelLoginDialogArgs.Companion companion = ParentalModelLoginDialogArgs.Companion;
        // requireArguments throws IllegalStateException when the dialog was created without
        // arguments.
        Bundle requireArguments = requireArguments();
        ParentalModelUserProfile userInfo = companion.fromBundle(requireArguments).getUserInfo();
        this.userInfo = userInfo;
        TextView tvPhone = getBinding().tvPhone;
        ParentalModelUserProfile parentalModelUserProfile = this.userInfo;
        // A null profile passes null, which the TextView shows as empty text.
        tvPhone.setText(parentalModelUserProfile != null ? parentalModelUserProfile.getNickname() : null);
        TextView tvLeft = getBinding().tvLeft;
        CoroutineUtils.setClickListener(tvLeft, 0, new ClickHandler(0, this), 1);
        TextView tvRight = getBinding().tvRight;
        CoroutineUtils.setClickListener(tvRight, 0, new ClickHandler(1, this), 1);
        ImageView icon = getBinding().icon;
        // Code 2 does nothing, so tapping the icon leaves the dialog open.
        CoroutineUtils.setClickListener(icon, 0, new ClickHandler(2, this), 1);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isBackPressedDismiss() {
        // Together with isClickOutsideDismiss, this leaves the left and right buttons as the ways
        // the shown code closes the dialog.
        return false;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void show(FragmentManager fragmentManager, String str) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The tag parameter is not used; the dialog is always added under "ParentalModelLogin".
        beginTransaction.add(this, "ParentalModelLogin");
        // commitAllowingStateLoss lets the dialog be added even after the manager has saved its
        // state, instead of throwing.
        beginTransaction.commitAllowingStateLoss();
    }
}

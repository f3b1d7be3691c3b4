/*
 * Shows a centered dialog that cannot be cancelled and has a single agree button, which starts a
 * runtime request for the external-storage and phone-state permissions. The host fragment comes
 * from the constructor, or from requireParentFragment when the system rebuilt the dialog through
 * the no-argument constructor. Its activity backs a PermissionRequest that gets granted and denied
 * handlers, each holding this dialog. The request is started and the dialog is dismissed right
 * away, so the results arrive after the dialog has closed. Companion.show builds the dialog, sets
 * callback and adds it to the host's child fragment manager.
 */
package com.meta.box.ui.protocol;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.common.ext.ViewExtKt;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.core.permission.Permission;
import com.meta.box.core.permission.request.PermissionRequest;
import com.meta.box.databinding.DialogProtocolPermissionFragmentBinding;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.PermissionCallback;

public final class ProtocolPermissionDialogFragment extends BaseDialogFragment {
    /**
     * Holds one reference to the binding property; index 0 is the key passed to
     * bindingDelegate.getValue.
     */
    public static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Null only when the no-argument constructor was used; AgreeClickListener then falls back to
     * the parent fragment.
     */
    public final Fragment fragment;
    public final LifecycleViewBindingProperty bindingDelegate;
    /**
     * Starts as NoopCallback in both constructors, and show replaces it with a value that has been
     * checked to be non-null.
     */
    public Function0<Unit> callback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Rejects null arguments at once. Because the dialog goes into the host's child fragment
         * manager, a dialog rebuilt later finds the same host through requireParentFragment.
         */
        public final void show(Fragment fragment, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ProtocolPermissionDialogFragment protocolPermissionDialogFragment = new ProtocolPermissionDialogFragment(fragment);
            protocolPermissionDialogFragment.callback = callback;
            protocolPermissionDialogFragment.show(fragment.getChildFragmentManager(), "ProtocolPermissionDialogFragment");
        }
    }

    public static final class BindingFactory extends Lambda<DialogProtocolPermissionFragmentBinding> implements Function0<DialogProtocolPermissionFragmentBinding> {
        public final ViewBindingHost owner;

        public BindingFactory(ViewBindingHost owner) {
            super(0);
            this.owner = owner;
        }

        @Override // kotlin.jvm.functions.Function0
        public DialogProtocolPermissionFragmentBinding invoke() {
            // Inflated with no parent and no attach, so the root FrameLayout's layout params come
            // from the dialog window. The binding checks that every view it holds is there.
            return DialogProtocolPermissionFragmentBinding.inflate(this.owner.viewBindingLayoutInflater());
        }
    }

    /**
     * An inner class, so it can read the outer dialog's fragment field and pass the dialog to the
     * permission handlers.
     */
    public final class AgreeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public AgreeClickListener() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // requireParentFragment throws IllegalStateException if the dialog is not hosted by a
            // fragment.
            Fragment fragment = ProtocolPermissionDialogFragment.this.fragment != null
                    ? ProtocolPermissionDialogFragment.this.fragment
                    : ProtocolPermissionDialogFragment.this.requireParentFragment();
            // requireActivity throws if the host fragment is no longer attached to an activity.
            PermissionRequest request = new PermissionRequest(fragment.requireActivity());
            request.permissions(Permission.EXTERNAL_STORAGE, Permission.PHONE_STATE);
            // The granted and denied handlers are the same class and differ only in their first
            // argument; both receive this dialog.
            request.granted(new PermissionCallback(0, ProtocolPermissionDialogFragment.this));
            request.denied(new PermissionCallback(1, ProtocolPermissionDialogFragment.this));
            request.request();
            // The dismiss happens right after the request starts, without waiting for the user's
            // answer.
            ProtocolPermissionDialogFragment.this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

    static {
        delegatedProperties = new KProperty[]{new PropertyReference1Impl(ProtocolPermissionDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolPermissionFragmentBinding;", 0)};
        Companion = new Companion(null);
    }

    /**
     * Used by the system to rebuild this dialog after process death; the host is then taken from
     * the parent fragment.
     */
    public ProtocolPermissionDialogFragment() {
        this.fragment = null;
        this.bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));
        // The default avoids a null callback when the system rebuilds the dialog and show never
        // runs.
        this.callback = NoopCallback.INSTANCE;
    }

    /**
     * Takes the host fragment in its constructor.
     */
    public ProtocolPermissionDialogFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        // The binding delegate is built in each constructor because it is a final field that every
        // constructor must assign.
        this.bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));
        this.callback = NoopCallback.INSTANCE;
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public ViewBinding getBinding() {
        return (DialogProtocolPermissionFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public void init() {
        // Back presses and taps outside do not close the dialog; only tvExternalAgree is wired, so
        // it closes only after a click starts the permission request.
        setCancelable(false);
        DialogProtocolPermissionFragmentBinding binding = (DialogProtocolPermissionFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
        TextView tvExternalAgree = binding.tvExternalAgree;
        Intrinsics.checkNotNullExpressionValue(tvExternalAgree, "binding.tvExternalAgree");
        ViewExtKt.setOnSingleClickListener(tvExternalAgree, 0, new AgreeClickListener(), 1);
    }

    /**
     * The dialog has no data to load; the layout provides all of its content.
     */
    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public void loadFirstData() {
    }
}

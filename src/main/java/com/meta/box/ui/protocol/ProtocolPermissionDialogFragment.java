package com.meta.box.ui.protocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.telriro.show.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.PermissionCallback;

/**
 * Asks for storage and phone-state permission once the protocol is accepted. Tapping agree starts
 * the system request from the host fragment and closes this dialog straight away.
 */
public final class ProtocolPermissionDialogFragment extends BaseDialogFragment {
    public static final /* synthetic */ KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Host fragment that owns the permission request. The request outlives this dialog, which is
     * dismissed right after it starts.
     */
    public final Fragment fragment;
    public final LifecycleViewBindingProperty binding$delegate;
    /**
     * Never null: it starts as NoopCallback and Companion.show replaces it.
     */
    public Function0<Unit> callback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Shown in the host's child fragment manager with a fixed tag. A second call while one is
         * showing adds another instance.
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
            LayoutInflater inflater = this.owner.viewBindingLayoutInflater();
            // Inflated with no parent and no attach, so the root FrameLayout's layout params come
            // from the dialog window.
            View inflate = inflater.inflate(R.layout.dialog_protocol_permission_fragment, (ViewGroup) null, false);
            // i always holds the ID of the view being looked up, so the exception below names the
            // first one missing.
            int i = R.id.ll;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll);
            if (linearLayout != null) {
                i = R.id.tv_agree;
                TextView textView = (TextView) inflate.findViewById(R.id.tv_agree);
                if (textView != null) {
                    i = R.id.tv_phone_state;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_phone_state);
                    if (textView2 != null) {
                        // The title ID comes from another library's R class, so the layout must
                        // declare a view with that same resource ID.
                        i = io.rong.imkit.R.id.tv_title;
                        TextView textView3 = (TextView) inflate.findViewById(io.rong.imkit.R.id.tv_title);
                        if (textView3 != null) {
                            return new DialogProtocolPermissionFragmentBinding((FrameLayout) inflate, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            // A layout without one of the four required views fails here when the binding is first
            // read, not later on a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class AgreeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public AgreeClickListener() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // Uses the host fragment, not this dialog, because the dialog is dismissed before the
            // user answers the system prompt.
            Fragment fragment = ProtocolPermissionDialogFragment.this.fragment;
            PermissionRequest request = new PermissionRequest(fragment);
            request.permissions(Permission.EXTERNAL_STORAGE, Permission.PHONE_STATE);
            // The grant and deny results go to one callback class, told apart by the first
            // argument, 0 for granted and 1 for denied.
            request.granted(new PermissionCallback(0, this));
            request.denied(new PermissionCallback(1, this));
            request.request();
            // Dismissed straight after the request starts; the result is handled through the host
            // fragment.
            ProtocolPermissionDialogFragment.this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ProtocolPermissionDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolPermissionFragmentBinding;", 0);
        Objects.requireNonNull(Reflection.factory);
        $$delegatedProperties = new KProperty[]{bindingProperty};
        Companion = new Companion(null);
    }

    /**
     * Takes the host fragment in its constructor, so the system cannot rebuild this dialog on its
     * own after process death.
     */
    public ProtocolPermissionDialogFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.binding$delegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));
        this.callback = NoopCallback.INSTANCE;
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public ViewBinding createViewBinding() {
        return (DialogProtocolPermissionFragmentBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public int getGravity() {
        // 17 is Gravity.CENTER.
        return 17;
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public void initViews() {
        // Not cancelable, so the agree button is the only way to close it.
        setCancelable(false);
        DialogProtocolPermissionFragmentBinding binding = (DialogProtocolPermissionFragmentBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
        TextView textView = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgree");
        ViewExtKt.setOnSingleClickListener(textView, 0, new AgreeClickListener(), 1);
    }

    @Override // com.meta.box.core.dialog.BaseDialogFragment
    public void loadFirstData() {
    }
}

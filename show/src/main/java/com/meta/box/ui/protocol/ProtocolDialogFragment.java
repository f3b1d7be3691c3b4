/*
 * Shows the first centered protocol dialog that cannot be cancelled and reports the user's choice
 * to the caller through two optional callbacks. show creates the dialog, stores agreeCallback and
 * nopeCallback, and adds it to the host fragment's child fragment manager. init reads the binding
 * from the lifecycle-bound delegate, sets the content and think-again texts, and wires each button
 * to a listener. Each listener runs its callback when it is present and then dismisses the dialog.
 * Unlike the "again" dialog, this one never finishes the activity itself.
 */
package com.meta.box.ui.protocol;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.databinding.DialogProtocolFragmentBinding;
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
import org.koin.core.context.GlobalContext;

public class ProtocolDialogFragment extends BaseDialogFragment {
    /**
     * Holds one reference to the binding property; index 0 is the key passed to
     * bindingDelegate.getValue.
     */
    public static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * The callbacks are plain fields, not fragment arguments, so a dialog that the system rebuilds
     * starts with both null, and its buttons then only dismiss.
     */
    public Function0<Unit> agreeCallback;
    public Function0<Unit> nopeCallback;
    /**
     * Gets its binding from BindingFactory, with this fragment acting as the ViewBindingHost.
     */
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class BindingFactory extends Lambda<DialogProtocolFragmentBinding> implements Function0<DialogProtocolFragmentBinding> {
        public final ViewBindingHost owner;

        public BindingFactory(ViewBindingHost owner) {
            super(0);
            this.owner = owner;
        }

        @Override // kotlin.jvm.functions.Function0
        public DialogProtocolFragmentBinding invoke() {
            return DialogProtocolFragmentBinding.inflate(this.owner.viewBindingLayoutInflater());
        }
    }

    static {
        delegatedProperties = new KProperty[]{new PropertyReference1Impl(ProtocolDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolFragmentBinding;", 0)};
        Companion = new Companion(null);
    }

    /**
     * Shows the dialog over the fragment. Each callback runs on its button before the dismiss.
     */
    public static void show(Fragment fragment, Function0<Unit> agreeCallback, Function0<Unit> nopeCallback) {
        ProtocolDialogFragment dialog = new ProtocolDialogFragment();
        // Both callbacks are assigned before show adds the fragment, so they are in place before
        // any click can happen.
        dialog.agreeCallback = agreeCallback;
        dialog.nopeCallback = nopeCallback;
        // Using the child fragment manager makes the dialog belong to the given fragment, and the
        // fixed tag lets it be looked up there.
        dialog.show(fragment.getChildFragmentManager(), "ProtocolDialogFragment");
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogProtocolFragmentBinding getBinding() {
        return (DialogProtocolFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Returns the stored callback, which may be null.
     */
    public final Function0<Unit> getAgree() {
        return this.agreeCallback;
    }

    public final Function0<Unit> getNope() {
        return this.nopeCallback;
    }

    /** The server's H5 page configs (the protocol pages the update dialog links). */
    public final H5PageConfigInteractor getH5PageConfigInteractor() {
        // Resolved from the global Koin container on every call, with no qualifier or parameters,
        // so Koin must already be started and must define H5PageConfigInteractor.
        return (H5PageConfigInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // The dialog cannot be cancelled, so the only ways out are the two buttons and their
        // callbacks.
        setCancelable(false);
        DialogProtocolFragmentBinding binding = (DialogProtocolFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
        TextView tvContent = binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
        tvContent.setText(getString(R.string.protocol_content));
        TextView tvNope = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(tvNope, "tvNope");
        // The decline button is labelled as a chance to think again; what follows that choice is
        // decided by nopeCallback.
        tvNope.setText(getString(R.string.protocol_think_again));
        TextView textView3 = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvNope");
        ViewExtKt.setOnSingleClickListener(textView3, 0, new NopeClickListener(this), 1);
        TextView tvAgree = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(tvAgree, "tvAgree");
        ViewExtKt.setOnSingleClickListener(tvAgree, 0, new AgreeClickListener(this), 1);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    /**
     * Runs nopeCallback when it is present and then dismisses with state loss allowed, so the
     * dismiss does not throw after the state has been saved.
     */
    public static final class NopeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final /* synthetic */ ProtocolDialogFragment fragment;

        public NopeClickListener(ProtocolDialogFragment protocolDialogFragment) {
            super(1);
            this.fragment = protocolDialogFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function0<Unit> callback = this.fragment.nopeCallback;
            if (callback != null) {
                callback.invoke();
            }
            this.fragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs agreeCallback when it is present and then dismisses; the callback runs while the dialog
     * is still attached.
     */
    public static final class AgreeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final /* synthetic */ ProtocolDialogFragment fragment;

        public AgreeClickListener(ProtocolDialogFragment protocolDialogFragment) {
            super(1);
            this.fragment = protocolDialogFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function0<Unit> callback = this.fragment.agreeCallback;
            if (callback != null) {
                callback.invoke();
            }
            this.fragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }
}

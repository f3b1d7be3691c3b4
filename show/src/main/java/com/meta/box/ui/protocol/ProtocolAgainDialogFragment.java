/*
 * Shows a centered dialog that cannot be cancelled and asks the user a second time to accept the
 * protocol. The layout binding is created through a lifecycle-bound delegate whose factory
 * inflates it with the fragment's own inflater. init fills the content and decline texts from
 * string resources and wires both buttons with single-click listeners. Agree runs the optional
 * agreeCallback and then dismisses. Decline finishes the host activity and then dismisses, so
 * refusing here closes the screen.
 */
package com.meta.box.ui.protocol;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.common.ext.ViewExtKt;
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

public final class ProtocolAgainDialogFragment extends BaseDialogFragment {
    /**
     * Holds one property reference, at index 0, which is passed as the property key to every
     * bindingDelegate.getValue call in this class.
     */
    public static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * May stay null; AgreeClickListener checks for null, and then agreeing only dismisses the
     * dialog.
     */
    public Function0<Unit> agreeCallback;
    /**
     * Gets its binding from BindingFactory; the fragment passes itself as the ViewBindingHost that
     * supplies the inflater.
     */
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Inflates the protocol layout with the owner's view-binding inflater; this layout is shared
     * with ProtocolDialogFragment.
     */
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
        delegatedProperties = new KProperty[]{new PropertyReference1Impl(ProtocolAgainDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolFragmentBinding;", 0)};
        Companion = new Companion(null);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public ViewBinding getBinding() {
        return (DialogProtocolFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        // The dialog sits in the middle of the screen.
        return Gravity.CENTER;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // Back presses and taps outside do not close the dialog, so it ends only through one of
        // the two buttons.
        setCancelable(false);
        DialogProtocolFragmentBinding binding = (DialogProtocolFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
        TextView tvContent = binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
        // Only the content and decline texts are set here, so the agree button keeps the text from
        // the layout.
        tvContent.setText(getString(R.string.protocol_content_again));
        TextView tvNope = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(tvNope, "tvNope");
        tvNope.setText(getString(R.string.protocol_nope_finish));
        TextView tvAgree = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(tvAgree, "tvAgree");
        ViewExtKt.setOnSingleClickListener(tvAgree, 0, new AgreeClickListener(this), 1);
        TextView textView4 = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(textView4, "tvNope");
        // Unlike ProtocolDialogFragment, the decline action here ends the activity itself instead
        // of handing the choice to a callback.
        ViewExtKt.setOnSingleClickListener(textView4, 0, new NopeClickListener(this), 1);
    }

    /**
     * The dialog has nothing to load; all of its content comes from string resources in init.
     */
    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    /**
     * Runs the callback before dismissing, so the callback still runs while the dialog is
     * attached.
     */
    public static final class AgreeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final /* synthetic */ ProtocolAgainDialogFragment fragment;

        public AgreeClickListener(ProtocolAgainDialogFragment protocolAgainDialogFragment) {
            super(1);
            this.fragment = protocolAgainDialogFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function0<Unit> callback = this.fragment.agreeCallback;
            if (callback != null) {
                callback.invoke();
            }
            // Allowing state loss lets the dismiss go through even after the activity has saved
            // its state, instead of throwing IllegalStateException.
            this.fragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

    public static final class NopeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final /* synthetic */ ProtocolAgainDialogFragment fragment;

        public NopeClickListener(ProtocolAgainDialogFragment protocolAgainDialogFragment) {
            super(1);
            this.fragment = protocolAgainDialogFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // getActivity returns null once the fragment is detached; in that case only the
            // dismiss happens.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            this.fragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }
}

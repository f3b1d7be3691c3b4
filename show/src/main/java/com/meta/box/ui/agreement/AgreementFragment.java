/*
 * Shows four agreement entries and a back button. A click on an entry runs OpenPage with that
 * entry's index, and the index picks a page config id that the H5 navigator opens. The interactor
 * that supplies the configs is resolved from Koin only on first use, and the view binding is
 * inflated through a lifecycle-bound delegate.
 */
package com.meta.box.ui.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.databinding.FragmentAgreementBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;
import com.meta.box.core.router.H5Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreementFragment extends BaseFragment {
    /**
     * Slot 0 holds the binding property reference, and getBinding passes it to the binding
     * delegate as the property key.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Inflates the binding on demand through BindingInflater, bound to the fragment's lifecycle.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    /**
     * Synchronized lazy: the interactor is resolved once, on the first click that needs a page
     * config.
     */
    private final Lazy h5PageConfigInteractorDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        new InteractorInitializer(this, null, null));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AgreementFragment.class), "binding",
            "getBinding()Lcom/meta/box/databinding/FragmentAgreementBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    final H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) this.h5PageConfigInteractorDelegate.getValue();
    }

    /**
     * Back button handler: pops the current destination from the fragment's navigation controller.
     */
    private static final void navigateBack(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).navigateUp();
    }

    @Override
    public void init() {
        TextView tvUserProtocol = getBinding().tvUserProtocol;
        Intrinsics.checkNotNullExpressionValue(tvUserProtocol, "binding.tvUserProtocol");
        // The first OpenPage argument, 0 to 3 across these four entries, picks the page config
        // opened on click.
        ViewExtKt.setOnSingleClickListener(tvUserProtocol, 0, new OpenPage(0, this), 1);
        TextView tvPrivateProtocol = getBinding().tvPrivateProtocol;
        Intrinsics.checkNotNullExpressionValue(tvPrivateProtocol, "binding.tvPrivateProtocol");
        ViewExtKt.setOnSingleClickListener(tvPrivateProtocol, 0, new OpenPage(1, this), 1);
        TextView tvPrivateAgreement = getBinding().tvPrivateAgreement;
        Intrinsics.checkNotNullExpressionValue(tvPrivateAgreement, "binding.tvPrivateAgreement");
        ViewExtKt.setOnSingleClickListener(tvPrivateAgreement, 0, new OpenPage(2, this), 1);
        TextView tvDisclaimers = getBinding().tvDisclaimers;
        Intrinsics.checkNotNullExpressionValue(tvDisclaimers, "binding.tvDisclaimers");
        ViewExtKt.setOnSingleClickListener(tvDisclaimers, 0, new OpenPage(3, this), 1);
        getBinding().ibBack.setOnClickListener(view -> navigateBack(this, view));
    }

    @Override
    public FragmentAgreementBinding getBinding() {
        // Fetches the binding through the delegate, keyed by the property reference held in slot
        // 0.
        return (FragmentAgreementBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "用户与隐私协议";
    }

    @Override
    public void loadFirstData() {
    }

    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost host;

        public BindingInflater(ViewBindingHost viewBindingHost) {
            super(0);
            this.host = viewBindingHost;
        }

        @Override
        public Object invoke() {
            // Inflates with the host's own layout inflater, not a new one.
            return FragmentAgreementBinding.inflate(this.host.viewBindingLayoutInflater());
        }
    }

    // Resolves the H5 page config interactor from the component's Koin scope
    public static final class InteractorInitializer extends Lambda implements Function0 {
        public final ComponentCallbacks componentCallbacks;

        /**
         * The qualifier and parameters are accepted but not stored; invoke always passes nulls for
         * both.
         */
        public InteractorInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
        }
    }

    // Opens the H5 page configured for the clicked agreement entry
    public static final class OpenPage extends Lambda implements Function1 {
        public final int which;
        /**
         * Cast to AgreementFragment in invoke, so it has to be that fragment.
         */
        public final Object target;

        public OpenPage(int which, Object target) {
            super(1);
            this.which = which;
            this.target = target;
        }

        @Override
        public final Object invoke(Object view) {
            // The index becomes a page config id; for example, which = 2 asks the interactor for
            // config 30 and opens that page.
            int i = this.which;
            if (i == 0) {
                View it = (View) view;
                Intrinsics.checkNotNullParameter(it, "it");
                H5Navigator navigator = H5Navigator.INSTANCE;
                AgreementFragment fragment = (AgreementFragment) this.target;
                // Index 0 is passed the fragment itself as the navigation host, together with the
                // config for id 27.
                navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(27L));
                return Unit.INSTANCE;
            } else if (i == 1) {
                View it = (View) view;
                Intrinsics.checkNotNullParameter(it, "it");
                H5Navigator navigator = H5Navigator.INSTANCE;
                AgreementFragment fragment = (AgreementFragment) this.target;
                navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(28L));
                return Unit.INSTANCE;
            } else if (i == 2) {
                View it = (View) view;
                Intrinsics.checkNotNullParameter(it, "it");
                H5Navigator navigator = H5Navigator.INSTANCE;
                AgreementFragment fragment = (AgreementFragment) this.target;
                navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(30L));
                return Unit.INSTANCE;
            } else if (i == 3) {
                View it = (View) view;
                Intrinsics.checkNotNullParameter(it, "it");
                H5Navigator navigator = H5Navigator.INSTANCE;
                AgreementFragment fragment = (AgreementFragment) this.target;
                navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(31L));
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }
    }
}

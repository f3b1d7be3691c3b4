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

/**
 * Lists the agreement entries. Each entry opens its H5 page, and the back button leaves the
 * screen.
 */
public final class AgreementFragment extends BaseFragment {
    public static final KProperty<Object>[] $$delegatedProperties;

    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new AgreementFragment$BindingInflater(this));

    /**
     * Resolved on first use only, under a lock, so concurrent first calls get the same instance.
     */
    private final Lazy h5PageConfigInteractor$delegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        new AgreementFragment$InteractorInitializer(this, null, null));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AgreementFragment.class), "binding",
            "getBinding()Lcom/meta/box/databinding/FragmentAgreementBinding;");
        // getBinding reads this slot, so it must stay at index 0.
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    final H5PageConfigInteractor getH5PageConfigInteractor() {
        return (H5PageConfigInteractor) this.h5PageConfigInteractor$delegate.getValue();
    }

    private static final void navigateBack(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Navigates up through the fragment's nav controller rather than finishing the activity.
        FragmentKt.findNavController(fragment).navigateUp();
    }

    @Override
    public void init() {
        TextView tvUserProtocol = getBinding().tvUserProtocol;
        Intrinsics.checkNotNullExpressionValue(tvUserProtocol, "binding.tvUserProtocol");
        // The int passed to OpenPage picks the page config; the four entries use 0 to 3.
        ViewExtKt.setOnSingleClickListener(tvUserProtocol, 0, new AgreementFragment$OpenPage(0, this), 1);
        TextView tvPrivateProtocol = getBinding().tvPrivateProtocol;
        Intrinsics.checkNotNullExpressionValue(tvPrivateProtocol, "binding.tvPrivateProtocol");
        ViewExtKt.setOnSingleClickListener(tvPrivateProtocol, 0, new AgreementFragment$OpenPage(1, this), 1);
        TextView tvPrivateAgreement = getBinding().tvPrivateAgreement;
        Intrinsics.checkNotNullExpressionValue(tvPrivateAgreement, "binding.tvPrivateAgreement");
        ViewExtKt.setOnSingleClickListener(tvPrivateAgreement, 0, new AgreementFragment$OpenPage(2, this), 1);
        TextView tvDisclaimers = getBinding().tvDisclaimers;
        Intrinsics.checkNotNullExpressionValue(tvDisclaimers, "binding.tvDisclaimers");
        ViewExtKt.setOnSingleClickListener(tvDisclaimers, 0, new AgreementFragment$OpenPage(3, this), 1);
        getBinding().ibBack.setOnClickListener(view -> navigateBack(this, view));
    }

    @Override
    public FragmentAgreementBinding getBinding() {
        return (FragmentAgreementBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "用户与隐私协议";
    }

    @Override
    public void loadFirstData() {
    }
}

package com.meta.box.ui.agreement;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentAgreementBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the binding through the host's layout inflater, with no parent view.
 */
public final class AgreementFragment$BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost $this_viewBinding;

    public AgreementFragment$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$this_viewBinding = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentAgreementBinding.inflate(this.$this_viewBinding.viewBindingLayoutInflater());
    }
}

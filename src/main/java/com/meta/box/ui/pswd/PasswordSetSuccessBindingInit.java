package com.meta.box.ui.pswd;

import com.meta.box.databinding.DialogPasswordSetSuccessBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lib.core.app.util.binding.ViewBindingInflaterProvider;

/**
 * Factory for the binding delegate. It inflates the layout with the owner's inflater, with no
 * parent view.
 */
public final class PasswordSetSuccessBindingInit extends Lambda implements Function0<DialogPasswordSetSuccessBinding> {
    public final ViewBindingInflaterProvider owner;

    public PasswordSetSuccessBindingInit(ViewBindingInflaterProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public DialogPasswordSetSuccessBinding invoke() {
        return DialogPasswordSetSuccessBinding.inflate(this.owner.viewBindingLayoutInflater());
    }
}

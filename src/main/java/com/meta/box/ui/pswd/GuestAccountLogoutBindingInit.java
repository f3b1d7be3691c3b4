package com.meta.box.ui.pswd;

import com.meta.box.databinding.DialogGuestAccountLogoutTipsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lib.core.app.util.binding.ViewBindingInflaterProvider;

/**
 * Factory for the binding delegate. It inflates the layout with the owner's inflater, with no
 * parent view.
 */
public final class GuestAccountLogoutBindingInit extends Lambda implements Function0<DialogGuestAccountLogoutTipsBinding> {
    public final ViewBindingInflaterProvider owner;

    public GuestAccountLogoutBindingInit(ViewBindingInflaterProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public DialogGuestAccountLogoutTipsBinding invoke() {
        return DialogGuestAccountLogoutTipsBinding.inflate(this.owner.viewBindingLayoutInflater());
    }
}

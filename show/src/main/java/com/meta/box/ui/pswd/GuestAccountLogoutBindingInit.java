/*
 * Binding factory for GuestAccountLogoutTipsDialogFragment. The lifecycle-bound delegate calls it
 * to inflate the dialog's view binding from the host's layout inflater, and no inflation happens
 * until invoke runs.
 */
package com.meta.box.ui.pswd;

import com.meta.box.databinding.DialogGuestAccountLogoutTipsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.meta.box.util.binding.ViewBindingHost;

public final class GuestAccountLogoutBindingInit extends Lambda<DialogGuestAccountLogoutTipsBinding> implements Function0<DialogGuestAccountLogoutTipsBinding> {
    public final ViewBindingHost owner;

    public GuestAccountLogoutBindingInit(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public DialogGuestAccountLogoutTipsBinding invoke() {
        // The one-argument inflate creates the view without attaching it to a parent.
        return DialogGuestAccountLogoutTipsBinding.inflate(this.owner.viewBindingLayoutInflater());
    }
}

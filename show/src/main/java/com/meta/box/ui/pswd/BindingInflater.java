/*
 * Inflates the logout-tips dialog's view binding from the host's layout inflater, for the
 * fragment's lifecycle-bound binding property.
 */
package com.meta.box.ui.pswd;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogRealAccountLogoutTipsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogRealAccountLogoutTipsBinding> implements Function0<DialogRealAccountLogoutTipsBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public DialogRealAccountLogoutTipsBinding invoke() {
        // Each invoke inflates and returns a new binding object.
        return DialogRealAccountLogoutTipsBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}

/*
 * Inflates FragmentRemarkAlertBinding on demand with the layout inflater its host supplies.
 * RemarkAlertFragment hands it to its lifecycle binding property, so inflation waits until the
 * binding is first read.
 */
package com.meta.box.ui.im.chatsetting;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentRemarkAlertBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentRemarkAlertBinding.inflate(host.viewBindingLayoutInflater());
    }
}

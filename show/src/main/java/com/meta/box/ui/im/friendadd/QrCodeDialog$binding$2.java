package com.meta.box.ui.im.friendadd;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogQrCodeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Supplies the dialog's binding. Each call inflates a new DialogQrCodeBinding.
 */
public final class QrCodeDialog$binding$2 extends Lambda implements Function0 {
    public final ViewBindingHost provider;

    @Override
    public Object invoke() {
        return DialogQrCodeBinding.inflate(provider.viewBindingLayoutInflater());
    }

    /**
     * The provider is the dialog itself, so its layout inflater is used.
     */
    public QrCodeDialog$binding$2(ViewBindingHost provider) {
        super(0);
        this.provider = provider;
    }
}

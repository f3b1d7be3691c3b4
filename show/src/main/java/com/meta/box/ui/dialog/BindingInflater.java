package com.meta.box.ui.dialog;

import android.view.View;

import com.meta.box.databinding.DialogFragmentSimpleBinding;
import com.meta.box.util.binding.ViewBindingHost;
import com.telriro.show.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the dialog layout and builds its binding, checking each required view in order.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Inflated with no parent; the dialog attaches the root later.
        View root = this.host.viewBindingLayoutInflater().inflate(R.layout.dialog_fragment_simple, null, false);
        return DialogFragmentSimpleBinding.bind(root);
    }
}

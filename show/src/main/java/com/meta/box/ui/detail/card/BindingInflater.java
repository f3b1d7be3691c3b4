/*
 * Supplies the factory for the card dialog's view binding: each invoke asks the host for its
 * layout inflater and inflates a new DialogCardGameRelevantInfoBinding from it, with no parent.
 */
package com.meta.box.ui.detail.card;

import android.view.LayoutInflater;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogCardGameRelevantInfoBinding;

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
        LayoutInflater layoutInflater = this.host.viewBindingLayoutInflater();
        return DialogCardGameRelevantInfoBinding.inflate(layoutInflater);
    }
}

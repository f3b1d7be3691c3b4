/*
 * Binding factory for PasswordSetSuccessDialogFragment. The lifecycle-bound delegate calls it to
 * inflate DialogPasswordSetSuccessBinding from the host's layout inflater, and nothing is inflated
 * until invoke runs.
 */
package com.meta.box.ui.pswd;

import com.meta.box.databinding.DialogPasswordSetSuccessBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.meta.box.util.binding.ViewBindingHost;

public final class PasswordSetSuccessBindingInit extends Lambda<DialogPasswordSetSuccessBinding> implements Function0<DialogPasswordSetSuccessBinding> {
    public final ViewBindingHost owner;

    public PasswordSetSuccessBindingInit(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public DialogPasswordSetSuccessBinding invoke() {
        // The one-argument inflate builds the view without a parent.
        return DialogPasswordSetSuccessBinding.inflate(this.owner.viewBindingLayoutInflater());
    }
}

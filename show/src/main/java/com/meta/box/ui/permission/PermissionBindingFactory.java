/*
 * Builds the permission dialog's view binding on demand: it inflates the layout with the host's
 * inflater and binds the result.
 */
package com.meta.box.ui.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.meta.box.databinding.DialogFragmentPermissionBinding;
import com.meta.box.util.binding.ViewBindingHost;
import com.telriro.show.R;

import java.util.Objects;

/**
 * 权限界面布局
 */
public final class PermissionBindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public PermissionBindingFactory(ViewBindingHost hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override
    public Object invoke() {
        // With a null parent and attachToRoot false, inflate returns the new layout root itself,
        // not attached to any parent.
        View root = this.host.viewBindingLayoutInflater().inflate(R.layout.dialog_fragment_permission, null, false);
        // Fails with a NullPointerException naming "rootView" if inflation gives null.
        Objects.requireNonNull(root, "rootView");
        return DialogFragmentPermissionBinding.bind(root);
    }
}

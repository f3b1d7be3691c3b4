/*
 * Builds the view binding for the QQ callback screen on demand. It inflates the layout through the
 * host's inflater with no parent, checks the root and binds it, so the root must be a
 * ConstraintLayout or the cast fails.
 */
package com.meta.box.function.oauth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.util.binding.ViewBindingHost;

import java.util.Objects;

public final class ActivityBindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public ActivityBindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // No parent and attach false, so the root's own layout parameters are not applied until it
        // is placed.
        View root = this.host.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.activity_qq_callback, null, false);
        // A null root throws a NullPointerException with the message "rootView" before binding.
        Objects.requireNonNull(root, "rootView");
        return ActivityQqCallbackBinding.bind((ConstraintLayout) root);
    }
}

package com.meta.box.function.oauth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.util.binding.ViewBindingHost;

import java.util.Objects;

/**
 * Inflates the callback layout without a parent and wraps it in its binding. The root must be a
 * ConstraintLayout or the cast fails.
 */
public final class ActivityBindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost $this_viewBinding;

    public ActivityBindingFactory(ViewBindingHost fragmentHost) {
        super(0);
        this.$this_viewBinding = fragmentHost;
    }

    @Override
    public Object invoke() {
        View inflate = this.$this_viewBinding.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.activity_qq_callback, null, false);
        // Inflating with a null parent makes the new view the root, which the binding constructor
        // requires.
        Objects.requireNonNull(inflate, "rootView");
        return ActivityQqCallbackBinding.bind((ConstraintLayout) inflate);
    }
}

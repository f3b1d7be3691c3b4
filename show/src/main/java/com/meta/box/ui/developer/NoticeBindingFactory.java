package com.meta.box.ui.developer;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.databinding.DialogFragmentNoticeBinding;
import com.meta.box.util.binding.ViewBindingHost;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates dialog_fragment_notice and wraps its root; the layout has no child views that need
 * binding.
 */
public final class NoticeBindingFactory extends Lambda<DialogFragmentNoticeBinding> implements Function0<DialogFragmentNoticeBinding> {
    public final ViewBindingHost host;

    @Override
    public DialogFragmentNoticeBinding invoke() {
        View view = host.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.dialog_fragment_notice, null, false);
        // The null check covers only the root view; bind fails at its cast if the root is not a
        // ConstraintLayout.
        Objects.requireNonNull(view, "rootView");
        return DialogFragmentNoticeBinding.bind(view);
    }

    public NoticeBindingFactory(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }
}

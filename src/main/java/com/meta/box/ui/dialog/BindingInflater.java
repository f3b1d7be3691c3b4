package com.meta.box.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
        // Before each lookup missingId is set to the view about to be checked, so the error names
        // the first absent one.
        int missingId = R.id.btnLeft;
        TextView btnLeft = (TextView) root.findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            missingId = R.id.btnRight;
            TextView btnRight = (TextView) root.findViewById(R.id.btnRight);
            if (btnRight != null) {
                // Content and title ids come from other R classes; the layout must use those same
                // ids or the lookup fails.
                missingId = com.moor.imkf.R.id.content;
                TextView content = (TextView) root.findViewById(com.moor.imkf.R.id.content);
                if (content != null) {
                    missingId = R.id.line_horizontal;
                    View lineHorizontal = root.findViewById(R.id.line_horizontal);
                    if (lineHorizontal != null) {
                        missingId = com.kwad.sdk.R.id.title;
                        TextView title = (TextView) root.findViewById(com.kwad.sdk.R.id.title);
                        if (title != null) {
                            missingId = R.id.v_divider;
                            View vDivider = root.findViewById(R.id.v_divider);
                            if (vDivider != null) {
                                // The cast assumes the layout root is a ConstraintLayout.
                                return new DialogFragmentSimpleBinding((ConstraintLayout) root, btnLeft, btnRight, content, lineHorizontal, title, vDivider);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Fails at once when the layout lacks a required view, instead of handing back a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

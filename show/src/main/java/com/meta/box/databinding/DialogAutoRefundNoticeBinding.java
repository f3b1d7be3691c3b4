/*
 * Turns the dialog_auto_refund_notice layout into a typed holder for its root and eight child
 * views. Either inflate overload builds the view tree and passes it to bind, which finds each
 * child by ID in a fixed order and creates the instance only after all eight are found. A missing
 * child ends in an exception naming its ID. The fields are final, so a binding stays tied to the
 * tree it was built from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogAutoRefundNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View hLine;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewSpace;

    private DialogAutoRefundNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine, @NonNull TextView tvAgree, @NonNull TextView tvCancle, @NonNull TextView tvNotice, @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View viewBg, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.hLine = hLine;
        this.tvAgree = tvAgree;
        this.tvCancle = tvCancle;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.viewBg = viewBg;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static DialogAutoRefundNoticeBinding bind(@NonNull View view) {
        // Tracks the ID currently being looked up; when a lookup returns null, control falls out
        // of the labelled block with id still naming that view, and the error below reports it.
        int id;
        missingId:
        {
            id = R.id.h_line;
            View hLine = view.findViewById(id);
            if (hLine != null) {
                id = R.id.tvAgree;
                TextView tvAgree = view.findViewById(id);
                if (tvAgree != null) {
                    id = R.id.tvCancle;
                    TextView tvCancle = view.findViewById(id);
                    if (tvCancle != null) {
                        id = R.id.tvNotice;
                        TextView tvNotice = view.findViewById(id);
                        if (tvNotice != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = view.findViewById(id);
                            if (tvTitle != null) {
                                id = R.id.v_line;
                                View vLine = view.findViewById(id);
                                if (vLine != null) {
                                    id = R.id.view_bg;
                                    View viewBg = view.findViewById(id);
                                    if (viewBg != null) {
                                        id = R.id.viewSpace;
                                        View viewSpace = view.findViewById(id);
                                        if (viewSpace != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // root is cast to ConstraintLayout here, which throws
                                            // ClassCastException for any other root type.
                                            return new DialogAutoRefundNoticeBinding((ConstraintLayout) view, hLine, tvAgree, tvCancle, tvNotice, tvTitle, vLine, viewBg, viewSpace);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name, so a missing tvNotice gives a name
        // ending in id/tvNotice and the message points at the layout entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAutoRefundNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoRefundNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The adding happens below, so parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View view = inflater.inflate(R.layout.dialog_auto_refund_notice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

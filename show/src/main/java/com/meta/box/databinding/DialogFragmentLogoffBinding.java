/*
 * Turns the dialog_fragment_logoff layout into a typed holder for its root and three TextViews.
 * inflate builds the tree and calls bind. bind checks the three IDs in turn and throws, naming the
 * first missing ID, if any lookup returns null.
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

public final class DialogFragmentLogoffBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLogoffDialogCancel;

    @NonNull
    public final TextView tvLogoffDialogContent;

    @NonNull
    public final TextView tvLogoffDialogContinue;

    private DialogFragmentLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLogoffDialogCancel, @NonNull TextView tvLogoffDialogContent, @NonNull TextView tvLogoffDialogContinue) {
        this.rootView = rootView;
        this.tvLogoffDialogCancel = tvLogoffDialogCancel;
        this.tvLogoffDialogContent = tvLogoffDialogContent;
        this.tvLogoffDialogContinue = tvLogoffDialogContinue;
    }

    @NonNull
    public static DialogFragmentLogoffBinding bind(@NonNull View view) {
        // Holds the ID under lookup; a null result leaves the labelled block with this value kept
        // for the error message.
        int id;
        missingId:
        {
            id = R.id.tv_logoff_dialog_cancel;
            TextView tvLogoffDialogCancel = view.findViewById(id);
            if (tvLogoffDialogCancel != null) {
                id = R.id.tv_logoff_dialog_content;
                TextView tvLogoffDialogContent = view.findViewById(id);
                if (tvLogoffDialogContent != null) {
                    id = R.id.tv_logoff_dialog_continue;
                    TextView tvLogoffDialogContinue = view.findViewById(id);
                    if (tvLogoffDialogContinue != null) {
                        // Reached only when all three TextViews were found; the root must be a
                        // ConstraintLayout or the cast throws ClassCastException.
                        return new DialogFragmentLogoffBinding((ConstraintLayout) view, tvLogoffDialogCancel, tvLogoffDialogContent, tvLogoffDialogContinue);
                    }
                }
            }
        }
        // Resolves the numeric ID to its resource name, so a missing content view gives a message
        // ending in id/tv_logoff_dialog_content.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; attaching happens below,
        // which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_fragment_logoff, parent, false);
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

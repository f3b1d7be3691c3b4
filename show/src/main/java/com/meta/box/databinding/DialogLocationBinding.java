/*
 * Exposes the views of the dialog_location layout as final fields on one object. inflate creates
 * the tree and delegates to bind. bind fetches three TextViews and three plain Views by id in
 * declaration order, stops at the first lookup that returns null, and reports that id in a
 * NullPointerException. Only after all six succeed does it build an instance around the
 * ConstraintLayout root.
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

public final class DialogLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLocationAgree;

    @NonNull
    public final TextView tvLocationDisAgree;

    @NonNull
    public final TextView tvLocationTitle;

    /**
     * Typed only as View, so any widget carrying this id satisfies the binding; the same holds for
     * viewLocationSpace and viewLocationState.
     */
    @NonNull
    public final View viewLocationLine;

    @NonNull
    public final View viewLocationSpace;

    @NonNull
    public final View viewLocationState;

    private DialogLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLocationAgree, @NonNull TextView tvLocationDisAgree, @NonNull TextView tvLocationTitle, @NonNull View viewLocationLine, @NonNull View viewLocationSpace, @NonNull View viewLocationState) {
        this.rootView = rootView;
        this.tvLocationAgree = tvLocationAgree;
        this.tvLocationDisAgree = tvLocationDisAgree;
        this.tvLocationTitle = tvLocationTitle;
        this.viewLocationLine = viewLocationLine;
        this.viewLocationSpace = viewLocationSpace;
        this.viewLocationState = viewLocationState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the return value as the new root,
        // which bind needs; addView below then attaches it only on request.
        View root = inflater.inflate(R.layout.dialog_location, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A layout lacking only viewLocationSpace passes the first four checks and breaks at the
        // fifth with id set to R.id.viewLocationSpace. It never looks up viewLocationState.
        missingId: {
            id = R.id.tvLocationAgree;
            TextView tvLocationAgree = rootView.findViewById(id);
            if (tvLocationAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationDisAgree;
            TextView tvLocationDisAgree = rootView.findViewById(id);
            if (tvLocationDisAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.viewLocationLine;
            View viewLocationLine = rootView.findViewById(id);
            if (viewLocationLine == null) {
                break missingId;
            }

            id = R.id.viewLocationSpace;
            View viewLocationSpace = rootView.findViewById(id);
            if (viewLocationSpace == null) {
                break missingId;
            }

            id = R.id.viewLocationState;
            View viewLocationState = rootView.findViewById(id);
            if (viewLocationState == null) {
                break missingId;
            }

            // All six references are non-null here; the cast requires a ConstraintLayout root.
            return new DialogLocationBinding((ConstraintLayout) rootView, tvLocationAgree,
                    tvLocationDisAgree, tvLocationTitle, viewLocationLine, viewLocationSpace,
                    viewLocationState);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

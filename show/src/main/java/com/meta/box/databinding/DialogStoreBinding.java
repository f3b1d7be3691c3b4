/*
 * Binds the dialog_store layout, a ConstraintLayout root with six child views found by id, plus
 * llExternalPermission, which is not looked up at all but is the root itself. The inflate
 * overloads build the tree and call bind. bind either returns an instance whose fields are all
 * non-null or throws naming the first id it could not find.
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

public final class DialogStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout llExternalPermission;
    @NonNull
    public final TextView tvExternalAgree;
    @NonNull
    public final TextView tvExternalDisagree;
    @NonNull
    public final TextView tvExternalTitle;
    @NonNull
    public final View viewExternal;
    @NonNull
    public final View viewExternalLine;
    @NonNull
    public final View viewExternalSpace;

    private DialogStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llExternalPermission, @NonNull TextView tvExternalAgree, @NonNull TextView tvExternalDisagree, @NonNull TextView tvExternalTitle, @NonNull View viewExternal, @NonNull View viewExternalLine, @NonNull View viewExternalSpace) {
        this.rootView = rootView;
        this.llExternalPermission = llExternalPermission;
        this.tvExternalAgree = tvExternalAgree;
        this.tvExternalDisagree = tvExternalDisagree;
        this.tvExternalTitle = tvExternalTitle;
        this.viewExternal = viewExternal;
        this.viewExternalLine = viewExternalLine;
        this.viewExternalSpace = viewExternalSpace;
    }

    @NonNull
    public static DialogStoreBinding bind(@NonNull View rootView) {
        // Casting the root up front means a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked. Because the root needs no lookup, its id
        // is never part of the missing-view message.
        ConstraintLayout llExternalPermission = (ConstraintLayout) rootView;
        // The first id reported can only be tvExternalAgree. If it is found but tvExternalDisagree
        // is not, i is R.id.tvExternalDisagree at the throw and the three View lookups are
        // skipped.
        int i = R.id.tvExternalAgree;
        TextView tvExternalAgree = (TextView) rootView.findViewById(R.id.tvExternalAgree);
        if (tvExternalAgree != null) {
            i = R.id.tvExternalDisagree;
            TextView tvExternalDisagree = (TextView) rootView.findViewById(R.id.tvExternalDisagree);
            if (tvExternalDisagree != null) {
                i = R.id.tvExternalTitle;
                TextView tvExternalTitle = (TextView) rootView.findViewById(R.id.tvExternalTitle);
                if (tvExternalTitle != null) {
                    i = R.id.viewExternal;
                    View viewExternal = rootView.findViewById(R.id.viewExternal);
                    if (viewExternal != null) {
                        i = R.id.viewExternalLine;
                        View viewExternalLine = rootView.findViewById(R.id.viewExternalLine);
                        if (viewExternalLine != null) {
                            i = R.id.viewExternalSpace;
                            View viewExternalSpace = rootView.findViewById(R.id.viewExternalSpace);
                            if (viewExternalSpace != null) {
                                // The root is passed twice here, as rootView and as
                                // llExternalPermission, so both fields refer to the same object.
                                return new DialogStoreBinding((ConstraintLayout) rootView, llExternalPermission, tvExternalAgree, tvExternalDisagree, tvExternalTitle, viewExternal, viewExternalLine, viewExternalSpace);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and parentless, so the root has no layout params until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // attach is hard-coded to false so the inflater returns the ConstraintLayout root, not the
        // parent, which is what bind casts. Attaching afterward requires a non-null view.
        View inflate = inflater.inflate(R.layout.dialog_store, view, false);
        if (attachToParent) {
            view.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

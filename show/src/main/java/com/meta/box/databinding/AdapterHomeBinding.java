/*
 * Binds the adapter_home layout's ConstraintLayout root and three child views, found by ID, into
 * final fields. inflate builds the view tree and hands it to bind, which also accepts a view
 * inflated elsewhere; bind returns a binding only when every lookup succeeds.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final View viewBottomSpace;

    private AdapterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvGameName, @NonNull View viewBottomSpace) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvGameName = tvGameName;
        this.viewBottomSpace = viewBottomSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root; addView does, so the root is returned whether or
        // not it is attached. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.adapter_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv, tv_game_name, view_bottom_space. A null at any of them
        // breaks out with id still set to that ID, so the exception names the first absent view.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.view_bottom_space;
            View viewBottomSpace = rootView.findViewById(id);
            if (viewBottomSpace == null) {
                break missingId;
            }

            // viewBottomSpace is typed as plain View, so a view of any class under that ID is
            // accepted; only the root must be a ConstraintLayout for the cast to succeed.
            return new AdapterHomeBinding((ConstraintLayout) rootView, iv, tvGameName, viewBottomSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

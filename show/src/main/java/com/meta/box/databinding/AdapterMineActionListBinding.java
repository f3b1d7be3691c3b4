/*
 * Binds the adapter_mine_action_list layout, a ConstraintLayout root with one AppCompatImageView
 * and two AppCompatTextView children, to final fields. Both inflate overloads end in bind, which
 * finds the three views by ID and builds the binding only when none is missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterMineActionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvUpdate;

    private AdapterMineActionListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUpdate) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMineActionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back detached and without
        // layout parameters from a parent; the container that later adds it must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMineActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_mine_action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMineActionListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. The break leaves id at that view's ID, which the code
        // after the block turns into a resource name for the exception.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_update;
            AppCompatTextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast needs the root to be a
            // ConstraintLayout.
            return new AdapterMineActionListBinding((ConstraintLayout) rootView, ivIcon, tvName, tvUpdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

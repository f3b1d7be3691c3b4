/*
 * Turns the dialog_fragment_permission layout into a typed holder whose root FrameLayout is also
 * exposed as flLocationPermissions, plus one TextView. inflate builds the tree and calls bind,
 * which finds tv_des or throws naming it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogFragmentPermissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flLocationPermissions;

    @NonNull
    public final TextView tvDes;

    private DialogFragmentPermissionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLocationPermissions, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.flLocationPermissions = flLocationPermissions;
        this.tvDes = tvDes;
    }

    @NonNull
    public static DialogFragmentPermissionBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // flLocationPermissions is the root itself, cast from view rather than looked up, so
            // it and rootView always hold the same object; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout flLocationPermissions = (FrameLayout) view;
            // tv_des is the one lookup, so it is the only ID the missing-view error can name.
            id = R.id.tv_des;
            TextView tvDes = view.findViewById(id);
            if (tvDes != null) {
                return new DialogFragmentPermissionBinding((FrameLayout) view, flLocationPermissions, tvDes);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is attached below by hand, so
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.dialog_fragment_permission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

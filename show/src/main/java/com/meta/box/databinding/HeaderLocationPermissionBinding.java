/*
 * Exposes the single required child of the header_location_permission layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind either returns a
 * binding holding both the root and the child, or throws NullPointerException naming the missing
 * id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class HeaderLocationPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLocation;

    private HeaderLocationPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLocation) {
        this.rootView = rootView;
        this.llLocation = llLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies LayoutParams without attaching. attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.header_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLocationPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also checks rootView itself. If the root carries the ll_location id,
            // llLocation and rootView are the same object.
            id = R.id.ll_location;
            LinearLayout llLocation = rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new HeaderLocationPermissionBinding((LinearLayout) rootView, llLocation);
        }
        // Reached only when ll_location was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the root ConstraintLayout of the adapter_youths_home layout so callers can create it and
 * reach it through the ViewBinding interface; it holds no child view references, just the root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class AdapterYouthsHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterYouthsHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdapterYouthsHomeBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying the message rootView, before
        // the cast below is reached.
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the layout's root element is anything other than a
        // ConstraintLayout.
        return new AdapterYouthsHomeBinding((ConstraintLayout) view);
    }

    @NonNull
    public static AdapterYouthsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterYouthsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_youths_home, parent, false);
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

/*
 * Binds the view_pay_loading layout, a FrameLayout root holding one ImageView, so callers reach
 * that image as imgPayLoad. inflate builds the layout and passes its root to bind, and bind can
 * also wrap a root inflated elsewhere, failing with NullPointerException when img_pay_load is
 * absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewPayLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPayLoad;

    private ViewPayLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPayLoad) {
        this.rootView = rootView;
        this.imgPayLoad = imgPayLoad;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, leaving the caller to add the root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here and the view is added afterwards, so a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_pay_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPayLoadingBinding bind(@NonNull View rootView) {
        // id keeps the id being looked up so the code after the block can name it in the error.
        int id;
        missingId: {
            id = R.id.img_pay_load;
            ImageView imgPayLoad = rootView.findViewById(id);
            if (imgPayLoad == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here rather than the
            // missing-view error.
            return new ViewPayLoadingBinding((FrameLayout) rootView, imgPayLoad);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

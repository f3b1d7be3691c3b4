/*
 * Binds the dialog_img_pre layout, whose root is a ConstraintLayout, to its TextView tv and its
 * ViewPager2. inflate builds the tree, and bind checks both ids before constructing, throwing a
 * NullPointerException that names the missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telriro.show.R;

public final class DialogImgPreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final ViewPager2 viewPager2;

    private DialogImgPreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tv = tv;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImgPreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached; use the three-argument form to
        // attach it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImgPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_img_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImgPreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only two lookups: if tv is missing, the viewPager2 lookup is skipped and R.id.tv is
        // reported, even when both are absent.
        missingId: {
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new DialogImgPreBinding((ConstraintLayout) rootView, tv, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers of bind never get a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

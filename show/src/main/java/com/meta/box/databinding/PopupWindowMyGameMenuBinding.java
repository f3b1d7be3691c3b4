/*
 * Gives typed access to the views of the popup_window_my_game_menu layout, whose root is a
 * ConstraintLayout holding the ivDelete image. The one-argument inflate passes a null parent to
 * the three-argument inflate. That method inflates the layout without attaching it, adds the view
 * to the parent only when asked, and hands it to bind. bind is where the layout is checked: it
 * finds iv_delete under the given root or throws a NullPointerException naming that id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class PopupWindowMyGameMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDelete;

    private PopupWindowMyGameMenuBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.ivDelete = imageView;
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding bind(@NonNull View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_delete);
        if (imageView != null) {
            // The given view itself is cast to ConstraintLayout, so bind expects the layout's
            // root, not a parent of it; any other root type throws ClassCastException here.
            return new PopupWindowMyGameMenuBinding((ConstraintLayout) view, imageView);
        }
        String resourceName = view.getResources().getResourceName(R.id.iv_delete);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while
        // attachment is left to the z flag; with z true the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.popup_window_my_game_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

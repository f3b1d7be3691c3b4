/*
 * Binds the game assistant menu layout, exposing only its RelativeLayout root and no child fields.
 * inflate inflates the layout and passes it to bind, which checks for null and wraps the root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class LayoutGameAssistantMenuMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutGameAssistantMenuMoreBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGameAssistantMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameAssistantMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_game_assistant_menu_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGameAssistantMenuMoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookups happen, so the only failures are a null argument above or a root that is
        // not a RelativeLayout here.
        return new LayoutGameAssistantMenuMoreBinding((RelativeLayout) rootView);
    }
}

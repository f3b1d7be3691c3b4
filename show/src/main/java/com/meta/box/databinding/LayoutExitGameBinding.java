/*
 * Binds the exit-game layout, whose root RelativeLayout is itself the only exposed view. inflate
 * inflates the layout and calls bind, which does no child lookups and so cannot fail on a missing
 * ID.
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

public final class LayoutExitGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind sets this to the same object as rootView, so changes through either reference affect
     * one view.
     */
    @NonNull
    public final RelativeLayout rlParentExit;

    private LayoutExitGameBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentExit) {
        this.rootView = rootView;
        this.rlParentExit = rlParentExit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExitGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_exit_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExitGameBinding bind(@NonNull View rootView) {
        // Guards the casts below; a null argument throws here with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the root itself; the cast throws ClassCastException if the root is not a
        // RelativeLayout.
        RelativeLayout rlParentExit = (RelativeLayout) rootView;

        return new LayoutExitGameBinding((RelativeLayout) rootView, rlParentExit);
    }
}

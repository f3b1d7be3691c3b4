/*
 * Binds the dialog_quit_game_normal layout, whose RelativeLayout root holds two TextViews. inflate
 * builds the tree and bind resolves both ids, throwing if either is absent, before the private
 * constructor stores them.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogQuitGameNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvQuitGameCancel;

    @NonNull
    public final TextView tvQuitGameConfirm;

    private DialogQuitGameNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvQuitGameCancel, @NonNull TextView tvQuitGameConfirm) {
        this.rootView = rootView;
        this.tvQuitGameCancel = tvQuitGameCancel;
        this.tvQuitGameConfirm = tvQuitGameConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuitGameNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuitGameNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root itself is returned; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_quit_game_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuitGameNormalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cancel view is checked first, so if both are missing the error names
            // tv_quit_game_cancel.
            id = R.id.tv_quit_game_cancel;
            TextView tvQuitGameCancel = rootView.findViewById(id);
            if (tvQuitGameCancel == null) {
                break missingId;
            }

            id = R.id.tv_quit_game_confirm;
            TextView tvQuitGameConfirm = rootView.findViewById(id);
            if (tvQuitGameConfirm == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new DialogQuitGameNormalBinding((RelativeLayout) rootView, tvQuitGameCancel,
                    tvQuitGameConfirm);
        }
        // The message uses the resource name of whichever id broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

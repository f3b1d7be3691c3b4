/*
 * Wraps an inflated dialog_mgs_quit_game tree, a ConstraintLayout root with three TextViews. The
 * inflate overloads create the tree and hand its root to bind. bind resolves the three text views
 * in order and throws a NullPointerException that names the first absent id, so a returned binding
 * always has all three fields set.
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

import com.telriro.show.R;

public final class DialogMgsQuitGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvConfirmToDoSomething;
    @NonNull
    public final TextView tvQuitGameCancel;
    @NonNull
    public final TextView tvQuitGameConfirm;

    private DialogMgsQuitGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirmToDoSomething, @NonNull TextView tvQuitGameCancel, @NonNull TextView tvQuitGameConfirm) {
        this.rootView = rootView;
        this.tvConfirmToDoSomething = tvConfirmToDoSomething;
        this.tvQuitGameCancel = tvQuitGameCancel;
        this.tvQuitGameConfirm = tvQuitGameConfirm;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMgsQuitGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMgsQuitGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so matching LayoutParams can be built; attach stays false so
        // that inflate returns the layout root for bind.
        View root = inflater.inflate(R.layout.dialog_mgs_quit_game, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true; with a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMgsQuitGameBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.tv_confirm_to_do_something;
        TextView tvConfirmToDoSomething = (TextView) rootView.findViewById(R.id.tv_confirm_to_do_something);
        if (tvConfirmToDoSomething != null) {
            missingId = R.id.tv_quit_game_cancel;
            TextView tvQuitGameCancel = (TextView) rootView.findViewById(R.id.tv_quit_game_cancel);
            if (tvQuitGameCancel != null) {
                missingId = R.id.tv_quit_game_confirm;
                TextView tvQuitGameConfirm = (TextView) rootView.findViewById(R.id.tv_quit_game_confirm);
                if (tvQuitGameConfirm != null) {
                    // The root is cast to ConstraintLayout only after all three lookups succeed; a
                    // root of another type throws ClassCastException here.
                    return new DialogMgsQuitGameBinding((ConstraintLayout) rootView, tvConfirmToDoSomething, tvQuitGameCancel, tvQuitGameConfirm);
                }
            }
        }
        // For example, if tv_quit_game_cancel is absent, missingId still holds that id, and the
        // message ends with its package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Wraps an inflated dialog_mgs_quit_game_land tree, which has the same three TextView ids as
 * DialogMgsQuitGameBinding but a RelativeLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up the views in a fixed order and either returns a fully filled binding or
 * throws a NullPointerException that names the first missing id.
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

public final class DialogMgsQuitGameLandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvConfirmToDoSomething;
    @NonNull
    public final TextView tvQuitGameCancel;
    @NonNull
    public final TextView tvQuitGameConfirm;

    private DialogMgsQuitGameLandBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirmToDoSomething, @NonNull TextView tvQuitGameCancel, @NonNull TextView tvQuitGameConfirm) {
        this.rootView = rootView;
        this.tvConfirmToDoSomething = tvConfirmToDoSomething;
        this.tvQuitGameCancel = tvQuitGameCancel;
        this.tvQuitGameConfirm = tvQuitGameConfirm;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMgsQuitGameLandBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root element's layout attributes without LayoutParams, since
        // the inflater has no parent to create them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMgsQuitGameLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the LayoutParams type only; attach stays false so the result is the
        // layout root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.dialog_mgs_quit_game_land, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMgsQuitGameLandBinding bind(@NonNull View rootView) {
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
                    // Unlike the other quit-game binding, the root is cast to RelativeLayout here,
                    // so a ConstraintLayout root would throw ClassCastException at this point.
                    return new DialogMgsQuitGameLandBinding((RelativeLayout) rootView, tvConfirmToDoSomething, tvQuitGameCancel, tvQuitGameConfirm);
                }
            }
        }
        // For example, if only tv_quit_game_confirm is missing, the first two checks pass,
        // missingId holds that id, and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

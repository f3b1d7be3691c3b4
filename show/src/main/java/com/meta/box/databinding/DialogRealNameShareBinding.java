/*
 * Binds the dialog_real_name_share layout, whose root ConstraintLayout doubles as clShareDialog
 * and holds one required ShareView. inflate builds the tree and passes its root to bind. bind
 * checks only the ShareView before constructing the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.realname.ShareView;
import com.telriro.show.R;

public final class DialogRealNameShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clShareDialog;
    @NonNull
    public final ShareView shareView;

    private DialogRealNameShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clShareDialog, @NonNull ShareView shareView) {
        this.rootView = rootView;
        this.clShareDialog = clShareDialog;
        this.shareView = shareView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRealNameShareBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a non-ConstraintLayout root throws
        // ClassCastException ahead of the missing-view check. The same object fills both rootView
        // and clShareDialog.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        ShareView shareView = (ShareView) rootView.findViewById(R.id.shareView);
        if (shareView != null) {
            return new DialogRealNameShareBinding(constraintLayout, constraintLayout, shareView);
        }
        // shareView is the only required lookup, so this message can name only that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shareView)));
    }

    @NonNull
    public static DialogRealNameShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes layout params only; the addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_real_name_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the view_friend_tab layout, a ConstraintLayout root with a TextView and an
 * AppCompatTextView, tvUnReadCount. inflate builds the tree, and bind looks up both children by id
 * in order. It returns the binding, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewFriendTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTextView;
    /**
     * The view with id tvUnReadCount must be an AppCompatTextView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvUnReadCount;

    private ViewFriendTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabTextView, @NonNull AppCompatTextView tvUnReadCount) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
        this.tvUnReadCount = tvUnReadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFriendTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFriendTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here, so the root is added once at most, below.
        View root = inflater.inflate(R.layout.view_friend_tab, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFriendTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // tabTextView is checked first, so if both children are absent the message names
            // tabTextView.
            id = R.id.tabTextView;
            TextView tabTextView = rootView.findViewById(id);
            if (tabTextView == null) {
                break missingId;
            }

            id = R.id.tvUnReadCount;
            AppCompatTextView tvUnReadCount = rootView.findViewById(id);
            if (tvUnReadCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewFriendTabBinding((ConstraintLayout) rootView, tabTextView, tvUnReadCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

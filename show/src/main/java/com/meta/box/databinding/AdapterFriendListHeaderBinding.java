/*
 * Binds the friend-list header layout, whose FrameLayout root wraps a card, a content
 * ConstraintLayout, an arrow image and two text views, one of them a count of add-friend requests.
 * Both inflate overloads lead into bind, which checks the five children in a fixed order. It
 * either returns a binding holding all of them or throws. The root is kept private and exposed
 * through getRoot, while the children are public final fields tied to the tree that was passed to
 * bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterFriendListHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final TextView tvAddFriendRequestCount;
    @NonNull
    public final AppCompatTextView tvFriendName;

    private AdapterFriendListHeaderBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrowRight, @NonNull TextView tvAddFriendRequestCount, @NonNull AppCompatTextView tvFriendName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clContent = clContent;
        this.ivArrowRight = ivArrowRight;
        this.tvAddFriendRequestCount = tvAddFriendRequestCount;
        this.tvFriendName = tvFriendName;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return this.rootView;
    }

    public static @NonNull AdapterFriendListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static @NonNull AdapterFriendListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_friend_list_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup first stores its id in i, so when a lookup returns null the exception names that
     * child. For example, if cardView and clContent are found but iv_arrow_right is not, i holds
     * iv_arrow_right's id and the message reports it. findViewById matches the view itself and any
     * of its descendants, so the children need not be direct children of the root.
     */
    public static @NonNull AdapterFriendListHeaderBinding bind(@NonNull View view) {
        int i = R.id.cardView;
        CardView cardView = view.findViewById(R.id.cardView);
        if (cardView != null) {
            i = R.id.clContent;
            ConstraintLayout clContent = view.findViewById(R.id.clContent);
            if (clContent != null) {
                i = R.id.iv_arrow_right;
                ImageView ivArrowRight = view.findViewById(R.id.iv_arrow_right);
                if (ivArrowRight != null) {
                    i = R.id.tv_add_friend_request_count;
                    TextView tvAddFriendRequestCount = view.findViewById(R.id.tv_add_friend_request_count);
                    if (tvAddFriendRequestCount != null) {
                        i = R.id.tv_friend_name;
                        AppCompatTextView tvFriendName = view.findViewById(R.id.tv_friend_name);
                        if (tvFriendName != null) {
                            // The cast assumes the passed view is a FrameLayout. A root of another
                            // type raises ClassCastException here, even after every child has been
                            // found.
                            return new AdapterFriendListHeaderBinding((FrameLayout) view, cardView, clContent, ivArrowRight, tvAddFriendRequestCount, tvFriendName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

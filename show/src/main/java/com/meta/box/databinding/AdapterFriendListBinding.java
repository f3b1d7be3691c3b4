/*
 * Holds typed references to the views of a friend-list row: an avatar image, two text views and a
 * divider, all under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * each child by id and builds the object only when all four are present. The fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class AdapterFriendListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvFriendActiveStatus;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final View vDivider;

    private AdapterFriendListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tvFriendActiveStatus, @NonNull AppCompatTextView tvFriendName, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFriendActiveStatus = tvFriendActiveStatus;
        this.tvFriendName = tvFriendName;
        this.vDivider = vDivider;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static @NonNull AdapterFriendListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static @NonNull AdapterFriendListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false keeps the inflater from attaching, while the parent is still used to build
        // layout params. Attaching happens just below, and only when z is true, which then needs
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.adapter_friend_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static @NonNull AdapterFriendListBinding bind(@NonNull View view) {
        int i = R.id.iv_avatar;
        ShapeableImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        if (ivAvatar != null) {
            i = R.id.tv_friend_active_status;
            AppCompatTextView tvFriendActiveStatus = view.findViewById(R.id.tv_friend_active_status);
            if (tvFriendActiveStatus != null) {
                i = R.id.tv_friend_name;
                AppCompatTextView tvFriendName = view.findViewById(R.id.tv_friend_name);
                if (tvFriendName != null) {
                    i = R.id.v_divider;
                    View vDivider = view.findViewById(R.id.v_divider);
                    if (vDivider != null) {
                        return new AdapterFriendListBinding((ConstraintLayout) view, ivAvatar, tvFriendActiveStatus, tvFriendName, vDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a friend-request row layout: a ConstraintLayout root holding a state container, an avatar,
 * agree and disagree text views, an apply-state label, tvReson, a user name and a Space. The
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * resolves all eight children by id before calling the private constructor, so a binding exists
 * only for a tree that contains every one of those ids.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class AdapterFriendRequestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clState;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvApplyState;
    @NonNull
    public final TextView tvDisAgree;
    @NonNull
    public final TextView tvReson;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final Space viewSpace;

    private AdapterFriendRequestListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clState, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvAgree, @NonNull TextView tvApplyState, @NonNull TextView tvDisAgree, @NonNull TextView tvReson, @NonNull TextView tvUserName, @NonNull Space viewSpace) {
        this.rootView = rootView;
        this.clState = clState;
        this.ivAvatar = ivAvatar;
        this.tvAgree = tvAgree;
        this.tvApplyState = tvApplyState;
        this.tvDisAgree = tvDisAgree;
        this.tvReson = tvReson;
        this.tvUserName = tvUserName;
        this.viewSpace = viewSpace;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching, so the returned root has no
     * layout params from any container.
     */
    public static @NonNull AdapterFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z asks for the new root to be added to viewGroup. With z true, viewGroup must not be null;
     * with z false, the parent only serves to produce layout params.
     */
    public static @NonNull AdapterFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_friend_request_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The eight lookups are nested, so the first absent id stops the search. i is updated before
     * each lookup and so always names the child that failed. For instance, if tvAgree through
     * tvReson are present but tvUserName is absent, the throw reports the tvUserName resource name
     * rather than a bare number.
     */
    public static @NonNull AdapterFriendRequestListBinding bind(@NonNull View view) {
        int i = R.id.clState;
        ConstraintLayout clState = view.findViewById(R.id.clState);
        if (clState != null) {
            i = R.id.ivAvatar;
            ShapeableImageView ivAvatar = view.findViewById(R.id.ivAvatar);
            if (ivAvatar != null) {
                i = R.id.tvAgree;
                TextView tvAgree = view.findViewById(R.id.tvAgree);
                if (tvAgree != null) {
                    i = R.id.tvApplyState;
                    TextView tvApplyState = view.findViewById(R.id.tvApplyState);
                    if (tvApplyState != null) {
                        i = R.id.tvDisAgree;
                        TextView tvDisAgree = view.findViewById(R.id.tvDisAgree);
                        if (tvDisAgree != null) {
                            i = R.id.tvReson;
                            TextView tvReson = view.findViewById(R.id.tvReson);
                            if (tvReson != null) {
                                i = R.id.tvUserName;
                                TextView tvUserName = view.findViewById(R.id.tvUserName);
                                if (tvUserName != null) {
                                    i = R.id.viewSpace;
                                    Space viewSpace = view.findViewById(R.id.viewSpace);
                                    if (viewSpace != null) {
                                        return new AdapterFriendRequestListBinding((ConstraintLayout) view, clState, ivAvatar, tvAgree, tvApplyState, tvDisAgree, tvReson, tvUserName, viewSpace);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message turns the numeric id into its resource name through the view's Resources,
        // which makes the absent child readable in a crash report.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a friend search result row: a ConstraintLayout root with an avatar, four
 * AppCompatTextViews (name, tv233Count, recently played and state) and a divider. Inflating and
 * binding follow one path. Each inflate overload builds the tree and returns bind's result, and
 * bind resolves the six children in order, returning a binding or throwing for the first id it
 * cannot find.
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

public final class AdapterFriendSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tv233Count;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final AppCompatTextView tvRecentlyPlayed;
    @NonNull
    public final AppCompatTextView tvState;
    @NonNull
    public final View vDivider;

    private AdapterFriendSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tv233Count, @NonNull AppCompatTextView tvFriendName, @NonNull AppCompatTextView tvRecentlyPlayed, @NonNull AppCompatTextView tvState, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tv233Count = tv233Count;
        this.tvFriendName = tvFriendName;
        this.tvRecentlyPlayed = tvRecentlyPlayed;
        this.tvState = tvState;
        this.vDivider = vDivider;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the row detached and without a parent; the caller adds getRoot to a container later
     * if needed.
     */
    public static @NonNull AdapterFriendSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation itself never attaches; attachment happens through addView when z is true. A true z
     * with a null viewGroup therefore throws NullPointerException at that call.
     */
    public static @NonNull AdapterFriendSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_friend_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the id being searched so the final throw can name it. For example, if ivAvatar and
     * tv233Count resolve but tvFriendName returns null, all later lookups are skipped and the
     * exception carries tvFriendName's resource name.
     */
    public static @NonNull AdapterFriendSearchBinding bind(@NonNull View view) {
        int i = R.id.ivAvatar;
        ShapeableImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        if (ivAvatar != null) {
            i = R.id.tv233Count;
            AppCompatTextView tv233Count = view.findViewById(R.id.tv233Count);
            if (tv233Count != null) {
                i = R.id.tvFriendName;
                AppCompatTextView tvFriendName = view.findViewById(R.id.tvFriendName);
                if (tvFriendName != null) {
                    i = R.id.tvRecentlyPlayed;
                    AppCompatTextView tvRecentlyPlayed = view.findViewById(R.id.tvRecentlyPlayed);
                    if (tvRecentlyPlayed != null) {
                        i = R.id.tvState;
                        AppCompatTextView tvState = view.findViewById(R.id.tvState);
                        if (tvState != null) {
                            i = R.id.v_divider;
                            View vDivider = view.findViewById(R.id.v_divider);
                            if (vDivider != null) {
                                // Casting to ConstraintLayout requires the passed view itself to
                                // be one, and getRoot returns that type.
                                return new AdapterFriendSearchBinding((ConstraintLayout) view, ivAvatar, tv233Count, tvFriendName, tvRecentlyPlayed, tvState, vDivider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

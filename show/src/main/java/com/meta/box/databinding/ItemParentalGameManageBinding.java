/*
 * Binds a row whose ConstraintLayout root holds an AppCompat icon and name text. The inflate
 * overloads inflate item_parental_game_manage and delegate to bind, which looks up ivIcon and then
 * tvName and builds the holder only when both exist.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemParentalGameManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvName;

    private ItemParentalGameManageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemParentalGameManageBinding bind(@NonNull View view) {
        int i = R.id.ivIcon;
        // The found view must be an AppCompatImageView or a subclass; a plain ImageView with this
        // ID throws ClassCastException here. The same applies to tvName and AppCompatTextView
        // below.
        AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.ivIcon);
        if (ivIcon != null) {
            i = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) view.findViewById(R.id.tvName);
            if (tvName != null) {
                // The root cast is unchecked, so a non-ConstraintLayout root throws
                // ClassCastException.
                return new ItemParentalGameManageBinding((ConstraintLayout) view, ivIcon, tvName);
            }
        }
        // By this point i names whichever of the two IDs returned null, and that name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemParentalGameManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attachment, so the caller adds the returned root to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemParentalGameManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater size the root for that parent, while the actual
        // addView waits for the flag, which needs a non-null viewGroup when true.
        View inflate = layoutInflater.inflate(R.layout.item_parental_game_manage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

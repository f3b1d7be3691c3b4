/*
 * Binds the adapter_choice_card_small_game_item layout, a LinearLayout root with an icon and two
 * text views, to typed fields. inflate builds the tree and calls bind. bind looks up the three
 * children by ID in order, then builds the binding through the private constructor, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final once
 * set.
 */
public final class AdapterChoiceCardSmallGameItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final TextView tvGameDesc;

    @NonNull
    public final TextView tvGameTitle;

    private AdapterChoiceCardSmallGameItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc,
            @NonNull TextView tvGameTitle) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameDesc = tvGameDesc;
        this.tvGameTitle = tvGameTitle;
    }

    /**
     * Returns the root that bind received, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout params; addView below attaches the root when asked,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_choice_card_small_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if bind throws, the root stays in parent.
        return bind(root);
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that break leaves the failing ID for the message. For
        // example, if tv_game_title is missing, two lookups pass, id becomes R.id.tv_game_title,
        // and the exception names it.
        missingId: {
            id = R.id.iv_game_icon;
            ImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            // Uses the same tv_game_desc constant as the big game item binding; this lookup
            // searches only under this root.
            id = R.id.tv_game_desc;
            TextView tvGameDesc = rootView.findViewById(id);
            if (tvGameDesc == null) {
                break missingId;
            }

            id = R.id.tv_game_title;
            TextView tvGameTitle = rootView.findViewById(id);
            if (tvGameTitle == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookups, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new AdapterChoiceCardSmallGameItemBinding((LinearLayout) rootView, ivGameIcon,
                    tvGameDesc, tvGameTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

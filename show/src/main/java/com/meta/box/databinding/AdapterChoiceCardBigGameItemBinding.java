/*
 * Binds the adapter_choice_card_big_game_item layout, a ConstraintLayout root with an image and
 * three text views, to typed fields. inflate builds the tree and calls bind. bind looks up the
 * four children by ID in declaration order, then calls the private constructor, or throws a
 * NullPointerException naming the first ID it cannot find. No binding exists unless all four views
 * were found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.TagTextView;
import com.telriro.show.R;

public final class AdapterChoiceCardBigGameItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconGameBigImg;

    @NonNull
    public final TextView tvGameDesc;

    @NonNull
    public final TextView tvGameDisplayTitle;

    /**
     * Typed as TagTextView, unlike the plain TextView bound to the same tv_game_tag ID in the card
     * detail binding; each binding reads the type its own layout holds.
     */
    @NonNull
    public final TagTextView tvGameTag;

    private AdapterChoiceCardBigGameItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconGameBigImg, @NonNull TextView tvGameDesc,
            @NonNull TextView tvGameDisplayTitle, @NonNull TagTextView tvGameTag) {
        this.rootView = rootView;
        this.iconGameBigImg = iconGameBigImg;
        this.tvGameDesc = tvGameDesc;
        this.tvGameDisplayTitle = tvGameDisplayTitle;
        this.tvGameTag = tvGameTag;
    }

    /**
     * Returns the root that bind received, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is added below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_choice_card_big_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already placed in
        // parent.
        return bind(root);
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before each lookup so that break carries the failing ID to the
            // message. For example, if tv_game_display_title is absent, two lookups pass and the
            // exception names R.id.tv_game_display_title.
            id = R.id.icon_game_big_img;
            ImageView iconGameBigImg = rootView.findViewById(id);
            if (iconGameBigImg == null) {
                break missingId;
            }

            // R.id.tv_game_desc is the same constant used by the small game item binding; the
            // lookup searches only under this root, so the two layouts do not interfere.
            id = R.id.tv_game_desc;
            TextView tvGameDesc = rootView.findViewById(id);
            if (tvGameDesc == null) {
                break missingId;
            }

            id = R.id.tv_game_display_title;
            TextView tvGameDisplayTitle = rootView.findViewById(id);
            if (tvGameDisplayTitle == null) {
                break missingId;
            }

            id = R.id.tv_game_tag;
            TagTextView tvGameTag = rootView.findViewById(id);
            if (tvGameTag == null) {
                break missingId;
            }

            // The cast to ConstraintLayout follows the lookups, so a root of another type throws
            // ClassCastException only when all children are present.
            return new AdapterChoiceCardBigGameItemBinding((ConstraintLayout) rootView,
                    iconGameBigImg, tvGameDesc, tvGameDisplayTitle, tvGameTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

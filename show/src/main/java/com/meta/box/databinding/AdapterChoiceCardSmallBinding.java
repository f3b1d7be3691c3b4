/*
 * Binds the adapter_choice_card_small layout, a ConstraintLayout root with a RecyclerView and two
 * text views, to typed fields. inflate builds the tree and passes it to bind, which looks up the
 * three children by ID in order, then calls the private constructor. If a lookup fails, bind
 * throws a NullPointerException naming the first missing ID, so no partly filled binding is ever
 * returned.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterChoiceCardSmallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the rv_choice_item_list ID with the big choice card binding; each binding finds it
     * only inside the root it is given.
     */
    @NonNull
    public final RecyclerView rvChoiceItemList;

    @NonNull
    public final TextView tvCardMore;

    @NonNull
    public final TextView tvCardTitle;

    private AdapterChoiceCardSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvChoiceItemList, @NonNull TextView tvCardMore,
            @NonNull TextView tvCardTitle) {
        this.rootView = rootView;
        this.rvChoiceItemList = rvChoiceItemList;
        this.tvCardMore = tvCardMore;
        this.tvCardTitle = tvCardTitle;
    }

    /**
     * Returns the root that bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for the root's layout params; attaching happens afterwards, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.adapter_choice_card_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that break keeps the failing ID. For example, a layout
        // without tv_card_more passes the first lookup, then id becomes R.id.tv_card_more and the
        // exception names it.
        missingId: {
            id = R.id.rv_choice_item_list;
            RecyclerView rvChoiceItemList = rootView.findViewById(id);
            if (rvChoiceItemList == null) {
                break missingId;
            }

            id = R.id.tv_card_more;
            TextView tvCardMore = rootView.findViewById(id);
            if (tvCardMore == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = rootView.findViewById(id);
            if (tvCardTitle == null) {
                break missingId;
            }

            // Cast only after all three lookups pass; a root of another type throws
            // ClassCastException here.
            return new AdapterChoiceCardSmallBinding((ConstraintLayout) rootView,
                    rvChoiceItemList, tvCardMore, tvCardTitle);
        }
        // Reached only through break; the numeric ID becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

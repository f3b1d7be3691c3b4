/*
 * Binds the related-search item, a ConstraintLayout holding a plain View named diver and a tvTitle
 * text view. inflate inflates the item layout, attaches it by hand when asked, and calls bind.
 * bind looks up both children and throws if either is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemSearchRelatedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this ID in the layout is accepted.
     */
    @NonNull
    public final View diver;

    @NonNull
    public final TextView tvTitle;

    private ItemSearchRelatedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View diver,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.diver = diver;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. When attachToParent is true it must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.item_search_related_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // diver is checked first, so when both IDs are missing the exception names diver.
        missingId: {
            id = R.id.diver;
            View diver = rootView.findViewById(id);
            if (diver == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSearchRelatedLayoutBinding((ConstraintLayout) rootView, diver, tvTitle);
        }
        // Builds the message from the resource name of whichever ID stopped the lookup chain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

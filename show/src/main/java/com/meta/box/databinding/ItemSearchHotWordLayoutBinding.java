/*
 * Wraps one inflated hot-word search item, a RelativeLayout holding two text views, and gives
 * callers typed references to them. Both inflate overloads inflate the item layout and then pass
 * the result to bind. bind looks up each child by ID, so a view inflated elsewhere can also be
 * wrapped by calling bind directly.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemSearchHotWordLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvWord;

    /**
     * Private, so instances come only from bind, after both children have been found non-null.
     */
    private ItemSearchHotWordLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvNumber, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can size the root from the
        // parent's layout params without adding it. The add happens below instead, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_hot_word_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = rootView.findViewById(id);
            if (tvWord == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a RelativeLayout.
            return new ItemSearchHotWordLayoutBinding((RelativeLayout) rootView, tvNumber, tvWord);
        }
        // At the break, id still holds the ID that failed. If tv_number is found but tv_word is
        // not, the exception names tv_word's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

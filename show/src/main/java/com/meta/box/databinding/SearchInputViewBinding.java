/*
 * Binds the search_input_view layout, whose views are inflated directly into a caller-supplied
 * parent that then serves as the root. inflate requires that parent, inflates the layout into it
 * and calls bind on the parent. bind then finds the query field, the back and clear images and the
 * search text in that order. It tracks the id of the view it is checking, so the
 * NullPointerException names the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.meta.box.ui.view.TEditText;

import java.util.Objects;

public final class SearchInputViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TEditText editQuery;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final TextView tvSearch;

    private SearchInputViewBinding(@NonNull View view, @NonNull TEditText tEditText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = view;
        this.editQuery = tEditText;
        this.imgBack = imageView;
        this.imgClear = imageView2;
        this.tvSearch = textView;
    }

    @NonNull
    public static SearchInputViewBinding bind(@NonNull View view) {
        // This id comes from the imported R class, while the later ids use the fully qualified
        // com.telriro.show.R.
        int i = R.id.edit_query;
        TEditText tEditText = (TEditText) view.findViewById(i);
        // If the query field is missing, i still holds edit_query, so the exception names it.
        if (tEditText != null) {
            ImageView imageView = (ImageView) view.findViewById(com.telriro.show.R.id.img_back);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) view.findViewById(com.telriro.show.R.id.img_clear);
                if (imageView2 != null) {
                    TextView textView = (TextView) view.findViewById(com.telriro.show.R.id.tv_search);
                    if (textView != null) {
                        return new SearchInputViewBinding(view, tEditText, imageView, imageView2, textView);
                    }
                    // Each else branch assigns the id whose lookup just failed, e.g. a missing
                    // clear image sets i to img_clear before the shared throw below.
                    i = com.telriro.show.R.id.tv_search;
                } else {
                    i = com.telriro.show.R.id.img_clear;
                }
            } else {
                i = com.telriro.show.R.id.img_back;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SearchInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Checked up front because the two-argument inflate attaches to this parent; a null parent
        // fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(com.telriro.show.R.layout.search_input_view, viewGroup);
        // Binding the parent rather than a returned child means getRoot gives back the caller's
        // own ViewGroup.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

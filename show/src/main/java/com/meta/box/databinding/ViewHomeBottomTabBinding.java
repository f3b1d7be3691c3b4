/*
 * Holds typed references to the root and four child views of the view_home_bottom_tab layout. Both
 * inflate overloads inflate that layout and pass the result to bind, which can also be called
 * directly on an existing view. bind looks the children up by id in a fixed order and throws as
 * soon as one is absent. All references are final and set once, so the object mirrors the tree as
 * it was found at bind time.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewHomeBottomTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space marginSpacer;

    @NonNull
    public final AppCompatCheckedTextView tab;

    @NonNull
    public final AppCompatTextView tvUnReadCount;

    @NonNull
    public final View viewOval;

    private ViewHomeBottomTabBinding(@NonNull ConstraintLayout rootView, @NonNull Space marginSpacer,
            @NonNull AppCompatCheckedTextView tab, @NonNull AppCompatTextView tvUnReadCount,
            @NonNull View viewOval) {
        this.rootView = rootView;
        this.marginSpacer = marginSpacer;
        this.tab = tab;
        this.tvUnReadCount = tvUnReadCount;
        this.viewOval = viewOval;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so attaching happens only in the branch below, while a
        // non-null parent still supplies the root's layout params. With attachToParent true,
        // parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_home_bottom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeBottomTabBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it on the first missing view; e.g.
        // if tab is absent, id equals R.id.tab.
        missingId: {
            id = R.id.marginSpacer;
            Space marginSpacer = (Space) rootView.findViewById(id);
            if (marginSpacer == null) {
                break missingId;
            }

            id = R.id.tab;
            AppCompatCheckedTextView tab = (AppCompatCheckedTextView) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tvUnReadCount;
            AppCompatTextView tvUnReadCount = (AppCompatTextView) rootView.findViewById(id);
            if (tvUnReadCount == null) {
                break missingId;
            }

            id = R.id.viewOval;
            View viewOval = rootView.findViewById(id);
            if (viewOval == null) {
                break missingId;
            }

            return new ViewHomeBottomTabBinding((ConstraintLayout) rootView, marginSpacer, tab,
                    tvUnReadCount, viewOval);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

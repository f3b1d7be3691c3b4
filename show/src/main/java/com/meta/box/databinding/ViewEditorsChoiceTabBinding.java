/*
 * Binds the view_editors_choice_tab layout, a ConstraintLayout root with one required TextView,
 * tabTextView. inflate creates the tree, and bind looks the text view up by id. It returns the
 * binding, or throws a NullPointerException naming the absent id.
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

public final class ViewEditorsChoiceTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTextView;

    private ViewEditorsChoiceTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params here. Adding the view to parent happens below, only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_editors_choice_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, any break means tabTextView was not found, so the message always
        // names that id.
        missingId: {
            id = R.id.tabTextView;
            // The found view must be a TextView or a subclass, or this assignment throws
            // ClassCastException.
            TextView tabTextView = rootView.findViewById(id);
            if (tabTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewEditorsChoiceTabBinding((ConstraintLayout) rootView, tabTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

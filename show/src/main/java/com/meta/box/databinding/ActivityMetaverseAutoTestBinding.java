/*
 * Binds the activity_metaverse_auto_test layout: a ConstraintLayout root and one result text view
 * found by id. Inflating builds the layout and then binds it, and bind fails rather than return a
 * binding without the text view.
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

public final class ActivityMetaverseAutoTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvResult;

    private ActivityMetaverseAutoTestBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvResult = textView;
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding bind(@NonNull View view) {
        // Looks up tv_result under the root; a missing view leads to the throw below instead of a
        // null field.
        TextView textView = (TextView) view.findViewById(R.id.tv_result);
        if (textView != null) {
            return new ActivityMetaverseAutoTestBinding((ConstraintLayout) view, textView);
        }
        // The message names the missing id through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_result)));
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the result is the new root, then attaches by hand when asked;
        // viewGroup must be non-null in that case.
        View view = layoutInflater.inflate(R.layout.activity_metaverse_auto_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

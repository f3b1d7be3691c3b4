/*
 * Binds the fragment_main layout to typed fields. inflate builds the tree from the layout
 * resource, and bind collects six child views into final fields of one binding whose root is a
 * ConstraintLayout. The six are two ImageViews, a FrameLayout, a ScrollBackView, a TabLayout and a
 * TextView.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.ui.view.ScrollBackView;
import com.telriro.show.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnMainBack;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivBackIcon;
    @NonNull
    public final ScrollBackView layoutBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvBackText;

    /**
     * Private, so instances come only from bind, which has confirmed that every argument was found
     * in the same tree.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMainBack,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBackIcon, @NonNull ScrollBackView layoutBack,
            @NonNull TabLayout tabLayout, @NonNull TextView tvBackText) {
        this.rootView = rootView;
        this.btnMainBack = btnMainBack;
        this.fragmentContainer = fragmentContainer;
        this.ivBackIcon = ivBackIcon;
        this.layoutBack = layoutBack;
        this.tabLayout = tabLayout;
        this.tvBackText = tvBackText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it names the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_main_back;
            ImageView btnMainBack = rootView.findViewById(id);
            if (btnMainBack == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_back_icon;
            ImageView ivBackIcon = rootView.findViewById(id);
            if (ivBackIcon == null) {
                break missingId;
            }

            // findViewById is generic and its result is cast to the variable's type on assignment,
            // so a view of another class under layout_back throws ClassCastException here instead
            // of breaking out.
            id = R.id.layout_back;
            ScrollBackView layoutBack = rootView.findViewById(id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_back_text;
            TextView tvBackText = rootView.findViewById(id);
            if (tvBackText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all six lookups return non-null.
            return new FragmentMainBinding((ConstraintLayout) rootView, btnMainBack, fragmentContainer, ivBackIcon,
                    layoutBack, tabLayout, tvBackText);
        }
        // The message uses the resource name of the missing ID: a missing tab_layout gives a name
        // ending in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

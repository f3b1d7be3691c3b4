/*
 * Binds the stub_friend_tab_layout layout: a LinearLayout root holding an add-friend image, a
 * status bar placeholder, a TabLayout and a ViewPager2. inflate with only a LayoutInflater
 * delegates to the three-argument form. That form inflates detached, optionally adds the view to
 * the parent and passes it to bind. bind looks the four children up in a fixed order and fails on
 * the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class StubFriendTabLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView ivAddFriend;
    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private StubFriendTabLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull StatusBarPlaceHolderView statusBarPlaceHolderView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.ivAddFriend = appCompatImageView;
        this.placeHolderView = statusBarPlaceHolderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static StubFriendTabLayoutBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a lookup returns null it names that view;
        // for example a missing tabLayout leaves i at R.id.tabLayout and the viewPager lookup is
        // skipped.
        int i = R.id.ivAddFriend;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.placeHolderView;
            StatusBarPlaceHolderView statusBarPlaceHolderView = (StatusBarPlaceHolderView) view.findViewById(i);
            if (statusBarPlaceHolderView != null) {
                i = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) view.findViewById(i);
                if (tabLayout != null) {
                    i = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) view.findViewById(i);
                    if (viewPager2 != null) {
                        // All four views were found, so the cast root and the children are stored;
                        // a root that is not a LinearLayout throws ClassCastException here.
                        return new StubFriendTabLayoutBinding((LinearLayout) view, appCompatImageView, statusBarPlaceHolderView, tabLayout, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StubFriendTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StubFriendTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; z
        // decides attachment below and needs a non-null parent when true.
        View inflate = layoutInflater.inflate(R.layout.stub_friend_tab_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

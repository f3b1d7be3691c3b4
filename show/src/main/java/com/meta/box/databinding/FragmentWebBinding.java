/*
 * Gives typed access to the five child views of the fragment_web layout, whose root must be a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind, which checks the
 * five ids one after another. bind returns an instance only when all five are present and
 * otherwise throws NullPointerException naming the first absent id. Fields are final and set once
 * in the private constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flWebContainer;

    @NonNull
    public final StatusBarPlaceHolderView statusPlacedHolder;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LoadingView vLoading;

    private FragmentWebBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flWebContainer,
            @NonNull StatusBarPlaceHolderView statusPlacedHolder, @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle, @NonNull LoadingView vLoading) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.statusPlacedHolder = statusPlacedHolder;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes its LayoutParams from parent but is not attached here. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fl_web_container, statusPlacedHolder, toolbar, tv_title,
        // v_loading. If toolbar is absent, id holds R.id.toolbar at the break and tv_title and
        // v_loading are never searched.
        missingId: {
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = rootView.findViewById(id);
            if (flWebContainer == null) {
                break missingId;
            }

            id = R.id.statusPlacedHolder;
            StatusBarPlaceHolderView statusPlacedHolder = rootView.findViewById(id);
            if (statusPlacedHolder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LoadingView vLoading = rootView.findViewById(id);
            if (vLoading == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all
            // lookups have succeeded.
            return new FragmentWebBinding((RelativeLayout) rootView, flWebContainer,
                    statusPlacedHolder, toolbar, tvTitle, vLoading);
        }
        // The message carries the resource name of the id left by the break, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

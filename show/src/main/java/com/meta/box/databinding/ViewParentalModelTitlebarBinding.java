/*
 * Binds the view_parental_model_titlebar layout to typed fields, so callers reach the back image,
 * a second image, the title text and the toolbar without repeated lookups. Either inflate overload
 * builds the layout and passes the new root to bind, or a caller runs bind directly on a root
 * inflated elsewhere. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root RelativeLayout is not looked
 * up but cast, and it fills both rootView and vToolbar.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewParentalModelTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivKefu;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the same object as rootView, not a separate child, because bind assigns the cast root
     * to it.
     */
    @NonNull
    public final RelativeLayout vToolbar;

    private ViewParentalModelTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView ivKefu, @NonNull TextView tvTitle, @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.ivKefu = ivKefu;
        this.tvTitle = tvTitle;
        this.vToolbar = vToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewParentalModelTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewParentalModelTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand, so the parent only
        // supplies layout params; passing attachToParent true with a null parent fails at addView
        // with NullPointerException.
        View root = inflater.inflate(R.layout.view_parental_model_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewParentalModelTitlebarBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack != null) {
                id = R.id.iv_kefu;
                ImageView ivKefu = rootView.findViewById(id);
                if (ivKefu != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        // A root that is not a RelativeLayout throws ClassCastException here,
                        // after all three child lookups have passed.
                        RelativeLayout vToolbar = (RelativeLayout) rootView;

                        return new ViewParentalModelTitlebarBinding((RelativeLayout) rootView, imgBack, ivKefu, tvTitle, vToolbar);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break; getResourceName turns the int id left in id into a
        // readable name such as package:id/iv_kefu for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

/** The relive image dialog (dialog_relive_img): the ad's image and its close button. */
public final class DialogReliveImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView exit;

    private DialogReliveImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView img, @NonNull TextView exit) {
        this.rootView = rootView;
        this.img = img;
        this.exit = exit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReliveImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReliveImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_relive_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReliveImgBinding bind(@NonNull View rootView) {
        int id = R.id.img;
        ImageView img = rootView.findViewById(id);
        if (img != null) {
            id = R.id.exit;
            TextView exit = rootView.findViewById(id);
            if (exit != null) {
                return new DialogReliveImgBinding((FrameLayout) rootView, img, exit);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

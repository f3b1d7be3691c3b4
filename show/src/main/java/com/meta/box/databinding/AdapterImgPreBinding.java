/*
 * Wraps the adapter_img_pre layout, whose root is itself a PhotoView with no child lookups, so
 * bind only casts the given view and stores it twice, as the root and as iv.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.telriro.show.R;

import java.util.Objects;

public final class AdapterImgPreBinding implements ViewBinding {
    @NonNull
    private final PhotoView rootView;

    @NonNull
    public final PhotoView iv;

    private AdapterImgPreBinding(@NonNull PhotoView rootView, @NonNull PhotoView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterImgPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImgPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_img_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterImgPreBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. Apart from this
        // check, the only way bind can fail is the cast: a root that is not a PhotoView throws
        // ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        PhotoView iv = (PhotoView) rootView;

        return new AdapterImgPreBinding((PhotoView) rootView, iv);
    }
}

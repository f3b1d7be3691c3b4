package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/** Binding for fragment_publish: the close button, the publish button and the post's list. */
public final class FragmentPublishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutPublish;
    @NonNull
    public final RecyclerView rlImage;

    private FragmentPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutPublish, @NonNull RecyclerView rlImage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutPublish = layoutPublish;
        this.rlImage = rlImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_publish;
            LinearLayout layoutPublish = rootView.findViewById(id);
            if (layoutPublish == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RecyclerView rlImage = rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            return new FragmentPublishBinding((LinearLayout) rootView, ivClose, layoutPublish, rlImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the dialog_update layout, whose root is a LinearLayout
 * holding an image, an inner LinearLayout and three text views. The inflate overloads create that
 * layout and pass its root to bind, and bind may also be called on a tree inflated elsewhere. An
 * instance is built only after every child has been found, so none of its fields is ever null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivRocket;
    @NonNull
    public final LinearLayout llUpdateInfo;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdate;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRocket, @NonNull LinearLayout llUpdateInfo, @NonNull TextView tvOut, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.ivRocket = ivRocket;
        this.llUpdateInfo = llUpdateInfo;
        this.tvOut = tvOut;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is stored before its lookup, so a null result leaves id naming the missing child. If
     * tv_out is absent, the chain stops there and the message reports the resource name of
     * R.id.tv_out, not of a later view. The root is cast to LinearLayout only once all five
     * lookups succeed.
     */
    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view) {
        int id = R.id.iv_rocket;
        ImageView ivRocket = view.findViewById(R.id.iv_rocket);
        if (ivRocket != null) {
            id = R.id.ll_update_info;
            LinearLayout llUpdateInfo = view.findViewById(R.id.ll_update_info);
            if (llUpdateInfo != null) {
                id = R.id.tv_out;
                TextView tvOut = view.findViewById(R.id.tv_out);
                if (tvOut != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.tv_update;
                        TextView tvUpdate = view.findViewById(R.id.tv_update);
                        if (tvUpdate != null) {
                            return new DialogUpdateBinding((LinearLayout) view, ivRocket, llUpdateInfo, tvOut, tvTitle, tvUpdate);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is passed as false so viewGroup only supplies layout parameters. Attaching
        // is done by the addView below, which keeps bind working on the inflated view rather than
        // on the parent.
        View infalte = inflater.inflate(R.layout.dialog_update, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}

/*
 * Binds the marquee search item, whose root is a ConstraintLayout, to its single gameName text
 * view. The inflate overloads inflate the item layout and finish in bind, which is also the entry
 * point for a view inflated elsewhere.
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

public final class ItemSearchMarqueeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView gameName;

    private ItemSearchMarqueeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView gameName) {
        this.rootView = rootView;
        this.gameName = gameName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchMarqueeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and attaching is done by hand below, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_search_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchMarqueeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.gameName;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            return new ItemSearchMarqueeBinding((ConstraintLayout) rootView, gameName);
        }
        // Reached only through the break, with id set to R.id.gameName. getResourceName turns that
        // ID into a readable resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

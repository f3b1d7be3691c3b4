/*
 * Binds the message item layout, whose root is itself the one TextView, so bind only checks for
 * null and casts instead of searching for children.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ItemMgsRoomMessageBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvMgsContent;

    private ItemMgsRoomMessageBinding(@NonNull TextView rootView, @NonNull TextView tvMgsContent) {
        this.rootView = rootView;
        this.tvMgsContent = tvMgsContent;
    }

    @NonNull
    public static ItemMgsRoomMessageBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // TextView fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // The same TextView is passed as both root and tvMgsContent, so getRoot and tvMgsContent
        // are one object.
        return new ItemMgsRoomMessageBinding(textView, textView);
    }

    @NonNull
    public static ItemMgsRoomMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMgsRoomMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_mgs_room_message, viewGroup, false);
        // A true flag requires a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}

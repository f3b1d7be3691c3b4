/*
 * Binds stub_friend_unlogin_layout, a ConstraintLayout root with an image and two text views. Both
 * inflate forms route through bind. bind resolves ivUnlogin, tvLogin and tvUnlogin in that order
 * and stops at the first missing one with a NullPointerException naming its resource. getRoot
 * returns the view given to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class StubFriendUnloginLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivUnlogin;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvUnlogin;

    private StubFriendUnloginLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivUnlogin = appCompatImageView;
        this.tvLogin = textView;
        this.tvUnlogin = textView2;
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding bind(@NonNull View view) {
        // Each id is stored in i before its lookup, so with ivUnlogin present and tvLogin absent,
        // i is R.id.tvLogin when the throw below runs.
        int i = R.id.ivUnlogin;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.tvLogin;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.tvUnlogin;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    return new StubFriendUnloginLayoutBinding((ConstraintLayout) view, appCompatImageView, textView, textView2);
                }
            }
        }
        // Only reached when a lookup returned null; the resource name is fetched here, so a
        // successful bind never looks it up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent may be null here; it only supplies layout parameters because attachToRoot is
        // false, but z true with a null parent throws below.
        View inflate = layoutInflater.inflate(R.layout.stub_friend_unlogin_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Binds R.layout.fragment_friend_tab, a ConstraintLayout holding three ViewStubs whose content is
 * inflated later through the stubs. bind looks the stubs up by id and throws with the name of the
 * first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentFriendTabBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields reference the stubs themselves. Once a ViewStub is inflated it is replaced in
     * the hierarchy by its layout, and the field still points at the detached stub rather than the
     * new content.
     */
    @NonNull
    public final ViewStub vsFriendTab;

    @NonNull
    public final ViewStub vsUnloginState;

    @NonNull
    public final ViewStub vsYouthsLimit;

    /**
     * All three parameters are ViewStubs, so argument order alone decides which field gets which
     * stub, and it must match bind.
     */
    private FragmentFriendTabBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
        this.rootView = constraintLayout;
        this.vsFriendTab = viewStub;
        this.vsUnloginState = viewStub2;
        this.vsYouthsLimit = viewStub3;
    }

    @NonNull
    public static FragmentFriendTabBinding bind(@NonNull View view) {
        // Each lookup runs only if the previous one succeeded, so at the throw missingId names the
        // first absent stub.
        int missingId = R.id.vsFriendTab;
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.vsFriendTab);
        if (viewStub != null) {
            missingId = R.id.vsUnloginState;
            ViewStub viewStub2 = (ViewStub) view.findViewById(R.id.vsUnloginState);
            if (viewStub2 != null) {
                missingId = R.id.vsYouthsLimit;
                ViewStub viewStub3 = (ViewStub) view.findViewById(R.id.vsYouthsLimit);
                if (viewStub3 != null) {
                    return new FragmentFriendTabBinding((ConstraintLayout) view, viewStub, viewStub2, viewStub3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFriendTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFriendTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the root for bind; addView does the attaching
        // and needs a non-null viewGroup.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_friend_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}

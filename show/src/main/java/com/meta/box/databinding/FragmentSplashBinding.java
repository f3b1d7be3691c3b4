/*
 * Holds typed references to the views of the fragment_splash layout, so callers reach them without
 * doing their own lookups. A caller either uses one of the two inflate methods, which both end in
 * bind, or passes an already inflated root straight to bind. bind looks up each required child in
 * a fixed order. The first child it cannot find aborts the whole binding with an exception naming
 * that id, so a returned binding always has every field filled. The fields are final and are set
 * once by the private constructor, which only bind calls.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root, because bind casts the root view itself instead of
     * looking it up by id.
     */
    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flLocationPermissions;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final Group lockSplash;

    @NonNull
    public final LoadingView lv;

    @NonNull
    public final ProgressBar pbLockLoading;

    @NonNull
    public final TextView tvLockLoading;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flLocationPermissions, @NonNull ImageView ivBg,
            @NonNull Group lockSplash, @NonNull LoadingView lv, @NonNull ProgressBar pbLockLoading,
            @NonNull TextView tvLockLoading) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.flContainer = flContainer;
        this.flLocationPermissions = flLocationPermissions;
        this.ivBg = ivBg;
        this.lockSplash = lockSplash;
        this.lv = lv;
        this.pbLockLoading = pbLockLoading;
        this.tvLockLoading = tvLockLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the view is added by hand afterwards when
        // requested. The parent is still passed so the root gets layout params suited to it. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // before any child is searched for.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.flContainer;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_location_permissions;
            FrameLayout flLocationPermissions = rootView.findViewById(id);
            if (flLocationPermissions == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.lock_splash;
            Group lockSplash = rootView.findViewById(id);
            if (lockSplash == null) {
                break missingId;
            }

            id = R.id.lv;
            LoadingView lv = rootView.findViewById(id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.pb_lock_loading;
            ProgressBar pbLockLoading = rootView.findViewById(id);
            if (pbLockLoading == null) {
                break missingId;
            }

            id = R.id.tv_lock_loading;
            TextView tvLockLoading = rootView.findViewById(id);
            if (tvLockLoading == null) {
                break missingId;
            }

            return new FragmentSplashBinding((ConstraintLayout) rootView, clLayout, flContainer,
                    flLocationPermissions, ivBg, lockSplash, lv, pbLockLoading, tvLockLoading);
        }
        // This line is reached only through a break, so id holds the first lookup that came back
        // null. For example, if flContainer and fl_location_permissions are found but iv_bg is
        // not, id equals R.id.iv_bg, and the message ends with that resource's package:id/iv_bg
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

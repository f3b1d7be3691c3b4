/*
 * Binds stub_pre_download_notice, a ConstraintLayout root with a Lottie animation and a shadow
 * view. bind checks lottieView, then view_shadow. It stores the root twice: as the private root
 * returned by getRoot and as the public stubPreDownloadNoticeRoot field. The inflate overloads
 * inflate detached, attach to the parent only when z is true, then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telriro.show.R;

public final class StubPreDownloadNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * Refers to the same ConstraintLayout instance that getRoot returns, so callers can reach the
     * root through a public field.
     */
    @NonNull
    public final ConstraintLayout stubPreDownloadNoticeRoot;
    @NonNull
    public final View viewShadow;

    private StubPreDownloadNoticeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout constraintLayout2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.lottieView = lottieAnimationView;
        this.stubPreDownloadNoticeRoot = constraintLayout2;
        this.viewShadow = view;
    }

    @NonNull
    public static StubPreDownloadNoticeBinding bind(@NonNull View view) {
        int i = R.id.lottieView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
        if (lottieAnimationView != null) {
            // The root view doubles as the stubPreDownloadNoticeRoot binding
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // i moves to view_shadow only after lottieView was found, so a missing animation is
            // reported under the lottieView id.
            i = R.id.view_shadow;
            View viewShadow = view.findViewById(i);
            if (viewShadow != null) {
                return new StubPreDownloadNoticeBinding((ConstraintLayout) view, lottieAnimationView, constraintLayout, viewShadow);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StubPreDownloadNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StubPreDownloadNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the new view detached; with z true the parent must be non-null
        // for addView below.
        View inflate = layoutInflater.inflate(R.layout.stub_pre_download_notice, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

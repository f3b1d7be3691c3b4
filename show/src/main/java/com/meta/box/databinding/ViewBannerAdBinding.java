/*
 * Binds view_banner_ad, a FrameLayout root holding the flAdContainer FrameLayout and the tvClose
 * image. bind checks flAdContainer first and tvClose second. Each failure branch throws its own
 * NullPointerException with that id's resource name. The inflate overloads inflate detached, add
 * to the parent only when z is true and pass the result to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewBannerAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final ImageView tvClose;

    private ViewBannerAdBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView) {
        this.rootView = frameLayout;
        this.flAdContainer = frameLayout2;
        this.tvClose = imageView;
    }

    @NonNull
    public static ViewBannerAdBinding bind(@NonNull View view) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flAdContainer);
        if (frameLayout != null) {
            // Looked up only after flAdContainer was found, so when both are missing the message
            // names flAdContainer.
            ImageView imageView = (ImageView) view.findViewById(R.id.tvClose);
            if (imageView != null) {
                // The given view must itself be a FrameLayout; it becomes the root that getRoot
                // returns.
                return new ViewBannerAdBinding((FrameLayout) view, frameLayout, imageView);
            }
            String resourceName = view.getResources().getResourceName(R.id.tvClose);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = view.getResources().getResourceName(R.id.flAdContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @NonNull
    public static ViewBannerAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewBannerAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent, possibly null, only supplies layout parameters; z
        // true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.view_banner_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

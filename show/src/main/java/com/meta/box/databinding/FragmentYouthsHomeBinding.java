/*
 * Wraps an inflated fragment_youths_home view tree, keeping typed references to its image, loading
 * view and list so callers need no repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by ID and throws with the resource name of the first one missing.
 */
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

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

/**
 * Binding for fragment_youths_home, with a LinearLayout root holding an image, a loading view and
 * a list.
 */
public final class FragmentYouthsHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv233;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView rv;

    private FragmentYouthsHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv233,
            @NonNull LoadingView loadingView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.iv233 = iv233;
        this.loadingView = loadingView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouthsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and its root layout params are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Otherwise it is only used for layout
     * params.
     */
    @NonNull
    public static FragmentYouthsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout itself rather than the parent; attaching
        // is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_youths_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYouthsHomeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup the code below can name
        // the missing view.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw.
        missingId: {
            id = R.id.iv_233;
            ImageView iv233 = rootView.findViewById(id);
            if (iv233 == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. rootView must be a LinearLayout or the
            // cast throws.
            return new FragmentYouthsHomeBinding((LinearLayout) rootView, iv233, loadingView, rv);
        }
        // For example, if only rv is absent, id still holds R.id.rv, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

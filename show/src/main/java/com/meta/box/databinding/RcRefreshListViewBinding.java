/*
 * Binds the rc_refresh_list_view layout, a LinearLayout root containing the
 * refresh_loading_indicator ProgressBar. Both inflate overloads end in bind. bind resolves the
 * progress bar under the root and throws a NullPointerException carrying the resource name when it
 * is absent, so a layout without that id fails at bind time rather than on later field access.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class RcRefreshListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar refreshLoadingIndicator;

    private RcRefreshListViewBinding(@NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.refreshLoadingIndicator = progressBar;
    }

    @NonNull
    public static RcRefreshListViewBinding bind(@NonNull View view) {
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.refresh_loading_indicator);
        if (progressBar != null) {
            return new RcRefreshListViewBinding((LinearLayout) view, progressBar);
        }
        // The resource name is looked up only on this failure path, turning the bare integer id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(R.id.refresh_loading_indicator);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RcRefreshListViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the inflated root gets no layout parameters from a parent, and false
        // keeps it detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RcRefreshListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.rc_refresh_list_view, viewGroup, false);
        // Attaching is done here rather than by the inflater; z true with a null parent throws a
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Binds the three children of the fragment_top_tab layout, a LoadingView, a TabLayout and a
 * ViewPager2, under a RelativeLayout root. The inflate methods create the layout and hand it to
 * bind. bind fails with a NullPointerException naming the first child it cannot find, so a
 * returned binding never holds a null field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentTopTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpage;

    private FragmentTopTabBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loading,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.loading = loading;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the later addView, not by the inflater, so a true value
        // with a null parent fails on that call.
        View root = inflater.inflate(R.layout.fragment_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run in the order loading, tab_layout, viewpage. If two are missing, only the
        // earlier one is reported.
        missingId: {
            id = R.id.loading;
            LoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpage;
            // The generic result is checked against ViewPager2 when assigned. A view with this id
            // but another class throws ClassCastException instead of being reported as missing.
            ViewPager2 viewpage = rootView.findViewById(id);
            if (viewpage == null) {
                break missingId;
            }

            return new FragmentTopTabBinding((RelativeLayout) rootView, loading, tabLayout,
                    viewpage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

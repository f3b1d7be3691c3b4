/*
 * Binds the fragment_my_game layout to typed fields. inflate builds the view tree, and bind finds
 * eight child views by ID and stores them in final fields of one binding with a ConstraintLayout
 * root. The eight are a ConstraintLayout, an ImageButton, a TabLayout, three TextViews, a plain
 * View and a ViewPager2.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telriro.show.R;

public final class FragmentMyGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clBottomHandle;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSelectAll;
    /**
     * Plain View type, so bind only requires that some view with the ID view_click_intercept
     * exists.
     */
    @NonNull
    public final View viewClickIntercept;
    /**
     * Found and stored only: the binding sets no adapter and does not link it to tabLayout, so the
     * host must do both.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only source of instances and each argument has already passed its
     * null check.
     */
    private FragmentMyGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomHandle,
            @NonNull ImageButton ibBack, @NonNull TabLayout tabLayout, @NonNull TextView tvDelete,
            @NonNull TextView tvEdit, @NonNull TextView tvSelectAll, @NonNull View viewClickIntercept,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clBottomHandle = clBottomHandle;
        this.ibBack = ibBack;
        this.tabLayout = tabLayout;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvSelectAll = tvSelectAll;
        this.viewClickIntercept = viewClickIntercept;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; the addView below attaches the root and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyGameBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first view that was missing.
        int id;
        missingId: {
            id = R.id.cl_bottom_handle;
            ConstraintLayout clBottomHandle = rootView.findViewById(id);
            if (clBottomHandle == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            // tab_layout is also looked up by FragmentMainBinding, but findViewById searches only
            // within rootView, so each binding gets the TabLayout from its own tree.
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.view_click_intercept;
            View viewClickIntercept = rootView.findViewById(id);
            if (viewClickIntercept == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all eight lookups succeed and throws
            // ClassCastException if the root is another class.
            return new FragmentMyGameBinding((ConstraintLayout) rootView, clBottomHandle, ibBack, tabLayout, tvDelete,
                    tvEdit, tvSelectAll, viewClickIntercept, viewPager);
        }
        // Turns the failing ID into its resource name so the exception names the missing view,
        // e.g. a name ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

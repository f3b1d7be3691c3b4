/*
 * Binds the fragment_logoff_time_count layout to typed fields. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * seven child views by ID and returns one binding holding final references to them. getRoot
 * returns the root ConstraintLayout for the host to display.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentLogoffTimeCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clLogoffTimeCountTitle;
    @NonNull
    public final ImageView ivLogoffTimeCountBack;
    @NonNull
    public final TextView tvLogoffTimeCountApplySuccessContent;
    @NonNull
    public final TextView tvLogoffTimeCountApplySuccessText;
    @NonNull
    public final TextView tvLogoffTimeCountCancel;
    @NonNull
    public final TextView tvLogoffTimeCountTime;
    @NonNull
    public final TextView tvLogoffTimeCountToolbarTitle;

    /**
     * This constructor is public, so a caller can build a binding from views it already holds,
     * skipping the ID lookups; the views are stored as given, and the annotations do not check
     * them at run time.
     */
    public FragmentLogoffTimeCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLogoffTimeCountTitle, @NonNull ImageView ivLogoffTimeCountBack,
            @NonNull TextView tvLogoffTimeCountApplySuccessContent, @NonNull TextView tvLogoffTimeCountApplySuccessText,
            @NonNull TextView tvLogoffTimeCountCancel, @NonNull TextView tvLogoffTimeCountTime,
            @NonNull TextView tvLogoffTimeCountToolbarTitle) {
        this.rootView = rootView;
        this.clLogoffTimeCountTitle = clLogoffTimeCountTitle;
        this.ivLogoffTimeCountBack = ivLogoffTimeCountBack;
        this.tvLogoffTimeCountApplySuccessContent = tvLogoffTimeCountApplySuccessContent;
        this.tvLogoffTimeCountApplySuccessText = tvLogoffTimeCountApplySuccessText;
        this.tvLogoffTimeCountCancel = tvLogoffTimeCountCancel;
        this.tvLogoffTimeCountTime = tvLogoffTimeCountTime;
        this.tvLogoffTimeCountToolbarTitle = tvLogoffTimeCountToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the root gets no layout
        // parameters from one, and the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false so the inflater can derive layout parameters from
        // it without adding the view; the addView below attaches only on request, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_logoff_time_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID that came back
        // null.
        int id;
        missingId: {
            id = R.id.cl_logoff_time_count_title;
            ConstraintLayout clLogoffTimeCountTitle = rootView.findViewById(id);
            // The first missing view in this order ends the search: if the title container is
            // found but iv_logoff_time_count_back is not, only R.id.iv_logoff_time_count_back is
            // reported.
            if (clLogoffTimeCountTitle == null) {
                break missingId;
            }

            id = R.id.iv_logoff_time_count_back;
            ImageView ivLogoffTimeCountBack = rootView.findViewById(id);
            if (ivLogoffTimeCountBack == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_apply_success_content;
            TextView tvLogoffTimeCountApplySuccessContent = rootView.findViewById(id);
            if (tvLogoffTimeCountApplySuccessContent == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_apply_success_text;
            TextView tvLogoffTimeCountApplySuccessText = rootView.findViewById(id);
            if (tvLogoffTimeCountApplySuccessText == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_cancel;
            TextView tvLogoffTimeCountCancel = rootView.findViewById(id);
            if (tvLogoffTimeCountCancel == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_time;
            TextView tvLogoffTimeCountTime = rootView.findViewById(id);
            if (tvLogoffTimeCountTime == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_toolbar_title;
            TextView tvLogoffTimeCountToolbarTitle = rootView.findViewById(id);
            if (tvLogoffTimeCountToolbarTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root passed to bind is not a ConstraintLayout.
            return new FragmentLogoffTimeCountBinding((ConstraintLayout) rootView, clLogoffTimeCountTitle,
                    ivLogoffTimeCountBack, tvLogoffTimeCountApplySuccessContent, tvLogoffTimeCountApplySuccessText,
                    tvLogoffTimeCountCancel, tvLogoffTimeCountTime, tvLogoffTimeCountToolbarTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed handles to the views of an add-friend layout: a CardView, a TitleBarLayout, an image
 * view, four text views and two plain views, all under a ConstraintLayout root. inflate creates
 * the hierarchy from R.layout.fragment_add_friend and passes it to bind. bind resolves the nine
 * ids in order and constructs the binding only when none of them comes back null. If any is
 * missing, bind throws a NullPointerException naming that id's resource, so callers never get a
 * binding with null fields.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentAddFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivCopy;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView tv233Count;
    @NonNull
    public final TextView tvQrCode;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final View viewCopy;
    @NonNull
    public final View viewSearchBg;

    /**
     * Stores the nine looked-up views and the root as they are; private, so the non-null guarantee
     * rests on bind.
     */
    private FragmentAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
        @NonNull AppCompatImageView ivCopy, @NonNull TitleBarLayout titleBar, @NonNull TextView tv233Count,
        @NonNull TextView tvQrCode, @NonNull TextView tvScan, @NonNull TextView tvSearch, @NonNull View viewCopy,
        @NonNull View viewSearchBg) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCopy = ivCopy;
        this.titleBar = titleBar;
        this.tv233Count = tv233Count;
        this.tvQrCode = tvQrCode;
        this.tvScan = tvScan;
        this.tvSearch = tvSearch;
        this.viewCopy = viewCopy;
        this.viewSearchBg = viewSearchBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, which skips the addView branch
        // entirely.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not into it lets the root's layout params be resolved from
        // parent, while attachToParent still decides the attach.
        View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddFriendBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.cardView;
            // CardView comes from androidx cardview, so a view of another class at this id throws
            // ClassCastException on assignment, not a missing-view error.
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            AppCompatImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv233Count;
            TextView tv233Count = rootView.findViewById(id);
            if (tv233Count == null) {
                break missingId;
            }

            id = R.id.tvQrCode;
            TextView tvQrCode = rootView.findViewById(id);
            if (tvQrCode == null) {
                break missingId;
            }

            id = R.id.tvScan;
            TextView tvScan = rootView.findViewById(id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewCopy;
            View viewCopy = rootView.findViewById(id);
            if (viewCopy == null) {
                break missingId;
            }

            id = R.id.viewSearchBg;
            View viewSearchBg = rootView.findViewById(id);
            if (viewSearchBg == null) {
                break missingId;
            }

            // Built only after all nine checks pass; a root that is not a ConstraintLayout makes
            // this cast throw ClassCastException.
            return new FragmentAddFriendBinding((ConstraintLayout) rootView, cardView, ivCopy, titleBar, tv233Count,
                tvQrCode, tvScan, tvSearch, viewCopy, viewSearchBg);
        }
        // Because id is overwritten before each lookup, it names the first failure. For example,
        // with titleBar absent, id equals R.id.titleBar here, and tv233Count onward were never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

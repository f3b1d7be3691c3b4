/*
 * Gives typed access to an agreement screen's views: a back ImageButton, a
 * StatusBarPlaceHolderView, five TextViews and four plain Views, under a ConstraintLayout root.
 * Both inflate overloads lead into bind. bind queries eleven ids against the root in a set order
 * and passes the results to the private constructor only when all are found. The first null result
 * aborts the remaining lookups and is reported as a NullPointerException carrying that view's
 * resource name. No state is shared beyond the final fields set once in the constructor.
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

import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentAgreementBinding implements ViewBinding {
    /**
     * The root handed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final StatusBarPlaceHolderView statusBar;
    @NonNull
    public final TextView tvDisclaimers;
    @NonNull
    public final TextView tvPrivateAgreement;
    @NonNull
    public final TextView tvPrivateProtocol;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserProtocol;
    @NonNull
    public final View viewTitleDevider;

    /**
     * Private, so every instance comes out of bind with all eleven views resolved.
     */
    private FragmentAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
        @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull StatusBarPlaceHolderView statusBar,
        @NonNull TextView tvDisclaimers, @NonNull TextView tvPrivateAgreement, @NonNull TextView tvPrivateProtocol,
        @NonNull TextView tvTitle, @NonNull TextView tvUserProtocol, @NonNull View viewTitleDevider) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.statusBar = statusBar;
        this.tvDisclaimers = tvDisclaimers;
        this.tvPrivateAgreement = tvPrivateAgreement;
        this.tvPrivateProtocol = tvPrivateProtocol;
        this.tvTitle = tvTitle;
        this.tvUserProtocol = tvUserProtocol;
        this.viewTitleDevider = viewTitleDevider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so inflate returns the layout's own
        // root, and addView below is the only place where it joins parent.
        View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgreementBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            // line1, line2 and line3 are bound as plain View, so any view type at those ids is
            // accepted; only a missing view breaks out.
            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // The view at status_bar must be a StatusBarPlaceHolderView or a subclass, else the
            // assignment throws ClassCastException.
            StatusBarPlaceHolderView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_disclaimers;
            TextView tvDisclaimers = rootView.findViewById(id);
            if (tvDisclaimers == null) {
                break missingId;
            }

            id = R.id.tv_private_agreement;
            TextView tvPrivateAgreement = rootView.findViewById(id);
            if (tvPrivateAgreement == null) {
                break missingId;
            }

            id = R.id.tv_private_protocol;
            TextView tvPrivateProtocol = rootView.findViewById(id);
            if (tvPrivateProtocol == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_protocol;
            TextView tvUserProtocol = rootView.findViewById(id);
            if (tvUserProtocol == null) {
                break missingId;
            }

            id = R.id.view_title_devider;
            View viewTitleDevider = rootView.findViewById(id);
            if (viewTitleDevider == null) {
                break missingId;
            }

            // All eleven lookups have succeeded; the root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new FragmentAgreementBinding((ConstraintLayout) rootView, ibBack, line1, line2, line3, statusBar,
                tvDisclaimers, tvPrivateAgreement, tvPrivateProtocol, tvTitle, tvUserProtocol, viewTitleDevider);
        }
        // id holds the id that failed. For example, if line1 exists but line2 does not, it holds
        // R.id.line2, so the message names line2 and the ids after it go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

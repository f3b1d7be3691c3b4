/*
 * Wraps an inflated password-setting layout and gives typed, non-null references to its seven
 * child views and its ConstraintLayout root. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor, so an instance exists only when every view was found. A missing view stops
 * the lookups at that id and surfaces as a NullPointerException that names the resource.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentAccountPasswordSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnNextStep;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivEyes;
    @NonNull
    public final AppCompatTextView tips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleDivider;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the fields are
     * final and never reassigned.
     */
    private FragmentAccountPasswordSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNextStep,
        @NonNull AppCompatEditText etPassword, @NonNull ImageButton ibBack, @NonNull AppCompatImageView ivEyes,
        @NonNull AppCompatTextView tips, @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.etPassword = etPassword;
        this.ibBack = ibBack;
        this.ivEyes = ivEyes;
        this.tips = tips;
        this.tvTitle = tvTitle;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params until someone adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the caller's flag alone decides the add below.
        View root = inflater.inflate(R.layout.fragment_account_password_set, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnNextStep;
            // findViewById searches rootView and its descendants. A view found under this id but
            // of another type fails this assignment with a ClassCastException rather than breaking
            // out.
            TextView btnNextStep = rootView.findViewById(id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.etPassword;
            AppCompatEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivEyes;
            AppCompatImageView ivEyes = rootView.findViewById(id);
            if (ivEyes == null) {
                break missingId;
            }

            id = R.id.tips;
            AppCompatTextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_title_divider;
            View viewTitleDivider = rootView.findViewById(id);
            if (viewTitleDivider == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the root itself to
            // be a ConstraintLayout, else it throws ClassCastException.
            return new FragmentAccountPasswordSetBinding((ConstraintLayout) rootView, btnNextStep, etPassword, ibBack,
                ivEyes, tips, tvTitle, viewTitleDivider);
        }
        // id still holds the last id tried, so only the first missing view is reported. For
        // example, if etPassword is absent the message carries the resource name of
        // R.id.etPassword, and the views after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

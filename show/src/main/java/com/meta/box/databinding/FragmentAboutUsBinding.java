/*
 * Gives typed access to the nine child views of the about-us layout under its ConstraintLayout
 * root. Either inflate overload inflates the layout and passes it to bind. bind finds each id in a
 * fixed order and throws a NullPointerException naming the first one absent; otherwise it builds
 * the binding through the private constructor. Fields are final, so the view references stay fixed
 * for the binding's lifetime.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView developerOpen;

    /**
     * Typed as ImageButton, so the view at ib_back must be an ImageButton or a subclass, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvDebugNotice;

    @NonNull
    public final TextView tvDevModel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewTitleDivider;

    /**
     * Called only from bind, which supplies arguments in this parameter order; the many TextView
     * parameters share a type, so swapping two would compile and bind the wrong views.
     */
    private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView developerOpen, @NonNull ImageButton ibBack, @NonNull ImageView logo,
            @NonNull TextView tvAboutUs, @NonNull TextView tvDebugNotice,
            @NonNull TextView tvDevModel, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
            @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.developerOpen = developerOpen;
        this.ibBack = ibBack;
        this.logo = logo;
        this.tvAboutUs = tvAboutUs;
        this.tvDebugNotice = tvDebugNotice;
        this.tvDevModel = tvDevModel;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means default layout params and no attachment; the caller is responsible for
        // placing the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the view is added by hand below, which
        // requires parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first null, so a layout missing both logo and
        // tv_version reports only logo.
        missingId: {
            id = R.id.developer_open;
            ImageView developerOpen = rootView.findViewById(R.id.developer_open);
            if (developerOpen == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(R.id.ib_back);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(R.id.logo);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = rootView.findViewById(R.id.tv_about_us);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_debug_notice;
            TextView tvDebugNotice = rootView.findViewById(R.id.tv_debug_notice);
            if (tvDebugNotice == null) {
                break missingId;
            }

            id = R.id.tv_dev_model;
            TextView tvDevModel = rootView.findViewById(R.id.tv_dev_model);
            if (tvDevModel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(R.id.tv_version);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.view_title_divider;
            View viewTitleDivider = rootView.findViewById(R.id.view_title_divider);
            if (viewTitleDivider == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast still requires a
            // ConstraintLayout.
            return new FragmentAboutUsBinding((ConstraintLayout) rootView, developerOpen, ibBack,
                    logo, tvAboutUs, tvDebugNotice, tvDevModel, tvTitle, tvVersion,
                    viewTitleDivider);
        }
        // Builds the message from the resource name of the last id tried, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_title_bar layout, a ConstraintLayout root holding a back button, a title text and
 * a divider. inflate builds the layout and passes its root to bind, and bind checks ib_back,
 * tv_title and view_title_divider in that order. It throws NullPointerException naming the first
 * id it cannot find before it casts the root.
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

import com.telriro.show.R;

public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class with the view_title_divider id satisfies the lookup.
     */
    @NonNull
    public final View viewTitleDivider;

    private ViewTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
            @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false and the view is added afterwards, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // Trace: if ib_back is found but tv_title is not, id still holds R.id.tv_title when the
        // break leaves the block, and the message names tv_title.
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    id = R.id.view_title_divider;
                    View viewTitleDivider = rootView.findViewById(id);
                    if (viewTitleDivider != null) {

                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // only after all three lookups succeed.
                        return new ViewTitleBarBinding((ConstraintLayout) rootView, ibBack, tvTitle, viewTitleDivider);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break; the resource name of the failed id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

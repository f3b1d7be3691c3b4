/*
 * Binds the fragment_youths_password layout, a LinearLayout root with eight required children, to
 * final fields. Inflation and binding are split: the inflate overloads only produce the view tree,
 * and bind performs all the id lookups. bind stops at the first child it cannot find and reports
 * that child's resource name in a NullPointerException, so a partial binding is never returned.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.PasswordLayout;
import com.telriro.show.R;

public final class FragmentYouthsPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as plain View, so any view class carrying the coverView id satisfies the
     * lookup.
     */
    @NonNull
    public final View coverView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final PasswordLayout passwordLayout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout vToolbar;

    private FragmentYouthsPasswordBinding(@NonNull LinearLayout rootView, @NonNull View coverView,
            @NonNull ImageView imgBack, @NonNull PasswordLayout passwordLayout,
            @NonNull TextView subTitle, @NonNull TextView tvNotice, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle, @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.imgBack = imgBack;
        this.passwordLayout = passwordLayout;
        this.subTitle = subTitle;
        this.tvNotice = tvNotice;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.vToolbar = vToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouthsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYouthsPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is laid out with parent's LayoutParams but added to parent only when
        // attachToParent is true. In that case a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_youths_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYouthsPasswordBinding bind(@NonNull View rootView) {
        int id;
        // findViewById searches rootView and all its descendants. If a child has a matching id but
        // a different class, such as a non-TextView under R.id.tvNotice, the assignment throws
        // ClassCastException instead of breaking. If subTitle is missing, id is left as
        // R.id.subTitle and the following four lookups are skipped.
        missingId: {
            id = R.id.coverView;
            View coverView = rootView.findViewById(id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            PasswordLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_toolbar;
            RelativeLayout vToolbar = rootView.findViewById(id);
            if (vToolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other type throws
            // ClassCastException.
            return new FragmentYouthsPasswordBinding((LinearLayout) rootView, coverView, imgBack,
                    passwordLayout, subTitle, tvNotice, tvSubmit, tvTitle, vToolbar);
        }
        // The message uses the resource name of the id held at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

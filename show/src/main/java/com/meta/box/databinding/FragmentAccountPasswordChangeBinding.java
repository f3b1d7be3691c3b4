/*
 * Wraps the ConstraintLayout root of the password change layout with typed references to its ten
 * children, among them two AppCompatEditText and two AppCompatImageView views. inflate turns the
 * layout resource into views and passes the root to bind. bind checks every id in a fixed order
 * before the private constructor runs, so a returned binding never holds a null field. A missing
 * id ends in a NullPointerException that carries its resource name.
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

public final class FragmentAccountPasswordChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so only TextView methods are available through this field.
     */
    @NonNull
    public final TextView btnNextStep;

    /**
     * Both edit fields are AppCompatEditText, so the layout must provide that class or a subclass
     * at each id for bind's assignments to succeed.
     */
    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final AppCompatImageView ivEyes;

    @NonNull
    public final AppCompatImageView ivNewEyes;

    @NonNull
    public final AppCompatTextView tips;

    @NonNull
    public final TextView tvForgetPswd;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTitleDivider;

    /**
     * Parameter order must match the argument order in bind. etNewPassword and etPassword share a
     * type, as do ivEyes and ivNewEyes, so a swap would compile and silently cross them.
     */
    private FragmentAccountPasswordChangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNextStep, @NonNull AppCompatEditText etNewPassword,
            @NonNull AppCompatEditText etPassword, @NonNull ImageButton ibBack,
            @NonNull AppCompatImageView ivEyes, @NonNull AppCompatImageView ivNewEyes,
            @NonNull AppCompatTextView tips, @NonNull TextView tvForgetPswd,
            @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.etNewPassword = etNewPassword;
        this.etPassword = etPassword;
        this.ibBack = ibBack;
        this.ivEyes = ivEyes;
        this.ivNewEyes = ivNewEyes;
        this.tips = tips;
        this.tvForgetPswd = tvForgetPswd;
        this.tvTitle = tvTitle;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root handed to bind, typed as ConstraintLayout for callers.
        return rootView;
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root unattached with default
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_password_change, parent, false);
        // addView is called on parent directly, so passing true with a null parent is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the break leaves it on the first missing view. For
        // example, if tips is absent, tv_forget_pswd, tv_title and view_title_divider are never
        // searched.
        missingId: {
            id = R.id.btnNextStep;
            TextView btnNextStep = rootView.findViewById(R.id.btnNextStep);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            AppCompatEditText etNewPassword = rootView.findViewById(R.id.etNewPassword);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etPassword;
            AppCompatEditText etPassword = rootView.findViewById(R.id.etPassword);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(R.id.ib_back);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivEyes;
            AppCompatImageView ivEyes = rootView.findViewById(R.id.ivEyes);
            if (ivEyes == null) {
                break missingId;
            }

            id = R.id.ivNewEyes;
            AppCompatImageView ivNewEyes = rootView.findViewById(R.id.ivNewEyes);
            if (ivNewEyes == null) {
                break missingId;
            }

            id = R.id.tips;
            AppCompatTextView tips = rootView.findViewById(R.id.tips);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_forget_pswd;
            TextView tvForgetPswd = rootView.findViewById(R.id.tv_forget_pswd);
            if (tvForgetPswd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_title_divider;
            View viewTitleDivider = rootView.findViewById(R.id.view_title_divider);
            if (viewTitleDivider == null) {
                break missingId;
            }

            // All ten lookups succeeded here; the cast still requires the root itself to be a
            // ConstraintLayout.
            return new FragmentAccountPasswordChangeBinding((ConstraintLayout) rootView,
                    btnNextStep, etNewPassword, etPassword, ibBack, ivEyes, ivNewEyes, tips,
                    tvForgetPswd, tvTitle, viewTitleDivider);
        }
        // getResourceName turns the integer id into its full name, so the thrown message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

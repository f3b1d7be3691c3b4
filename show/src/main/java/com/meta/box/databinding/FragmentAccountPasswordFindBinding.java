/*
 * Collects the ten child views of the password find layout, including two AppCompatEditText inputs
 * and two ImageButtons, under one ConstraintLayout root. inflate creates the views from the layout
 * resource and sends the root to bind. bind finds every required id in a fixed order and builds
 * the binding through the private constructor only if none is absent. A missing id produces a
 * NullPointerException with that id's resource name, so the layout and this binding must stay in
 * step.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentAccountPasswordFindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNextStep;

    @NonNull
    public final AppCompatEditText et233Number;

    @NonNull
    public final AppCompatEditText etPhoneCode;

    @NonNull
    public final ImageButton ibBack;

    /**
     * Same type as ibBack, so the two are told apart only by their id in bind and their position
     * in the constructor.
     */
    @NonNull
    public final ImageButton ibKefu;

    /**
     * Declared as AppCompatTextView, while tvTitle and tvVerifyCode are plain TextView; bind's
     * assignment enforces each declared class at run time.
     */
    @NonNull
    public final AppCompatTextView tvPhoneNumber;

    @NonNull
    public final AppCompatTextView tvPhoneNumberTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVerifyCode;

    @NonNull
    public final View viewTitleDivider;

    /**
     * bind passes arguments in this order. et233Number and etPhoneCode are both AppCompatEditText,
     * so swapping them would compile and bind each field to the other view.
     */
    private FragmentAccountPasswordFindBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNextStep, @NonNull AppCompatEditText et233Number,
            @NonNull AppCompatEditText etPhoneCode, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibKefu, @NonNull AppCompatTextView tvPhoneNumber,
            @NonNull AppCompatTextView tvPhoneNumberTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvVerifyCode, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.et233Number = et233Number;
        this.etPhoneCode = etPhoneCode;
        this.ibBack = ibBack;
        this.ibKefu = ibKefu;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvTitle = tvTitle;
        this.tvVerifyCode = tvVerifyCode;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params during inflation; attaching is
        // done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_password_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding bind(@NonNull View rootView) {
        int id;
        // Because each id is set just before its search, the break leaves id on the first absent
        // view; with ib_kefu missing, the message names ib_kefu even if later ids are also absent.
        missingId: {
            id = R.id.btnNextStep;
            TextView btnNextStep = rootView.findViewById(R.id.btnNextStep);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.et233Number;
            AppCompatEditText et233Number = rootView.findViewById(R.id.et233Number);
            if (et233Number == null) {
                break missingId;
            }

            id = R.id.etPhoneCode;
            AppCompatEditText etPhoneCode = rootView.findViewById(R.id.etPhoneCode);
            if (etPhoneCode == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(R.id.ib_back);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_kefu;
            ImageButton ibKefu = rootView.findViewById(R.id.ib_kefu);
            if (ibKefu == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            AppCompatTextView tvPhoneNumber = rootView.findViewById(R.id.tvPhoneNumber);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumberTitle;
            AppCompatTextView tvPhoneNumberTitle = rootView.findViewById(R.id.tvPhoneNumberTitle);
            if (tvPhoneNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVerifyCode;
            TextView tvVerifyCode = rootView.findViewById(R.id.tvVerifyCode);
            if (tvVerifyCode == null) {
                break missingId;
            }

            id = R.id.view_title_divider;
            View viewTitleDivider = rootView.findViewById(R.id.view_title_divider);
            if (viewTitleDivider == null) {
                break missingId;
            }

            // Reached once all ten views were found; a root that is not a ConstraintLayout makes
            // this cast throw instead.
            return new FragmentAccountPasswordFindBinding((ConstraintLayout) rootView, btnNextStep,
                    et233Number, etPhoneCode, ibBack, ibKefu, tvPhoneNumber, tvPhoneNumberTitle,
                    tvTitle, tvVerifyCode, viewTitleDivider);
        }
        // The message uses the full resource name of the missing id rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

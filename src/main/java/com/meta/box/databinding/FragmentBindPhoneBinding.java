package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.meta.box.ui.view.PinEntryEditText;
import com.telriro.show.R;

/**
 * Holds the views of fragment_bind_phone. Every public field is non-null, because bind is the only
 * way to build an instance and it refuses to do so while any view is missing.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinEntryEditText inputCode;

    @NonNull
    public final PhoneEditText inputPhone;

    @NonNull
    public final AppCompatImageView ivGetCodeClear;

    @NonNull
    public final AppCompatTextView tvBindDesc;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final AppCompatTextView tvGetCodeDesc;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout vBindPhone;

    @NonNull
    public final ConstraintLayout vGetCode;

    @NonNull
    public final View vGetCodeLine;

    @NonNull
    public final LoadingView vLoading;

    @NonNull
    public final Toolbar vToolbar;

    /**
     * Private so that bind is the only entry point. References are stored without checks; this
     * relies on bind's null checks.
     */
    private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinEntryEditText inputCode, @NonNull PhoneEditText inputPhone,
            @NonNull AppCompatImageView ivGetCodeClear, @NonNull AppCompatTextView tvBindDesc,
            @NonNull TextView tvGetCode, @NonNull AppCompatTextView tvGetCodeDesc,
            @NonNull TextView tvResend, @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout vBindPhone, @NonNull ConstraintLayout vGetCode,
            @NonNull View vGetCodeLine, @NonNull LoadingView vLoading, @NonNull Toolbar vToolbar) {
        this.rootView = rootView;
        this.inputCode = inputCode;
        this.inputPhone = inputPhone;
        this.ivGetCodeClear = ivGetCodeClear;
        this.tvBindDesc = tvBindDesc;
        this.tvGetCode = tvGetCode;
        this.tvGetCodeDesc = tvGetCodeDesc;
        this.tvResend = tvResend;
        this.tvTitle = tvTitle;
        this.vBindPhone = vBindPhone;
        this.vGetCode = vGetCode;
        this.vGetCodeLine = vGetCodeLine;
        this.vLoading = vLoading;
        this.vToolbar = vToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_* attributes then have no parent to be resolved
     * against, and the view comes back detached.
     */
    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done afterwards with addView. So
     * parent must be non-null whenever attachToParent is true, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById matches rootView itself as well as its descendants. The order of lookups only
     * decides which missing view is reported first.
     */
    @NonNull
    public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is declared outside the block so that, after a break, it still holds the id whose
        // lookup just failed.
        missingId: {
            id = R.id.input_code;
            PinEntryEditText inputCode = rootView.findViewById(id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.input_phone;
            PhoneEditText inputPhone = rootView.findViewById(id);
            if (inputPhone == null) {
                break missingId;
            }

            id = R.id.iv_get_code_clear;
            AppCompatImageView ivGetCodeClear = rootView.findViewById(id);
            if (ivGetCodeClear == null) {
                break missingId;
            }

            id = R.id.tv_bind_desc;
            AppCompatTextView tvBindDesc = rootView.findViewById(id);
            if (tvBindDesc == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_get_code_desc;
            AppCompatTextView tvGetCodeDesc = rootView.findViewById(id);
            if (tvGetCodeDesc == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bind_phone;
            ConstraintLayout vBindPhone = rootView.findViewById(id);
            if (vBindPhone == null) {
                break missingId;
            }

            id = R.id.v_get_code;
            ConstraintLayout vGetCode = rootView.findViewById(id);
            if (vGetCode == null) {
                break missingId;
            }

            id = R.id.v_get_code_line;
            View vGetCodeLine = rootView.findViewById(id);
            if (vGetCodeLine == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LoadingView vLoading = rootView.findViewById(id);
            if (vLoading == null) {
                break missingId;
            }

            id = R.id.v_toolbar;
            Toolbar vToolbar = rootView.findViewById(id);
            if (vToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout,
            // because getRoot promises that type.
            return new FragmentBindPhoneBinding((ConstraintLayout) rootView, inputCode, inputPhone,
                    ivGetCodeClear, tvBindDesc, tvGetCode, tvGetCodeDesc, tvResend, tvTitle,
                    vBindPhone, vGetCode, vGetCodeLine, vLoading, vToolbar);
        }
        // getResourceName gives the "package:type/entry" form, so the message names the missing
        // view as the layout spells it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Groups the bind-phone layout's views into one holder that cannot be changed after it is built. A
 * caller passes the root and sixteen child views into the constructor. Afterwards the children are
 * read through public final fields and the root through getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.telriro.show.R;

/**
 * Holds the views of fragment_bind_phone. Every public field is non-null: the bind-phone screen's
 * BindingInflater builds it only when every view is there.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
    /**
     * This field is private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText inputCode;

    /**
     * The phone input uses the app's own PhoneEditText, while the code input is a plain
     * AppCompatEditText.
     */
    @NonNull
    public final PhoneEditText inputPhone;

    @NonNull
    public final AppCompatImageView ivBindClear;

    @NonNull
    public final AppCompatImageView ivGetCodeClear;

    @NonNull
    public final AppCompatTextView tvBindDesc;

    @NonNull
    public final TextView tvCodeTimer;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final AppCompatTextView tvGetCodeDesc;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vBindLine;

    /**
     * This ConstraintLayout is a child view kept in its own field, not the root.
     */
    @NonNull
    public final ConstraintLayout vBindPhone;

    @NonNull
    public final ConstraintLayout vGetCode;

    @NonNull
    public final View vGetCodeLine;

    @NonNull
    public final LoadingView vLoading;

    /**
     * This is the AppCompat Toolbar, not android.widget.Toolbar, so the layout's toolbar must be
     * that class.
     */
    @NonNull
    public final Toolbar vToolbar;

    /** The screen's own inflater (the bind-phone screen's BindingInflater) looks the views up and hands them in. */
    public FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText inputCode,
            @NonNull PhoneEditText inputPhone,
            @NonNull AppCompatImageView ivBindClear,
            @NonNull AppCompatImageView ivGetCodeClear,
            @NonNull AppCompatTextView tvBindDesc,
            @NonNull TextView tvCodeTimer,
            @NonNull TextView tvGetCode,
            @NonNull AppCompatTextView tvGetCodeDesc,
            @NonNull TextView tvNext,
            @NonNull AppCompatTextView tvTitle,
            @NonNull View vBindLine,
            @NonNull ConstraintLayout vBindPhone,
            @NonNull ConstraintLayout vGetCode,
            @NonNull View vGetCodeLine,
            @NonNull LoadingView vLoading,
            @NonNull Toolbar vToolbar) {
        // The NonNull annotations only guide tools and are not checked at runtime. The constructor
        // stores each argument as given, so a null reaches callers unchanged.
        this.rootView = rootView;
        this.inputCode = inputCode;
        this.inputPhone = inputPhone;
        this.ivBindClear = ivBindClear;
        this.ivGetCodeClear = ivGetCodeClear;
        this.tvBindDesc = tvBindDesc;
        this.tvCodeTimer = tvCodeTimer;
        this.tvGetCode = tvGetCode;
        this.tvGetCodeDesc = tvGetCodeDesc;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.vBindLine = vBindLine;
        this.vBindPhone = vBindPhone;
        this.vGetCode = vGetCode;
        this.vGetCodeLine = vGetCodeLine;
        this.vLoading = vLoading;
        this.vToolbar = vToolbar;
    }

    /**
     * Overriding with a ConstraintLayout return type narrows ViewBinding's View result, so callers
     * get the root's real type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

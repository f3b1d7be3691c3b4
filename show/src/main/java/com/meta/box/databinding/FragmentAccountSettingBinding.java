/*
 * Binds an account settings layout, exposing its Toolbar, a title TextView and ten SettingLineView
 * rows as non-null fields beside the ConstraintLayout root. Callers use one of the inflate
 * overloads or call bind directly on an already inflated view, and both routes end in bind. bind
 * resolves twelve ids one after another and builds the instance only if all of them resolve. The
 * first id that finds nothing ends the search and becomes the subject of a NullPointerException,
 * so the binding never holds a partial set of views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;

public final class FragmentAccountSettingBinding implements ViewBinding {
    /**
     * Root handed to bind; private, so it is read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SettingLineView tvMetaNumber;
    @NonNull
    public final SettingLineView tvSetPswd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SettingLineView vLogoff;
    @NonNull
    public final SettingLineView vLogout;
    @NonNull
    public final SettingLineView vPhone;
    @NonNull
    public final SettingLineView vPreDownloadSwitch;
    @NonNull
    public final SettingLineView vQq;
    @NonNull
    public final SettingLineView vRealName;
    @NonNull
    public final SettingLineView vRecommendSwitch;
    @NonNull
    public final Toolbar vToolbar;
    @NonNull
    public final SettingLineView vWx;

    /**
     * Only bind calls this, after it has confirmed that each of the twelve views exists.
     */
    private FragmentAccountSettingBinding(@NonNull ConstraintLayout rootView,
        @NonNull SettingLineView tvMetaNumber, @NonNull SettingLineView tvSetPswd, @NonNull TextView tvTitle,
        @NonNull SettingLineView vLogoff, @NonNull SettingLineView vLogout, @NonNull SettingLineView vPhone,
        @NonNull SettingLineView vPreDownloadSwitch, @NonNull SettingLineView vQq,
        @NonNull SettingLineView vRealName, @NonNull SettingLineView vRecommendSwitch, @NonNull Toolbar vToolbar,
        @NonNull SettingLineView vWx) {
        this.rootView = rootView;
        this.tvMetaNumber = tvMetaNumber;
        this.tvSetPswd = tvSetPswd;
        this.tvTitle = tvTitle;
        this.vLogoff = vLogoff;
        this.vLogout = vLogout;
        this.vPhone = vPhone;
        this.vPreDownloadSwitch = vPreDownloadSwitch;
        this.vQq = vQq;
        this.vRealName = vRealName;
        this.vRecommendSwitch = vRecommendSwitch;
        this.vToolbar = vToolbar;
        this.vWx = vWx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind, not a copy or a new view.
        return rootView;
    }

    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the result is detached and its root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attaching is asked for, addView below does it,
        // after inflation has used parent only for layout params.
        View root = inflater.inflate(R.layout.fragment_account_setting, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true; a null parent here
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSettingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The lookups run in this fixed order, which decides which id is reported when several
            // views are missing. If both v_phone and v_wx are absent, only v_phone appears in the
            // message.
            id = R.id.tv_meta_number;
            SettingLineView tvMetaNumber = rootView.findViewById(id);
            if (tvMetaNumber == null) {
                break missingId;
            }

            id = R.id.tv_set_pswd;
            SettingLineView tvSetPswd = rootView.findViewById(id);
            if (tvSetPswd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_logoff;
            SettingLineView vLogoff = rootView.findViewById(id);
            if (vLogoff == null) {
                break missingId;
            }

            id = R.id.v_logout;
            SettingLineView vLogout = rootView.findViewById(id);
            if (vLogout == null) {
                break missingId;
            }

            id = R.id.v_phone;
            SettingLineView vPhone = rootView.findViewById(id);
            if (vPhone == null) {
                break missingId;
            }

            id = R.id.v_pre_download_switch;
            SettingLineView vPreDownloadSwitch = rootView.findViewById(id);
            if (vPreDownloadSwitch == null) {
                break missingId;
            }

            id = R.id.v_qq;
            SettingLineView vQq = rootView.findViewById(id);
            if (vQq == null) {
                break missingId;
            }

            id = R.id.v_real_name;
            SettingLineView vRealName = rootView.findViewById(id);
            if (vRealName == null) {
                break missingId;
            }

            id = R.id.v_recommend_switch;
            SettingLineView vRecommendSwitch = rootView.findViewById(id);
            if (vRecommendSwitch == null) {
                break missingId;
            }

            id = R.id.v_toolbar;
            // Toolbar here is the androidx appcompat class, so the view under v_toolbar must be
            // that type or a subclass, or this assignment fails with ClassCastException.
            Toolbar vToolbar = rootView.findViewById(id);
            if (vToolbar == null) {
                break missingId;
            }

            id = R.id.v_wx;
            SettingLineView vWx = rootView.findViewById(id);
            if (vWx == null) {
                break missingId;
            }

            // Every local is non-null at this point; the root must itself be a ConstraintLayout or
            // the cast throws.
            return new FragmentAccountSettingBinding((ConstraintLayout) rootView, tvMetaNumber, tvSetPswd, tvTitle,
                vLogoff, vLogout, vPhone, vPreDownloadSwitch, vQq, vRealName, vRecommendSwitch, vToolbar, vWx);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // the thrown type is NullPointerException even though nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

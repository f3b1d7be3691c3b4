/*
 * Binds the dialog_recharge_warning layout, whose RelativeLayout root holds two TextViews looked
 * up by bind; both inflate overloads lead to bind, and the result keeps the root for getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRechargeWarningBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvRechargeSure;
    @NonNull
    public final TextView tvRechargeWarning;

    private DialogRechargeWarningBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRechargeSure, @NonNull TextView tvRechargeWarning) {
        this.rootView = rootView;
        this.tvRechargeSure = tvRechargeSure;
        this.tvRechargeWarning = tvRechargeWarning;
    }

    @NonNull
    public static DialogRechargeWarningBinding bind(@NonNull View rootView) {
        // i starts at tv_recharge_sure and moves to tv_recharge_warning only once the first view
        // is found, so the throw names whichever of the two is missing, checking tv_recharge_sure
        // first.
        int i = R.id.tv_recharge_sure;
        TextView tvRechargeSure = (TextView) rootView.findViewById(R.id.tv_recharge_sure);
        if (tvRechargeSure != null) {
            i = R.id.tv_recharge_warning;
            TextView tvRechargeWarning = (TextView) rootView.findViewById(R.id.tv_recharge_warning);
            if (tvRechargeWarning != null) {
                return new DialogRechargeWarningBinding((RelativeLayout) rootView, tvRechargeSure, tvRechargeWarning);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogRechargeWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout root. A requested
        // attach is done by hand and fails on a null parent.
        View inflate = inflater.inflate(R.layout.dialog_recharge_warning, view, false);
        if (attachToParent) {
            view.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

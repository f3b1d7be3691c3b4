/*
 * Gives typed access to the five child views of the dialog_recharge_tip_result layout, whose root
 * must be a RelativeLayout. The inflate overloads create the tree and delegate to bind, which
 * resolves the children in a fixed order and either returns a fully populated instance or throws;
 * getRoot returns the very view bind was given.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRechargeTipResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgRechargeTipClose;
    @NonNull
    public final TextView tvRechargeTipsDes;
    @NonNull
    public final TextView tvRechargeTipsSure;
    @NonNull
    public final TextView tvRechargeTitle;
    @NonNull
    public final View viewRechargeDiver;

    private DialogRechargeTipResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRechargeTipClose, @NonNull TextView tvRechargeTipsDes, @NonNull TextView tvRechargeTipsSure, @NonNull TextView tvRechargeTitle, @NonNull View viewRechargeDiver) {
        this.rootView = rootView;
        this.imgRechargeTipClose = imgRechargeTipClose;
        this.tvRechargeTipsDes = tvRechargeTipsDes;
        this.tvRechargeTipsSure = tvRechargeTipsSure;
        this.tvRechargeTitle = tvRechargeTitle;
        this.viewRechargeDiver = viewRechargeDiver;
    }

    @NonNull
    public static DialogRechargeTipResultBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup. If, say, img_recharge_tip_close and tv_recharge_tips_des
        // resolve but tv_recharge_tips_sure does not, the throw reports
        // R.id.tv_recharge_tips_sure, and the remaining two ids are never searched.
        int i = R.id.img_recharge_tip_close;
        ImageView imgRechargeTipClose = (ImageView) rootView.findViewById(R.id.img_recharge_tip_close);
        if (imgRechargeTipClose != null) {
            i = R.id.tv_recharge_tips_des;
            TextView tvRechargeTipsDes = (TextView) rootView.findViewById(R.id.tv_recharge_tips_des);
            if (tvRechargeTipsDes != null) {
                i = R.id.tv_recharge_tips_sure;
                TextView tvRechargeTipsSure = (TextView) rootView.findViewById(R.id.tv_recharge_tips_sure);
                if (tvRechargeTipsSure != null) {
                    i = R.id.tv_recharge_title;
                    TextView tvRechargeTitle = (TextView) rootView.findViewById(R.id.tv_recharge_title);
                    if (tvRechargeTitle != null) {
                        i = R.id.view_recharge_diver;
                        View viewRechargeDiver = rootView.findViewById(R.id.view_recharge_diver);
                        if (viewRechargeDiver != null) {
                            // Each cast, of the root here and of every child above, throws
                            // ClassCastException when the view under that id has a different type.
                            return new DialogRechargeTipResultBinding((RelativeLayout) rootView, imgRechargeTipClose, tvRechargeTipsDes, tvRechargeTipsSure, tvRechargeTitle, viewRechargeDiver);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogRechargeTipResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeTipResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // false is always passed to the inflater so that it returns the inflated view itself.
        // Attaching happens by hand afterward, which needs a non-null parent.
        View inflate = inflater.inflate(R.layout.dialog_recharge_tip_result, view, false);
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

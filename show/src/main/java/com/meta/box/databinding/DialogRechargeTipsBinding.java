/*
 * Binds the dialog_recharge_tips layout, holding its RelativeLayout root plus nine children: two
 * EditText fields, a close ImageView, three LinearLayout containers and three TextViews. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing tree to
 * bind; both routes end in bind, the sole caller of the private constructor. Binding is
 * all-or-nothing: each field is non-null on success, and the first child that cannot be found
 * aborts with an exception naming its id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRechargeTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etRechargeName;
    @NonNull
    public final EditText etRechargeNumber;
    @NonNull
    public final ImageView imgRechargeTipClose;
    @NonNull
    public final LinearLayout llRechargeName;
    @NonNull
    public final LinearLayout llRechargeNumber;
    @NonNull
    public final LinearLayout llRechargeRealName;
    @NonNull
    public final TextView tvRechargeCommit;
    @NonNull
    public final TextView tvRechargeTipsDes;
    @NonNull
    public final TextView tvRechargeTitle;

    private DialogRechargeTipsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRechargeName, @NonNull EditText etRechargeNumber, @NonNull ImageView imgRechargeTipClose, @NonNull LinearLayout llRechargeName, @NonNull LinearLayout llRechargeNumber, @NonNull LinearLayout llRechargeRealName, @NonNull TextView tvRechargeCommit, @NonNull TextView tvRechargeTipsDes, @NonNull TextView tvRechargeTitle) {
        this.rootView = rootView;
        this.etRechargeName = etRechargeName;
        this.etRechargeNumber = etRechargeNumber;
        this.imgRechargeTipClose = imgRechargeTipClose;
        this.llRechargeName = llRechargeName;
        this.llRechargeNumber = llRechargeNumber;
        this.llRechargeRealName = llRechargeRealName;
        this.tvRechargeCommit = tvRechargeCommit;
        this.tvRechargeTipsDes = tvRechargeTipsDes;
        this.tvRechargeTitle = tvRechargeTitle;
    }

    @NonNull
    public static DialogRechargeTipsBinding bind(@NonNull View rootView) {
        // i mirrors the current lookup target so the single throw at the end can name whichever id
        // failed. For instance, if the three LinearLayouts are absent, the message names
        // R.id.ll_recharge_name because the search stops at the first of them.
        int i = R.id.et_recharge_name;
        // findViewById searches the root and its descendants, so a matching id anywhere in the
        // tree satisfies the check. A view with the id but of another type makes the cast throw
        // ClassCastException.
        EditText etRechargeName = (EditText) rootView.findViewById(R.id.et_recharge_name);
        if (etRechargeName != null) {
            i = R.id.et_recharge_number;
            EditText etRechargeNumber = (EditText) rootView.findViewById(R.id.et_recharge_number);
            if (etRechargeNumber != null) {
                i = R.id.img_recharge_tip_close;
                ImageView imgRechargeTipClose = (ImageView) rootView.findViewById(R.id.img_recharge_tip_close);
                if (imgRechargeTipClose != null) {
                    i = R.id.ll_recharge_name;
                    LinearLayout llRechargeName = (LinearLayout) rootView.findViewById(R.id.ll_recharge_name);
                    if (llRechargeName != null) {
                        i = R.id.ll_recharge_number;
                        LinearLayout llRechargeNumber = (LinearLayout) rootView.findViewById(R.id.ll_recharge_number);
                        if (llRechargeNumber != null) {
                            i = R.id.ll_recharge_real_name;
                            LinearLayout llRechargeRealName = (LinearLayout) rootView.findViewById(R.id.ll_recharge_real_name);
                            if (llRechargeRealName != null) {
                                i = R.id.tv_recharge_commit;
                                TextView tvRechargeCommit = (TextView) rootView.findViewById(R.id.tv_recharge_commit);
                                if (tvRechargeCommit != null) {
                                    i = R.id.tv_recharge_tips_des;
                                    TextView tvRechargeTipsDes = (TextView) rootView.findViewById(R.id.tv_recharge_tips_des);
                                    if (tvRechargeTipsDes != null) {
                                        i = R.id.tv_recharge_title;
                                        TextView tvRechargeTitle = (TextView) rootView.findViewById(R.id.tv_recharge_title);
                                        if (tvRechargeTitle != null) {
                                            // The root is cast last, after every child was found,
                                            // so a root that is not a RelativeLayout fails here
                                            // with ClassCastException rather than with the
                                            // missing-view message.
                                            return new DialogRechargeTipsBinding((RelativeLayout) rootView, etRechargeName, etRechargeNumber, imgRechargeTipClose, llRechargeName, llRechargeNumber, llRechargeRealName, tvRechargeCommit, tvRechargeTipsDes, tvRechargeTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // The inflater is told not to attach so it returns the inflated layout root, which bind
        // requires. When attachToParent is true the code attaches manually and then needs view to
        // be non-null.
        View inflate = inflater.inflate(R.layout.dialog_recharge_tips, view, false);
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

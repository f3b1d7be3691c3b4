/*
 * Binds the view_internal_purchase_land layout with the same eight ids, view types and
 * LinearLayout root as ViewInternalPurchaseBinding. The inflate overloads inflate this layout and
 * delegate to bind, and bind searches the root for each id in turn. It returns a populated
 * instance only when none is missing. A failed lookup ends in a NullPointerException carrying the
 * resource name of that id, so a layout lacking one of these ids fails on the first bind rather
 * than later.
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

import com.telriro.show.R;

public final class ViewInternalPurchaseLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final RelativeLayout rlPayTop;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductOriginPrice;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * Stores the already checked references; no validation happens here because bind calls it only
     * once all eight were found.
     */
    private ViewInternalPurchaseLandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelButton, @NonNull LinearLayout llButton,
            @NonNull RelativeLayout rlPayTop, @NonNull TextView tvDiscount, @NonNull TextView tvPay,
            @NonNull TextView tvProductName, @NonNull TextView tvProductOriginPrice,
            @NonNull TextView tvProductPrice) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.llButton = llButton;
        this.rlPayTop = rlPayTop;
        this.tvDiscount = tvDiscount;
        this.tvPay = tvPay;
        this.tvProductName = tvProductName;
        this.tvProductOriginPrice = tvProductOriginPrice;
        this.tvProductPrice = tvProductPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInternalPurchaseLandBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root is unattached and its layout params are not based on any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInternalPurchaseLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it shape the root's layout params without
        // adding it; the add, if wanted, follows.
        View root = inflater.inflate(R.layout.view_internal_purchase_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInternalPurchaseLandBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if cancel_button is found but ll_button is not, id still holds
        // R.id.ll_button when control leaves this block, and the remaining six lookups are
        // skipped.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = (ImageView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.rl_pay_top;
            RelativeLayout rlPayTop = (RelativeLayout) rootView.findViewById(id);
            if (rlPayTop == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = (TextView) rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = (TextView) rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_origin_price;
            TextView tvProductOriginPrice = (TextView) rootView.findViewById(id);
            if (tvProductOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = (TextView) rootView.findViewById(id);
            if (tvProductPrice == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views.
            return new ViewInternalPurchaseLandBinding((LinearLayout) rootView, cancelButton,
                    llButton, rlPayTop, tvDiscount, tvPay, tvProductName, tvProductOriginPrice,
                    tvProductPrice);
        }
        // Uses the id left by the failed lookup; a null result from findViewById is the only way
        // to get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

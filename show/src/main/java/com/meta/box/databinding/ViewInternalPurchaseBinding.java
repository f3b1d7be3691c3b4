/*
 * Binds the view_internal_purchase layout: a LinearLayout root holding a cancel image, a button
 * row, a top RelativeLayout and five text views. Callers reach it through inflate, which always
 * ends in bind, or through bind on an already inflated view. bind checks the eight ids one after
 * another and builds the object only when all are present, otherwise it throws with the first
 * missing id, so every public field is non-null.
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

public final class ViewInternalPurchaseBinding implements ViewBinding {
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
     * Private, so the only way to get an instance is bind, after every lookup has succeeded.
     */
    private ViewInternalPurchaseBinding(@NonNull LinearLayout rootView,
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
    public static ViewInternalPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInternalPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_internal_purchase, parent, false);
        // Adding the view here rather than through the inflater means bind receives the inflated
        // root itself in both cases; parent must be non-null when this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInternalPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id the error reports: if both tv_pay and tv_product_price
        // are absent, the search stops at tv_pay and never reaches the other.
        missingId: {
            id = R.id.cancel_button;
            // A view with this id but of another type makes the cast throw ClassCastException
            // instead of the missing-view error.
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

            // The root passed to bind must itself be a LinearLayout, or this cast throws
            // ClassCastException even though all children were found.
            return new ViewInternalPurchaseBinding((LinearLayout) rootView, cancelButton, llButton,
                    rlPayTop, tvDiscount, tvPay, tvProductName, tvProductOriginPrice,
                    tvProductPrice);
        }
        // getResourceName turns the saved id into a package:id/entry name for the message, e.g.
        // one ending in :id/ll_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_internal_purchase_result_land layout, which uses the same five ids, view types
 * and LinearLayout root as ViewInternalPurchaseResultBinding. The two inflate overloads inflate
 * this layout and pass the root to bind. bind resolves the children in a fixed order and either
 * returns a complete instance or throws a NullPointerException naming the first absent id.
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

public final class ViewInternalPurchaseResultLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final RelativeLayout rlPayTop;

    @NonNull
    public final TextView tvInternalResult;

    @NonNull
    public final TextView tvPayResult;

    @NonNull
    public final TextView tvProductName;

    /**
     * Keeps the references exactly as bind found them.
     */
    private ViewInternalPurchaseResultLandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelButton, @NonNull RelativeLayout rlPayTop,
            @NonNull TextView tvInternalResult, @NonNull TextView tvPayResult,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.rlPayTop = rlPayTop;
        this.tvInternalResult = tvInternalResult;
        this.tvPayResult = tvPayResult;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInternalPurchaseResultLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInternalPurchaseResultLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_internal_purchase_result_land, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInternalPurchaseResultLandBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for every failed lookup; id is written just
        // before each search, so the code after the block knows which one failed, e.g.
        // R.id.rl_pay_top when cancel_button exists but rl_pay_top does not.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = (ImageView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.rl_pay_top;
            RelativeLayout rlPayTop = (RelativeLayout) rootView.findViewById(id);
            if (rlPayTop == null) {
                break missingId;
            }

            id = R.id.tv_internal_result;
            TextView tvInternalResult = (TextView) rootView.findViewById(id);
            if (tvInternalResult == null) {
                break missingId;
            }

            id = R.id.tv_pay_result;
            TextView tvPayResult = (TextView) rootView.findViewById(id);
            if (tvPayResult == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            // Runs only once all five views were found; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ViewInternalPurchaseResultLandBinding((LinearLayout) rootView, cancelButton,
                    rlPayTop, tvInternalResult, tvPayResult, tvProductName);
        }
        // The resource name, such as one ending in :id/tv_internal_result, is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

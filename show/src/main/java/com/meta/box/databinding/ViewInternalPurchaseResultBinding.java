/*
 * Binds the view_internal_purchase_result layout, a LinearLayout root with a cancel image, a top
 * RelativeLayout and three text views. inflate builds the layout and hands it to bind. bind finds
 * each of the five children by id in order and returns an instance holding them, or throws naming
 * the first id it cannot find.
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

public final class ViewInternalPurchaseResultBinding implements ViewBinding {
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
     * Fields are final and filled only here, so the references never change after bind.
     */
    private ViewInternalPurchaseResultBinding(@NonNull LinearLayout rootView,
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
    public static ViewInternalPurchaseResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInternalPurchaseResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the branch below adds the root to parent, which must
        // then be non-null.
        View root = inflater.inflate(R.layout.view_internal_purchase_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInternalPurchaseResultBinding bind(@NonNull View rootView) {
        int id;
        // Five ids are checked; a miss at tv_pay_result, say, leaves id as R.id.tv_pay_result and
        // jumps past the return to the throw below.
        missingId: {
            id = R.id.cancel_button;
            // The cast fails with ClassCastException if the found view is not an ImageView.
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

            // Casting rootView to LinearLayout requires the root passed to bind to be one.
            return new ViewInternalPurchaseResultBinding((LinearLayout) rootView, cancelButton,
                    rlPayTop, tvInternalResult, tvPayResult, tvProductName);
        }
        // The message is built from the id left by the failed step, e.g. one ending in
        // :id/tv_product_name when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

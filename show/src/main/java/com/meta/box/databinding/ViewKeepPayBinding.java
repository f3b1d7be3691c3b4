/*
 * Binds the view_keep_pay layout, a LinearLayout root holding a cancel image and one text view.
 * inflate builds the layout and delegates to bind, which requires both child ids and throws naming
 * whichever it finds missing first.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewKeepPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final TextView tvKeepPay;

    private ViewKeepPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull TextView tvKeepPay) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.tvKeepPay = tvKeepPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKeepPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKeepPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; adding happens below and
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_keep_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKeepPayBinding bind(@NonNull View rootView) {
        int id;
        // With only two lookups, a missing cancel_button is reported even when tv_keep_pay is also
        // absent, since the search stops at the first gap.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = (ImageView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_keep_pay;
            TextView tvKeepPay = (TextView) rootView.findViewById(id);
            if (tvKeepPay == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type throws ClassCastException
            // here.
            return new ViewKeepPayBinding((LinearLayout) rootView, cancelButton, tvKeepPay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

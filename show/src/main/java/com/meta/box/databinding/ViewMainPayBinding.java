/*
 * Binds the portrait main-pay layout, a LinearLayout root holding a close image, a channel
 * RecyclerView, a RelativeLayout and three text views, to typed fields. Both inflate overloads
 * create the root, optionally attach it, and pass it to bind, which resolves all six children in a
 * fixed order or throws naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewMainPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RecyclerView ryChannel;

  @NonNull
  public final RelativeLayout tvGamePay;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  private ViewMainPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
      @NonNull RecyclerView ryChannel, @NonNull RelativeLayout tvGamePay, @NonNull TextView tvPay,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ryChannel = ryChannel;
    this.tvGamePay = tvGamePay;
    this.tvPay = tvPay;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attachment
    // happens in the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainPayBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below reports the ID of whichever view came
    // back null.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ry_channel;
      RecyclerView ryChannel = (RecyclerView) rootView.findViewById(id);
      if (ryChannel == null) {
        break missingId;
      }

      id = R.id.tv_game_pay;
      RelativeLayout tvGamePay = (RelativeLayout) rootView.findViewById(id);
      if (tvGamePay == null) {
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

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were already found.
      return new ViewMainPayBinding((LinearLayout) rootView, cancelButton, ryChannel, tvGamePay,
          tvPay, tvProductName, tvProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

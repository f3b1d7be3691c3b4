/*
 * Binds the landscape main-pay layout to typed fields. It resolves the same IDs with the same view
 * types as the portrait main-pay binding, so code driving the channel list and product texts can
 * work against either. Both inflate overloads create a detached root, attach it on request, and
 * finish in bind, which stops at the first missing child.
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

public final class ViewMainPayLandBinding implements ViewBinding {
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

  private ViewMainPayLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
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
  public static ViewMainPayLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainPayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; addView below
    // performs the attach and so requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_pay_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainPayLandBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress; a null result breaks out with it still set,
    // and the exception below names it.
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

      // Casting the root to LinearLayout means bind rejects any other root type with
      // ClassCastException, only after every child lookup succeeded.
      return new ViewMainPayLandBinding((LinearLayout) rootView, cancelButton, ryChannel,
          tvGamePay, tvPay, tvProductName, tvProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the loading layout's progress bar, empty and loading texts, retry text and network-error
 * group to typed fields. The inflate path adds the layout's children straight into the caller's
 * container and binds against that container, so the binding's root is the parent passed in rather
 * than a new view. bind can also wrap any view whose subtree already holds all eight IDs.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgNetError;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvNetErrorRetry;

  @NonNull
  public final TextView tvRetry;

  private ViewLoadingBinding(@NonNull View rootView, @NonNull ImageView imgNetError,
      @NonNull LinearLayout llNetError, @NonNull ProgressBar pbLoading, @NonNull TextView tvEmpty,
      @NonNull TextView tvLoading, @NonNull TextView tvNetError, @NonNull TextView tvNetErrorRetry,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.imgNetError = imgNetError;
    this.llNetError = llNetError;
    this.pbLoading = pbLoading;
    this.tvEmpty = tvEmpty;
    this.tvLoading = tvLoading;
    this.tvNetError = tvNetError;
    this.tvNetErrorRetry = tvNetErrorRetry;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to a non-null parent itself, so no
    // addView follows and the returned view is not needed.
    inflater.inflate(R.layout.view_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one returns null the break leaves the failing ID here;
    // checks run in the order written, so only the first absent view is named in the exception.
    int id;
    missingId: {
      id = R.id.img_net_error;
      ImageView imgNetError = (ImageView) rootView.findViewById(id);
      if (imgNetError == null) {
        break missingId;
      }

      id = R.id.ll_net_error;
      LinearLayout llNetError = (LinearLayout) rootView.findViewById(id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = (TextView) rootView.findViewById(id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tv_net_error_retry;
      TextView tvNetErrorRetry = (TextView) rootView.findViewById(id);
      if (tvNetErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ViewLoadingBinding(rootView, imgNetError, llNetError, pbLoading, tvEmpty,
          tvLoading, tvNetError, tvNetErrorRetry, tvRetry);
    }
    // getResourceName turns the integer into its package:type/entry name, so the message points at
    // a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

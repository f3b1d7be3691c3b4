/*
 * Turns the QR scanning screen's layout into one object holding typed references to six child
 * views and its ConstraintLayout root. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called alone on a view tree that was inflated elsewhere. bind
 * looks up each child by id, in a fixed order, and passes them to the private constructor. The
 * first id that cannot be found stops binding with an exception that names it, so callers either
 * get an instance with every reference set or get nothing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.QRCoverView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final PreviewView pvPreview;

  @NonNull
  public final TextView tvScanFromImgae;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QRCoverView vQrCodeFinder;

  @NonNull
  public final StatusBarPlaceHolderView vStatusBarHolder;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. Each
   * field is final and assigned once here.
   */
  private FragmentQrCodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackUp, @NonNull PreviewView pvPreview,
      @NonNull TextView tvScanFromImgae, @NonNull TextView tvTitle,
      @NonNull QRCoverView vQrCodeFinder, @NonNull StatusBarPlaceHolderView vStatusBarHolder) {
    this.rootView = rootView;
    this.ivBackUp = ivBackUp;
    this.pvPreview = pvPreview;
    this.tvScanFromImgae = tvScanFromImgae;
    this.tvTitle = tvTitle;
    this.vQrCodeFinder = vQrCodeFinder;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent is used only to build the root's layout
    // params, and the addView below does the attaching, so the root is added once.
    View root = inflater.inflate(R.layout.fragment_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeScanBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_back_up;
      ImageView ivBackUp = rootView.findViewById(id);
      if (ivBackUp == null) {
        break missingId;
      }

      // Example: if pv_preview is absent, iv_back_up has already been found. The break leaves id
      // equal to R.id.pv_preview, and the message names that resource.
      id = R.id.pv_preview;
      PreviewView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.tv_scan_from_imgae;
      TextView tvScanFromImgae = rootView.findViewById(id);
      if (tvScanFromImgae == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_qr_code_finder;
      QRCoverView vQrCodeFinder = rootView.findViewById(id);
      if (vQrCodeFinder == null) {
        break missingId;
      }

      id = R.id.v_status_bar_holder;
      StatusBarPlaceHolderView vStatusBarHolder = rootView.findViewById(id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all six children were found.
      return new FragmentQrCodeScanBinding((ConstraintLayout) rootView, ivBackUp, pvPreview,
          tvScanFromImgae, tvTitle, vQrCodeFinder, vStatusBarHolder);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

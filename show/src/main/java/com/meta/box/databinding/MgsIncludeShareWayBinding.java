/*
 * Gives typed access to a LinearLayout-rooted layout holding three LinearLayouts and three
 * TextViews, paired by name as llQqShare/tvQqShare, llQrcodeShare/tvQrcodeShare and
 * llWechatShare/tvWechatShare. Both inflate methods feed bind. bind looks up all six children by
 * id and builds the binding, or throws a NullPointerException naming the first id that is absent.
 * Callers use the public fields, for example to react to taps on each LinearLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class MgsIncludeShareWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llQrcodeShare;

  @NonNull
  public final LinearLayout llWechatShare;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvQrcodeShare;

  @NonNull
  public final TextView tvWechatShare;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the six
   * views is null.
   */
  private MgsIncludeShareWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQqShare, @NonNull LinearLayout llQrcodeShare,
      @NonNull LinearLayout llWechatShare, @NonNull TextView tvQqShare,
      @NonNull TextView tvQrcodeShare, @NonNull TextView tvWechatShare) {
    this.rootView = rootView;
    this.llQqShare = llQqShare;
    this.llQrcodeShare = llQrcodeShare;
    this.llWechatShare = llWechatShare;
    this.tvQqShare = tvQqShare;
    this.tvQrcodeShare = tvQrcodeShare;
    this.tvWechatShare = tvWechatShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgsIncludeShareWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgsIncludeShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the root itself for bind. Attaching happens by hand afterwards, and a null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.mgs_include_share_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgsIncludeShareWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // All three LinearLayouts are looked up before any TextView. For example, with
      // ll_wechat_share and tv_qq_share both absent, the error names ll_wechat_share.
      id = R.id.ll_qq_share;
      LinearLayout llQqShare = rootView.findViewById(id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_qrcode_share;
      LinearLayout llQrcodeShare = rootView.findViewById(id);
      if (llQrcodeShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat_share;
      LinearLayout llWechatShare = rootView.findViewById(id);
      if (llWechatShare == null) {
        break missingId;
      }

      id = R.id.tv_qq_share;
      TextView tvQqShare = rootView.findViewById(id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_share;
      TextView tvQrcodeShare = rootView.findViewById(id);
      if (tvQrcodeShare == null) {
        break missingId;
      }

      id = R.id.tv_wechat_share;
      TextView tvWechatShare = rootView.findViewById(id);
      if (tvWechatShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MgsIncludeShareWayBinding((LinearLayout) rootView, llQqShare, llQrcodeShare,
          llWechatShare, tvQqShare, tvQrcodeShare, tvWechatShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_ad_free_float_notice_layout layout: a
 * LinearLayout root, also exposed as floatNoticeRootLayout, and one TextView found by ID beneath
 * it. The inflate overloads create the root and then call bind, which can also wrap an existing
 * tree. The holder is built only after the TextView lookup succeeds.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ad.R;

public final class ViewAdFreeFloatNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills both from the root it was given.
   */
  @NonNull
  public final LinearLayout floatNoticeRootLayout;

  @NonNull
  public final TextView tvNotificationCount;

  private ViewAdFreeFloatNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout floatNoticeRootLayout, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.floatNoticeRootLayout = floatNoticeRootLayout;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdFreeFloatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdFreeFloatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes its layout params. Attaching is done by hand below, so true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_ad_free_float_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdFreeFloatNoticeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before the ID check. id is not yet set here, but no break can happen before the next
      // assignment.
      LinearLayout floatNoticeRootLayout = (LinearLayout) rootView;

      // This is the only lookup; a null result leaves id naming tv_notification_count for the
      // error.
      id = R.id.tv_notification_count;
      TextView tvNotificationCount = (TextView) rootView.findViewById(id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      return new ViewAdFreeFloatNoticeLayoutBinding((LinearLayout) rootView, floatNoticeRootLayout,
          tvNotificationCount);
    }
    // The message holds the full resource name, ending in id/tv_notification_count when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four required children of the fragment_remark_alert layout and to
 * its ConstraintLayout root. Both inflate paths build the tree and forward it to bind. bind checks
 * etRemarlk, lv, titleBar and tvCommit in that order and throws for the first one absent, so it
 * never returns a partly filled binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentRemarkAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRemarlk;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final AppCompatTextView tvCommit;

  private FragmentRemarkAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRemarlk, @NonNull LoadingView lv,
      @NonNull TitleBarLayout titleBar, @NonNull AppCompatTextView tvCommit) {
    this.rootView = rootView;
    this.etRemarlk = etRemarlk;
    this.lv = lv;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemarkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemarkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; it becomes the real parent solely through the
    // addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.fragment_remark_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemarkAlertBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last attempted lookup out of the block, so the thrown message names the view
    // that was not found.
    missingId: {
      id = R.id.etRemarlk;
      AppCompatEditText etRemarlk = rootView.findViewById(id);
      if (etRemarlk == null) {
        break missingId;
      }

      id = R.id.lv;
      LoadingView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentRemarkAlertBinding((ConstraintLayout) rootView, etRemarlk, lv, titleBar,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

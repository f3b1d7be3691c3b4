/*
 * Wraps one inflation of the fragment_logoff_agreement layout, exposing its views as typed,
 * non-null fields. Both inflate overloads funnel into bind, and bind can also be called directly
 * on a root that was inflated elsewhere. bind finds every view by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. getRoot hands back the
 * layout's ConstraintLayout root for the host to display.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/**
 * All fields are final and set once, so a binding stays tied to the view tree it was built from;
 * re-inflating the layout needs a new binding.
 */
public final class FragmentLogoffAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLogoffAgreementAgree;

  @NonNull
  public final ConstraintLayout clLogoffAgreementTitle;

  @NonNull
  public final ImageView ivLogoffAgreementBack;

  @NonNull
  public final TextView tvApplyDestroyContent;

  @NonNull
  public final TextView tvApplyDestroyWarn;

  @NonNull
  public final TextView tvLogoffAgreementAgree;

  @NonNull
  public final View viewLogoffAgreementAgree;

  /**
   * Stores the views as given, with no checks; only bind guarantees that each argument was really
   * found under rootView.
   */
  public FragmentLogoffAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLogoffAgreementAgree, @NonNull ConstraintLayout clLogoffAgreementTitle,
      @NonNull ImageView ivLogoffAgreementBack, @NonNull TextView tvApplyDestroyContent,
      @NonNull TextView tvApplyDestroyWarn, @NonNull TextView tvLogoffAgreementAgree,
      @NonNull View viewLogoffAgreementAgree) {
    this.rootView = rootView;
    this.cbLogoffAgreementAgree = cbLogoffAgreementAgree;
    this.clLogoffAgreementTitle = clLogoffAgreementTitle;
    this.ivLogoffAgreementBack = ivLogoffAgreementBack;
    this.tvApplyDestroyContent = tvApplyDestroyContent;
    this.tvApplyDestroyWarn = tvApplyDestroyWarn;
    this.tvLogoffAgreementAgree = tvLogoffAgreementAgree;
    this.viewLogoffAgreementAgree = viewLogoffAgreementAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given, so the parent only supplies
    // layout params; the optional addView below attaches the root exactly once. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_logoff_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, and the
    // return inside is reached only when all seven lookups succeed. For example, if only the back
    // image is absent, the first two lookups pass and id is left as iv_logoff_agreement_back.
    missingId: {
      id = R.id.cb_logoff_agreement_agree;
      CheckBox cbLogoffAgreementAgree = rootView.findViewById(id);
      if (cbLogoffAgreementAgree == null) {
        break missingId;
      }

      id = R.id.cl_logoff_agreement_title;
      ConstraintLayout clLogoffAgreementTitle = rootView.findViewById(id);
      if (clLogoffAgreementTitle == null) {
        break missingId;
      }

      id = R.id.iv_logoff_agreement_back;
      ImageView ivLogoffAgreementBack = rootView.findViewById(id);
      if (ivLogoffAgreementBack == null) {
        break missingId;
      }

      id = R.id.tv_apply_destroy_content;
      TextView tvApplyDestroyContent = rootView.findViewById(id);
      if (tvApplyDestroyContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_destroy_warn;
      TextView tvApplyDestroyWarn = rootView.findViewById(id);
      if (tvApplyDestroyWarn == null) {
        break missingId;
      }

      id = R.id.tv_logoff_agreement_agree;
      TextView tvLogoffAgreementAgree = rootView.findViewById(id);
      if (tvLogoffAgreementAgree == null) {
        break missingId;
      }

      id = R.id.view_logoff_agreement_agree;
      View viewLogoffAgreementAgree = rootView.findViewById(id);
      if (viewLogoffAgreementAgree == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout itself; any other root type
      // fails here with ClassCastException, not the missing-view error.
      return new FragmentLogoffAgreementBinding((ConstraintLayout) rootView, cbLogoffAgreementAgree,
          clLogoffAgreementTitle, ivLogoffAgreementBack, tvApplyDestroyContent, tvApplyDestroyWarn,
          tvLogoffAgreementAgree, viewLogoffAgreementAgree);
    }
    // getResourceName turns the raw int into its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

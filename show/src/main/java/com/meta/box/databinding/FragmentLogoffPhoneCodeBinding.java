/*
 * Wraps one inflation of the fragment_logoff_phone_code layout, exposing its views as typed,
 * non-null fields, one of them the app's own ClearEditText. A caller gets an instance either from
 * an inflate overload, which inflates and then calls bind, or by calling bind on a root it already
 * holds. bind resolves all nine views by id in order and builds the holder only if every one is
 * present; otherwise it throws with the name of the first id not found. getRoot returns the root
 * for the host to show.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.ClearEditText;
import com.telriro.show.R;

/**
 * Each field is final and fixed at construction, so this object stays tied to a single view tree
 * and should not be reused after the layout is inflated again.
 */
public final class FragmentLogoffPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogoffPhoneCodeTitle;

  @NonNull
  public final ClearEditText etLogoffPhoneCodeCode;

  @NonNull
  public final ImageView ivLogoffPhoneCodeBack;

  @NonNull
  public final TextView tvLogoffPhoneCodeConfirm;

  @NonNull
  public final TextView tvLogoffPhoneCodeObtain;

  @NonNull
  public final TextView tvLogoffPhoneCodePhone;

  @NonNull
  public final TextView tvLogoffPhoneCodeText;

  @NonNull
  public final TextView tvLogoffPhoneCodeToolbarTitle;

  @NonNull
  public final View viewLogoffPhoneCodeDivider;

  /**
   * Copies the arguments into fields without checking them; callers outside bind must supply views
   * that really belong to rootView.
   */
  public FragmentLogoffPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogoffPhoneCodeTitle, @NonNull ClearEditText etLogoffPhoneCodeCode,
      @NonNull ImageView ivLogoffPhoneCodeBack, @NonNull TextView tvLogoffPhoneCodeConfirm,
      @NonNull TextView tvLogoffPhoneCodeObtain, @NonNull TextView tvLogoffPhoneCodePhone,
      @NonNull TextView tvLogoffPhoneCodeText, @NonNull TextView tvLogoffPhoneCodeToolbarTitle,
      @NonNull View viewLogoffPhoneCodeDivider) {
    this.rootView = rootView;
    this.clLogoffPhoneCodeTitle = clLogoffPhoneCodeTitle;
    this.etLogoffPhoneCodeCode = etLogoffPhoneCodeCode;
    this.ivLogoffPhoneCodeBack = ivLogoffPhoneCodeBack;
    this.tvLogoffPhoneCodeConfirm = tvLogoffPhoneCodeConfirm;
    this.tvLogoffPhoneCodeObtain = tvLogoffPhoneCodeObtain;
    this.tvLogoffPhoneCodePhone = tvLogoffPhoneCodePhone;
    this.tvLogoffPhoneCodeText = tvLogoffPhoneCodeText;
    this.tvLogoffPhoneCodeToolbarTitle = tvLogoffPhoneCodeToolbarTitle;
    this.viewLogoffPhoneCodeDivider = viewLogoffPhoneCodeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params, because attachment is always
    // false here; the root is added afterwards only if attachToParent is set, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_logoff_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the error path below, leaving id set to the view
    // that failed. For example, if only the divider view is missing, eight lookups pass, id ends
    // as view_logoff_phone_code_divider, and the exception names it.
    missingId: {
      id = R.id.cl_logoff_phone_code_title;
      ConstraintLayout clLogoffPhoneCodeTitle = rootView.findViewById(id);
      if (clLogoffPhoneCodeTitle == null) {
        break missingId;
      }

      id = R.id.et_logoff_phone_code_code;
      // The declared type is ClearEditText, so the view under this id must be that class or a
      // subclass; a plain EditText with the same id would make this assignment throw
      // ClassCastException instead of returning null.
      ClearEditText etLogoffPhoneCodeCode = rootView.findViewById(id);
      if (etLogoffPhoneCodeCode == null) {
        break missingId;
      }

      id = R.id.iv_logoff_phone_code_back;
      ImageView ivLogoffPhoneCodeBack = rootView.findViewById(id);
      if (ivLogoffPhoneCodeBack == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone_code_confirm;
      TextView tvLogoffPhoneCodeConfirm = rootView.findViewById(id);
      if (tvLogoffPhoneCodeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone_code_obtain;
      TextView tvLogoffPhoneCodeObtain = rootView.findViewById(id);
      if (tvLogoffPhoneCodeObtain == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone_code_phone;
      TextView tvLogoffPhoneCodePhone = rootView.findViewById(id);
      if (tvLogoffPhoneCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone_code_text;
      TextView tvLogoffPhoneCodeText = rootView.findViewById(id);
      if (tvLogoffPhoneCodeText == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone_code_toolbar_title;
      TextView tvLogoffPhoneCodeToolbarTitle = rootView.findViewById(id);
      if (tvLogoffPhoneCodeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_logoff_phone_code_divider;
      View viewLogoffPhoneCodeDivider = rootView.findViewById(id);
      if (viewLogoffPhoneCodeDivider == null) {
        break missingId;
      }

      // Casting rootView means the layout's top-level element must be a ConstraintLayout, or this
      // line throws ClassCastException.
      return new FragmentLogoffPhoneCodeBinding((ConstraintLayout) rootView,
          clLogoffPhoneCodeTitle, etLogoffPhoneCodeCode, ivLogoffPhoneCodeBack,
          tvLogoffPhoneCodeConfirm, tvLogoffPhoneCodeObtain, tvLogoffPhoneCodePhone,
          tvLogoffPhoneCodeText, tvLogoffPhoneCodeToolbarTitle, viewLogoffPhoneCodeDivider);
    }
    // Resolving the int id through the view's Resources gives a readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so a layout that lacks a required view fails at
    // bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

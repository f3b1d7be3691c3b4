/*
 * Binds the real-name form layout to its ConstraintLayout root and 24 typed child references.
 * These are two AppCompatEditText fields, two AppCompatImageButtons, ten AppCompatTextViews, an
 * ImageView, five plain Views, a RelativeLayout, a nested ConstraintLayout, a LoadingView and a
 * StatusBarPlaceHolderView. Both inflate overloads route through bind. bind resolves every child
 * by id, in the same order as the fields are declared, and hands them to the private constructor.
 * If any id is absent, binding stops at that id and throws, so a returned instance always has all
 * 24 references non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etIdentifyNumber;

  @NonNull
  public final AppCompatEditText etIdentifyRealName;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final StatusBarPlaceHolderView placeholder;

  @NonNull
  public final RelativeLayout rlParentStart;

  @NonNull
  public final AppCompatTextView tvCarNoTip;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvIdentifyHelp;

  @NonNull
  public final AppCompatTextView tvIdentifyNeedKnowledge;

  @NonNull
  public final AppCompatTextView tvIdentifyTitle;

  @NonNull
  public final AppCompatTextView tvRealNameTitle;

  /**
   * Declared as ImageView, so whatever view carries this id in the layout must be an ImageView or
   * a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvScanIdCard;

  @NonNull
  public final AppCompatTextView tvStartIdentifyCertification;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYouthsLimitTip;

  /**
   * Typed only as View, so any view class under this id satisfies bind. The same holds for
   * vNameLine, vNumberLine, vSpace and viewTitleDivider.
   */
  @NonNull
  public final View vIdLine;

  @NonNull
  public final LoadingView vLoading;

  @NonNull
  public final View vNameLine;

  @NonNull
  public final View vNumberLine;

  @NonNull
  public final View vSpace;

  /**
   * A ConstraintLayout nested inside the root. findViewById searches the whole subtree, so views
   * placed inside it are still found from the root.
   */
  @NonNull
  public final ConstraintLayout vTitleBar;

  @NonNull
  public final View viewTitleDivider;

  /**
   * bind's call must list the arguments in exactly this order. Ten of them are AppCompatTextView
   * and five are plain View, so swapping two of the same type would still compile but would bind
   * the wrong views.
   */
  private FragmentRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etIdentifyNumber, @NonNull AppCompatEditText etIdentifyRealName,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibClose,
      @NonNull StatusBarPlaceHolderView placeholder, @NonNull RelativeLayout rlParentStart,
      @NonNull AppCompatTextView tvCarNoTip, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvIdentifyHelp, @NonNull AppCompatTextView tvIdentifyNeedKnowledge,
      @NonNull AppCompatTextView tvIdentifyTitle, @NonNull AppCompatTextView tvRealNameTitle,
      @NonNull ImageView tvScanIdCard, @NonNull AppCompatTextView tvStartIdentifyCertification,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvYouthsLimitTip, @NonNull View vIdLine,
      @NonNull LoadingView vLoading, @NonNull View vNameLine, @NonNull View vNumberLine,
      @NonNull View vSpace, @NonNull ConstraintLayout vTitleBar, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etIdentifyRealName = etIdentifyRealName;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.placeholder = placeholder;
    this.rlParentStart = rlParentStart;
    this.tvCarNoTip = tvCarNoTip;
    this.tvEdit = tvEdit;
    this.tvIdentifyHelp = tvIdentifyHelp;
    this.tvIdentifyNeedKnowledge = tvIdentifyNeedKnowledge;
    this.tvIdentifyTitle = tvIdentifyTitle;
    this.tvRealNameTitle = tvRealNameTitle;
    this.tvScanIdCard = tvScanIdCard;
    this.tvStartIdentifyCertification = tvStartIdentifyCertification;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvYouthsLimitTip = tvYouthsLimitTip;
    this.vIdLine = vIdLine;
    this.vLoading = vLoading;
    this.vNameLine = vNameLine;
    this.vNumberLine = vNumberLine;
    this.vSpace = vSpace;
    this.vTitleBar = vTitleBar;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent only supplies layout params, and the addView
    // below adds the root once when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      // Ids mix snake_case (ib_back, tv_title, v_loading) and camelCase (etIdentifyNumber, tvTip).
      // When you add or rename a view, the id used here must match the layout exactly, whatever
      // the field is called.
      id = R.id.etIdentifyNumber;
      AppCompatEditText etIdentifyNumber = rootView.findViewById(id);
      if (etIdentifyNumber == null) {
        break missingId;
      }

      id = R.id.etIdentifyRealName;
      AppCompatEditText etIdentifyRealName = rootView.findViewById(id);
      if (etIdentifyRealName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.placeholder;
      StatusBarPlaceHolderView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rlParentStart;
      RelativeLayout rlParentStart = rootView.findViewById(id);
      if (rlParentStart == null) {
        break missingId;
      }

      id = R.id.tvCarNoTip;
      AppCompatTextView tvCarNoTip = rootView.findViewById(id);
      if (tvCarNoTip == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvIdentifyHelp;
      AppCompatTextView tvIdentifyHelp = rootView.findViewById(id);
      if (tvIdentifyHelp == null) {
        break missingId;
      }

      id = R.id.tvIdentifyNeedKnowledge;
      AppCompatTextView tvIdentifyNeedKnowledge = rootView.findViewById(id);
      if (tvIdentifyNeedKnowledge == null) {
        break missingId;
      }

      id = R.id.tvIdentifyTitle;
      AppCompatTextView tvIdentifyTitle = rootView.findViewById(id);
      if (tvIdentifyTitle == null) {
        break missingId;
      }

      id = R.id.tvRealNameTitle;
      AppCompatTextView tvRealNameTitle = rootView.findViewById(id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      id = R.id.tvScanIdCard;
      ImageView tvScanIdCard = rootView.findViewById(id);
      if (tvScanIdCard == null) {
        break missingId;
      }

      id = R.id.tvStartIdentifyCertification;
      AppCompatTextView tvStartIdentifyCertification = rootView.findViewById(id);
      if (tvStartIdentifyCertification == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The field tvTitle is looked up through the snake_case id tv_title, unlike most neighbours
      // in this block.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYouthsLimitTip;
      AppCompatTextView tvYouthsLimitTip = rootView.findViewById(id);
      if (tvYouthsLimitTip == null) {
        break missingId;
      }

      id = R.id.vIdLine;
      View vIdLine = rootView.findViewById(id);
      if (vIdLine == null) {
        break missingId;
      }

      // The field vLoading comes from the snake_case id v_loading.
      id = R.id.v_loading;
      LoadingView vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vNameLine;
      View vNameLine = rootView.findViewById(id);
      if (vNameLine == null) {
        break missingId;
      }

      id = R.id.vNumberLine;
      View vNumberLine = rootView.findViewById(id);
      if (vNumberLine == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      ConstraintLayout vTitleBar = rootView.findViewById(id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Last lookup. Example: if only view_title_divider is missing, all 23 earlier lookups
      // succeed, then the break leaves id at R.id.view_title_divider and the message names it.
      id = R.id.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. The cast needs the inflated root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentRealNameBinding((ConstraintLayout) rootView, etIdentifyNumber,
          etIdentifyRealName, ibBack, ibClose, placeholder, rlParentStart, tvCarNoTip, tvEdit,
          tvIdentifyHelp, tvIdentifyNeedKnowledge, tvIdentifyTitle, tvRealNameTitle, tvScanIdCard,
          tvStartIdentifyCertification, tvTip, tvTitle, tvYouthsLimitTip, vIdLine, vLoading,
          vNameLine, vNumberLine, vSpace, vTitleBar, viewTitleDivider);
    }
    // Resolves the failed id to its "package:id/name" string, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

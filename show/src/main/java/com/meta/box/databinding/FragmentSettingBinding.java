/*
 * Binds the fragment_setting layout to a ConstraintLayout root and four typed children: a title
 * TextView, two SettingLineView rows and a Toolbar. inflate creates the tree and passes it to
 * bind, while bind alone checks each child id and constructs the binding. If any child is missing,
 * bind throws with that child's resource name instead of returning a binding with null fields.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * vRecommendSwitch and vSystemSetting share a type but are resolved by separate ids, so each
   * refers to its own row.
   */
  @NonNull
  public final SettingLineView vRecommendSwitch;

  @NonNull
  public final SettingLineView vSystemSetting;

  @NonNull
  public final Toolbar vToolbar;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull SettingLineView vRecommendSwitch, @NonNull SettingLineView vSystemSetting,
      @NonNull Toolbar vToolbar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vRecommendSwitch = vRecommendSwitch;
    this.vSystemSetting = vSystemSetting;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root, which bind
    // then casts; attaching, if requested, happens through addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id is kept outside the block so that the failing lookup's id survives the break and reaches
    // the error message.
    int id;
    missingId: {
      // Lookups run as tv_title, v_recommend_switch, v_system_setting and v_toolbar; the first one
      // to come back null decides which name is reported.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_recommend_switch;
      SettingLineView vRecommendSwitch = rootView.findViewById(id);
      if (vRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.v_system_setting;
      SettingLineView vSystemSetting = rootView.findViewById(id);
      if (vSystemSetting == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      Toolbar vToolbar = rootView.findViewById(id);
      if (vToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, tvTitle, vRecommendSwitch,
          vSystemSetting, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_demo layout, a ScrollView root holding 16 Buttons bound as final fields.
 * inflate creates the tree and passes it to bind, or callers call bind on an existing tree. bind
 * looks up each button by ID in declaration order and constructs the binding only when all 16 are
 * found. The first absent ID stops the scan and is reported by name in a NullPointerException.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/**
 * Each button field is set once and only from bind, so code using the binding can call methods on
 * any of them without null checks.
 */
public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Only the view type is checked; any Button subclass carrying this ID is accepted.
   */
  @NonNull
  public final Button btnBuildConfig;

  @NonNull
  public final Button btnClearReliveConfig;

  @NonNull
  public final Button btnConversation;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnGameDetail;

  @NonNull
  public final Button btnHideFloatNotice;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginDialog;

  @NonNull
  public final Button btnMyGameDetail;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final Button btnPlayer;

  @NonNull
  public final Button btnRealNameDialog;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnShowFloatNotice;

  @NonNull
  public final Button btnSimpleDialog;

  @NonNull
  public final Button btnWeb;

  /**
   * Private so that no instance can exist with a missing button; bind passes the 16 buttons in the
   * same order as the parameters.
   */
  private FragmentDemoBinding(@NonNull ScrollView rootView, @NonNull Button btnBuildConfig,
      @NonNull Button btnClearReliveConfig, @NonNull Button btnConversation,
      @NonNull Button btnDialog, @NonNull Button btnGameDetail,
      @NonNull Button btnHideFloatNotice, @NonNull Button btnLogin,
      @NonNull Button btnLoginDialog, @NonNull Button btnMyGameDetail,
      @NonNull Button btnPermission, @NonNull Button btnPlayer,
      @NonNull Button btnRealNameDialog, @NonNull Button btnSearch,
      @NonNull Button btnShowFloatNotice, @NonNull Button btnSimpleDialog,
      @NonNull Button btnWeb) {
    this.rootView = rootView;
    this.btnBuildConfig = btnBuildConfig;
    this.btnClearReliveConfig = btnClearReliveConfig;
    this.btnConversation = btnConversation;
    this.btnDialog = btnDialog;
    this.btnGameDetail = btnGameDetail;
    this.btnHideFloatNotice = btnHideFloatNotice;
    this.btnLogin = btnLogin;
    this.btnLoginDialog = btnLoginDialog;
    this.btnMyGameDetail = btnMyGameDetail;
    this.btnPermission = btnPermission;
    this.btnPlayer = btnPlayer;
    this.btnRealNameDialog = btnRealNameDialog;
    this.btnSearch = btnSearch;
    this.btnShowFloatNotice = btnShowFloatNotice;
    this.btnSimpleDialog = btnSimpleDialog;
    this.btnWeb = btnWeb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView returned here is the caller's to attach or use as a fragment's content view;
    // the binding holds no reference to any parent.
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; use the three-argument form with a
    // container when the root's layout_ attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // ScrollView accepts a single direct child, so the buttons sit inside that child; findViewById
    // still reaches them because it searches all descendants.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      // Needs parent non-null in this branch, since addView is called on it.
      parent.addView(root);
    }
    return FragmentDemoBinding.bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported.
    int id;
    missingId: {
      // Each step first stores the ID in id before the lookup, so that on a break id names the
      // view that failed.
      id = R.id.btnBuildConfig;
      Button btnBuildConfig = rootView.findViewById(id);
      if (btnBuildConfig == null) {
        break missingId;
      }

      id = R.id.btnClearReliveConfig;
      Button btnClearReliveConfig = rootView.findViewById(id);
      if (btnClearReliveConfig == null) {
        break missingId;
      }

      id = R.id.btnConversation;
      Button btnConversation = rootView.findViewById(id);
      if (btnConversation == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btnGameDetail;
      Button btnGameDetail = rootView.findViewById(id);
      if (btnGameDetail == null) {
        break missingId;
      }

      id = R.id.btnHideFloatNotice;
      Button btnHideFloatNotice = rootView.findViewById(id);
      if (btnHideFloatNotice == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginDialog;
      Button btnLoginDialog = rootView.findViewById(id);
      if (btnLoginDialog == null) {
        break missingId;
      }

      id = R.id.btnMyGameDetail;
      Button btnMyGameDetail = rootView.findViewById(id);
      if (btnMyGameDetail == null) {
        break missingId;
      }

      // Worked case: if btnLogin through btnMyGameDetail are found but btnPermission is not, the
      // break leaves id set to btnPermission and the lookups for btnPlayer onward are skipped.
      id = R.id.btnPermission;
      Button btnPermission = rootView.findViewById(id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btnPlayer;
      Button btnPlayer = rootView.findViewById(id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btnRealNameDialog;
      Button btnRealNameDialog = rootView.findViewById(id);
      if (btnRealNameDialog == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShowFloatNotice;
      Button btnShowFloatNotice = rootView.findViewById(id);
      if (btnShowFloatNotice == null) {
        break missingId;
      }

      id = R.id.btnSimpleDialog;
      Button btnSimpleDialog = rootView.findViewById(id);
      if (btnSimpleDialog == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      Button btnWeb = rootView.findViewById(id);
      if (btnWeb == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView; another root type throws
      // ClassCastException after all lookups pass.
      return new FragmentDemoBinding((ScrollView) rootView, btnBuildConfig, btnClearReliveConfig,
          btnConversation, btnDialog, btnGameDetail, btnHideFloatNotice, btnLogin, btnLoginDialog,
          btnMyGameDetail, btnPermission, btnPlayer, btnRealNameDialog, btnSearch,
          btnShowFloatNotice, btnSimpleDialog, btnWeb);
    }
    // Only reached through a break from the block above, since every successful path returns the
    // new binding first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the typed view holder for the login layout, either by inflating R.layout.fragment_login
 * or by wrapping a root view that already exists. Both inflate overloads end in bind. bind looks
 * up 38 ids under the root in a fixed order and stops at the first one it cannot find. If every
 * lookup succeeds, it casts the root to ConstraintLayout and passes all views to the private
 * constructor, which stores them in final fields. The instance has no other state, so the views it
 * exposes are exactly the ones found at bind time.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.meta.box.ui.view.PinEntryEditText;
import com.telriro.show.R;

/**
 * Binding for R.layout.fragment_login. Every public field is filled once in bind and is never
 * null. bind throws rather than build a binding with a view missing. The views stay owned by the
 * hierarchy under rootView.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout. getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying account_login_iv_line passes its lookup.
   * Only the id has to match.
   */
  @NonNull
  public final View accountLoginIvLine;

  @NonNull
  public final CheckBox cbAgreeLogin;

  @NonNull
  public final ConstraintLayout clCodeContent;

  @NonNull
  public final ConstraintLayout clOauthContent;

  @NonNull
  public final AppCompatEditText inputAccountNumber;

  @NonNull
  public final AppCompatEditText inputAccountPassword;

  @NonNull
  public final AppCompatImageView inputAccountPasswordEyes;

  /**
   * The custom field types matter at bind time: the cast happens when findViewById's generic
   * result is assigned, so a view with the right id but another class fails there.
   */
  @NonNull
  public final PinEntryEditText inputCode;

  @NonNull
  public final PhoneEditText inputPhone;

  @NonNull
  public final ImageView ivAccountOrPhoneLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCodeClose;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final ImageView metaNumberLoginIvDelete;

  @NonNull
  public final TextView phoheCodeTvTitle;

  @NonNull
  public final View phoheLoginIvLine;

  @NonNull
  public final TextView phoneCodeTvResend;

  @NonNull
  public final TextView phoneCodeTvVerifactionRemind;

  /**
   * This field and phoheLoginIvDelete further down are separate, looked up by the different ids
   * phoneLoginIvDelete and phohe_login_iv_delete. Editing one leaves the other bound as before.
   */
  @NonNull
  public final ImageView phoneLoginIvDelete;

  @NonNull
  public final TextView tvAgreePop;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginTitleRemind;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendSmsCodeOrAccountLogin;

  /**
   * These three tip containers must be LinearLayout or one of its subclasses; any other class
   * under their ids throws in bind.
   */
  @NonNull
  public final LinearLayout vAccountOrPhoneLastLoginTip;

  @NonNull
  public final LinearLayout vQqLastLoginTip;

  @NonNull
  public final LinearLayout vWxLastLoginTip;

  @NonNull
  public final ImageView phoheLoginIvDelete;

  @NonNull
  public final TextView phoheLoginTvGetVerifacationCode;

  @NonNull
  public final ImageView phoneCodeIvDeleteInput;

  @NonNull
  public final TextView phoneCodeTvNextStep;

  @NonNull
  public final TextView phoneCodeTvSendAgain;

  @NonNull
  public final TextView referencePrivacy;

  @NonNull
  public final TextView referenceUserPrivacy;

  /**
   * Private, so bind is the only way in. That is what backs the non-null guarantee on every field.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View accountLoginIvLine,
      @NonNull CheckBox cbAgreeLogin, @NonNull ConstraintLayout clCodeContent,
      @NonNull ConstraintLayout clOauthContent, @NonNull AppCompatEditText inputAccountNumber,
      @NonNull AppCompatEditText inputAccountPassword,
      @NonNull AppCompatImageView inputAccountPasswordEyes, @NonNull PinEntryEditText inputCode,
      @NonNull PhoneEditText inputPhone, @NonNull ImageView ivAccountOrPhoneLogin,
      @NonNull ImageView ivClose, @NonNull ImageView ivCodeClose, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivWxLogin, @NonNull LoadingView lv,
      @NonNull ImageView metaNumberLoginIvDelete, @NonNull TextView phoheCodeTvTitle,
      @NonNull View phoheLoginIvLine, @NonNull TextView phoneCodeTvResend,
      @NonNull TextView phoneCodeTvVerifactionRemind, @NonNull ImageView phoneLoginIvDelete,
      @NonNull TextView tvAgreePop, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvLoginTitleRemind,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegister,
      @NonNull TextView tvSendSmsCodeOrAccountLogin,
      @NonNull LinearLayout vAccountOrPhoneLastLoginTip, @NonNull LinearLayout vQqLastLoginTip,
      @NonNull LinearLayout vWxLastLoginTip, @NonNull ImageView phoheLoginIvDelete, @NonNull TextView phoheLoginTvGetVerifacationCode, @NonNull ImageView phoneCodeIvDeleteInput, @NonNull TextView phoneCodeTvNextStep, @NonNull TextView phoneCodeTvSendAgain, @NonNull TextView referencePrivacy, @NonNull TextView referenceUserPrivacy) {
    // Stores each argument as given and checks nothing itself. The non-null guarantee comes from
    // bind, which has already checked every value.
    this.rootView = rootView;
    this.accountLoginIvLine = accountLoginIvLine;
    this.cbAgreeLogin = cbAgreeLogin;
    this.clCodeContent = clCodeContent;
    this.clOauthContent = clOauthContent;
    this.inputAccountNumber = inputAccountNumber;
    this.inputAccountPassword = inputAccountPassword;
    this.inputAccountPasswordEyes = inputAccountPasswordEyes;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.ivAccountOrPhoneLogin = ivAccountOrPhoneLogin;
    this.ivClose = ivClose;
    this.ivCodeClose = ivCodeClose;
    this.ivQqLogin = ivQqLogin;
    this.ivWxLogin = ivWxLogin;
    this.lv = lv;
    this.metaNumberLoginIvDelete = metaNumberLoginIvDelete;
    this.phoheCodeTvTitle = phoheCodeTvTitle;
    this.phoheLoginIvLine = phoheLoginIvLine;
    this.phoneCodeTvResend = phoneCodeTvResend;
    this.phoneCodeTvVerifactionRemind = phoneCodeTvVerifactionRemind;
    this.phoneLoginIvDelete = phoneLoginIvDelete;
    this.tvAgreePop = tvAgreePop;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitleRemind = tvLoginTitleRemind;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvSendSmsCodeOrAccountLogin = tvSendSmsCodeOrAccountLogin;
    this.vAccountOrPhoneLastLoginTip = vAccountOrPhoneLastLoginTip;
    this.vQqLastLoginTip = vQqLastLoginTip;
    this.vWxLastLoginTip = vWxLastLoginTip;
    // Arguments are matched by position. Swapping two arguments of the same type, such as two
    // ImageViews, still compiles, so keep this list in the same order as the call in bind.
    this.phoheLoginIvDelete = phoheLoginIvDelete;
    this.phoheLoginTvGetVerifacationCode = phoheLoginTvGetVerifacationCode;
    this.phoneCodeIvDeleteInput = phoneCodeIvDeleteInput;
    this.phoneCodeTvNextStep = phoneCodeTvNextStep;
    this.phoneCodeTvSendAgain = phoneCodeTvSendAgain;
    this.referencePrivacy = referencePrivacy;
    this.referenceUserPrivacy = referenceUserPrivacy;
  }

  /**
   * Returns the root that bind was given, not a new lookup, so it is the same object every time it
   * is called.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root is inflated without LayoutParams built for any
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Runs three steps in order: inflate the layout, add the root to parent when asked, then resolve
   * the views through bind.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's LayoutParams are generated for it. attachToParent is
    // passed as false so that inflate returns the layout root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent = true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      // Attaches the root built above, which already has LayoutParams generated from this same
      // parent.
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere. Each findViewById searches rootView
   * itself and its descendants, and returns the first match if an id appears more than once.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only exits from this block are the return or a break. A break leaves id set to the
    // failed lookup. When several views are absent, only the first one in this order is reported.
    missingId: {
      // The locals declared in this block exist only inside it, so the error path after the block
      // can use nothing but id.
      id = R.id.account_login_iv_line;
      View accountLoginIvLine = rootView.findViewById(id);
      if (accountLoginIvLine == null) {
        break missingId;
      }

      id = R.id.cb_agree_login;
      // findViewById is generic, so the cast to CheckBox happens on this assignment. A view with
      // this id of another class throws ClassCastException before the null check, not the
      // missing-view exception.
      CheckBox cbAgreeLogin = rootView.findViewById(id);
      if (cbAgreeLogin == null) {
        break missingId;
      }

      id = R.id.cl_code_content;
      ConstraintLayout clCodeContent = rootView.findViewById(id);
      if (clCodeContent == null) {
        break missingId;
      }

      id = R.id.cl_oauth_content;
      ConstraintLayout clOauthContent = rootView.findViewById(id);
      if (clOauthContent == null) {
        break missingId;
      }

      id = R.id.inputAccountNumber;
      AppCompatEditText inputAccountNumber = rootView.findViewById(id);
      if (inputAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputAccountPassword;
      AppCompatEditText inputAccountPassword = rootView.findViewById(id);
      if (inputAccountPassword == null) {
        break missingId;
      }

      id = R.id.inputAccountPasswordEyes;
      AppCompatImageView inputAccountPasswordEyes = rootView.findViewById(id);
      if (inputAccountPasswordEyes == null) {
        break missingId;
      }

      id = R.id.input_code;
      // PinEntryEditText and PhoneEditText are checked by the same implicit cast. A plain EditText
      // left under these ids in the XML would fail here.
      PinEntryEditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      PhoneEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.ivAccountOrPhoneLogin;
      ImageView ivAccountOrPhoneLogin = rootView.findViewById(id);
      if (ivAccountOrPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code_close;
      ImageView ivCodeClose = rootView.findViewById(id);
      if (ivCodeClose == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = rootView.findViewById(id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.lv;
      LoadingView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The order of lookups sets which id is reported. It follows the field list, not the
      // layout's visual order.
      id = R.id.meta_number_login_iv_delete;
      ImageView metaNumberLoginIvDelete = rootView.findViewById(id);
      if (metaNumberLoginIvDelete == null) {
        break missingId;
      }

      id = R.id.phohe_code_tv_title;
      TextView phoheCodeTvTitle = rootView.findViewById(id);
      if (phoheCodeTvTitle == null) {
        break missingId;
      }

      id = R.id.phohe_login_iv_line;
      View phoheLoginIvLine = rootView.findViewById(id);
      if (phoheLoginIvLine == null) {
        break missingId;
      }

      id = R.id.phone_code_tv_resend;
      TextView phoneCodeTvResend = rootView.findViewById(id);
      if (phoneCodeTvResend == null) {
        break missingId;
      }

      id = R.id.phone_code_tv_verifaction_remind;
      TextView phoneCodeTvVerifactionRemind = rootView.findViewById(id);
      if (phoneCodeTvVerifactionRemind == null) {
        break missingId;
      }

      id = R.id.phoneLoginIvDelete;
      ImageView phoneLoginIvDelete = rootView.findViewById(id);
      if (phoneLoginIvDelete == null) {
        break missingId;
      }

      id = R.id.tv_agree_pop;
      TextView tvAgreePop = rootView.findViewById(id);
      if (tvAgreePop == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginTitleRemind;
      TextView tvLoginTitleRemind = rootView.findViewById(id);
      if (tvLoginTitleRemind == null) {
        break missingId;
      }

      // Example: if tv_privacy and tvRegister are both absent, lookups 1 to 25 succeed and the
      // 26th breaks with id = R.id.tv_privacy. tvRegister is never looked up, and the exception
      // names only tv_privacy.
      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSendSmsCodeOrAccountLogin;
      TextView tvSendSmsCodeOrAccountLogin = rootView.findViewById(id);
      if (tvSendSmsCodeOrAccountLogin == null) {
        break missingId;
      }

      id = R.id.v_accountOrPhone_last_login_tip;
      LinearLayout vAccountOrPhoneLastLoginTip = rootView.findViewById(id);
      if (vAccountOrPhoneLastLoginTip == null) {
        break missingId;
      }

      id = R.id.v_qq_last_login_tip;
      LinearLayout vQqLastLoginTip = rootView.findViewById(id);
      if (vQqLastLoginTip == null) {
        break missingId;
      }

      id = R.id.v_wx_last_login_tip;
      LinearLayout vWxLastLoginTip = rootView.findViewById(id);
      if (vWxLastLoginTip == null) {
        break missingId;
      }

      // Here the ids turn from the pattern above to a second group of seven, starting with
      // phohe_login_iv_delete. A layout that lacks only these still fails, since every lookup is
      // required.
      id = R.id.phohe_login_iv_delete;
      ImageView phoheLoginIvDelete = rootView.findViewById(id);
      if (phoheLoginIvDelete == null) {
        break missingId;
      }

      id = R.id.phohe_login_tv_get_verifacation_code;
      TextView phoheLoginTvGetVerifacationCode = rootView.findViewById(id);
      if (phoheLoginTvGetVerifacationCode == null) {
        break missingId;
      }

      id = R.id.phone_code_iv_delete_input;
      ImageView phoneCodeIvDeleteInput = rootView.findViewById(id);
      if (phoneCodeIvDeleteInput == null) {
        break missingId;
      }

      id = R.id.phone_code_tv_next_step;
      TextView phoneCodeTvNextStep = rootView.findViewById(id);
      if (phoneCodeTvNextStep == null) {
        break missingId;
      }

      id = R.id.phone_code_tv_send_again;
      TextView phoneCodeTvSendAgain = rootView.findViewById(id);
      if (phoneCodeTvSendAgain == null) {
        break missingId;
      }

      id = R.id.reference_privacy;
      TextView referencePrivacy = rootView.findViewById(id);
      if (referencePrivacy == null) {
        break missingId;
      }

      // The 38th and last lookup. When it succeeds, the block ends with the return below, so the
      // code after the block runs only after a break.
      id = R.id.reference_user_privacy;
      TextView referenceUserPrivacy = rootView.findViewById(id);
      if (referenceUserPrivacy == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentLoginBinding((ConstraintLayout) rootView, accountLoginIvLine, cbAgreeLogin,
          clCodeContent, clOauthContent, inputAccountNumber, inputAccountPassword,
          inputAccountPasswordEyes, inputCode, inputPhone, ivAccountOrPhoneLogin, ivClose, ivCodeClose,
          ivQqLogin, ivWxLogin, lv, metaNumberLoginIvDelete, phoheCodeTvTitle, phoheLoginIvLine,
          phoneCodeTvResend, phoneCodeTvVerifactionRemind, phoneLoginIvDelete, tvAgreePop,
          tvForgetPassword, tvLoginTitle, tvLoginTitleRemind, tvPrivacy, tvRegister,
          tvSendSmsCodeOrAccountLogin, vAccountOrPhoneLastLoginTip, vQqLastLoginTip,
          vWxLastLoginTip, phoheLoginIvDelete, phoheLoginTvGetVerifacationCode, phoneCodeIvDeleteInput, phoneCodeTvNextStep, phoneCodeTvSendAgain, referencePrivacy, referenceUserPrivacy);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null, so neither inflate nor bind
    // can hand back a partial binding. A missing tv_privacy, for example, gives a message ending
    // in ":id/tv_privacy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

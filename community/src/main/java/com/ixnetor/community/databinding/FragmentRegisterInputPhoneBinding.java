/*
 * Holds typed references to the phone-registration screen's views and keeps the phone field, the
 * SMS-code field and two country labels in sync with variables set on it. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them under the object lock, and pushes only the changed values into views. Text typed
 * into the phone and SMS-code fields flows back through the two inverse listeners into setAccount
 * and setPassword. Instances come from bind, which rejects a root with the wrong layout tag, and
 * the constructor ends with a full invalidation so the first pass binds everything.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentRegisterInputPhoneBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view resource ids to slots in the array mapBindings returns. Slots 0 to 4 (root, country
   * name, country code, phone, SMS code) are not listed, so those views are located by their
   * layout tags instead of by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.yzTitleBar, 5);
      sViewsWithIds.put(R.id.ll_choose_country, 6);
      sViewsWithIds.put(R.id.tv_getsmscode, 7);
      sViewsWithIds.put(R.id.et_password, 8);
      sViewsWithIds.put(R.id.iv_see_pwd, 9);
      sViewsWithIds.put(R.id.invite_code, 10);
      sViewsWithIds.put(R.id.inviter_container, 11);
      sViewsWithIds.put(R.id.inviter_name, 12);
      sViewsWithIds.put(R.id.btn_next, 13);
      sViewsWithIds.put(R.id.tv_to_login, 14);
  }
  // views
  @NonNull
  public final YzTextView btnNext;
  @NonNull
  public final CenterEditText edtPhoneNumber;
  @NonNull
  public final CenterEditText etPassword;
  @NonNull
  public final CenterEditText etSmscode;
  @NonNull
  public final CenterEditText inviteCode;
  @NonNull
  public final LinearLayout inviterContainer;
  @NonNull
  public final YzTextView inviterName;
  @NonNull
  public final ImageView ivSeePwd;
  @NonNull
  public final LinearLayout llChooseCountry;
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final TextView tvCurrentCountry;
  @NonNull
  public final TextView tvGetsmscode;
  @NonNull
  public final TextView tvToLogin;
  @NonNull
  public final YZTitleBar yzTitleBar;
  @NonNull
  public final YzTextView yztvCountrycode;
  // variables
  @Nullable
  private RegisterInputPhoneContract.Presenter mPresenter;
  /**
   * Text shown in edtPhoneNumber, tracked by dirty bit 0x2.
   */
  @Nullable
  private String mAccount;
  /**
   * Text shown in etSmscode, not etPassword, tracked by dirty bit 0x4.
   */
  @Nullable
  private String mPassword;
  /**
   * Supplies countryName and countryCode for the two country labels, tracked by dirty bit 0x8.
   */
  @Nullable
  private RegisterBean mRegisterBean;
  @Nullable
  private RegisterInputPhoneFragment mViewModel;
  // Inverse Binding Event Handlers
    private InverseBindingListener edtPhoneNumberTextAttrChanged = new InverseBindingListener() {
        // Fires from the text watcher that executeBindings attaches to edtPhoneNumber. It copies
        // the field's current text into mAccount through setAccount, so the value marks bit 0x2
        // and schedules another pass.
        @Override
        public void onChange() {
            // Inverse of mAccount
            String account = TextViewBindingAdapter.getTextString(edtPhoneNumber);
            if (FragmentRegisterInputPhoneBinding.this != null) {
                FragmentRegisterInputPhoneBinding.this.setAccount(account);
            }
        }
    };
    private InverseBindingListener etSmscodeTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the phone listener, but it reads etSmscode and stores the text
        // through setPassword, which marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of mPassword
            String password = TextViewBindingAdapter.getTextString(etSmscode);
            if (FragmentRegisterInputPhoneBinding.this != null) {
                FragmentRegisterInputPhoneBinding.this.setPassword(password);
            }
        }
    };
  // Properties
  private long mDirtyFlags = -1;
  
  /**
   * Builds the 15-slot view array once, casts each slot to its widget type, and finishes with
   * invalidateAll so the first executeBindings pass sets every bound value and installs the text
   * watchers.
   */
  public FragmentRegisterInputPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.btnNext = (YzTextView) bindings[13];
    this.edtPhoneNumber = (CenterEditText) bindings[3];
    // Clears the layout tag that mapBindings used to find this untagged-by-id view. The same is
    // done for every slot from 0 to 4.
    this.edtPhoneNumber.setTag(null);
    this.etPassword = (CenterEditText) bindings[8];
    this.etSmscode = (CenterEditText) bindings[4];
    this.etSmscode.setTag(null);
    this.inviteCode = (CenterEditText) bindings[10];
    this.inviterContainer = (LinearLayout) bindings[11];
    this.inviterName = (YzTextView) bindings[12];
    this.ivSeePwd = (ImageView) bindings[9];
    this.llChooseCountry = (LinearLayout) bindings[6];
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
    this.tvCurrentCountry = (TextView) bindings[1];
    this.tvCurrentCountry.setTag(null);
    this.tvGetsmscode = (TextView) bindings[7];
    this.tvToLogin = (TextView) bindings[14];
    this.yzTitleBar = (YZTitleBar) bindings[5];
    this.yztvCountrycode = (YzTextView) bindings[2];
    this.yztvCountrycode.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs the full-invalidation bit. Every mask tested in
            // executeBindings includes 0x20, so any pending single-field bits are covered by it.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Also true before the constructor runs invalidateAll, because mDirtyFlags starts at -1
          // with every bit set.
          return mDirtyFlags != 0;
    }
  }

  /**
   * Routes a numeric variable id to its setter. Ids 1, 22 and 27 are the same ids the matching
   * setters pass to notifyPropertyChanged. Any other id returns false, telling the caller this
   * layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (26 == variableId) {
      setPresenter((RegisterInputPhoneContract.Presenter) variable);
    }
    else if (1 == variableId) {
      setAccount((String) variable);
    }
    else if (22 == variableId) {
      setPassword((String) variable);
    }
    else if (27 == variableId) {
      setRegisterBean((RegisterBean) variable);
    }
    else if (35 == variableId) {
      setViewModel((RegisterInputPhoneFragment) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  /**
   * Only stores the presenter. No dirty bit is set and no rebind is requested, so this call
   * refreshes no view. setViewModel behaves the same way.
   */
  public void setPresenter(@Nullable RegisterInputPhoneContract.Presenter Presenter) {
    this.mPresenter = Presenter;
  }

  /**
   * Sets bit 0x2, announces property 1, then schedules a rebind. When only this bit is pending,
   * the next executeBindings pass touches only edtPhoneNumber.
   */
  public void setAccount(@Nullable String Account) {
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setPassword(@Nullable String Password) {
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setRegisterBean(@Nullable RegisterBean RegisterBean) {
    this.mRegisterBean = RegisterBean;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  public void setViewModel(@Nullable RegisterInputPhoneFragment ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen together under the lock. A setter that runs while views are
    // being updated therefore sets a fresh bit for the next pass instead of having it cleared by
    // this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String account = mAccount;
    java.lang.String password = mPassword;
    java.lang.String registerBeanCountryCode = null;
    java.lang.String registerBeanCountryName = null;
    com.ixnetor.community.entity.biz.RegisterBean registerBean = mRegisterBean;

    // 0x28 means the bean changed (0x8) or everything is invalidated (0x20).
    if ((dirtyFlags & 0x28L) != 0) {



        // When the bean is null, both country strings stay null, so the labels below are given
        // null text.
        if (registerBean != null) {
            // read registerBean.countryCode
            registerBeanCountryCode = registerBean.countryCode;
            // read registerBean.countryName
            registerBeanCountryName = registerBean.countryName;
        }
    }
    // Example: after setAccount alone, dirtyFlags is 0x2. 0x2 & 0x22 is non-zero, so the phone
    // text is set, while 0x2 & 0x28 and 0x2 & 0x20 are both zero, so the country labels and
    // watchers are skipped.
    if ((dirtyFlags & 0x22L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneNumber, account);
    }
    // Text watchers are attached only on a full invalidation (bit 0x20). This keeps later
    // single-field rebinds from installing them again.
    if ((dirtyFlags & 0x20L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneNumberTextAttrChanged);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmscode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmscodeTextAttrChanged);
    }
    // 0x24 means the password changed (0x4) or everything is invalidated.
    if ((dirtyFlags & 0x24L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etSmscode, password);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCountry, registerBeanCountryName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvCountrycode, registerBeanCountryCode);
    }
  }
  @NonNull
  public static FragmentRegisterInputPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a root carrying this layout's tag string is accepted. Any other tag, including none,
    // throws a RuntimeException that shows the tag found.
    if (!"layout/fragment_register_input_phone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRegisterInputPhoneBinding(component, view);
  }
}

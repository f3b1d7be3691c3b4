/*
 * Two-way binds the phone login form. The account and password strings flow into the etAccount and
 * etSmscode editors, and edits in those editors flow back into the same strings. Each setter
 * stores its value, ORs in its own dirty bit, fires a property change and requests a rebind;
 * executeBindings then copies only the changed strings into the editors. A full invalidation,
 * which the constructor triggers, also attaches the two text listeners that carry user edits back.
 * The other views are exposed as fields only.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentUserPhoneLoginBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yz_title_bar_phone_login, 3);
        sViewsWithIds.put(R.id.ll_select_country, 4);
        sViewsWithIds.put(R.id.tv_country_name, 5);
        sViewsWithIds.put(R.id.yztv_country_code, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.yztv_register, 8);
        sViewsWithIds.put(R.id.yztv_forget_pwd, 9);
    }

    @NonNull
    public final YzTextView btnLogin;
    @NonNull
    public final CenterEditText etAccount;
    @NonNull
    public final CenterEditText etSmscode;
    @NonNull
    public final LinearLayout llSelectCountry;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCountryName;
    @NonNull
    public final YZTitleBar yzTitleBarPhoneLogin;
    @NonNull
    public final YzTextView yztvCountryCode;
    @NonNull
    public final YzTextView yztvForgetPwd;
    @NonNull
    public final YzTextView yztvRegister;
    @Nullable
    private String mAccount;
    @Nullable
    private String mPassword;
    // Pushes text edited in etAccount back into the account variable
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            String oldAccount = mAccount;
            if (FragmentUserPhoneLoginBinding.this != null) {
                // Each edit reads the editor's current text and passes it through setAccount. That
                // sets bit 0x1 and schedules a rebind, which writes the string back into
                // etAccount.
                FragmentUserPhoneLoginBinding.this.setAccount(callbackArg_0);
            }
        }
    };
    // Pushes text edited in etSmscode back into the password variable
    private InverseBindingListener etSmscodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSmscode);
            String oldPassword = mPassword;
            if (FragmentUserPhoneLoginBinding.this != null) {
                // This follows the account path but goes through setPassword and bit 0x2, so the
                // rebind touches only etSmscode.
                FragmentUserPhoneLoginBinding.this.setPassword(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 marks a changed account, bit 0x2 a changed password and bit 0x4 a full rebind. The
     * all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserPhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots. The editors at indexes 1 and 2 are not in sViewsWithIds; mapBindings places
        // them by their binding tags, which the setTag(null) calls below then clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLogin = (YzTextView) bindings[7];
        this.etAccount = (CenterEditText) bindings[1];
        this.etAccount.setTag(null);
        this.etSmscode = (CenterEditText) bindings[2];
        this.etSmscode.setTag(null);
        this.llSelectCountry = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName = (TextView) bindings[5];
        this.yzTitleBarPhoneLogin = (YZTitleBar) bindings[3];
        this.yztvCountryCode = (YzTextView) bindings[6];
        this.yztvForgetPwd = (YzTextView) bindings[9];
        this.yztvRegister = (YzTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4. executeBindings treats this bit as covering both
            // strings and the listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Ids 1 and 22 are the same ids that setAccount and setPassword notify with. Any other
            // id returns false.
            case 1:
                setAccount((String) variable);
                return true;
            case 22:
                setPassword((String) variable);
                return true;
        }
        return false;
    }

    public void setAccount(@Nullable String Account) {
        this.mAccount = Account;
        synchronized (this) {
            // ORs instead of assigning, so a pending password change (0x2) is kept when both
            // setters run before the next pass, which leaves the mask at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public String getAccount() {
        return mAccount;
    }
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String account = mAccount;
        String password = mPassword;

        // Mask 0x5 matches an account change or a full rebind. For example, after setAccount alone
        // the mask is 0x1, so only this block and none of the others runs, and the password editor
        // is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, account);
        }
        // Only a full rebind attaches the watchers. They are installed after construction and are
        // not reinstalled on the rebinds that each edit triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSmscode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSmscodeandroidTextAttrChanged);
        }
        // Mask 0x6 matches a password change or a full rebind. After setPassword alone the mask is
        // 0x2, so of the three blocks only this one runs.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etSmscode, password);
        }
    }
    @NonNull
    public static FragmentUserPhoneLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with a null tag, throws instead of being
        // wrapped.
        if (!"layout/fragment_user_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserPhoneLoginBinding(bindingComponent, view);
    }
}

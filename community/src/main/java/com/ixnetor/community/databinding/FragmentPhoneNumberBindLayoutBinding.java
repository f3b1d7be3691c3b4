/*
 * Holds references to the views of the phone-number bind layout and keeps three of them in step
 * with two bound values: the verification code string shown in etSmscode, and the PhoneBindEntity
 * whose country name and code fill tvCurrentCountry and yztvCountrycode. Setters record which
 * value changed as a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views the bits cover. Text typed into
 * etSmscode flows back through an inverse listener into setCode, so the code value is two-way.
 * Instances come from bind, which checks the root view's tag first.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.PhoneBindEntity;

public class FragmentPhoneNumberBindLayoutBinding extends ViewDataBinding {
@SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each layout id its slot in the array that mapBindings returns. Slots 4 to 13 are
        // found by id. Slots 0 to 3 hold the root and the three views that carry bound
        // expressions, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.YZTitleBar, 4);
        sViewsWithIds.put(R.id.bind_success_root_view, 5);
        sViewsWithIds.put(R.id.bind_success, 6);
        sViewsWithIds.put(R.id.bind_root_view, 7);
        sViewsWithIds.put(R.id.ll_choose_country, 8);
        sViewsWithIds.put(R.id.edtPhoneNumber, 9);
        sViewsWithIds.put(R.id.tv_getsmscode, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.iv_see_pwd, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar YZTitleBar;
    @NonNull
    public final android.widget.LinearLayout bindRootView;
    @NonNull
    public final android.widget.ImageView bindSuccess;
    @NonNull
    public final android.widget.RelativeLayout bindSuccessRootView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView btnOk;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPhoneNumber;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText etPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText etSmscode;
    @NonNull
    public final android.widget.ImageView ivSeePwd;
    @NonNull
    public final android.widget.LinearLayout llChooseCountry;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCurrentCountry;
    @NonNull
    public final android.widget.TextView tvGetsmscode;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvCountrycode;
    // variables
    @Nullable
    private String mCode;
    @Nullable
    private PhoneBindEntity mMPhoneBind;
    @Nullable
    private String mAccount;
    // listeners
    private android.databinding.InverseBindingListener etSmscodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of etSmscode changes, once executeBindings has installed this
        // listener on a full rebind. It copies the current text into the code variable through
        // setCode, which raises bit 0x1, so the next pass writes mCode back into etSmscode.
        @Override
        public void onChange() {
            // Inverse of code: code = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSmscode);
            // code
            java.lang.String baseFieldVerifyCode = mCode;
            // baseField != null
            boolean baseFieldJavaLangObjectNull = false;
            // baseField
            com.ixnetor.community.databinding.FragmentPhoneNumberBindLayoutBinding baseField = FragmentPhoneNumberBindLayoutBinding.this;



            baseFieldJavaLangObjectNull = (baseField) != (null);
            if (baseFieldJavaLangObjectNull) {


                baseField.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    // 0x1L: code, 0x4L: mPhoneBind, 0x8L: full rebind
    private long mDirtyFlags = -1L;

    public FragmentPhoneNumberBindLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Scans the inflated tree into a 14-slot array, indexes 0 to 13. The index in each cast
        // below must match sViewsWithIds, and a view whose type differs from its field's type
        // fails here with ClassCastException. The 0 passed to super means no observable fields are
        // tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.YZTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[4];
        this.bindRootView = (android.widget.LinearLayout) bindings[7];
        this.bindSuccess = (android.widget.ImageView) bindings[6];
        this.bindSuccessRootView = (android.widget.RelativeLayout) bindings[5];
        this.btnOk = (com.ixnetor.common.ui.widget.YzTextView) bindings[13];
        this.edtPhoneNumber = (com.ixnetor.community.ui.widget.CenterEditText) bindings[9];
        this.etPassword = (com.ixnetor.community.ui.widget.CenterEditText) bindings[11];
        this.etSmscode = (com.ixnetor.community.ui.widget.CenterEditText) bindings[3];
        // The views taken from slots 0 to 3 have their tags reset to null once captured.
        this.etSmscode.setTag(null);
        this.ivSeePwd = (android.widget.ImageView) bindings[12];
        this.llChooseCountry = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCurrentCountry = (android.widget.TextView) bindings[1];
        this.tvCurrentCountry.setTag(null);
        this.tvGetsmscode = (android.widget.TextView) bindings[10];
        this.yztvCountrycode = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.yztvCountrycode.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x8. That pass sets all three texts and attaches
        // the inverse text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every block in
                // executeBindings: each mask there (0xc, 0x9, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10, 1 and 17 select code, account and mPhoneBind. Any other id returns false so the
        // caller can tell this layout lacks that variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setCode((String) variable);
        }
        else if (1 == variableId) {
            setAccount((String) variable);
        }
        else if (17 == variableId) {
            setMPhoneBind((PhoneBindEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, raises bit 0x1, notifies listeners of property id 10, then queues a
     * rebind. Only etSmscode is rewritten for this bit.
     */
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setAccount(@Nullable String Account) {
        this.mAccount = Account;
    }
    /**
     * Raises bit 0x4, so only the two country views are refreshed. Later changes to fields of the
     * same entity are not observed, because onFieldChange returns false, so this setter must be
     * called again to show them.
     */
    public void setMPhoneBind(@Nullable PhoneBindEntity MPhoneBind) {
        this.mMPhoneBind = MPhoneBind;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setter that runs during the pass
            // therefore marks a fresh bit and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // code
        java.lang.String baseFieldVerifyCode = mCode;
        // baseField
        com.ixnetor.community.entity.biz.PhoneBindEntity baseField = mMPhoneBind;
        // baseField.countryCode
        java.lang.String baseFieldCountryCode = null;
        // baseField.countryName
        java.lang.String baseFieldCountryName = null;

        // Mask 0xc means mPhoneBind (0x4) or full rebind (0x8). With a null entity both strings
        // stay null, and both country views are given null text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (baseField != null) {
                    // read baseField.countryCode
                    baseFieldCountryCode = baseField.countryCode;
                    // read baseField.countryName
                    baseFieldCountryName = baseField.countryName;
                }
        }
        // Mask 0x9 means code (0x1) or full rebind. Example: after setCode alone, dirtyFlags is
        // 0x1; 0x1 & 0xc is 0, 0x1 & 0x9 is 1 and 0x1 & 0x8 is 0, so only the etSmscode text is
        // set.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSmscode, baseFieldVerifyCode);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The three null callbacks leave the inverse listener as the only code that reacts to
            // edits of etSmscode.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmscode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmscodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCountry, baseFieldCountryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvCountrycode, baseFieldCountryCode);
        }
    }
    @NonNull
    public static FragmentPhoneNumberBindLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, including one whose tag is
        // null, throws instead of being bound.
        if (!"layout/fragment_phone_number_bind_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPhoneNumberBindLayoutBinding(bindingComponent, view);
    }

}

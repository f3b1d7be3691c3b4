/*
 * Holds typed references to the views of a password-reset layout. The views are looked up once
 * from the inflated tree and exposed as final fields. The constructor maps the root and 21
 * ID-listed views into an array by slot number and casts each slot to its widget type. It then
 * tags the root and schedules a first rebind. No variables or observed fields are bound, so the
 * rebind cycle only clears the dirty bits. bind() wraps an existing view after checking that its
 * tag matches this layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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
import com.ixnetor.community.ui.widget.CenterEditText;

public class FragmentForgetPwdBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and only the ID table drives
     * the lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view resource ID to its slot in the bindings array. Slot 0 is reserved for the
        // root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firefly_logo, 1);
        sViewsWithIds.put(R.id.ll_choose_country, 2);
        sViewsWithIds.put(R.id.tv_current_country, 3);
        sViewsWithIds.put(R.id.ll_phone_num, 4);
        sViewsWithIds.put(R.id.yztv_countrycode, 5);
        sViewsWithIds.put(R.id.edtPhoneNumber, 6);
        sViewsWithIds.put(R.id.tv_getsmscode, 7);
        sViewsWithIds.put(R.id.ll_smscode, 8);
        sViewsWithIds.put(R.id.et_smscode, 9);
        sViewsWithIds.put(R.id.ll_phone_num_by_setting, 10);
        sViewsWithIds.put(R.id.yztv_countrycode_by_setting, 11);
        sViewsWithIds.put(R.id.tv_PhoneNumber_by_setting, 12);
        sViewsWithIds.put(R.id.ll_smscode_by_setting, 13);
        sViewsWithIds.put(R.id.et_smscode_by_setting, 14);
        sViewsWithIds.put(R.id.tv_getsmscode_by_setting, 15);
        sViewsWithIds.put(R.id.edt_password, 16);
        sViewsWithIds.put(R.id.iv_see_pwd, 17);
        sViewsWithIds.put(R.id.edt_password_2, 18);
        sViewsWithIds.put(R.id.iv_see_pwd_2, 19);
        sViewsWithIds.put(R.id.btn_confirm, 20);
        sViewsWithIds.put(R.id.tv_to_login, 21);
    }

    /**
     * Dirty bitmask, guarded by synchronizing on this. It starts at -1, with every bit set, so a
     * binding is pending from creation; invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final YzTextView btnConfirm;
    @NonNull
    public final CenterEditText edtPassword;
    @NonNull
    public final CenterEditText edtPassword2;
    @NonNull
    public final CenterEditText edtPhoneNumber;
    @NonNull
    public final CenterEditText etSmscode;
    @NonNull
    public final CenterEditText etSmscodeBySetting;
    @NonNull
    public final ImageView fireflyLogo;
    @NonNull
    public final ImageView ivSeePwd;
    @NonNull
    public final ImageView ivSeePwd2;
    @NonNull
    public final LinearLayout llChooseCountry;
    @NonNull
    public final LinearLayout llPhoneNum;
    @NonNull
    public final LinearLayout llPhoneNumBySetting;
    @NonNull
    public final LinearLayout llSmscode;
    @NonNull
    public final LinearLayout llSmscodeBySetting;
    /**
     * Root of the layout, kept private and reached only through getRoot-style access from the base
     * class.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final TextView tvCurrentCountry;
    @NonNull
    public final TextView tvGetsmscode;
    @NonNull
    public final TextView tvGetsmscodeBySetting;
    @NonNull
    public final YzTextView tvPhoneNumberBySetting;
    @NonNull
    public final TextView tvToLogin;
    @NonNull
    public final YzTextView yztvCountrycode;
    @NonNull
    public final YzTextView yztvCountrycodeBySetting;

    public FragmentForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 22 is the highest slot in sViewsWithIds (21) plus one for the root. Each cast
        // below reads the slot that the table assigned to its ID; for example, btnConfirm reads
        // slot 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnConfirm = (YzTextView) bindings[20];
        this.edtPassword = (CenterEditText) bindings[16];
        this.edtPassword2 = (CenterEditText) bindings[18];
        this.edtPhoneNumber = (CenterEditText) bindings[6];
        this.etSmscode = (CenterEditText) bindings[9];
        this.etSmscodeBySetting = (CenterEditText) bindings[14];
        this.fireflyLogo = (ImageView) bindings[1];
        this.ivSeePwd = (ImageView) bindings[17];
        this.ivSeePwd2 = (ImageView) bindings[19];
        this.llChooseCountry = (LinearLayout) bindings[2];
        this.llPhoneNum = (LinearLayout) bindings[4];
        this.llPhoneNumBySetting = (LinearLayout) bindings[10];
        this.llSmscode = (LinearLayout) bindings[8];
        this.llSmscodeBySetting = (LinearLayout) bindings[13];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root's layout tag has already been read by mapBindings and is cleared. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvCurrentCountry = (TextView) bindings[3];
        this.tvGetsmscode = (TextView) bindings[7];
        this.tvGetsmscodeBySetting = (TextView) bindings[15];
        this.tvPhoneNumberBySetting = (YzTextView) bindings[12];
        this.tvToLogin = (TextView) bindings[21];
        this.yztvCountrycode = (YzTextView) bindings[5];
        this.yztvCountrycodeBySetting = (YzTextView) bindings[11];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled. The method reports success for every id without storing the
        // value.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is answered with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll that arrives
            // during this pass sets fresh bits for the next pass. With no expressions to evaluate,
            // clearing is the only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view inflated from another layout carries a different tag or none. A null tag still
        // reaches equals safely and produces the exception, with "null" in the message.
        if (!"layout/fragment_forget_pwd_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentForgetPwdBinding(bindingComponent, view);
    }
}

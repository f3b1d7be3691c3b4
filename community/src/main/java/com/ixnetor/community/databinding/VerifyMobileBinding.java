/*
 * Resolves eight child views of a layout rooted in a LinearLayout into public final fields during
 * one walk of the view tree, so callers use them without lookups. The constructor fills the
 * fields, then marks the binding dirty and schedules a rebind. No variables or expressions are
 * declared, so executeBindings only clears that dirty state and never writes to a view. bind wraps
 * a view that is already inflated and refuses any view whose tag does not name this layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;

public class VerifyMobileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings fills; slot 0 is the
     * root, so the eight ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final YzTextView btnConfirm;
    @NonNull
    public final Button btnGetSmsCode;
    @NonNull
    public final CenterEditText edtPassword;
    @NonNull
    public final CenterEditText edtPhoneNumber;
    @NonNull
    public final EditText edtSmsCode;
    @NonNull
    public final ImageView ivSeePwd;
    @NonNull
    public final ImageView linePwd1;
    @NonNull
    public final ImageView linePwd2;
    /**
     * Starts with every bit set, so any check before the first executeBindings sees pending work.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.edt_phone_number, 1);
        sViewsWithIds.put(R.id.edt_sms_code, 2);
        sViewsWithIds.put(R.id.btn_get_sms_code, 3);
        sViewsWithIds.put(R.id.edt_password, 4);
        sViewsWithIds.put(R.id.iv_see_pwd, 5);
        sViewsWithIds.put(R.id.line_pwd1, 6);
        sViewsWithIds.put(R.id.line_pwd2, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }

    public VerifyMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,
                root,
                0);

        // One pass fills 9 slots, the root plus the eight mapped ids, so this count has to grow
        // with every id added to sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirm = (YzTextView) bindings[8];
        this.btnGetSmsCode = (Button) bindings[3];
        this.edtPassword = (CenterEditText) bindings[4];
        this.edtPhoneNumber = (CenterEditText) bindings[1];
        this.edtSmsCode = (EditText) bindings[2];
        this.ivSeePwd = (ImageView) bindings[5];
        this.linePwd1 = (ImageView) bindings[6];
        this.linePwd2 = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, the tag that bind checked.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id without keeping the value, because the class has no variable
        // field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock is all this pass does, so hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VerifyMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, so another layout's views are never
        // cast into these fields.
        if (!"layout/verify_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyMobileBinding(bindingComponent, view);
    }
}

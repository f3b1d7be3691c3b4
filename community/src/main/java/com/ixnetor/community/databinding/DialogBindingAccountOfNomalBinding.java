/*
 * Holds typed references to the views of the dialog_binding_account_of_nomal layout: the title
 * bar, the user id and score texts, two password fields and their two eye icons. It declares no
 * variables and no observables, so executeBindings has nothing to push and only clears the dirty
 * flags. Callers read and change the public view fields themselves.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class DialogBindingAccountOfNomalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All seven child views are found by id into slots 1 to 7; only the root at slot 0 has its
        // tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.tv_user_id, 2);
        sViewsWithIds.put(R.id.edt_pwd, 3);
        sViewsWithIds.put(R.id.iv_see_pwd, 4);
        sViewsWithIds.put(R.id.edt_sure_pwd, 5);
        sViewsWithIds.put(R.id.iv_see_pwd_2, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
    }

    @NonNull
    public final CenterEditText edtPwd;
    @NonNull
    public final CenterEditText edtSurePwd;
    @NonNull
    public final ImageView ivSeePwd;
    @NonNull
    public final ImageView ivSeePwd2;
    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;
    @NonNull
    public final YzTextView tvScore;
    @NonNull
    public final YzTextView tvUserId;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public DialogBindingAccountOfNomalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edtPwd = (CenterEditText) bindings[3];
        this.edtSurePwd = (CenterEditText) bindings[5];
        this.ivSeePwd = (ImageView) bindings[4];
        this.ivSeePwd2 = (ImageView) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvScore = (YzTextView) bindings[7];
        this.tvUserId = (YzTextView) bindings[2];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks a pass as pending; hasPendingBindings reports it until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since this binding has no variable
        // to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the only effect, which turns hasPendingBindings false again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBindingAccountOfNomalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag cannot be found. Throws an exception
        if (!"layout/dialog_binding_account_of_nomal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBindingAccountOfNomalBinding(bindingComponent, view);
    }

}

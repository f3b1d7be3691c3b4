package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixnetor.community.R;

public class FragmentModifyPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_new_password, 1);
        sViewsWithIds.put(R.id.edt_new_password2, 2);
        sViewsWithIds.put(R.id.edt_old_password, 3);
        sViewsWithIds.put(R.id.iv_see_new_pwd, 4);
        sViewsWithIds.put(R.id.iv_see_old_pwd, 5);
        sViewsWithIds.put(R.id.yz_title_bar, 6);
        sViewsWithIds.put(R.id.yztv_forget_pwd, 7);
    }

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtNewPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtNewPassword2;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtOldPassword;
    @NonNull
    public final ImageView ivSeeNewPwd;
    @NonNull
    public final ImageView ivSeeOldPwd;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @NonNull
    public final TextView yztvForgetPwd;
    private long mDirtyFlags = -1;

    public FragmentModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edtNewPassword = (com.ixnetor.community.ui.widget.CenterEditText) bindings[1];
        this.edtNewPassword2 = (com.ixnetor.community.ui.widget.CenterEditText) bindings[2];
        this.edtOldPassword = (com.ixnetor.community.ui.widget.CenterEditText) bindings[3];
        this.ivSeeNewPwd = (ImageView) bindings[4];
        this.ivSeeOldPwd = (ImageView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yzTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[6];
        this.yztvForgetPwd = (TextView) bindings[7];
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyPasswordBinding(bindingComponent, view);
    }
}

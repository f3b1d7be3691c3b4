package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.ixnetor.community.R;

public class PayTypeLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_alipay, 1);
        sViewsWithIds.put(R.id.item_gash, 2);
        sViewsWithIds.put(R.id.item_molpay, 3);
        sViewsWithIds.put(R.id.item_paypel, 4);
        sViewsWithIds.put(R.id.item_wechat, 5);
    }

    // views
    @NonNull
    public final LinearLayout itemAlipay;
    @NonNull
    public final LinearLayout itemGash;
    @NonNull
    public final LinearLayout itemMolpay;
    @NonNull
    public final LinearLayout itemPaypel;
    @NonNull
    public final LinearLayout itemWechat;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public PayTypeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemAlipay = (LinearLayout) bindings[1];
        this.itemGash = (LinearLayout) bindings[2];
        this.itemMolpay = (LinearLayout) bindings[3];
        this.itemPaypel = (LinearLayout) bindings[4];
        this.itemWechat = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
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
    public static PayTypeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/pay_type_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayTypeLayoutBinding(bindingComponent, view);
    }
}

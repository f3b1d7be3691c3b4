package com.ixtevo.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixtevo.test.R;

public class ActivityServiceSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.now_api, 1);
        sViewsWithIds.put(R.id.release1, 2);
        sViewsWithIds.put(R.id.release2, 3);
        sViewsWithIds.put(R.id.release60, 4);
        sViewsWithIds.put(R.id.reset, 5);
        sViewsWithIds.put(R.id.switch_google, 6);
        sViewsWithIds.put(R.id.test, 7);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView nowApi;
    @NonNull
    public final View release1;
    @NonNull
    public final View release2;
    @NonNull
    public final View release60;
    @NonNull
    public final View reset;
    @NonNull
    public final TextView switchGoogle;
    @NonNull
    public final View test;
    private long mDirtyFlags = -1;

    public ActivityServiceSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowApi = (TextView) bindings[1];
        this.release1 = (View) bindings[2];
        this.release2 = (View) bindings[3];
        this.release60 = (View) bindings[4];
        this.reset = (View) bindings[5];
        this.switchGoogle = (TextView) bindings[6];
        this.test = (View) bindings[7];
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
    public static ActivityServiceSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_service_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceSettingsBinding(bindingComponent, view);
    }
}

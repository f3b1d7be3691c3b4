package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentZhaiyouApplyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.rv_applies, 2);
        sViewsWithIds.put(R.id.tv_friend_apply_tip, 3);
        sViewsWithIds.put(R.id.tw_refresh, 4);
    }

    // views
    @NonNull
    public final CommonEmptyView emptyLayout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.HFRecyclerView rvApplies;
    @NonNull
    public final TextView tvFriendApplyTip;
    @NonNull
    public final TwinklingRefreshLayout twRefresh;
    private long mDirtyFlags = -1;

    public FragmentZhaiyouApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (CommonEmptyView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvApplies = (com.ixnetor.common.ui.widget.HFRecyclerView) bindings[2];
        this.tvFriendApplyTip = (TextView) bindings[3];
        this.twRefresh = (TwinklingRefreshLayout) bindings[4];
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
    public static FragmentZhaiyouApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zhaiyou_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZhaiyouApplyBinding(bindingComponent, view);
    }
}

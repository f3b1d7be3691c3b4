package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentOnlineLevelRankLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_user_icon, 1);
        sViewsWithIds.put(R.id.my_rank_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.rank_content, 4);
        sViewsWithIds.put(R.id.rank_count_tv, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.update_level_view, 8);
        sViewsWithIds.put(R.id.yz_title_bar, 9);
    }

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.LevelIconView levelUserIcon;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout myRankLayout;
    @NonNull
    public final IxneTorLevelProgressBar progressBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView rankContent;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView rankCountTv;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView updateLevelView;
    @NonNull
    public final YZTitleBar yzTitleBar;
    private long mDirtyFlags = -1;

    public FragmentOnlineLevelRankLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.levelUserIcon = (com.ixnetor.community.ui.widget.LevelIconView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myRankLayout = (LinearLayout) bindings[2];
        this.progressBar = (IxneTorLevelProgressBar) bindings[3];
        this.rankContent = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.rankCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.recyclerview = (RecyclerView) bindings[6];
        this.refreshLayout = (TwinklingRefreshLayout) bindings[7];
        this.updateLevelView = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
        this.yzTitleBar = (YZTitleBar) bindings[9];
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
    public static FragmentOnlineLevelRankLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_online_level_rank_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlineLevelRankLayoutBinding(bindingComponent, view);
    }
}

/*
 * Binds a layout whose root LinearLayout holds a TwinklingRefreshLayout, a RecyclerView and one
 * included empty-list layout, and exposes these views as public fields. The constructor maps the
 * tagged views into a four-slot array, registers the included binding as a child and marks
 * everything dirty. No variables are bound here, so invalidateAll, hasPendingBindings and
 * executeBindings each check this object's own flags and then forward to layoutEmpty.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.community.R;

public class FragmentZoneRankListBaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the refresh layout, 2 is the included binding and 3 is
        // the RecyclerView. The include sits inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"layout_empty_list_view"},
                new int[]{2}, new int[]{R.layout.layout_empty_list_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_list, 3);
    }

    @Nullable
    public final LayoutEmptyListViewBinding layoutEmpty;
    @NonNull
    public final RecyclerView rcvList;
    @NonNull
    public final TwinklingRefreshLayout tkRefresh;
    /**
     * Bit 0x1 marks a change reported by layoutEmpty and bit 0x2 marks a full invalidation. The
     * field starts with every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentZoneRankListBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields. layoutEmpty is local field 0,
        // which matches onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutEmpty = (LayoutEmptyListViewBinding) bindings[2];
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free for other
        // use.
        this.mboundView0.setTag(null);
        this.rcvList = (RecyclerView) bindings[3];
        this.tkRefresh = (TwinklingRefreshLayout) bindings[1];
        this.tkRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 bit is dropped. The child binding is
            // reset by its own call.
            mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmpty((LayoutEmptyListViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutEmpty(LayoutEmptyListViewBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives while bindings
            // run sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(layoutEmpty);
    }

    @NonNull
    public static FragmentZoneRankListBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view makes bind
        // throw before anything is mapped.
        if (!"layout/fragment_zone_rank_list_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZoneRankListBaseBinding(bindingComponent, view);
    }

}

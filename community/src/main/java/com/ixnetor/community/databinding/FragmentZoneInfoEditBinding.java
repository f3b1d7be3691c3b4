/*
 * Binds the fragment_zone_info_edit layout, a scroll view whose linear layout holds three included
 * sections (top, mid, bottom), plus a title bar. It hands one ZoneInfoEditFragment to all three
 * section bindings. setFragment, or setVariable with id 12, stores the fragment, sets dirty bit
 * 0x8 and schedules a rebind. executeBindings then pushes the fragment to each section when bit
 * 0x8 or the full-rebind bit 0x10 is set, and runs the sections afterwards. Changes inside a
 * section set 0x1, 0x2 or 0x4 through onFieldChange, and invalidateAll and hasPendingBindings also
 * reach all three sections.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentZoneInfoEditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the LinearLayout, contains three includes whose bindings land in slots 2, 3 and
        // 4 in top, mid, bottom order; size 6 matches the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        final String[] includes0Children = new String[]{"layout_zone_info_edit_top", "layout_zone_info_edit_mid", "layout_zone_info_edit_bottom"};
        final int[] includes0Index = new int[]{2, 3, 4};
        final int[] includes0LayoutId = new int[]{R.layout.layout_zone_info_edit_top, R.layout.layout_zone_info_edit_mid, R.layout.layout_zone_info_edit_bottom};
        sIncludes.setIncludes(1, includes0Children, includes0Index, includes0LayoutId);
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view found by id, taking slot 5.
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    // views
    @Nullable
    public final LayoutZoneInfoEditBottomBinding bottomLayout;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final LayoutZoneInfoEditMidBinding midLayout;
    @NonNull
    public final YZTitleBar titleBar;
    @Nullable
    public final LayoutZoneInfoEditTopBinding topLayout;
    // variables
    @Nullable
    private ZoneInfoEditFragment mFragment;
    private long mDirtyFlags = -1;

    public FragmentZoneInfoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed-field slots, which onFieldChange maps as 0 top, 1 mid, 2 bottom.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (LayoutZoneInfoEditBottomBinding) bindings[4];
        setContainedBinding(this.bottomLayout);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.midLayout = (LayoutZoneInfoEditMidBinding) bindings[3];
        setContainedBinding(this.midLayout);
        this.titleBar = (YZTitleBar) bindings[5];
        this.topLayout = (LayoutZoneInfoEditTopBinding) bindings[2];
        setContainedBinding(this.topLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; with it set, the next executeBindings hands the
            // fragment to every section.
            mDirtyFlags = 0x10L;
        }
        // Each section is invalidated as well, so all of them have pending work for the next pass.
        topLayout.invalidateAll();
        midLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any section with pending work makes the whole binding pending, even when the parent's
        // flags are zero.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (midLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id this binding answers to, the same id setFragment notifies
        // with; other ids return false and change nothing.
        if (12 == variableId) {
            setFragment((ZoneInfoEditFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, marks bit 0x8, announces property 12 to observers and asks for a
     * rebind; the sections receive the fragment only on that later executeBindings pass, not here.
     */
    public void setFragment(@Nullable ZoneInfoEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id names one section; an id outside 0 to 2 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTopLayout((LayoutZoneInfoEditTopBinding) object, fieldId);
            case 1:
                return onChangeMidLayout((LayoutZoneInfoEditMidBinding) object, fieldId);
            case 2:
                return onChangeBottomLayout((LayoutZoneInfoEditBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopLayout(LayoutZoneInfoEditTopBinding TopLayout, int fieldId) {
        // Only fieldId 0 marks the top bit 0x1; the mid and bottom handlers do the same with 0x2
        // and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMidLayout(LayoutZoneInfoEditMidBinding MidLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomLayout(LayoutZoneInfoEditBottomBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so all three sections get the same reference in this pass.
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
        // 0x18 is the fragment bit 0x8 plus the full-rebind bit 0x10. After the constructor the
        // flags are 0x10, so the sections get the still-null fragment; a later setFragment gives
        // 0x8 and pushes the new one, while a lone section change such as 0x1 gives 0x1 & 0x18 = 0
        // and skips the push.
        if ((dirtyFlags & 0x18L) != 0) {

            bottomLayout.setFragment(fragment);
            midLayout.setFragment(fragment);
            topLayout.setFragment(fragment);
        }
        // Sections run after receiving the fragment, so their own pass sees the new value.
        executeBindingsOn(topLayout);
        executeBindingsOn(midLayout);
        executeBindingsOn(bottomLayout);
    }
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): midLayout
        flag 2 (0x4L): bottomLayout
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static FragmentZoneInfoEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string is bound; any other tag throws with the
        // found tag in the message.
        if (!"layout/fragment_zone_info_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZoneInfoEditBinding(bindingComponent, view);
    }
}

package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentSingleLiveSetLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priority_set, 1);
        sViewsWithIds.put(R.id.video_live_item_switch, 2);
        sViewsWithIds.put(R.id.video_live_price, 3);
        sViewsWithIds.put(R.id.voice_live_item_switch, 4);
        sViewsWithIds.put(R.id.voice_live_price, 5);
        sViewsWithIds.put(R.id.yz_title_bar, 6);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SingleLiveSettingItem prioritySet;
    @NonNull
    public final SingleLiveSettingItem videoLiveItemSwitch;
    @NonNull
    public final SingleLiveSettingItem videoLivePrice;
    @NonNull
    public final SingleLiveSettingItem voiceLiveItemSwitch;
    @NonNull
    public final SingleLiveSettingItem voiceLivePrice;
    @NonNull
    public final YZTitleBar yzTitleBar;
    private long mDirtyFlags = -1;

    public FragmentSingleLiveSetLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prioritySet = (SingleLiveSettingItem) bindings[1];
        this.videoLiveItemSwitch = (SingleLiveSettingItem) bindings[2];
        this.videoLivePrice = (SingleLiveSettingItem) bindings[3];
        this.voiceLiveItemSwitch = (SingleLiveSettingItem) bindings[4];
        this.voiceLivePrice = (SingleLiveSettingItem) bindings[5];
        this.yzTitleBar = (YZTitleBar) bindings[6];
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
    public static FragmentSingleLiveSetLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_single_live_set_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSingleLiveSetLayoutBinding(bindingComponent, view);
    }
}

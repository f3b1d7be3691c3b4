/*
 * Binds a chat panel layout to a SingleChatMainView. The root RelativeLayout's visibility follows
 * the view model's ofPanelVisible observable int, and the ViewPager is only looked up by id for
 * callers to use. Setting the view model, a change in ofPanelVisible or invalidateAll each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-registers the observable and applies its value. Instances come from bind, which
 * requires the root view to carry the expected layout tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

public class LayoutChatPanelSingleChatViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    // views
    @NonNull
    public final RelativeLayout panelRoot;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private SingleChatMainView mViewModel;
    /**
     * Bits of pending change: 0x1 means ofPanelVisible changed, 0x2 means the view model was
     * replaced, and 0x4 means a full invalidation; the methods here touch it only inside
     * synchronized blocks.
     */
    private long mDirtyFlags = -1;


    public LayoutChatPanelSingleChatViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observable slot, local field id 0, which is used for
        // ofPanelVisible.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root at index 0 and R.id.viewPager at index 1, as listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.panelRoot = ((RelativeLayout) bindings[0]);
        this.panelRoot.setTag(null);
        this.viewPager = ((ViewPager) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((SingleChatMainView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfPanelVisible((CustomObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfPanelVisible(CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
        // Only field id 0, a change of the observable's whole value, marks the panel dirty; any
        // other property id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int ViewModelOfPanelVisibleGet = 0;
        CustomObservableInt ViewModelOfPanelVisible = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel = mViewModel;

        // Mask 0x7 covers all three flag bits, so any pending change re-reads the whole chain from
        // mViewModel down to the int value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.ofPanelVisible
                    ViewModelOfPanelVisible = ViewModel.ofPanelVisible;
                }
                // Registering here, even with null, moves listening to the current ofPanelVisible
                // object, so later changes to it reach onFieldChange with local id 0.
                updateRegistration(0, ViewModelOfPanelVisible);


                if (ViewModelOfPanelVisible != null) {
                    // read ViewModel.ofPanelVisible.get()
                    ViewModelOfPanelVisibleGet = ViewModelOfPanelVisible.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null ofPanelVisible, the value passed here is 0.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelRoot, ViewModelOfPanelVisibleGet);
        }
    }
    @NonNull
    public static LayoutChatPanelSingleChatViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_chat_panel_single_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatPanelSingleChatViewBinding(bindingComponent, view);
    }

}

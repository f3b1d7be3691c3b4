/*
 * Binds the hb detail fragment layout, which holds a RelativeLayout root, a YZTitleBar and a
 * RecyclerView, to a DiamondHBDetailFragment view model. The constructor finds the views, creates
 * one title-bar click callback and marks everything dirty. The first executeBindings pass then
 * installs that callback through YzTitleBarBindingAdapter. Clicks come back into
 * _internalCallbackOnTitlebarClick, which reads the view model at click time, so a later
 * setViewModel needs no reinstall.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentHbDetailBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {
    
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is located by id, at slot 2. Slots 0 and 1 are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.rv_hongbao_get_detail, 2);
    }
    // views
    @NonNull
    public final RecyclerView rvHongbaoGetDetail;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final YZTitleBar yzTitleBar;
    // variables
    @Nullable
    private DiamondHBDetailFragment mViewModel;
    // listeners
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mCallback142;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentHbDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvHongbaoGetDetail = (RecyclerView) bindings[2];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings does
                // nothing for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts. Any other id leaves the state untouched
        // and returns false.
        if (35 == variableId) {
            setViewModel((DiamondHBDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiamondHBDetailFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiamondHBDetailFragment viewModel = mViewModel;

        // Example: the constructor leaves 0x2, so the first pass sets the listener. A later
        // setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback142);
        }
    }
    // callback impls
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View view, int ltr) {
        // localize variables for thread safety
        DiamondHBDetailFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a title-bar click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onTitleBarClick(view, ltr);
        }
    }
    @NonNull
    public static FragmentHbDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails this equals check and throws.
        if (!"layout/fragment_hb_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHbDetailBinding(bindingComponent, view);
    }
}

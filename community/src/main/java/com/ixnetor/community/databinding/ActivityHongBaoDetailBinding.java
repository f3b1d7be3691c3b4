/*
 * Binds the root, title bar and list view of the activity_hong_bao_detail layout to a
 * HongBaoDetailActivity view model. Its only binding work is attaching a title-bar click callback
 * on full invalidation. Clicks are forwarded to the view model's onTitlebarClick through
 * _internalCallbackOnTitlebarClick. The view model is read at click time, so setting it needs no
 * rebind of the listener.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.hongbao.activity.HongBaoDetailActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ActivityHongBaoDetailBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list view is found by id. The root and title bar take slots 0 and 1 and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.listview, 2);
    }

    @NonNull
    public final ListView listview;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final YZTitleBar mTitleBar;
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mTitlebarCallback;
    // variables;
    @Nullable
    private HongBaoDetailActivity mViewModel;
    /**
     * 0x1 means a view model was set and 0x2 means full invalidation. The -1 start holds until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHongBaoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable slots, since nothing here watches an observable field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[2];
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleBar = (YZTitleBar) bindings[1];
        this.mTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mTitlebarCallback = new OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((HongBaoDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HongBaoDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind changes no views. It only
            // makes hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because nothing is registered with updateRegistration.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HongBaoDetailActivity viewModel = mViewModel;
        // Example: after the constructor the flags are 0x2, so the listener is attached once. A
        // later setViewModel leaves only 0x1, which fails this test.
        if ((dirtyFlags & 0x2L) != 0) {
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mTitleBar, mTitlebarCallback);
        }
    }

    public final void _internalCallbackOnTitlebarClick(int sourceId, View view, int type) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HongBaoDetailActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTitlebarClick(type);
        }
    }

    @NonNull
    public static ActivityHongBaoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag cannot be found. Throws an exception
        if (!"layout/activity_hong_bao_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHongBaoDetailBinding(bindingComponent, view);
    }

}

/*
 * Binds the activity_photo_preview layout to a PreviewPhotoActivity view model through three
 * callbacks. A click on tvSending calls send, a page selection on viewPager calls onPageSelected
 * with the position, and a title-bar click calls onTitleBarClick with the view and type. The
 * constructor maps the view tree and creates the callbacks; executeBindings attaches all three
 * only when the full-invalidation bit is set. Each callback reads mViewModel when it fires, so a
 * view model set later is used without reattaching listeners.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnPageSelectedListener;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ActivityPhotoPreviewBinding extends ViewDataBinding implements OnClickListener.Listener, OnPageSelectedListener.Listener, OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the bottom view is found by id. Root, pager, title bar and tvSending take slots 0
        // to 3 and lose their tags in the constructor.
        sViewsWithIds.put(R.id.bottom_view, 4);
    }

    @NonNull
    public final RelativeLayout bottomView;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mClickCallback;
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener mPageSelectedCallback;
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mTitlebarCallback;
    // variables;
    @Nullable
    private PreviewPhotoActivity mViewModel;
    /**
     * 0x1 means a view model was set and 0x2 means full invalidation; only 0x2 triggers work in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final YzTextView tvSending;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public ActivityPhotoPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 view pager, 2 title bar, 3 tvSending, 4 bottom view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomView = (RelativeLayout) bindings[4];
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSending = (YzTextView) bindings[3];
        this.tvSending.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.yzTitleBar = (YZTitleBar) bindings[2];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mTitlebarCallback = new OnTitlebarClickListener(this, 2);
        mClickCallback = new OnClickListener(this, 3);
        mPageSelectedCallback = new OnPageSelectedListener(this, 1);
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
            setViewModel((PreviewPhotoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PreviewPhotoActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not checked in executeBindings, so no view is touched; the callbacks
            // already read mViewModel at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewPhotoActivity viewModel = mViewModel;
        // Example: the constructor leaves 0x2, so the first pass wires all three listeners. After
        // setViewModel the flags are 0x1; 0x1 & 0x2 is zero, so nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSending.setOnClickListener(mClickCallback);
            // Only the page-selected slot gets a callback; the scrolled and scroll-state listeners
            // are passed as null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.addOnPageChangeListener(this.viewPager, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrolledListener) null, mPageSelectedCallback, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrollStateChangedListener) null);
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mTitlebarCallback);
        }
    }

    public final void _internalCallbackOnTitlebarClick(int sourceId, View view, int type) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PreviewPhotoActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTitleBarClick(view, type);
        }
    }


    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        PreviewPhotoActivity viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.send();
        }
    }


    public final void _internalCallbackOnPageSelected(int sourceId, int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PreviewPhotoActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPageSelected(position);
        }
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag cannot be found. Throws an exception
        if (!"layout/activity_photo_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPreviewBinding(bindingComponent, view);
    }

}

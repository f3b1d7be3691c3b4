/*
 * Connects the album preview screen to an AlbumPreviewActivity set as its fragment variable. The
 * title bar text follows that object's observable mTitle field. Page-selected events from the
 * pager, title-bar clicks and clicks on the sending text view are routed back to it. setFragment
 * and changes to mTitle set dirty bits, and executeBindings then re-reads the title; it attaches
 * the three listeners only on a full invalidation. Each listener goes through an _internalCallback
 * method that reads the current fragment and does nothing when it is null.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnPageSelectedListener;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAlbumPreviewBinding extends ViewDataBinding implements OnClickListener.Listener, OnPageSelectedListener.Listener, OnTitlebarClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the bottom view is found by id. The root, pager, title bar and sending text view
        // come from binding tags in slots 0 to 3, which gives 5 slots.
        sViewsWithIds.put(R.id.bottom_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bottomView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvSending;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewPagerFixedView viewPager;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity mFragment;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener titleBarClickCallback;
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener pageSelectedCallback;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bit 0x1 means the mTitle value changed, 0x2 means the fragment was replaced and 0x4 means a
     * full invalidation. Starting at -1 keeps the binding pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;
    public FragmentAlbumPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local id 0, which executeBindings uses for
        // fragment.mTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds);
        this.bottomView = (android.widget.RelativeLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSending = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.tvSending.setTag(null);
        this.viewPager = (com.ixnetor.community.ui.widget.ViewPagerFixedView) bindings[1];
        this.viewPager.setTag(null);
        this.yzTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        this.titleBarClickCallback = new OnTitlebarClickListener(this, 2);
        this.pageSelectedCallback = new OnPageSelectedListener(this, 1);
        this.clickCallback = new OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it falls inside the 0x7 mask, so a full invalidation both
                // attaches the listeners and refreshes the title.
                mDirtyFlags = 0x4L;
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only one accepted; any other id returns false without changing
        // anything.
        if (12 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new object, or null, sets 0x2, so the next executeBindings re-reads mTitle from it
     * and moves the field registration. The listeners stay as they are, since they read mFragment
     * when they fire.
     */
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the mTitle registration; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(android.databinding.ObservableField<java.lang.String> FragmentMTitle, int fieldId) {
        // Only property id 0 marks the title dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentValueMTitle = null;
        android.databinding.ObservableField<java.lang.String> FragmentMTitle = null;
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;

        // Any of the three bits re-reads the title. For example, after setFragment the flags are
        // 0x2: 0x2 & 0x7 is nonzero, so the title is refreshed, while 0x2 & 0x4 is zero, so the
        // listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (fragment != null) {
                    // read fragment.mTitle
                    FragmentMTitle = fragment.mTitle;
                }
                // Called even with null, so a replaced or cleared fragment's old mTitle stops
                // marking this binding dirty; with a new field, the binding starts observing that
                // one.
                updateRegistration(0, FragmentMTitle);


                // A null fragment or a null mTitle leaves the text null, and null is then passed
                // to the title bar.
                if (FragmentMTitle != null) {
                    // read fragment.mTitle.get()
                    fragmentValueMTitle = FragmentMTitle.get();
                }
        }
        // Listeners are attached only on a full invalidation, never on a fragment or title change
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

                this.tvSending.setOnClickListener(this.clickCallback);
                // The scroll and scroll-state callbacks are null, so only page selection reaches
                // the fragment.
                com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.addOnPageChangeListener(this.viewPager, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrolledListener)null, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener)this.pageSelectedCallback, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrollStateChangedListener)null);
                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, (com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener)this.titleBarClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, fragmentValueMTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        // Reading the field once into fragment means a setFragment(null) on another thread cannot
        // null it between this check and the call.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onTitleBarClick(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnPageSelected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Passes the selected page index through unchanged.
            fragment.onPageSelected(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // A click on the sending text view calls send with no arguments; the clicked view is
            // ignored.
            fragment.send();
        }
    }
    @NonNull
    public static FragmentAlbumPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, showing the actual tag, when the root was not inflated from this layout.
        if (!"layout/fragment_album_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlbumPreviewBinding(bindingComponent, view);
    }
}

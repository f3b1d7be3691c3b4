/*
 * Binds the album selection layout to three variables: a list adapter, a photo grid adapter and an
 * AlbumSelectActivity held as "fragment". Setters and observable changes set bits in mDirtyFlags
 * and request a rebind, and executeBindings pushes only the values whose bits are set. The title
 * text and the list visibility come from the fragment's observable mTitle and mListViewVisible,
 * which are registered as local fields 0 and 1 so that their changes return through onFieldChange.
 * Clicks on the title bar and on the preview and send views are routed by source id to methods on
 * the fragment.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentAlbumSelectBinding extends ViewDataBinding implements OnClickListener.Listener, OnTitlebarClickListener.Listener {
    /**
     * No other layouts are included here, so no included bindings are created.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // bottom_view is found by its id rather than by a tag and lands in slot 6 of the bindings
        // array.
        sViewsWithIds.put(R.id.bottom_view, 6);
    }

    @NonNull
    public final RelativeLayout bottomView;
    @NonNull
    public final ListView listView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 title changed, 0x2 visibility changed, 0x4 list adapter, 0x8 fragment, 0x10 photo
     * adapter, 0x20 full rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclePicture;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    public final YzTextView tvPreview;
    @NonNull
    public final YzTextView tvSending;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    public final YZTitleBar yzTitleBar;
    @Nullable
    private AlbumItemAdapter mListAdapter;
    @Nullable
    private AlbumSelectActivity mFragment;
    @Nullable
    private AlbumImageGridAdapter mPhotosAdapters;

    public FragmentAlbumSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields this binding can watch: mTitle and
        // mListViewVisible.
        super(bindingComponent, root, 2);
        // Seven slots, indices 0 to 6, one for each view that this binding keeps.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomView = (RelativeLayout) bindings[6];
        this.listView = (ListView) bindings[5];
        this.listView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclePicture = (RecyclerView) bindings[2];
        this.recyclePicture.setTag(null);
        this.tvPreview = (YzTextView) bindings[3];
        this.tvPreview.setTag(null);
        this.tvSending = (YzTextView) bindings[4];
        this.tvSending.setTag(null);
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnTitlebarClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first full bind, so the listeners and the initial values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This plain assignment replaces any pending bits. That loses nothing, because every
            // mask checked in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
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
        // An unknown id returns false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (15 == variableId) {
            setListAdapter((AlbumItemAdapter) variable);
        }
        else if (12 == variableId) {
            setFragment((AlbumSelectActivity) variable);
        }
        else if (24 == variableId) {
            setPhotosAdapters((AlbumImageGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListAdapter(@Nullable AlbumItemAdapter ListAdapter) {
        this.mListAdapter = ListAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setFragment(@Nullable AlbumSelectActivity Fragment) {
        // Bit 0x8 is in both the 0x29 and the 0x2a masks, so replacing the fragment re-reads both
        // the title and the visibility from the new object.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setPhotosAdapters(@Nullable AlbumImageGridAdapter PhotosAdapters) {
        this.mPhotosAdapters = PhotosAdapters;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed. Ids other than 0 and 1 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFragmentMListViewVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(ObservableField<String> FragmentMTitle, int fieldId) {
        // A fieldId of 0 means the observable as a whole changed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMListViewVisible(ObservableInt FragmentMListViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentMTitleGet = null;
        com.ixnetor.community.ui.biz.album.Adapter.AlbumItemAdapter listAdapter = mListAdapter;
        android.databinding.ObservableInt fragmentMListViewVisible = null;
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        int fragmentMListViewVisibleGet = 0;
        android.databinding.ObservableField<java.lang.String> fragmentMTitle = null;
        com.ixnetor.community.ui.biz.album.Adapter.AlbumImageGridAdapter photosAdapters = mPhotosAdapters;

        // 0x29 is 0x20|0x8|0x1: the title is recomputed on a full bind, on a new fragment, or on
        // an mTitle change.
        if ((dirtyFlags & 0x29L) != 0) {



                if (fragment != null) {
                    // read fragment.mTitle
                    fragmentMTitle = fragment.mTitle;
                }
                // This moves the listener for local field 0 to the current mTitle, or drops it
                // when mTitle is null, so an old fragment no longer triggers rebinds.
                updateRegistration(0, fragmentMTitle);


                // With a null fragment or a null mTitle, the title stays null.
                if (fragmentMTitle != null) {
                    // read fragment.mTitle.get()
                    fragmentMTitleGet = fragmentMTitle.get();
                }
        }
        // 0x2a is 0x20|0x8|0x2, the same scheme as for the title but for the visibility.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (fragment != null) {
                    // read fragment.mListViewVisible
                    fragmentMListViewVisible = fragment.mListViewVisible;
                }
                updateRegistration(1, fragmentMListViewVisible);


                // With no observable the value stays 0, which is View.VISIBLE, so the list is
                // shown.
                if (fragmentMListViewVisible != null) {
                    // read fragment.mListViewVisible.get()
                    fragmentMListViewVisibleGet = fragmentMListViewVisible.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.listView, fragmentMListViewVisibleGet);
        }
        // 0x24 means a full bind or a new list adapter. 0x30 below means a full bind or a new
        // photo adapter.
        if ((dirtyFlags & 0x24L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, listAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setAdapter(this.recyclePicture, photosAdapters);
        }
        // The callbacks are final fields, so they are attached only on a full bind. They read
        // mFragment when clicked, which lets a later fragment change take effect without
        // reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvPreview.setOnClickListener(mCallback29);
            this.tvSending.setOnClickListener(mCallback30);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, this.mCallback28);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, fragmentMTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mFragment is read once into a local, so a concurrent setFragment cannot turn it null
        // between the check and the call.
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;
        // localize variables for thread safety
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // Any other source id does nothing. A click with no fragment set is also ignored.
        switch(sourceId) {
            case 3: {
                // fragment != null
                if (fragmentJavaLangObjectNull) {


                    fragment.send();
                }
                break;
            }
            case 2: {
                // fragment != null
                if (fragmentJavaLangObjectNull) {


                    fragment.preview();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // fragment != null
        if (fragmentJavaLangObjectNull) {


            // callbackArg_1 is the int that the title bar passes with the click. sourceId is not
            // consulted because there is only one title bar callback.
            fragment.onTitleBarClick(callbackArg_1);
        }
    }
    @NonNull
    public static FragmentAlbumSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, or an untagged one, throws.
        if (!"layout/fragment_album_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlbumSelectBinding(bindingComponent, view);
    }
}

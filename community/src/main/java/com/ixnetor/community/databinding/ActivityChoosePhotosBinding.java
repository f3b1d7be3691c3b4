/*
 * Binds the choose-photos layout to a ChoosePhotosActivity view model and to album and photo
 * adapters. The constructor picks the seven views out of the inflated tree, wraps the callbacks
 * and marks everything dirty. Setters and observable-field changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then pushes only
 * the affected values into the views. Preview, send, album-item and title-bar clicks come back
 * through numbered callbacks, which are forwarded to the view model only when one is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnItemClickListener;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity;
import com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter;
import com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;

/**
 * Implements the three listener interfaces so the callback wrappers can call back into this object
 * with a source id from 1 to 4.
 */
public class ActivityChoosePhotosBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener, OnItemClickListener.Listener, OnTitlebarClickListener.Listener {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * Only bottom_view, in slot 6, needs this.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_view, 6);
    }
    // views
    @NonNull
    public final RelativeLayout bottomView;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final ListView listView;
    /**
     * Root view in slot 0; it is kept private and has no public field.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YzTextView tvPreview;
    @NonNull
    public final YzTextView tvSending;
    @NonNull
    public final YZTitleBar yzTitleBar;
    // variables
    @Nullable
    private ChooseAlbumAdapter mAlbumAdapter;
    @Nullable
    private ChoosePhotosAdapter mPhotosAdapter;
    @Nullable
    private ChoosePhotosActivity mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback141;
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    public ActivityChoosePhotosBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable fields this binding can register; they match local field
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // 7 is the number of view slots. Views with expressions are found through their binding
        // tags, and bottom_view through the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomView = (RelativeLayout) bindings[6];
        this.gridView = (GridView) bindings[2];
        // Clears the binding tag once the view has been captured in its field.
        this.gridView.setTag(null);
        this.listView = (ListView) bindings[5];
        this.listView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreview = (YzTextView) bindings[3];
        this.tvPreview.setTag(null);
        this.tvSending = (YzTextView) bindings[4];
        this.tvSending.setTag(null);
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback140 = new OnClickListener(this, 3);
        mCallback141 = new OnItemClickListener(this, 4);
        mCallback138 = new OnTitlebarClickListener(this, 1);
        mCallback139 = new OnClickListener(this, 2);
        // Runs last so that the first binding pass finds every view and callback field assigned.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 has no variable behind it. Every mask tested in executeBindings includes
                // it, so this assignment forces a full bind, including attaching the listeners.
                mDirtyFlags = 0x20L;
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
            // Ids 3, 23 and 35 select albumAdapter, photosAdapter and viewModel. An unknown id
            // returns false and changes nothing, and a value of the wrong type throws
            // ClassCastException at the cast.
            if (3 == variableId) {
                setAlbumAdapter((ChooseAlbumAdapter) variable);
            }
            else if (23 == variableId) {
                setPhotosAdapter((ChoosePhotosAdapter) variable);
            }
            else if (35 == variableId) {
                setViewModel((ChoosePhotosActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAlbumAdapter(@Nullable ChooseAlbumAdapter albumAdapter) {
        this.mAlbumAdapter = albumAdapter;
        synchronized(this) {
            // 0x4 marks albumAdapter, so the next pass re-sets the list view's adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPhotosAdapter(@Nullable ChoosePhotosAdapter photosAdapter) {
        this.mPhotosAdapter = photosAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChoosePhotosActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of both 0x31 and 0x32, so a new view model causes both of its
            // observable fields to be read again and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for ofAlbumVisible and 1 for
        // ofTitle. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfAlbumVisible((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfAlbumVisible(android.databinding.ObservableInt ViewModelOfAlbumVisible, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableInt.set reports;
        // other property ids do not mark anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfTitle(android.databinding.ObservableField<String> ViewModelOfTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelOfAlbumVisible = null;
        com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter albumAdapter = mAlbumAdapter;
        java.lang.String viewModelOfTitleGet = null;
        int viewModelOfAlbumVisibleGet = 0;
        com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter photosAdapter = mPhotosAdapter;
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelOfTitle = null;

        // 0x33 covers both view-model fields, the view model itself and a full bind. Example:
        // after setViewModel the flags are 0x10; both 0x10 & 0x31 and 0x10 & 0x32 are non-zero, so
        // both fields are read.
        if ((dirtyFlags & 0x33L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofAlbumVisible
                            viewModelOfAlbumVisible = viewModel.ofAlbumVisible;
                        }
                        // Registration runs even when the view model is null. Passing null drops
                        // the listener from the previous view model's field.
                        updateRegistration(0, viewModelOfAlbumVisible);


                        // With no view model or no field, visibility stays at 0, which equals
                        // View.VISIBLE.
                        if (viewModelOfAlbumVisible != null) {
                            // read viewModel.ofAlbumVisible.get()
                            viewModelOfAlbumVisibleGet = viewModelOfAlbumVisible.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofTitle
                            viewModelOfTitle = viewModel.ofTitle;
                        }
                        updateRegistration(1, viewModelOfTitle);


                        // When the field or its value is absent, the title is passed on as null.
                        if (viewModelOfTitle != null) {
                            // read viewModel.ofTitle.get()
                            viewModelOfTitleGet = viewModelOfTitle.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.gridView, (android.widget.BaseAdapter) photosAdapter);
        }
        // The grid gets photosAdapter when 0x28 is set, and the list gets albumAdapter when 0x24
        // is set. A null adapter is passed through unchanged.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, (android.widget.BaseAdapter) albumAdapter);
        }
        // Listeners are attached only on a full bind, since the callback fields are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setOnItemClickListener(this.listView, mCallback141);
            this.tvPreview.setOnClickListener(mCallback139);
            this.tvSending.setOnClickListener(mCallback140);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback138);
        }
        // The int from ofAlbumVisible is used directly as the list view's visibility value.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.listView, viewModelOfAlbumVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ofAlbumVisible
        flag 1 (0x2L): viewModel.ofTitle
        flag 2 (0x4L): albumAdapter
        flag 3 (0x8L): photosAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the preview text and 3 is the send text, as assigned in the constructor.
        // Ids 1 and 4 arrive through the other callback methods.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object. A click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPreviewPhotos();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickSend();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the album list uses this callback, so sourceId is not checked and the list
            // position is forwarded as it is.
            viewModel.onAlbumItemClick(position);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View view, int position) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The position reported by the title bar listener is forwarded unchanged.
            viewModel.onTitlebarClick(position);
        }
    }
    @NonNull
    public static ActivityChoosePhotosBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view makes bind throw a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_choose_photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoosePhotosBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.ixnetor.community.R;

public class ActivityPhotoViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_download, 1);
        sViewsWithIds.put(R.id.iv_blur_photo, 2);
        sViewsWithIds.put(R.id.iv_download_image, 3);
        sViewsWithIds.put(R.id.iv_original_photo, 4);
        sViewsWithIds.put(R.id.re_receive_pic, 5);
    }

    // views
    @NonNull
    public final android.widget.ImageView imageDownload;
    @NonNull
    public final ImageView ivBlurPhoto;
    @NonNull
    public final ImageView ivDownloadImage;
    @NonNull
    public final ImageView ivOriginalPhoto;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final View reReceivePic;
    private long mDirtyFlags = -1;

    public ActivityPhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageDownload = (android.widget.ImageView) bindings[1];
        this.ivBlurPhoto = (ImageView) bindings[2];
        this.ivDownloadImage = (ImageView) bindings[3];
        this.ivOriginalPhoto = (ImageView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reReceivePic = (View) bindings[5];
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
    public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_photo_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoViewBinding(bindingComponent, view);
    }
}

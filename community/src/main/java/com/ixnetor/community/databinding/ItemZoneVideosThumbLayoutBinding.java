/*
 * Binds a thumbnail view by loading the image at the URL held in mVideoFaceUrl into videoFace.
 * setVideoFaceUrl and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits under the lock and calls
 * YzImageViewBindingAdapter.loadImage when either bit was set.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;

public class ItemZoneVideosThumbLayoutBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YzImageView videoFace;
    @Nullable
    private com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1.VideosBean mData;
    @Nullable
    private java.lang.String mVideoFaceUrl;

    public ItemZoneVideosThumbLayoutBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: index 0 is the root RelativeLayout and index 1 the image; their
        // mapping tags are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoFace = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.videoFace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit and 0x1 the URL bit; mask 0x5 in executeBindings
            // tests both.
            mDirtyFlags = 0x4L;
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
        // Id 33 goes to setVideoFaceUrl and id 11 to setData. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (33 == variableId) {
            setVideoFaceUrl((java.lang.String) variable);
        } else if (11 == variableId) {
            setData((com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1.VideosBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is not checked, so a null URL is still handed to loadImage on the next pass.
     */
    public void setVideoFaceUrl(@Nullable java.lang.String VideoFaceUrl) {
        this.mVideoFaceUrl = VideoFaceUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setData(@Nullable com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1.VideosBean Data) {
        this.mData = Data;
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
            // Taking and zeroing the flags under the lock keeps a URL set during this pass from
            // being lost; it raises a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String videoFaceUrl = mVideoFaceUrl;

        // Example: after setVideoFaceUrl the flags hold 0x1, and 0x1 & 0x5 is nonzero, so the
        // image is reloaded; right after construction, bit 0x4 has the same effect.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.videoFace, videoFaceUrl);
        }
    }

    @NonNull
    public static ItemZoneVideosThumbLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including a null tag, makes bind throw a
        // RuntimeException that names the tag found.
        if (!"layout/item_zone_videos_thumb_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemZoneVideosThumbLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

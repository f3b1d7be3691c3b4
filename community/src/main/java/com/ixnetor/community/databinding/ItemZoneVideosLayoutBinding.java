/*
 * Binds one video item view to a VideosBean. It loads the cover picture returned by
 * UiTool.getSrcPic into videoFace, and shows iconCheck only when the item's status is 0. setData
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. The later executeBindings
 * pass takes and clears those bits under the object lock, computes both values and pushes them to
 * the views. bind builds a binding only for a root view that carries this layout's tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.util.UiTool;

public class ItemZoneVideosLayoutBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final YzTextView iconCheck;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YzImageView videoFace;
    @Nullable
    private RespZonePersonalInfoEntityV1.VideosBean mData;

    public ItemZoneVideosLayoutBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects 3 views by binding index: 0 is the root RelativeLayout, 1 the cover
        // image and 2 the check icon. The setTag(null) calls then clear the tags those views
        // carried for mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconCheck = (YzTextView) bindings[2];
        this.iconCheck.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoFace = (YzImageView) bindings[1];
        this.videoFace.setTag(null);
        setRootTag(root);
        // Every new binding starts with a full refresh, so the views are filled once even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything and bit 0x1, set in setData, means the data
            // changed. executeBindings acts when either bit of mask 0x3 is set.
            mDirtyFlags = 0x2L;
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
        // Only id 11 is accepted, the same id setData reports through notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (11 == variableId) {
            setData((RespZonePersonalInfoEntityV1.VideosBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then binds as if status were 0 and the cover URL were null.
     */
    public void setData(@Nullable RespZonePersonalInfoEntityV1.VideosBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setData that arrives while
            // views are being updated sets fresh bits and schedules another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverImgUrl = null;
        int dataStatus = 0;
        java.lang.String uiToolGetSrcPicDataCoverImgUrl = null;
        boolean dataStatusInt0 = false;
        int dataStatusInt0ViewVISIBLEViewGONE = 0;
        com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1.VideosBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null data, dataStatus stays 0, so iconCheck is shown, and UiTool.getSrcPic
            // receives a null URL.
            if (data != null) {
                // read data.coverImgUrl
                dataCoverImgUrl = data.getCoverImgUrl();
                // read data.status
                dataStatus = data.getStatus();
            }
            // read UiTool.getSrcPic(data.coverImgUrl)
            uiToolGetSrcPicDataCoverImgUrl = UiTool.getSrcPic(dataCoverImgUrl);
            // read data.status == 0
            dataStatusInt0 = (dataStatus) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: status 0 gives View.VISIBLE for iconCheck; status 1, or any other
                // non-zero value, gives View.GONE.
                if (dataStatusInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read data.status == 0 ? View.VISIBLE : View.GONE
            dataStatusInt0ViewVISIBLEViewGONE = dataStatusInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconCheck, dataStatusInt0ViewVISIBLEViewGONE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.videoFace, uiToolGetSrcPicDataCoverImgUrl);
        }
    }

    @NonNull
    public static ItemZoneVideosLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string, including a null tag, is rejected
        // with a RuntimeException that names the tag found.
        if (!"layout/item_zone_videos_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemZoneVideosLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

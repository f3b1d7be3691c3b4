/*
 * Binds a layout whose root RelativeLayout holds a SurfaceView and two included layouts, and
 * exposes the surface and both child bindings as fields. The constructor maps the views into four
 * slots, registers both includes as child bindings and then invalidates. This binding has no
 * variables of its own, so each pass is delegated. invalidateAll resets both children, and
 * hasPendingBindings reports true if this object or either child has work. executeBindings runs
 * the recorder child before the preview child.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class FragmentZoneVideoLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root RelativeLayout, which directly contains both includes in slots 1 and
        // 2. Slot 3 is the SurfaceView, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_recorder_video_above_view", "layout_revideo_preview_view"},
                new int[]{1, 2}, new int[]{R.layout.layout_recorder_video_above_view, R.layout.layout_revideo_preview_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_surfaceview, 3);
    }

    @Nullable
    public final LayoutRecorderVideoAboveViewBinding recorderAboveView;
    @Nullable
    public final LayoutRevideoPreviewViewBinding revideoPreviewView;
    @NonNull
    public final SurfaceView videoSurfaceview;
    /**
     * Bit 0x1 tracks the preview child (local field 0) and bit 0x2 tracks the recorder child
     * (local field 1). Bit 0x4 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentZoneVideoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observed local fields, one per included binding, which matches the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recorderAboveView = (LayoutRecorderVideoAboveViewBinding) bindings[1];
        setContainedBinding(this.recorderAboveView);
        this.revideoPreviewView = (LayoutRevideoPreviewViewBinding) bindings[2];
        setContainedBinding(this.revideoPreviewView);
        // The SurfaceView is found by id rather than by binding tag, so its tag is left untouched.
        this.videoSurfaceview = (SurfaceView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        recorderAboveView.invalidateAll();
        revideoPreviewView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first source of work they find: own flags first, then the
        // recorder child, then the preview child.
        if (recorderAboveView.hasPendingBindings()) {
            return true;
        }
        if (revideoPreviewView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast follows the local field number: 0 is the preview binding and 1 is the
                // recorder binding. Any other number returns false and marks nothing.
                return onChangeRevideoPreviewView((LayoutRevideoPreviewViewBinding) object, fieldId);
            case 1:
                return onChangeRecorderAboveView((LayoutRecorderVideoAboveViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRevideoPreviewView(LayoutRevideoPreviewViewBinding RevideoPreviewView, int fieldId) {
        // Only field id 0 of the child counts as a change. Other ids return false without touching
        // the flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecorderAboveView(LayoutRecorderVideoAboveViewBinding RecorderAboveView, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each child runs its own pending bindings here, recorder first, as part of this object's
        // pass.
        executeBindingsOn(recorderAboveView);
        executeBindingsOn(revideoPreviewView);
    }

    @NonNull
    public static FragmentZoneVideoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zone_video_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZoneVideoLayoutBinding(bindingComponent, view);
    }

}

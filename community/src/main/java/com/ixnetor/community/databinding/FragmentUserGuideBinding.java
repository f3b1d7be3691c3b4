/*
 * Binds the user guide fragment layout. The constructor walks the inflated tree once and resolves
 * fifteen slots, the root plus fourteen id-mapped views, into public final fields, so callers
 * reach the views without findViewById. A UserGuidePresenter can be attached through setPresenter
 * or setVariable, but executeBindings pushes nothing into the views; it only clears the dirty mask
 * that invalidateAll sets. bind is the checked entry point for an already inflated root and
 * rejects a view whose tag does not match this layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;

public class FragmentUserGuideBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the slots here run 1 to 14, and the array length passed in the constructor must stay at
     * least 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.yztv_agreement, 2);
        sViewsWithIds.put(R.id.login_btn, 3);
        sViewsWithIds.put(R.id.iv_facebook, 4);
        sViewsWithIds.put(R.id.iv_google, 5);
        sViewsWithIds.put(R.id.rl_phone, 6);
        sViewsWithIds.put(R.id.ll_btn_container, 7);
        sViewsWithIds.put(R.id.iv_phone, 8);
        sViewsWithIds.put(R.id.iv_id, 9);
        sViewsWithIds.put(R.id.iv_twitter, 10);
        sViewsWithIds.put(R.id.tips_join_us, 11);
        sViewsWithIds.put(R.id.spacer, 12);
        sViewsWithIds.put(R.id.iv_head_logo, 13);
        sViewsWithIds.put(R.id.iv_tips_logo, 14);
    }

    @NonNull
    public final RelativeLayout ivFacebook;
    @NonNull
    public final RelativeLayout ivGoogle;
    @NonNull
    public final YzImageView ivHeadLogo;
    @NonNull
    public final ImageView ivId;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final YzImageView ivTipsLogo;
    @NonNull
    public final ImageView ivTwitter;
    @NonNull
    public final LinearLayout llBtnContainer;
    @NonNull
    public final LinearLayout loginBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final View spacer;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final LinearLayout tipsJoinUs;
    @NonNull
    public final YzTextView yztvAgreement;
    @Nullable
    private UserGuidePresenter mPresenter;

    /**
     * Bitmask of pending updates; any nonzero value makes hasPendingBindings report true. The
     * all-ones start value never outlives construction, because the constructor ends with
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: index 0 holds the root and indexes 1 to 14 come from sViewsWithIds. Each
        // cast below must match the view type in the layout, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivFacebook = (RelativeLayout) bindings[4];
        this.ivGoogle = (RelativeLayout) bindings[5];
        this.ivHeadLogo = (YzImageView) bindings[13];
        this.ivId = (ImageView) bindings[9];
        this.ivPhone = (ImageView) bindings[8];
        this.ivTipsLogo = (YzImageView) bindings[14];
        this.ivTwitter = (ImageView) bindings[10];
        this.llBtnContainer = (LinearLayout) bindings[7];
        this.loginBtn = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, before setRootTag ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.rlPhone = (RelativeLayout) bindings[6];
        this.spacer = (View) bindings[12];
        this.surfaceView = (SurfaceView) bindings[1];
        this.tipsJoinUs = (LinearLayout) bindings[11];
        this.yztvAgreement = (YzTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 0x2, which replaces any earlier bits instead of OR-ing into them.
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
        switch (variableId) {
            case 26:
                // Id 26 is the only variable this binding accepts. Any other id returns false, so
                // the caller can tell it was not taken. A value of the wrong type throws
                // ClassCastException here.
                setPresenter((UserGuidePresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@Nullable UserGuidePresenter Presenter) {
        // Only stores the presenter. It sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the mask under the lock, so a concurrent invalidateAll is either
        // consumed now or left for the next pass. No view is updated from the mask.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUserGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag. A null tag also fails the equals
        // check and throws.
        if (!"layout/fragment_user_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserGuideBinding(bindingComponent, view);
    }
}

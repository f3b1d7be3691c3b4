/*
 * Gives typed access to the views of the live list container page layout. These include a
 * ViewPager, a MagicIndicator, three ConstraintLayouts with matching ImageViews and TextViews, and
 * several buttons and layouts. The layout has no variables and no bound expressions, so the
 * binding looks up its views once in the constructor and exposes them as final fields.
 * invalidateAll and executeBindings keep the usual dirty-flag cycle, but a pass only clears
 * mDirtyFlags and changes no view.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentLivelistContainerPageBinding extends ViewDataBinding {
    
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to a fixed slot in the array that mapBindings returns. The root is
        // not listed; the constructor casts it from slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_vp, 1);
        sViewsWithIds.put(R.id.live_page_top_titlebar, 2);
        sViewsWithIds.put(R.id.cl_hot_live, 3);
        sViewsWithIds.put(R.id.img_live_page_hot, 4);
        sViewsWithIds.put(R.id.tv_live_page_hot, 5);
        sViewsWithIds.put(R.id.cl_news, 6);
        sViewsWithIds.put(R.id.img_live_page_news, 7);
        sViewsWithIds.put(R.id.tv_live_page_news, 8);
        sViewsWithIds.put(R.id.cl_care_about, 9);
        sViewsWithIds.put(R.id.img_live_page_care, 10);
        sViewsWithIds.put(R.id.tv_live_page_care, 11);
        sViewsWithIds.put(R.id.magic_indicator, 12);
        sViewsWithIds.put(R.id.ib_home_search_friend, 13);
        sViewsWithIds.put(R.id.icon_rank, 14);
        sViewsWithIds.put(R.id.filter_btn, 15);
        sViewsWithIds.put(R.id.filter_layout, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout clCareAbout;
    @NonNull
    public final ConstraintLayout clHotLive;
    @NonNull
    public final ConstraintLayout clNews;
    @NonNull
    public final android.widget.ImageButton filterBtn;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.support.v4.view.ViewPager fragmentVp;
    @NonNull
    public final android.widget.ImageButton ibHomeSearchFriend;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconRank;
    @NonNull
    public final android.widget.ImageView imgLivePageCare;
    @NonNull
    public final android.widget.ImageView imgLivePageHot;
    @NonNull
    public final android.widget.ImageView imgLivePageNews;
    @NonNull
    public final android.widget.RelativeLayout livePageTopTitlebar;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvLivePageCare;
    @NonNull
    public final android.widget.TextView tvLivePageHot;
    @NonNull
    public final android.widget.TextView tvLivePageNews;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLivelistContainerPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 registers no observable local fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        // The 17 slots cover the root at 0 and the sixteen ids above. Each cast below must match
        // the view type declared in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.clCareAbout = (ConstraintLayout) bindings[9];
        this.clHotLive = (ConstraintLayout) bindings[3];
        this.clNews = (ConstraintLayout) bindings[6];
        this.filterBtn = (android.widget.ImageButton) bindings[15];
        this.filterLayout = (android.widget.LinearLayout) bindings[16];
        this.fragmentVp = (android.support.v4.view.ViewPager) bindings[1];
        this.ibHomeSearchFriend = (android.widget.ImageButton) bindings[13];
        this.iconRank = (com.ixnetor.common.ui.widget.YzImageView) bindings[14];
        this.imgLivePageCare = (android.widget.ImageView) bindings[10];
        this.imgLivePageHot = (android.widget.ImageView) bindings[4];
        this.imgLivePageNews = (android.widget.ImageView) bindings[7];
        this.livePageTopTitlebar = (android.widget.RelativeLayout) bindings[2];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag string that bind checks, before setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.tvLivePageCare = (android.widget.TextView) bindings[11];
        this.tvLivePageHot = (android.widget.TextView) bindings[5];
        this.tvLivePageNews = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The requested pass does nothing but clear this bit again. After it runs,
                // hasPendingBindings returns false.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentLivelistContainerPageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/fragment_livelist_container_page_0" exactly. A view inflated
        // from another layout, or a view with no tag, throws before any lookup.
        if (!"layout/fragment_livelist_container_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLivelistContainerPageBinding(bindingComponent, view);
    }
}

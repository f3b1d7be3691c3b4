/*
 * Binds a seventeen-slot layout and exposes its views as fields. These are a title bar, a
 * scrollable container with a content column, a crown header view, several text views, an
 * expandable section with an expand/shrink image, a tab indicator, a ViewPager, an empty view and
 * one included layout. Most views are found by id and only exposed. The root and the include's
 * parent RelativeLayout are found by tag and have their tags cleared. Only the included binding is
 * observed: its field changes set a dirty bit, and invalidation, pending checks and binding passes
 * all forward to it.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.ExpandableRelativeLayout;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableLayout;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.rank_list.CrownView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FraviewGmentFamliyDetailHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 is the RelativeLayout holding the include, which takes
        // slot 2. Slots 3 to 16 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"family_leader_layout"},
                new int[]{2}, new int[]{R.layout.family_leader_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the constructor reads back by index. For example,
        // R.id.fragment_vp maps to 15, which is cast to ViewPager.
        sViewsWithIds.put(R.id.ixnetor_title, 3);
        sViewsWithIds.put(R.id.fy_scrollview, 4);
        sViewsWithIds.put(R.id.ly_content, 5);
        sViewsWithIds.put(R.id.family_header_view, 6);
        sViewsWithIds.put(R.id.tv_obtain_cup, 7);
        sViewsWithIds.put(R.id.ytv_get_award_num, 8);
        sViewsWithIds.put(R.id.tv_week_live, 9);
        sViewsWithIds.put(R.id.ytv_open_live_num, 10);
        sViewsWithIds.put(R.id.rl_expandable_layout, 11);
        sViewsWithIds.put(R.id.ytv_notice, 12);
        sViewsWithIds.put(R.id.iv_expand_shrink, 13);
        sViewsWithIds.put(R.id.rank_indicator, 14);
        sViewsWithIds.put(R.id.fragment_vp, 15);
        sViewsWithIds.put(R.id.common_empty_view, 16);
    }

    @NonNull
    public final CommonEmptyView commonEmptyView;
    @NonNull
    public final CrownView familyHeaderView;
    @NonNull
    public final ViewPager fragmentVp;
    @NonNull
    public final ScrollableLayout fyScrollview;
    /**
     * invalidateAll, hasPendingBindings and executeBindings dereference this field directly, so
     * the layout must supply the include in slot 2.
     */
    @Nullable
    public final FamilyLeaderLayoutBinding includeName;
    @NonNull
    public final ImageView ivExpandShrink;
    @NonNull
    public final LinearLayout lyContent;
    @NonNull
    public final MagicIndicator rankIndicator;
    @NonNull
    public final ExpandableRelativeLayout rlExpandableLayout;
    @NonNull
    public final YzTextView tvObtainCup;
    @NonNull
    public final YzTextView tvWeekLive;
    @NonNull
    public final YZTitleBar ixnetorTitle;
    @NonNull
    public final YzTextView ytvGetAwardNum;
    @NonNull
    public final YzTextView ytvNotice;
    @NonNull
    public final YzTextView ytvOpenLiveNum;
    /**
     * Bit 0x1 marks a change reported by includeName and bit 0x2 marks a full invalidation. The
     * field starts with every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FraviewGmentFamliyDetailHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, includeName, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.commonEmptyView = (CommonEmptyView) bindings[16];
        this.familyHeaderView = (CrownView) bindings[6];
        this.fragmentVp = (ViewPager) bindings[15];
        this.fyScrollview = (ScrollableLayout) bindings[4];
        this.includeName = (FamilyLeaderLayoutBinding) bindings[2];
        // Registers the include as a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.includeName);
        this.ivExpandShrink = (ImageView) bindings[13];
        this.lyContent = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Both tag-mapped views clear their tags after mapping. Id-mapped views keep their own
        // tags.
        this.mboundView1.setTag(null);
        this.rankIndicator = (MagicIndicator) bindings[14];
        this.rlExpandableLayout = (ExpandableRelativeLayout) bindings[11];
        this.tvObtainCup = (YzTextView) bindings[7];
        this.tvWeekLive = (YzTextView) bindings[9];
        this.ixnetorTitle = (YZTitleBar) bindings[3];
        this.ytvGetAwardNum = (YzTextView) bindings[8];
        this.ytvNotice = (YzTextView) bindings[12];
        this.ytvOpenLiveNum = (YzTextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only bit 0x2 here. The included binding is reset
            // separately, right after the lock is released.
            mDirtyFlags = 0x2L;
        }
        includeName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and value are ignored, and every call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeName((FamilyLeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeName(FamilyLeaderLayoutBinding IncludeName, int fieldId) {
        // Only field id 0 reported by the include marks this binding dirty. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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

        // The child's pending bindings run inside this pass, so one executePendingBindings call
        // here also refreshes the included layout.
        executeBindingsOn(includeName);
    }

    @NonNull
    public static FraviewGmentFamliyDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is compared first, so a view from another layout throws before any cast in
        // the constructor can fail.
        if (!"layout/fraview_gment_famliy_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FraviewGmentFamliyDetailHeadBinding(bindingComponent, view);
    }

}

/*
 * Gives typed access to the views of the fragment_zhai_related_main layout. A static table gives
 * each view id a slot, mapBindings fills an array of that size from the root, and the constructor
 * casts each slot into its field, so the table, the count passed to mapBindings and the casts must
 * agree. There are no variables or observed fields, so the dirty flags only hold the full-rebind
 * bit set by invalidateAll, which executeBindings clears without touching any view.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.TabArrowIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentZhaiRelatedMainBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, which has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_vp, 1);
        sViewsWithIds.put(R.id.tv_title_zhaixin_msg, 2);
        sViewsWithIds.put(R.id.img_zhai_title_friend, 3);
        sViewsWithIds.put(R.id.v_more_unread_red_dot, 4);
        sViewsWithIds.put(R.id.live_page_top_titlebar, 5);
        sViewsWithIds.put(R.id.ib_home_search_friend, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.tab_arrow_view, 8);
        sViewsWithIds.put(R.id.fl_more_container, 9);
        sViewsWithIds.put(R.id.imbtn_more, 10);
    }

    // views
    @NonNull
    public final FrameLayout flMoreContainer;
    @NonNull
    public final ControlScrollViewPager fragmentVp;
    @NonNull
    public final ImageButton ibHomeSearchFriend;
    @NonNull
    public final ImageButton imbtnMore;
    @NonNull
    public final ImageView imgZhaiTitleFriend;
    @NonNull
    public final RelativeLayout livePageTopTitlebar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabArrowIndicatorView tabArrowView;
    @NonNull
    public final TextView tvTitleZhaixinMsg;
    @NonNull
    public final View vMoreUnreadRedDot;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    public FragmentZhaiRelatedMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 is the root slot plus the ten table entries; it must exceed the highest index,
        // 10, or the casts below would fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flMoreContainer = (FrameLayout) bindings[9];
        this.fragmentVp = (ControlScrollViewPager) bindings[1];
        this.ibHomeSearchFriend = (ImageButton) bindings[6];
        this.imbtnMore = (ImageButton) bindings[10];
        this.imgZhaiTitleFriend = (ImageView) bindings[3];
        this.livePageTopTitlebar = (RelativeLayout) bindings[5];
        this.magicIndicator = (MagicIndicator) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag, which bind checked, is cleared here; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tabArrowView = (TabArrowIndicatorView) bindings[8];
        this.tvTitleZhaixinMsg = (TextView) bindings[2];
        this.vMoreUnreadRedDot = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings has not yet consumed a rebind request.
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
        // Zero observed-field slots were passed to the superclass, and returning false tells it
        // nothing became dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock so a request made during this pass sets
            // fresh bits instead of being lost; with no expressions, clearing is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentZhaiRelatedMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout string is accepted; any other tag, null
        // included, throws with the actual tag in the message.
        if (!"layout/fragment_zhai_related_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZhaiRelatedMainBinding(bindingComponent, view);
    }
}

/*
 * Binds the views of the zone page header layout, sixteen of them plus the root, to typed public
 * fields, and tracks a dirty-flag word for the rebind cycle of the base class. Construction runs
 * mapBindings over the root, casts each numbered slot into a field, clears the root's layout tag,
 * attaches the binding to the root and marks it dirty. executeBindings only swaps the flags to
 * zero under the instance lock, and setVariable accepts any id without storing anything. The
 * static bind checks the layout marker tag before it constructs anything.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LiveStatusView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public class ViewZonePageHeaderVersionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final YzTextView careaboutCount;
    @NonNull
    public final LinearLayout careaboutLayout;
    @NonNull
    public final YzTextView fansCount;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final YzImageView fireflyIncomeFirst;
    @NonNull
    public final YzImageView fireflyIncomeSecond;
    @NonNull
    public final YzImageView fireflyIncomeThird;
    @NonNull
    public final YzTextView fireflyText;
    @NonNull
    public final RichBgWithIconView firstLayout;
    @NonNull
    public final LinearLayout firstThreeFireflyIncomeHeaderLayout;
    @NonNull
    public final LiveStatusView liveAnimView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RichBgWithIconView secondLayout;
    @NonNull
    public final RichBgWithIconView thirdLayout;
    @NonNull
    public final TextView tvInfoStatus;
    @NonNull
    public final YzImageView zoneAvatar;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The table gives each id a slot from 1 to 16 in order; slot 0 is held for the root, so
        // nothing in the table points to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zone_avatar, 1);
        sViewsWithIds.put(R.id.tv_info_status, 2);
        sViewsWithIds.put(R.id.careabout_layout, 3);
        sViewsWithIds.put(R.id.careabout_count, 4);
        sViewsWithIds.put(R.id.fans_layout, 5);
        sViewsWithIds.put(R.id.fans_count, 6);
        sViewsWithIds.put(R.id.relativeLayout2, 7);
        sViewsWithIds.put(R.id.first_three_firefly_income_header_layout, 8);
        sViewsWithIds.put(R.id.firefly_text, 9);
        sViewsWithIds.put(R.id.first_layout, 10);
        sViewsWithIds.put(R.id.firefly_income_first, 11);
        sViewsWithIds.put(R.id.second_layout, 12);
        sViewsWithIds.put(R.id.firefly_income_second, 13);
        sViewsWithIds.put(R.id.third_layout, 14);
        sViewsWithIds.put(R.id.firefly_income_third, 15);
        sViewsWithIds.put(R.id.live_anim_view, 16);
    }
    public ViewZonePageHeaderVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots cover the root at 0 plus the sixteen ids; each cast below reads the slot its id
        // was given, so zone_avatar at slot 1 becomes zoneAvatar.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.careaboutCount = (YzTextView) bindings[4];
        this.careaboutLayout = (LinearLayout) bindings[3];
        this.fansCount = (YzTextView) bindings[6];
        this.fansLayout = (LinearLayout) bindings[5];
        this.fireflyIncomeFirst = (YzImageView) bindings[11];
        this.fireflyIncomeSecond = (YzImageView) bindings[13];
        this.fireflyIncomeThird = (YzImageView) bindings[15];
        this.fireflyText = (YzTextView) bindings[9];
        this.firstLayout = (RichBgWithIconView) bindings[10];
        this.firstThreeFireflyIncomeHeaderLayout = (LinearLayout) bindings[8];
        this.liveAnimView = (LiveStatusView) bindings[16];
        // The root of this layout is a LinearLayout; a layout whose root had another type would
        // fail this cast with ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker string from the root, which is what bind checks, so the
        // binding attached next is the only tag meant to stay on it.
        this.mboundView0.setTag(null);
        this.relativeLayout2 = (RelativeLayout) bindings[7];
        this.secondLayout = (RichBgWithIconView) bindings[12];
        this.thirdLayout = (RichBgWithIconView) bindings[14];
        this.tvInfoStatus = (TextView) bindings[2];
        this.zoneAvatar = (YzImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, since hasPendingBindings only tests for zero and
                // executeBindings acts on no particular bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check holds the same lock as the writers, so it never sees a half-finished
            // reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable id to match, so the method returns true for every input without
        // storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered in the super call, this is never asked to handle a
        // change, and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the word here turns hasPendingBindings false until the next invalidateAll
            // sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewZonePageHeaderVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated as this layout, or that has already been bound once (its
        // tag was cleared), fails here with a RuntimeException that shows its current tag.
        if (!"layout/view_zone_page_header_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ViewZonePageHeaderVersionBinding(bindingComponent, view);
    }
}

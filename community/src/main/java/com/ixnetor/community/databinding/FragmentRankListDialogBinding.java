/*
 * Captures the views of the rank list dialog layout so callers can reach them through public
 * fields. The layout binds no variables and no expressions. The dirty-flag cycle still runs:
 * construction marks a full rebind and executeBindings only clears it, so hasPendingBindings turns
 * false after the first pass. Instances come from bind, which checks the root view's tag before
 * building one.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRankListDialogBinding extends ViewDataBinding {
@SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 give where each id's view lands in the array from mapBindings. Slot 0 is
        // the root, which the constructor casts to a RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.linear_guiren_layout, 2);
        sViewsWithIds.put(R.id.rl_guiren_list_title, 3);
        sViewsWithIds.put(R.id.tv_guiren_title, 4);
        sViewsWithIds.put(R.id.tv_guiren_num, 5);
        sViewsWithIds.put(R.id.rl_rank, 6);
        sViewsWithIds.put(R.id.tv_guiren_rank_title, 7);
        sViewsWithIds.put(R.id.tv_guiren_rank_num, 8);
        sViewsWithIds.put(R.id.rank_indicator, 9);
        sViewsWithIds.put(R.id.fragment_vp, 10);
    }
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
     * 0x1, the only bit this class ever assigns.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.v4.view.ViewPager fragmentVp;
    @NonNull
    public final android.widget.LinearLayout linearGuirenLayout;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator rankIndicator;
    @NonNull
    public final android.widget.RelativeLayout relativeRootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlGuirenListTitle;
    @NonNull
    public final android.widget.RelativeLayout rlRank;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvGuirenNum;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvGuirenRankNum;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvGuirenRankTitle;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvGuirenTitle;

    public FragmentRankListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover indexes 0 to 10. Each cast below must match the view type in the
        // layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fragmentVp = (android.support.v4.view.ViewPager) bindings[10];
        this.linearGuirenLayout = (android.widget.LinearLayout) bindings[2];
        this.rankIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9];
        this.relativeRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeRootLayout.setTag(null);
        this.rlGuirenListTitle = (android.widget.RelativeLayout) bindings[3];
        this.rlRank = (android.widget.RelativeLayout) bindings[6];
        this.titleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.tvGuirenNum = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.tvGuirenRankNum = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
        this.tvGuirenRankTitle = (com.ixnetor.common.ui.widget.YzTextView) bindings[7];
        this.tvGuirenTitle = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        setRootTag(root);
        // Requests the first bind. Since executeBindings writes nothing to any view, its only
        // effect is to clear the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and stores nothing; no field in this class holds a bound
        // variable.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because super receives 0, so there is never a
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, which makes hasPendingBindings false. No
            // view is touched afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRankListDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Building from a view whose tag differs from this layout's tag string, or is null, throws
        // a RuntimeException that names the tag found.
        if (!"layout/fragment_rank_list_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRankListDialogBinding(bindingComponent, view);
    }

}

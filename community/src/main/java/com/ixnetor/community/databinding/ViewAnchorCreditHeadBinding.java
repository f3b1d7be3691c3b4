/*
 * Wraps a layout rooted in a RelativeLayout and exposes the root and eleven views found by id as
 * public final fields, all filled in one walk of the tree by the constructor. No variables,
 * observable fields or expressions are declared. The dirty flag that invalidateAll sets is
 * therefore only cleared by executeBindings, and no view is written. Any content shown in these
 * views has to be set through the fields directly. bind accepts only a view carrying this layout's
 * root tag.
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

import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.view.SingleLiveStarEvaluateProgressView;
import com.ixnetor.community.ui.widget.PercentCircleProgressView;

public class ViewAnchorCreditHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the resource id to slot mapping, with slots 1 to 11 and slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomStarBar customStarBar;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final PercentCircleProgressView percentCircleProgress;
    @NonNull
    public final RelativeLayout rlAnchorCreditHead;
    @NonNull
    public final YzTextView tvHeVideoTitle;
    /**
     * The five star-level views sit in slots 5 to 9, from five stars down to one. Each field below
     * is cast from the slot for its own level, not in the order the fields are declared.
     */
    @NonNull
    public final SingleLiveStarEvaluateProgressView viewEvaluateProgressFiveStar;
    @NonNull
    public final SingleLiveStarEvaluateProgressView viewEvaluateProgressFourStar;
    @NonNull
    public final SingleLiveStarEvaluateProgressView viewEvaluateProgressOneStar;
    @NonNull
    public final SingleLiveStarEvaluateProgressView viewEvaluateProgressThreeStar;
    @NonNull
    public final SingleLiveStarEvaluateProgressView viewEvaluateProgressTwoStar;
    @NonNull
    public final YzTextView yztvCommentScore;
    @NonNull
    public final YzTextView yztvCommentTotal;
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_he_video_title, 1);
        sViewsWithIds.put(R.id.yztv_comment_score, 2);
        sViewsWithIds.put(R.id.custom_star_bar, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.view_evaluate_progress_five_star, 5);
        sViewsWithIds.put(R.id.view_evaluate_progress_four_star, 6);
        sViewsWithIds.put(R.id.view_evaluate_progress_three_star, 7);
        sViewsWithIds.put(R.id.view_evaluate_progress_two_star, 8);
        sViewsWithIds.put(R.id.view_evaluate_progress_one_star, 9);
        sViewsWithIds.put(R.id.yztv_comment_total, 10);
        sViewsWithIds.put(R.id.percent_circle_progress, 11);
    }

    public ViewAnchorCreditHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,
                root,
                0);

        // Fills 12 slots: the eleven mapped ids plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.customStarBar = (CustomStarBar) bindings[3];
        this.ll = (LinearLayout) bindings[4];
        this.percentCircleProgress = (PercentCircleProgressView) bindings[11];
        // The root from slot 0 is kept as a public field, so callers can reach it by name as well
        // as through getRoot.
        this.rlAnchorCreditHead = (RelativeLayout) bindings[0];
        // Removes the plain layout tag from the root once its views are mapped.
        this.rlAnchorCreditHead.setTag(null);
        this.tvHeVideoTitle = (YzTextView) bindings[1];
        this.viewEvaluateProgressFiveStar = (SingleLiveStarEvaluateProgressView) bindings[5];
        this.viewEvaluateProgressFourStar = (SingleLiveStarEvaluateProgressView) bindings[6];
        this.viewEvaluateProgressOneStar = (SingleLiveStarEvaluateProgressView) bindings[9];
        this.viewEvaluateProgressThreeStar = (SingleLiveStarEvaluateProgressView) bindings[7];
        this.viewEvaluateProgressTwoStar = (SingleLiveStarEvaluateProgressView) bindings[8];
        this.yztvCommentScore = (YzTextView) bindings[2];
        this.yztvCommentTotal = (YzTextView) bindings[10];
        setRootTag(root);
        // Queues the first rebind, which runs executeBindings, and here that only resets the flag.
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
        // Ignores the value and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, so none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and then zeroing inside one lock means an invalidateAll running on another
            // thread is either picked up by this read or left set afterwards, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewAnchorCreditHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch throws with the tag that was actually found in the message.
        if (!"layout/view_anchor_credit_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAnchorCreditHeadBinding(bindingComponent, view);
    }
}

/*
 * Exposes the views of the web page fragment layout: a LinearLayout root with a title row, share
 * and help icons, a ProgressBar, a YzWebView and a DefualtLayoutView. The constructor resolves
 * them once into public final fields. Nothing is data-bound, so the binding lifecycle comes down
 * to setting the dirty mask and clearing it, and bind checks the root tag before wrapping an
 * inflated view.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.webview.fragment.YzWebView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentWebviewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the nine child ids to slots 1 to 9, with slot 0 reserved for the root, so mapBindings
     * below needs ten slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.yzTitleBar, 2);
        sViewsWithIds.put(R.id.yziv_webpage_share, 3);
        sViewsWithIds.put(R.id.ly_share_or_help, 4);
        sViewsWithIds.put(R.id.img_help, 5);
        sViewsWithIds.put(R.id.img_share_or_help, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(R.id.defualt_view, 9);
    }

    @NonNull
    public final DefualtLayoutView defualtView;
    @NonNull
    public final YzImageView imgHelp;
    @NonNull
    public final YzImageView imgShareOrHelp;
    @NonNull
    public final LinearLayout lyShareOrHelp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final YzWebView webView;
    @NonNull
    public final YZTitleBar yzTitleBar;
    @NonNull
    public final YzImageView yzivWebpageShare;

    /**
     * Only bit 0x1 is ever assigned, by invalidateAll, and the all-ones start value is overwritten
     * before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indexes 0 to 9. A type mismatch between a cast and the layout throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.defualtView = (DefualtLayoutView) bindings[9];
        this.imgHelp = (YzImageView) bindings[5];
        this.imgShareOrHelp = (YzImageView) bindings[6];
        this.lyShareOrHelp = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.webView = (YzWebView) bindings[8];
        this.yzTitleBar = (YZTitleBar) bindings[2];
        this.yzivWebpageShare = (YzImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, leaving the mask at exactly 0x1.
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
        // Every id is reported as handled, and the value is ignored, since no variable field
        // exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the mask under the lock. No view is touched, so the only effect is that
            // hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag at all, throws instead of being bound.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
}

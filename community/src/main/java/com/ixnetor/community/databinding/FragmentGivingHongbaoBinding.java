/*
 * Binds a layout to a GivingHongBaoFragment that handles clicks on its title bar. The layout holds
 * a title bar, two buttons, two plain views and a ViewPager. The constructor finds views by index,
 * with the title bar in slot 1 located by tag and the rest by ID. It creates one
 * OnTitlebarClickListener wrapper that reports back with source id 1. executeBindings hands that
 * wrapper to YzTitleBarBindingAdapter on a full rebind. Each title bar click forwards its integer
 * argument to the fragment's onTitlebarClick, with the fragment read at click time. The fragment
 * is set through setViewModel or setVariable with id 35.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentGivingHongbaoBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is missing from this table because the title bar is found through its layout tag.
        // Only slots 2 to 6 come from IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_command_redpackets, 2);
        sViewsWithIds.put(R.id.command_line, 3);
        sViewsWithIds.put(R.id.btn_common_redpackets, 4);
        sViewsWithIds.put(R.id.common_line, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full rebind. The value -1 keeps all bits set
     * until invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final Button btnCommandRedpackets;
    @NonNull
    public final Button btnCommonRedpackets;
    @NonNull
    public final View commandLine;
    @NonNull
    public final View commonLine;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The title bar is private. It is reached only through the listener wiring in executeBindings.
     */
    @NonNull
    private final YZTitleBar mboundView1;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Fragment that receives title bar clicks. It may be null, and clicks are dropped while it is.
     */
    @Nullable
    private GivingHongBaoFragment mViewModel;

    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mCallback117;

    public FragmentGivingHongbaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root in 0, the tagged title bar in 1, and IDs in 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCommandRedpackets = (Button) bindings[2];
        this.btnCommonRedpackets = (Button) bindings[4];
        this.commandLine = (View) bindings[3];
        this.commonLine = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.viewpager = (ViewPager) bindings[6];
        setRootTag(root);
        // listeners
        mCallback117 = new OnTitlebarClickListener(this, 1);
        // Sets 0x2, so the first executeBindings registers the title bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 35 is the only accepted variable id. Any other returns false and leaves mViewModel
        // untouched.
        if (35 == variableId) {
            setViewModel((GivingHongBaoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GivingHongBaoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings does not act on bit 0x1, so the listener is not re-registered. The
            // new fragment still receives the next click, because the callback reads mViewModel
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Only the full-rebind bit 0x2 leads to registering the wrapper through the adapter. A
        // pass triggered by setViewModel alone leaves the existing listener in place.
        GivingHongBaoFragment viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api bindingAdapter: com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(com.ixnetor.community.ui.widget.YZTitleBar, com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener)
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, mCallback117);
        }
    }

    /**
     * Only one wrapper exists, so sourceId is not checked. The clicked view in callbackArg_0 is
     * not forwarded; only the integer callbackArg_1 reaches the fragment.
     */
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // viewModel
        GivingHongBaoFragment viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The null check runs per click, so clicks before a fragment is set are ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
    @NonNull
    public static FragmentGivingHongbaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Views from any other layout, or with no tag, cause a RuntimeException.
        if (!"layout/fragment_giving_hongbao_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentGivingHongbaoBinding(bindingComponent, view);
    }
}

/*
 * Connects a chat top-bar layout (a RelativeLayout root holding one YZTitleBar) to a KeFuFragment
 * view model. The constructor maps the two views, builds one click callback and marks the binding
 * dirty; executeBindings then attaches that callback to the title bar. A title-bar click reaches
 * the view model through _internalCallbackOnTitlebarClick, which reads mViewModel at click time,
 * so whatever view model is current then gets the event. mDirtyFlags is shared between setters and
 * executeBindings under synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class LayoutChatKefuTopBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {

    /**
     * Both lookup tables are null because the layout has no included sub-layouts and no extra
     * id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final YZTitleBar yzTitleBar;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private KeFuFragment mViewModel;
    /**
     * Built once in the constructor with source id 1 and reused on every rebind, so the title bar
     * always holds the same listener object.
     */
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener titlebarClickCallback;
    // runtime
    private long mDirtyFlags = -1;

    public LayoutChatKefuTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 2 sizes the result array: index 0 is the root RelativeLayout and index 1 is
        // the title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag used for mapping, so the view no longer carries it once bound.
        this.rootLayout.setTag(null);
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        titlebarClickCallback = new OnTitlebarClickListener(this, 1);
        // The field starts at -1 (every bit set), and this call narrows it to bit 0x2 so the first
        // executeBindings installs the click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; it replaces any pending bits rather than
                // adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setViewModel or 0x2 from invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (35 == variableId) {
            setViewModel((KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new view model does
            // not rebind the listener; the callback picks it up lazily when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeFuFragment viewModel = mViewModel;
        // With only 0x1 set, as after setViewModel alone, this test fails and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, (YZTitleBar.OnTitlebarClickListener) this.titlebarClickCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Copying mViewModel into a local first means a concurrent setViewModel(null) cannot cause
        // a null dereference between the check and the call; a click with no view model is
        // silently dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTitlebarClick(callbackArg_1);
        }
    }

    @NonNull
    public static LayoutChatKefuTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; otherwise bind throws a RuntimeException that shows
        // the tag it actually found.
        if (!"layout/layout_chat_kefu_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatKefuTopBinding(bindingComponent, view);
    }
}

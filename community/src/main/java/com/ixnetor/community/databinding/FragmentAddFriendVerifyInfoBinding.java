/*
 * Wires the add-friend verification screen to an AddFriendVerifyInfoFragment set as its view
 * model. On a full invalidation, executeBindings attaches a text watcher to the edit text and a
 * click listener to the title bar. Each listener forwards its event to whatever view model is
 * stored at the moment the event fires. Setting the view model only records it and flags a rebind,
 * and the listeners never need reattaching because they read mViewModel when they run. Three
 * callback objects carry source ids 1 to 3 into the _internalCallback methods, which drop the
 * event when no view model is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.AfterTextChanged;
import android.databinding.generated.callback.OnTextChanged;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAddFriendVerifyInfoBinding extends ViewDataBinding implements AfterTextChanged.Listener, OnTextChanged.Listener, OnTitlebarClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the counter text view is found by id. The root, title bar and edit text are found
        // through their binding tags in slots 0 to 2, so 4 slots are needed in all.
        sViewsWithIds.put(R.id.info_count_tv, 3);
    }
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView infoCountTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YZTitleBar mboundView1;
    @NonNull
    public final android.widget.EditText verifyInfoInputEt;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment mViewModel;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChangedCallback;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged onTextChangedCallback;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener titleBarClickCallback;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. Starting at -1
     * keeps the binding pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;
    public FragmentAddFriendVerifyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds);
        this.infoCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it has been collected; the title bar
        // and edit text below get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.verifyInfoInputEt = (android.widget.EditText) bindings[2];
        this.verifyInfoInputEt.setTag(null);
        setRootTag(root);
        // listeners
        this.afterTextChangedCallback = new AfterTextChanged(this, 2);
        this.onTextChangedCallback = new OnTextChanged(this, 3);
        this.titleBarClickCallback = new OnTitlebarClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that makes executeBindings attach the listeners; the
                // view-model bit is left to setViewModel.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not used.
        if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, including null, sets 0x1, notifies observers of id 35 and schedules a
     * rebind. That rebind attaches nothing, because executeBindings acts only on 0x2.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model read here is not used by any binding expression; the listeners read the
        // field themselves when events arrive.
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;
        // Runs only on a full invalidation. For example, flags 0x2 or 0x3 attach the listeners,
        // while flags 0x1 after setViewModel skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, (com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener)this.titleBarClickCallback);
                // The before-text-changed and inverse-binding slots are null, so only on-change
                // and after-change events reach the view model.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyInfoInputEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)this.onTextChangedCallback, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)this.afterTextChangedCallback, (android.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        // Because the field was read once into viewModel, a setViewModel(null) on another thread
        // cannot null it between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the text and the start, before and count values of the edit through
            // unchanged.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Forwards only the integer argument; the clicked view is dropped.
            viewModel.onTitleBarClick(callbackArg_1);
        }
    }
    @NonNull
    public static FragmentAddFriendVerifyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root that lacks this layout's marker tag, before a mismatched tree
        // reaches the constructor's casts.
        if (!"layout/fragment_add_friend_verify_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddFriendVerifyInfoBinding(bindingComponent, view);
    }
}

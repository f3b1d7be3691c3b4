/*
 * Binds the command red-packet fragment layout to a CommandHongBaoFragment. The constructor
 * locates the root LinearLayout, three EditTexts, a submit YzTextView and a count container, then
 * schedules a first binding pass. That pass attaches after-text-changed watchers to the three
 * fields and a click listener to the submit view. Each listener is a numbered callback whose id
 * routes the event back into this class, which forwards it to the current view model. A dirty-flag
 * word, guarded by synchronizing on this binding, records what changed between passes.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment;

public class FragmentCommandHongbaoBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count container is found by its id and placed in slot 5 of the array that
        // mapBindings fills; the other views are reached through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_count_container, 5);
    }

    @NonNull
    public final EditText edtChengzuanCount;
    @NonNull
    public final EditText edtCommand;
    @NonNull
    public final EditText edtRedPacketsCount;
    @NonNull
    public final LinearLayout llCountContainer;
    /**
     * Bit 0x1 marks a newly set view model and 0x2 marks a full invalidation; starting at -1 sets
     * every bit, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CommandHongBaoFragment mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final YzTextView tvSubmit;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback169;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback170;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback171;

    public FragmentCommandHongbaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root, 0);
        // Slot 0 holds the root, 1 edtCommand, 2 edtRedPacketsCount, 3 edtChengzuanCount, 4
        // tvSubmit and 5 llCountContainer; a layout whose views differ in type makes the casts
        // below throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edtChengzuanCount = (EditText) bindings[3];
        // Tags are cleared only on views reached by tag; llCountContainer, found by id, keeps its
        // own.
        this.edtChengzuanCount.setTag(null);
        this.edtCommand = (EditText) bindings[1];
        this.edtCommand.setTag(null);
        this.edtRedPacketsCount = (EditText) bindings[2];
        this.edtRedPacketsCount.setTag(null);
        this.llCountContainer = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit = (YzTextView) bindings[4];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback169 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        mCallback170 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        mCallback171 = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        // Sets the invalidation bit and requests a pass, so the listeners are attached once the
        // framework runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 bit, which loses nothing because
            // executeBindings acts only on 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is recognised; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setViewModel((CommandHongBaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommandHongBaoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the 0x1 bit is set, so the next pass does not reattach listeners; they need no
            // rebinding because each callback reads mViewModel when the event fires.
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
            // Taking and clearing the flags inside the lock means a change made while the views
            // are being bound sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        final CommandHongBaoFragment viewModel = mViewModel;
        // Listeners are attached only on a full invalidation, such as the first pass after
        // construction, when the flags are 0x2; a pass carrying only 0x1 from setViewModel does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtChengzuanCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback171, (InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCommand, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback169, (InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRedPacketsCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback170, (InverseBindingListener)null);
            this.tvSubmit.setOnClickListener(mCallback172);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CommandHongBaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickGiving();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CommandHongBaoFragment viewModel = mViewModel;



        // Example: typing in edtRedPacketsCount fires callback id 2, which reaches case 2 and
        // calls afterRedCountTextChange; an unknown id matches no case and has no effect.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterCommandInput();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterRedCountTextChange();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterChengzuanTextChange();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentCommandHongbaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, set when the layout was inflated for
        // binding; any other view, including one with a null tag, throws instead of yielding a
        // binding with misplaced views.
        if (!"layout/fragment_command_hongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommandHongbaoBinding(bindingComponent, view);
    }
}

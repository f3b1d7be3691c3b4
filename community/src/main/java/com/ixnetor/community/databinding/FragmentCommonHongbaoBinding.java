/*
 * Binds the common red-packet fragment layout to a CommonHongBaoFragment. It has two editable
 * count fields with after-text-changed watchers and a submit view whose click calls clickGiving on
 * the view model. A message field and a count container are exposed for direct use, but no
 * listeners are attached to them. Listeners are attached in the first binding pass after
 * construction and then stay in place; they look up the view model only when an event arrives.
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
import com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment;

public class FragmentCommonHongbaoBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both the count container and edtRedPacketsMsg are found by id, into slots 4 and 5; slots
        // 1 to 3 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_count_container, 4);
        sViewsWithIds.put(R.id.edt_red_packets_msg, 5);
    }

    @NonNull
    public final EditText edtChengzuanCount;
    @NonNull
    public final EditText edtRedPacketsCount;
    @NonNull
    public final EditText edtRedPacketsMsg;
    @NonNull
    public final LinearLayout llCountContainer;
    /**
     * Bit 0x1 records a new view model and 0x2 a full invalidation; -1 keeps the binding pending
     * until the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CommonHongBaoFragment mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final YzTextView tvSubmit;
    // callbacks
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback10;

    public FragmentCommonHongbaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Here slot 1 is edtRedPacketsCount, 2 edtChengzuanCount and 3 tvSubmit, so the slot order
        // differs from the command layout's binding.
        this.edtChengzuanCount = (EditText) bindings[2];
        this.edtChengzuanCount.setTag(null);
        this.edtRedPacketsCount = (EditText) bindings[1];
        this.edtRedPacketsCount.setTag(null);
        // No tag is cleared on edtRedPacketsMsg or llCountContainer because they were located by
        // id.
        this.edtRedPacketsMsg = (EditText) bindings[5];
        this.llCountContainer = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit = (YzTextView) bindings[3];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit, which executeBindings would ignore anyway.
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
        // Any id other than 35 is rejected with false; a non-CommonHongBaoFragment value throws
        // ClassCastException.
        if (35 == variableId) {
            setViewModel((CommonHongBaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommonHongBaoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Changing the view model does not rebind listeners; the next pass sees only 0x1 and
            // skips the block below.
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
            // Snapshot and reset under the lock so that a change racing with this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommonHongBaoFragment viewModel = mViewModel;
        // Runs after invalidateAll, where the flags are 0x2: the message field gets no watcher, so
        // editing it calls nothing on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtChengzuanCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback11, (InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRedPacketsCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback10, (InverseBindingListener)null);
            this.tvSubmit.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CommonHongBaoFragment viewModel = mViewModel;



        // Example: an edit in edtChengzuanCount arrives with sourceId 2 and calls
        // afterChengzuanTextChange; with a null view model both cases do nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterRedCountTextChange();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterChengzuanTextChange();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CommonHongBaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks before setViewModel, or after it is set to null, are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickGiving();
        }
    }

    @NonNull
    public static FragmentCommonHongbaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this layout's binding tag, including a null tag,
        // with RuntimeException.
        if (!"layout/fragment_common_hongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommonHongbaoBinding(bindingComponent, view);
    }
}

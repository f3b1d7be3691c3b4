/*
 * Binds a call bar layout to a SingleChatMainView, and its only dynamic behavior is a click
 * listener on the slot-1 text view that calls callVoice on the current model. No model property is
 * observed, so changing the model never updates any view. A model change only sets a dirty bit and
 * requests a rebind, while clicks read mViewModel at the moment they happen.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

public class LayoutChatCallVoiceTopSingleChatViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 hold the views with ids; slot 0 is the root and slot 1 is the clickable
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_voice, 2);
        sViewsWithIds.put(R.id.tv_call_name, 3);
        sViewsWithIds.put(R.id.voice_diamond, 4);
    }

    @NonNull
    public final YzImageView ivCallVoice;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView1;
    @NonNull
    public final YzTextView tvCallName;
    @NonNull
    public final YzTextView voiceDiamond;

    private SingleChatMainView mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the starting value of -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatCallVoiceTopSingleChatViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable-field slots are reserved, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCallVoice = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.common.ui.widget.YzTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCallName = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.voiceDiamond = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted, matching the id passed to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (35 == variableId) {
            setViewModel((SingleChatMainView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no observable change can trigger a rebind here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SingleChatMainView mViewModel = this.mViewModel;

        // Only a full invalidation reattaches the listener; a new model (bit 0x1) leads to a pass
        // that updates nothing, since the listener already reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.callVoice();
        }
    }

    @NonNull
    public static LayoutChatCallVoiceTopSingleChatViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        final Object tag = view.getTag();
        // Rejects a view whose layout tag differs before any cast in the constructor can fail.
        if (!"layout/layout_chat_call_voice_top_single_chat_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create component
        return new LayoutChatCallVoiceTopSingleChatViewBinding(bindingComponent, view);
    }
}

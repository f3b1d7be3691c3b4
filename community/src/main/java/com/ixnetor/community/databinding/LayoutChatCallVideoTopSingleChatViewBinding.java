/*
 * Binds a call bar layout to a SingleChatMainView. It shows or hides the root RelativeLayout based
 * on the model's ofCallVoiceVisible observable, and sends clicks on the text view in slot 1 to
 * callVideo. Changes arrive through setViewModel, through the observed field, or through
 * invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits to decide which views to update.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

public class LayoutChatCallVideoTopSingleChatViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the three views that have ids but no binding expressions to slots 2 to 4 of the
        // bindings array; slot 0 is the root and slot 1 is the text view that gets the click
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_voice, 2);
        sViewsWithIds.put(R.id.tv_call_name, 3);
        sViewsWithIds.put(R.id.video_diamond, 4);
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
    public final YzTextView videoDiamond;
    private SingleChatMainView mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Bit 0x1 marks a change inside ofCallVoiceVisible, 0x2 a new view model and 0x4 a full
     * invalidation; the starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatCallVideoTopSingleChatViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable-field slot, slot 0, which executeBindings
        // fills with ofCallVoiceVisible.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCallVoice = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.common.ui.widget.YzTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCallName = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.videoDiamond = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x4 is set, yet 0x4 alone still falls inside the
            // 0x7 mask, so the visibility is recomputed along with the click listener.
            mDirtyFlags = 0x4L;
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
        // 35 is the only variable id accepted, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id returns false without touching state.
        if (35 == variableId) {
            setViewModel((SingleChatMainView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        // The model is stored before the flag is set, so a rebind triggered by the flag sees the
        // new model; a null model is allowed and yields a shown bar and clicks that do nothing.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so every other slot id falls through to false.
            case 0:
                return onChangeViewModelOfCallVoiceVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfCallVoiceVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallVoiceVisible, int fieldId) {
        // Only fieldId 0 counts as a change of the observable's value; returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfCallVoiceVisibleViewVISIBLEViewGONE = 0;
        int viewModelOfCallVoiceVisible = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallVoiceVisible_ = null;
        SingleChatMainView viewModel = mViewModel;
        boolean viewModelOfCallVoiceVisibleBoolean0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.ofCallVoiceVisible
                viewModelOfCallVoiceVisible_ = viewModel.ofCallVoiceVisible;
            }
            // Runs even when the field is null, which drops the observation of any field
            // registered for an earlier model; a non-null field is observed so that its changes
            // reach onFieldChange as slot 0.
            updateRegistration(0, viewModelOfCallVoiceVisible_);


            if (viewModelOfCallVoiceVisible_ != null) {
                // read viewModel.ofCallVoiceVisible.get()
                viewModelOfCallVoiceVisible = viewModelOfCallVoiceVisible_.get();
            }


            // Example: a stored value of 4 (View.INVISIBLE) is not 0, so the bar is set to GONE
            // rather than INVISIBLE.
            viewModelOfCallVoiceVisibleBoolean0 = (viewModelOfCallVoiceVisible) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOfCallVoiceVisibleBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.ofCallVoiceVisible.get() == 0 ? View.VISIBLE : View.GONE
            viewModelOfCallVoiceVisibleViewVISIBLEViewGONE = ((viewModelOfCallVoiceVisible) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // An observed value of 0 (View.VISIBLE) shows the whole bar. Any other value, e.g. View.GONE,
        // hides it. A null view model or null field also reads as 0, so the bar is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView0, viewModelOfCallVoiceVisibleViewVISIBLEViewGONE);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on the first pass and
        // not on model changes; the click handler reads mViewModel at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback54);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A null model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.callVideo();
        }
    }

    @NonNull
    public static LayoutChatCallVideoTopSingleChatViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        final Object tag = view.getTag();
        // The tag is checked first, so a view inflated from another layout fails here with a clear
        // message instead of in the constructor's casts.
        if (!"layout/layout_chat_call_video_top_single_chat_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create component
        return new LayoutChatCallVideoTopSingleChatViewBinding(bindingComponent, view);
    }
}

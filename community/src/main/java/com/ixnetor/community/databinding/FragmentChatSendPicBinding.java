/*
 * Binds the chat picture-sending layout, wiring its album, take-photo and send views to a
 * ChatSendPicFragment set as viewModel. Setting the view model only marks bit 0x1. The click
 * listeners are attached on a full bind (bit 0x2) and read mViewModel when clicked, so a later
 * change of view model takes effect without reattaching them. No observable fields are tracked.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment;

public class FragmentChatSendPicBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView is found by its id, not by a tag, and goes into slot 4. No value is bound
        // to it here.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 0x2, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout fragmentView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @NonNull
    public final YzTextView tvAlbum;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @NonNull
    public final YzTextView tvSend;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @NonNull
    public final YzTextView tvTakePhoto;

    public FragmentChatSendPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, one for each view that this binding keeps.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentView = (LinearLayout) bindings[0];
        this.fragmentView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvAlbum = (YzTextView) bindings[1];
        this.tvAlbum.setTag(null);
        this.tvSend = (YzTextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvTakePhoto = (YzTextView) bindings[2];
        this.tvTakePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback201 = new OnClickListener(this, 2);
        mCallback202 = new OnClickListener(this, 3);
        mCallback200 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the three click listeners.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 35 is the only variable id. Any other id returns false, and a value of the wrong
            // type throws ClassCastException in the cast.
            if (35 == variableId) {
                setViewModel((ChatSendPicFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ChatSendPicFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 does not match the 0x2 check in executeBindings, so a new view model changes
            // no view. The clicks simply reach the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    private ChatSendPicFragment mViewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this always reports that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel = mViewModel;
        // Listeners are attached only on a full bind. Album goes to callback id 1, take-photo to
        // 2, send to 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAlbum.setOnClickListener(mCallback200);
            this.tvSend.setOnClickListener(mCallback202);
            this.tvTakePhoto.setOnClickListener(mCallback201);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, so it cannot change between the null check and
        // the call.
        com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Any other id, or a click with no view model set, does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.send();
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickSelectPhotoFromAlbum();
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.takePhoto();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentChatSendPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, or an untagged one, throws.
        if (!"layout/fragment_chat_send_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatSendPicBinding(bindingComponent, view);
    }
}

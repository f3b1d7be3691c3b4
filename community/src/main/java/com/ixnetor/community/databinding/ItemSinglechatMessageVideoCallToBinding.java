/*
 * Fills one single-chat video-call list row from three bound values: a SingleCallVideoMessage, a
 * SingleChatMessageAdapterViewModel and an int position. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears that mask and
 * updates only the views whose mask bits are set. The message also goes to the embedded common
 * layout binding, which is refreshed right after this row's own views. Click and long-click on the
 * bubble are sent to the view model with the message and position current at the time of the
 * touch.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageVideoCallToBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has 8 binding slots: the root (slot 0) includes the common layout,
        // stored at slot 6, and iv_voice is found by its view id into slot 7 rather than by tag.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{6}, new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice, 7);
    }

    // views
    @NonNull
    public final RelativeLayout bubbleVideo;
    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final TextView tvCallEndState;
    @NonNull
    public final TextView tvCallEndTime;
    @NonNull
    private final ImageView mboundView5;

    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    @Nullable
    private final android.view.View.OnLongClickListener mCallback33;

    private SingleCallVideoMessage mMessage;
    private SingleChatMessageAdapterViewModel mViewModel;
    private int mPosition;
    /**
     * Bit meanings: 0x1 common changed, 0x2 message, 0x4 position, 0x8 viewModel, 0x10 full
     * rebind. Every read and write of the mask happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageVideoCallToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved; the common binding fills it and is reported to
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bubbleVideo = (RelativeLayout) bindings[2];
        this.bubbleVideo.setTag(null);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[6];
        // Registers common as a child binding so its change notifications reach onFieldChange with
        // local id 0.
        setContainedBinding(this.common);
        this.ivUserhead = (YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.ivVoice = (ImageView) bindings[7];
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlPrivate = (RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.tvCallEndState = (TextView) bindings[3];
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime = (TextView) bindings[4];
        this.tvCallEndTime.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Both listeners are built once here; executeBindings attaches them to the bubble only
        // when bit 0x10 is set.
        mCallback33 = new OnLongClickListener(this, 2);
        // Sets bit 0x10, so the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any bits already pending, which is harmless because 0x10 is
            // part of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so it also fully redraws on the next pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this row.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 18, 25 and 35 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and nothing is stored. A null value for id 25 fails when the Integer is
        // unboxed.
        if (18 == variableId) {
            setMessage((SingleCallVideoMessage) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else if (35 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changes no view right away; the 0x2 bit makes the next executeBindings refresh the texts,
     * the image visibility and the common layout.
     */
    public void setMessage(@Nullable SingleCallVideoMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks tested in executeBindings, so a new position changes no
     * view. It is only read by the click handlers.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 from the common binding marks this row dirty, and all other ids return
        // false. Bit 0x1 is tested by no mask here; the common layout updates itself through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageLength = null;
        SingleCallVideoMessage message = mMessage;
        int position = mPosition;
        java.lang.String messageContext = null;
        java.lang.String viewModelFriendFace = null;
        int messageIsClick = 0;
        int messageIsClickViewVISIBLEViewGONE = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean messageIsClickBoolean0 = false;

        // 0x12 is true when the message changed (0x2) or on a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null message both strings stay null and isClick stays 0.
                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                    // read message.isClick
                    messageIsClick = message.isClick;
                }


                // read message.isClick == 0
                messageIsClickBoolean0 = (messageIsClick) == (0);
            if((dirtyFlags & 0x12L) != 0) {
                if(messageIsClickBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read message.isClick == 0 ? View.VISIBLE : View.GONE
                messageIsClickViewVISIBLEViewGONE = ((messageIsClickBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is true when the view model changed (0x8) or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // This is true only on a full rebind, so the listeners are attached once and not on every
        // message change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVideo.setOnClickListener(mCallback32);
            this.bubbleVideo.setOnLongClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The common binding gets the message here and draws it in the executeBindingsOn call
            // at the end.
            this.common.setMessage(message);
            // Example: isClick 0, or a null message, makes the image VISIBLE; isClick 1 or any
            // other nonzero value makes it GONE.
            ViewBindingAdapter.setVisibility(this.mboundView5, messageIsClickViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model, loadImage receives a null url.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs after this row's own updates, so the common layout renders the message set above in
        // the same pass.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data holder
        int position = mPosition;
        // event binding
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // variable
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        // is viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model, message and position are read at click time, not at bind time. With no
        // view model the click does nothing. sourceId is not checked because only one click
        // listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // data holder
        int position = mPosition;
        // event binding
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // variable
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        // is viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg_0MessagePosition = false;


        // Without a view model the long click returns false, so it is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickCallbackArg_0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg_0MessagePosition;
    }
    @NonNull
    public static ItemSinglechatMessageVideoCallToBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's tag string is accepted; any other tag,
        // including null, throws.
        if (!"layout/item_singlechat_message_video_call_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageVideoCallToBinding(bindingComponent, view);
    }
}

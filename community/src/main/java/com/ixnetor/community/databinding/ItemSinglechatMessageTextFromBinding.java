/*
 * Binds one text-message row of a single chat to a SingleTextMessage, an int position and a
 * SingleChatMessageAdapterViewModel. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes a snapshot of the bits and refreshes only the views tied to
 * them: the message text and resend-icon visibility, the avatar from the view model's MineFace,
 * and the message handed to the included common layout. Clicks, long clicks and link clicks arrive
 * through callback objects created once in the constructor and go to the view model with the
 * current message and position. Setters and binding passes share mDirtyFlags, guarded by
 * synchronizing on this.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLinkClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * Implementing the three Listener interfaces lets each callback object call back into this
 * instance with a source id. Ids 1 to 3 reach _internalCallbackOnClick, 4 reaches the long-click
 * handler and 5 reaches the link handler.
 */
public class ItemSinglechatMessageTextFromBinding extends ViewDataBinding implements OnClickListener.Listener, OnLinkClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view, index 0, includes layout_singlechat_message_common, whose binding goes
        // into slot 4 of the seven-slot array that mapBindings fills.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_singlechat_message_common"},
                new int[]{4},
                new int[]{R.layout.layout_singlechat_message_common});
        // Views with no expressions of their own are found by id instead: tv_text_bg lands in slot
        // 5 and message_state in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_bg, 5);
        sViewsWithIds.put(R.id.message_state, 6);
    }

    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final ImageView ivResendIcon;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final RelativeLayout messageState;
    @NonNull
    public final LinkTextView tvMessageContent;
    @NonNull
    public final LinearLayout tvTextBg;
    /**
     * The bits are 0x1 for the included common binding changing, 0x2 for message, 0x4 for
     * position, 0x8 for view model and 0x10 for a full rebind. invalidateAll in the constructor
     * replaces the -1L start value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private SingleTextMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnLongClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;

    public ItemSinglechatMessageTextFromBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which is the included common binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[4];
        setContainedBinding(this.common);
        // Slots 0 to 3 are found through binding tags, and each tag is cleared once the view is
        // captured. Slots 5 and 6 come from ids, so their tags are left untouched.
        this.ivResendIcon = (ImageView) bindings[2];
        this.ivResendIcon.setTag(null);
        this.ivUserhead = (YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageState = (RelativeLayout) bindings[6];
        this.tvMessageContent = (LinkTextView) bindings[3];
        this.tvMessageContent.setTag(null);
        this.tvTextBg = (LinearLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback64 = new OnLinkClickListener(this, 5);
        mCallback62 = new OnClickListener(this, 3);
        mCallback63 = new OnLongClickListener(this, 4);
        mCallback60 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 2);
        // Schedules the first full pass, so the listeners get attached and every view is filled
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so older bits are dropped. 0x10 alone still triggers every
            // branch of executeBindings because each mask there includes it.
            mDirtyFlags = 0x10L;
        }
        // Passes the reset down to the included layout so both bind fully in the same pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Sends a variable id to its setter. Any other id changes nothing and returns false.
        if (18 == variableId) {
            setMessage((SingleTextMessage) variable);
        } else if (25 == variableId) {
            // The value is cast to Integer and unboxed, so passing null here throws
            // NullPointerException.
            setPosition((Integer) variable);
        } else if (35 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Marks only the message bit, which together with 0x10 forms the 0x12 mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            // No view update tests 0x4. Position is read from mPosition only when a click, long
            // click or link click arrives, so the next event already uses the new value.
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
        // Local field 0 is the included common binding, and changes reported for any other local
        // field are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty (0x1) and is reported
        // as handled. Other ids return false.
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
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowResendIcon1Gone2Visible = 0;
        int messageSendState = 0;
        java.lang.String viewModelMineFace = null;
        SingleTextMessage message = mMessage;
        java.lang.String messageContent = null;
        int position = mPosition;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // Runs when the message changed (0x2) or on a full pass (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            if (message != null) {
                // read message.sendState
                messageSendState = message.sendState;
                // read message.content
                messageContent = message.content;
            }


            // Example: sendState 1 yields 0 (View.VISIBLE) and the resend icon shows, while
            // sendState 0 or 2 yields 8 (View.GONE). A null message keeps sendState at 0, which
            // hides the icon, and leaves content null.
            boolean viewModelShowResendIcon1Gone2Visible1 = (messageSendState) == (1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModelShowResendIcon1Gone2Visible1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            viewModelShowResendIcon1Gone2Visible = viewModelShowResendIcon1Gone2Visible1 ? 0 : 8;
        }
        // Example: after setViewModel alone the flags are 0x8, so 0x8 & 0x18 reloads the avatar.
        // 0x8 & 0x12 is zero, so the message views stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.MineFace
                viewModelMineFace = viewModel.MineFace();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // The included layout's own views update only when executeBindingsOn(common) runs at
            // the end of this method.
            common.setMessage(message);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, viewModelShowResendIcon1Gone2Visible);
            LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        // The listener objects are final and never replaced, so they are attached only on the full
        // pass after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback61);
            this.ivUserhead.setOnClickListener(mCallback60);
            this.tvMessageContent.setOnClickListener(mCallback62);
            this.tvMessageContent.setOnLongClickListener(mCallback63);
            LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback64);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null view model leaves viewModelMineFace null, and that null is passed to
            // loadImage.
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs after common.setMessage, so the included layout binds the message set in this same
        // pass.
        executeBindingsOn(common);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;


        // Handles link callbacks from tvMessageContent and ignores sourceId. The String from the
        // link listener goes to onLinkClick with the current position, and the message is not
        // passed. With no view model the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Clicks on the avatar (1), the resend icon (2) and the message text (3) all call
        // onItemClick with the same arguments, and only the clicked view differs.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // message
                SingleTextMessage message = mMessage;
                // viewModel
                SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;


                // The fields are read into locals first. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // message
                SingleTextMessage message = mMessage;
                // viewModel
                SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // message
                SingleTextMessage message = mMessage;
                // viewModel
                SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        SingleTextMessage message = mMessage;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg0MessagePosition = false;


        // With no view model the result stays false, so the long click is reported as not
        // consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnLongClickCallbackArg0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg0MessagePosition;
    }
    @NonNull
    public static ItemSinglechatMessageTextFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is the layout tag for item_singlechat_message_text_from.
        // Any other view, including an untagged one, throws RuntimeException before a binding is
        // built.
        if (!"layout/item_singlechat_message_text_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageTextFromBinding(bindingComponent, view);
    }
}

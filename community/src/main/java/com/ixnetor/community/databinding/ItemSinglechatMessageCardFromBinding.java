/*
 * Binds one chat row that shows a card message to its views, with one included message layout
 * nested inside. The setters store the message, list position and view model, set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads those bits once, updates only the
 * views whose inputs changed, then binds the nested layout. Clicks on the card, the head image and
 * the resend icon, and long clicks on the card, come back through numbered callbacks. Those
 * callbacks pass the current message and position to the view model.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ItemSinglechatMessageCardFromBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    /**
     * Declares one included layout, placed at binding slot 7 under the root at slot 0; the size 9
     * matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the card_line view id to slot 8, so that view is found by its id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] { com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.card_line, 8);
    }
    // views
    @NonNull
    public final android.view.View cardLine;
    @NonNull
    public final android.widget.RelativeLayout chatCardMessage;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView friendFaceIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.ixnetor.community.ui.widget.SexAgeView sexAgeView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvFriendName;
    // variables
    @Nullable
    private int mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener resendClickListener;
    /**
     * Each listener wrapper is final and created once in the constructor, so later rebinds never
     * need to replace it.
     */
    @Nullable
    private final android.view.View.OnLongClickListener cardLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;
    @Nullable
    private final android.view.View.OnClickListener userheadClickListener;
    /**
     * Bits: 0x1 included layout changed, 0x2 message, 0x8 position, 0x10 view model, 0x20 full
     * rebind; the -1 start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root that passed the tag check in bind; each slot it casts must hold a view of the
     * matching type, or construction throws ClassCastException.
     */
    public ItemSinglechatMessageCardFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding fills with the
        // included layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardLine = (android.view.View) bindings[8];
        this.chatCardMessage = (android.widget.RelativeLayout) bindings[2];
        // Tags on the bound views are cleared once their slots have been read; the root gets its
        // own tag back from setRootTag below.
        this.chatCardMessage.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7];
        // Registers the included binding so its change notices reach onFieldChange as local field
        // 0.
        setContainedBinding(this.common);
        this.friendFaceIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        this.friendFaceIcon.setTag(null);
        this.ivResendIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
        this.ivResendIcon.setTag(null);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[5];
        this.sexAgeView.setTag(null);
        this.tvFriendName = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        this.resendClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Source ids: head 1, card click 2, card long click 3, resend 4; the callback switches
        // below rely on these exact numbers.
        this.cardLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        this.cardClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.userheadClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Seeds mDirtyFlags with 0x20, so the first executeBindings runs every branch, including
        // the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone makes every test in executeBindings pass,
                // because each mask used there (0x22, 0x30, 0x20) contains that bit.
                mDirtyFlags = 0x20L;
        }
        // The nested layout is invalidated as well, because hasPendingBindings and executeBindings
        // both cover it.
        common.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true when this row has dirty bits or the nested layout still has work, so a caller
     * that flushes pending bindings also waits for the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a variable id to its setter and returns false for any other id; for example 18 goes
     * to setMessage, while an id such as 99 sets nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (18 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage) variable);
            }
            else if (2 == variableId) {
                setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
            }
            else if (25 == variableId) {
                // This is an unboxing cast, so a null or non-Integer value throws here instead of
                // being ignored.
                setPosition((int) variable);
            }
            else if (35 == variableId) {
                setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the message, sets bit 0x2 and schedules a rebind; on the next pass the 0x22 branches
     * refresh the friend fields, the resend icon and the include, while the 0x30 and 0x20 branches
     * are skipped (0x2 & 0x30 == 0).
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Only stores the adapter; it sets no dirty bit and schedules no rebind.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    /**
     * The click callbacks read mPosition when a click happens, so they pass the value that was set
     * most recently.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Sets 0x10, which only the 0x30 branches test, so a new view model reloads the head image;
     * the click callbacks also read it at click time.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Only local field 0, the included layout, is observed; any other id returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which schedules a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in this order: read message values (0x22), read the view model image (0x30), attach
     * listeners (0x20), push message values to views (0x22), load the head image (0x30), then bind
     * the include; after setMessage alone, dirtyFlags is 0x2, so only the 0x22 branches and the
     * include run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during binding sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFriendage = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        int messageSendState = 0;
        boolean messageSendStateIsOne = false;
        java.lang.String messageFriendface = null;
        int position = mPosition;
        java.lang.String messageFriendnickname = null;
        int messageFriendsex = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageSendStateIsOneViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMineFace = null;

        if ((dirtyFlags & 0x22L) != 0) {

                // With a null message every value keeps its default: null strings, sex 0 and
                // sendState 0, which hides the resend icon.
                if (message != null) {
                    // read message.friendage
                    messageFriendage = message.friendage;
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.friendface
                    messageFriendface = message.friendface;
                    // read message.friendnickname
                    messageFriendnickname = message.friendnickname;
                    // read message.friendsex
                    messageFriendsex = message.friendsex;
                }


                // read message.sendState == 1
                messageSendStateIsOne = (messageSendState) == (1);
            // Example: sendState 1 sets local bit 0x80 and makes the resend icon VISIBLE; 0 or any
            // other value sets 0x40 and makes it GONE, freeing its space.
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateIsOneViewVISIBLEViewGONE = ((messageSendStateIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves the image path null, and that null is passed to
                // loadImage unchanged.
                if (viewModel != null) {
                    // read viewModel.MineFace
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // Listeners are attached only on a full rebind, since the wrapper objects never change
        // afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatCardMessage.setOnClickListener(cardClickListener);
            this.chatCardMessage.setOnLongClickListener(cardLongClickListener);
            this.ivResendIcon.setOnClickListener(resendClickListener);
            this.ivUserhead.setOnClickListener(userheadClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Hands the same message to the included layout; its views update when
            // executeBindingsOn runs at the end.
            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendFaceIcon, messageFriendface);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateIsOneViewVISIBLEViewGONE);
            // Sex and age go to the adapter together, so the view always gets both from the same
            // message.
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, messageFriendsex, messageFriendage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageFriendnickname);
        }
        // The head image follows viewModel.MineFace(), so it changes with the view model, not with
        // the message.
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Binds the included layout last, after it has received the message, so it shows the same
        // message as this row.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Head (1), card (2) and resend icon (4) all call the same onItemClick, so the view model
        // must tell them apart by the clicked view passed as the first argument.
        switch(sourceId) {
            case 1: {
                // viewModel.onItemClick(callbackArg_0, message, position)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // viewModel.onItemClick(callbackArg_0, message, position)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 4: {
                // viewModel.onItemClick(callbackArg_0, message, position)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            // Source id 3 is the long click, which is handled by _internalCallbackOnLongClick, so
            // it never needs a case here.
            default:
        }
    }
    /**
     * Handles the card's long click, the only long-click wrapper (source id 3), so sourceId is not
     * checked.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel.onLongClick(callbackArg_0, message, position)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        // With no view model the method returns false, which leaves the long click unconsumed.
        return false;
    }
    /**
     * Checks the root's tag before building; a view from any other layout throws RuntimeException
     * with the tag that was found.
     */
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessageCardFromBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_singlechat_message_card_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ixnetor.community.databinding.ItemSinglechatMessageCardFromBinding(bindingComponent, view);
    }
}

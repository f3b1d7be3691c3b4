/*
 * Binds an incoming transfer message in a single chat: user avatar, resend icon, a transfer bubble
 * with amount and recipient nickname, and an included common-message layout. Setters store
 * variables, set bits in a shared dirty mask and request a rebind. executeBindings takes the mask
 * under the lock, refreshes only the views whose bits are set, then runs the included binding. The
 * click and long-click listeners are created once and attached on a full rebind; each one routes
 * by source id to the view model, reading message, position and view model when the event fires.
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
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageTransferFromBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 9 matches the nine binding slots; the root (index 0) includes
    // layout_singlechat_message_common, which mapBindings places in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[]{"layout_singlechat_message_common"},
        new int[]{6},
        new int[]{R.layout.layout_singlechat_message_common});
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no expressions and sit in slots 7 and 8; unlike the bound views,
    // their tags are not cleared.
    sViewsWithIds.put(R.id.icon_gold_firfly, 7);
    sViewsWithIds.put(R.id.tips_transfer, 8);
  }
  // views
  @NonNull
  public final RelativeLayout chatTransferMessage;
  @Nullable
  public final LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final YzImageView iconGoldFirfly;
  @NonNull
  public final YzImageView ivResendIcon;
  @NonNull
  public final YzImageView ivUserhead;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final YzTextView mboundView5;
  @NonNull
  public final YzTextView tipsTransfer;
  @NonNull
  public final YzTextView transferNum;
  // variables
  @Nullable
  private SingleChatMessageAdapter mAdapter;
  @Nullable
  private SingleTransferMessage mMessage;
  @Nullable
  private int mPosition;
  @Nullable
  private SingleChatMessageAdapterViewModel mViewModel;
  /**
   * Bits: 0x1 included layout changed, 0x2 message, 0x8 position, 0x10 view model, 0x20 full
   * rebind; 0x40 and 0x80 are set on the local copy during executeBindings from the send state.
   */
  private long mDirtyFlags = -1L;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback192;
  @Nullable
  private final android.view.View.OnClickListener mCallback193;
  @Nullable
  private final android.view.View.OnClickListener mCallback194;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback195;

  public ItemSinglechatMessageTransferFromBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local fields; the included binding is field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.chatTransferMessage = (RelativeLayout) bindings[3];
    this.chatTransferMessage.setTag(null);
    this.common = (LayoutSinglechatMessageCommonBinding) bindings[6];
    // Registers the included binding as a child, so its changes reach onFieldChange and it can be
    // run from this binding.
    setContainedBinding(this.common);
    this.iconGoldFirfly = (YzImageView) bindings[7];
    this.ivResendIcon = (YzImageView) bindings[2];
    this.ivResendIcon.setTag(null);
    this.ivUserhead = (YzImageView) bindings[1];
    this.ivUserhead.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (YzTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tipsTransfer = (YzTextView) bindings[8];
    this.transferNum = (YzTextView) bindings[4];
    this.transferNum.setTag(null);
    setRootTag(root);
    // listeners
    mCallback192 = new OnClickListener(this, 1);
    mCallback193 = new OnClickListener(this, 2);
    mCallback194 = new OnClickListener(this, 3);
    mCallback195 = new OnLongClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone overlaps every mask tested in executeBindings (0x22, 0x30, 0x20), so all
        // views and listeners are rebound; the included binding is invalidated as well so it
        // refreshes in the same pass.
        mDirtyFlags = 0x20L;
    }
    common.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, because executeBindings runs it
    // through executeBindingsOn.
    if (common.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 18, 2, 25 and 35 map to message, adapter, position and view model; an unrecognised id
    // returns false. For id 25 the value must be a non-null Integer, or unboxing throws
    // NullPointerException.
    if (18 == variableId) {
      setMessage((SingleTransferMessage) variable);
    }
    else if (2 == variableId) {
      setAdapter((SingleChatMessageAdapter) variable);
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

  public void setMessage(@Nullable SingleTransferMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  /**
   * Stores the adapter only; no dirty bit is set and nothing in this binding reads it.
   */
  public void setAdapter(@Nullable SingleChatMessageAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  /**
   * Sets 0x8, which no executeBindings mask includes, so a new position reaches behaviour only
   * through the click handlers, which read mPosition when they fire.
   */
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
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
  private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding common, int fieldId) {
    // Field id 0 marks a change to the whole included binding and sets 0x1; any other field id is
    // ignored, and false tells the caller nothing was marked.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and cleared under the lock so bits set by setters during this pass
      // survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean messageSendStateEqual1 = false;
    int messageSendState = 0;
    java.lang.String viewModelMineFace = null;
    java.lang.String messageToNickname = null;
    int ivResendIconVISIBLEIVResendIconGONE = 0;
    java.lang.String messageTransferNum = null;
    com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
    int position = mPosition;
    com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

    // Runs when the message changed (0x2) or on a full rebind (0x20). With a null message the
    // locals keep their defaults: sendState 0 and null texts.
    if ((dirtyFlags & 0x22L) != 0) {



        if (message != null) {
            // read message.sendState
            messageSendState = message.sendState;
            // read message.transferNum
            messageTransferNum = message.transferNum;
            // read message.toNickname
            messageToNickname = message.toNickname;
        }


        // read message.sendState == 1
        messageSendStateEqual1 = (messageSendState) == (1);
        // Records which branch was taken in the local mask only; the field mask is not touched.
        if ((dirtyFlags & 0x22L) != 0) {
            if (messageSendStateEqual1) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }


        // read message.sendState == 1 ? View.VISIBLE : View.GONE
        ivResendIconVISIBLEIVResendIconGONE = ((messageSendStateEqual1) ? (View.VISIBLE) : (View.GONE));
    }
    // The avatar URL is read only when the view model changed or on a full rebind; a null view
    // model leaves it null.
    if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
            // read viewModel.MineFace()
            viewModelMineFace = viewModel.MineFace();
        }
    }
    // The listener objects never change, so they are attached only on a full rebind rather than on
    // every data change.
    if ((dirtyFlags & 0x20L) != 0) {
        this.chatTransferMessage.setOnClickListener(mCallback194);
        this.chatTransferMessage.setOnLongClickListener(mCallback195);
        this.ivResendIcon.setOnClickListener(mCallback193);
        this.ivUserhead.setOnClickListener(mCallback192);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // The included layout receives the same message object, so it stays in step with this
        // item's fields.
        this.common.setMessage(message);
        ViewBindingAdapter.setVisibility(this.ivResendIcon, ivResendIconVISIBLEIVResendIconGONE);
        TextViewBindingAdapter.setText(this.mboundView5, messageToNickname);
        TextViewBindingAdapter.setText(this.transferNum, messageTransferNum);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
    }
    // Runs the included binding after this one has set its message, so that pass sees the value
    // just passed in.
    executeBindingsOn(common);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every click source calls viewModel.onItemClick with the clicked view, so the view model can
    // tell avatar, resend icon and bubble apart by the view it receives; a null view model makes
    // the click do nothing.
    switch(sourceId) {
      case 1: {
        // Message, view model and position are read at click time, so values set since the last
        // rebind are already used.
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int position = mPosition;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 2: {
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int position = mPosition;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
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
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    int position = mPosition;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
    com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
    int result = 0;
    boolean viewModelOnLongClickResult = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModelOnLongClickResult = viewModel.onLongClick(callbackArg_0, message, position);
    }
    // With a null view model the result is false, so the long click is not consumed.
    result = ((viewModelOnLongClickResult) ? (1) : (0));
    return result!=0;
  }
  @NonNull
  public static ItemSinglechatMessageTransferFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The inflated root carries this layout tag; a mismatch means the view belongs to a different
    // layout, and the exception includes the tag found.
    if (!"layout/item_singlechat_message_transfer_from_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageTransferFromBinding(bindingComponent, view);
  }
}

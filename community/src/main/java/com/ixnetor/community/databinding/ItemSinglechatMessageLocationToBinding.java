/*
 * Binds one location chat row without a resend icon. It shows address, detail text, a map icon and
 * an avatar taken from FriendFace(), and passes the message to an included common layout. Setters
 * record dirty bits and request a rebind. executeBindings then refreshes only the views whose bits
 * are set. Clicks on the avatar and bubble, and long clicks on the bubble, reach the view model
 * through numbered callbacks that read the current message and position.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageLocationToBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 means the included layout changed, 0x2 the message, 0x8 the position, 0x10 the view
   * model and 0x20 a full rebind. The -1 start value is replaced by 0x20 when the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout chatLocationMessage;
  @Nullable
  public final LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final YzImageView iconMap;
  @NonNull
  public final YzImageView ivUserhead;
  @Nullable
  private SingleChatMessageAdapter mAdapter;
  @NonNull
  public final YzTextView locationAddress;
  @NonNull
  public final YzTextView locationDetail;
  @Nullable
  private int mPosition;
  @NonNull
  private final RelativeLayout layoutRoot;
  @Nullable
  private SingleChatMessageAdapterViewModel mViewModel;
  @Nullable
  private SingleLocationMessage mMessage;
  @Nullable
  private final View.OnLongClickListener chatLocationLongClickListener;
  @Nullable
  private final View.OnClickListener ivUserheadClickListener;
  @Nullable
  private final View.OnClickListener chatLocationClickListener;

  static {
    // There are seven slots; the common layout included under the root (slot 0) lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        	new String[] {"layout_singlechat_message_common"},
        	new int[] {6},
        	new int[] {R.layout.layout_singlechat_message_common});
    sViewsWithIds = null;
  }

  public ItemSinglechatMessageLocationToBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
    super(bindingComponent, root, 1);
    // Slot map: 0 root, 1 avatar, 2 bubble, 3 address, 4 detail, 5 map icon, 6 included binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.chatLocationMessage = (RelativeLayout) bindings[2];
    this.chatLocationMessage.setTag(null);
    this.common = (LayoutSinglechatMessageCommonBinding) bindings[6];
    setContainedBinding(this.common);
    this.iconMap = (YzImageView) bindings[5];
    this.iconMap.setTag(null);
    this.ivUserhead = (YzImageView) bindings[1];
    this.ivUserhead.setTag(null);
    this.locationAddress = (YzTextView) bindings[3];
    this.locationAddress.setTag(null);
    this.locationDetail = (YzTextView) bindings[4];
    this.locationDetail.setTag(null);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // listeners
    this.chatLocationLongClickListener = new OnLongClickListener(this, 3);
    // Ids 1 (avatar click), 2 (bubble click) and 3 (bubble long click) are the values the
    // callbacks switch on.
    this.ivUserheadClickListener = new OnClickListener(this, 1);
    this.chatLocationClickListener = new OnClickListener(this, 2);
    // Sets the full-rebind bit, so the first pass attaches the listeners and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested later (0x22, 0x30, 0x20) contains 0x20, so this one bit refreshes
        // everything.
        mDirtyFlags = 0x20L;
    }
    common.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists while either this binding or the included one has dirty flags.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 18, 2, 25 and 35 map to message, adapter, position and view model; any other id
      // returns false.
      if (18 == variableId) {
            setMessage((SingleLocationMessage) variable);
        }
        else if (2 == variableId) {
            setAdapter((SingleChatMessageAdapter) variable);
        }
        else if (25 == variableId) {
            // A null Integer here throws a NullPointerException on unboxing.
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
   * Bit 0x2 drives the 0x22 blocks: texts, map icon and the message passed to the included layout.
   */
  public void setMessage(@Nullable SingleLocationMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  /**
   * Only stores the adapter: it marks no flag and triggers no rebind.
   */
  public void setAdapter(@Nullable SingleChatMessageAdapter Adapter) {
    this.mAdapter = Adapter;
  }

  /**
   * The position is read again by each callback when it fires, so the next click uses the new
   * value.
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
   * Bit 0x10 drives the 0x30 blocks, which reload the avatar.
   */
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
    // Local field 0 is the included common binding, the single observed field.
    switch (localFieldId) {
      case 0 :
        return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
    // Field id 0 sets 0x1 and returns true so the base binding schedules a rebind.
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
    // Taking a snapshot and clearing under the lock keeps bits set by concurrent setters for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageLocationDetail = null;
    java.lang.String messageAddress = null;
    SingleLocationMessage message = mMessage;
    int position = mPosition;
    SingleChatMessageAdapterViewModel viewModel = mViewModel;
    java.lang.String viewModelFriendFace = null;
    java.lang.String friendFace = null;

    // Runs when the message changed or on a full rebind; a null message leaves both texts null.
    if ((dirtyFlags & 0x22L) != 0) {



        if (message != null) {
          // read message.location_detail
          messageLocationDetail = message.location_detail;
          // read message.address
          messageAddress = message.address;
        }
    }
    // Runs when the view model changed or on a full rebind; a null view model gives a null avatar
    // url.
    if ((dirtyFlags & 0x30L) != 0) {



        if (viewModel != null) {
          // read viewModel.FriendFace()
          viewModelFriendFace = viewModel.FriendFace();
        }


        // read (viewModel.FriendFace())
        friendFace = (viewModelFriendFace);
    }

    // Example: with dirtyFlags 0x12 (message and view model changed) this block and the avatar
    // block run, but the listener block (0x20) does not.
    if ((dirtyFlags & 0x22L) != 0) {

        // The message reaches the included layout here, before executeBindingsOn(common) runs at
        // the end.
        this.common.setMessage(message);
        com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocationDetail);
    }
    // Listeners are set only on a full rebind; they need no refresh because the callbacks read the
    // fields when they fire.
    if ((dirtyFlags & 0x20L) != 0) {

        this.chatLocationMessage.setOnClickListener(chatLocationClickListener);
        this.chatLocationMessage.setOnLongClickListener(chatLocationLongClickListener);
        this.ivUserhead.setOnClickListener(ivUserheadClickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, friendFace);
    }
    // Binds the included layout after it has received the message above.
    executeBindingsOn(common);
  }
  // Listener Stub Implementations
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // position
    int position = mPosition;
    // viewModel
    SingleChatMessageAdapterViewModel viewModel = mViewModel;
    // message
    SingleLocationMessage message = mMessage;
    // viewModel.onLongClick(_view_, message, position)
    boolean viewModelOnLongClickCallbackArg_0Messag = false;
    // viewModel.onLongClick(_view_, message, position)
    viewModelOnLongClickCallbackArg_0Messag = (viewModel != null) ? viewModel.onLongClick(callbackArg_0, message, position): false;
    // The only long-click source is id 3, so sourceId is not checked. Without a view model the
    // result is false and the event is not consumed.
    return viewModelOnLongClickCallbackArg_0Messag;
  }
  /**
   * The avatar (1) and bubble (2) both call onItemClick with identical arguments except the View,
   * which is the only way to tell them apart. A null view model makes the click a no-op.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // position
        int position = mPosition;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        SingleLocationMessage message = mMessage;



        // viewModel.onItemClick(_view_, message, position)
        if (viewModel != null) {
          viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 2: {
        // position
        int position = mPosition;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        SingleLocationMessage message = mMessage;



        // viewModel.onItemClick(_view_, message, position)
        if (viewModel != null) {
          viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
    }
  }
  @NonNull
  public static ItemSinglechatMessageLocationToBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
    // bind throws a RuntimeException unless the view carries this layout's tag, so no binding is
    // created for a different layout.
    if (!"layout/item_singlechat_message_location_to_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageLocationToBinding(bindingComponent, view);
  }
}

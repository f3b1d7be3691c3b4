/*
 * Binds one location chat row. It fills address and detail text, a map icon, a resend icon and an
 * avatar from a SingleLocationMessage and a SingleChatMessageAdapterViewModel, and passes the
 * message on to an included common layout. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits and refreshes only
 * the views tied to them. Clicks on the avatar, bubble and resend icon, and long clicks on the
 * bubble, come back through numbered callbacks that hand the current message and position to the
 * view model. bind builds a binding only for a view whose tag matches this layout.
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

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageLocationFromBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits of pending work: 0x1 means the included layout changed, 0x2 the message, 0x8 the
   * position, 0x10 the view model and 0x20 a full rebind. 0x40 and 0x80 are set only in the local
   * copy inside executeBindings. The -1 start value is overwritten with 0x20 when the constructor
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
  public final YzImageView ivResendIcon;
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
  private final View.OnClickListener ivResendIconClickListener;
  @Nullable
  private final View.OnClickListener ivUserheadClickListener;
  @Nullable
  private final View.OnClickListener chatLocationClickListener;

  static {
    // There are eight binding slots; the common layout included under the root (slot 0) is stored
    // in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        	new String[] {"layout_singlechat_message_common"},
        	new int[] {7},
        	new int[] {R.layout.layout_singlechat_message_common});
    sViewsWithIds = null;
  }

  public ItemSinglechatMessageLocationFromBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
    super(bindingComponent, root, 1);
    // Slot map: 0 root, 1 avatar, 2 bubble, 3 address, 4 detail, 5 map icon, 6 resend icon, 7
    // included binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.chatLocationMessage = (RelativeLayout) bindings[2];
    this.chatLocationMessage.setTag(null);
    this.common = (LayoutSinglechatMessageCommonBinding) bindings[7];
    setContainedBinding(this.common);
    this.iconMap = (YzImageView) bindings[5];
    this.iconMap.setTag(null);
    this.ivResendIcon = (YzImageView) bindings[6];
    this.ivResendIcon.setTag(null);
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
    // Source ids 1 to 4 are the values the two callback methods switch on. Each listener is
    // created once here and attached in executeBindings only on a full rebind.
    this.ivResendIconClickListener = new OnClickListener(this, 4);
    this.ivUserheadClickListener = new OnClickListener(this, 1);
    this.chatLocationClickListener = new OnClickListener(this, 2);
    // Marks everything dirty, so the first executeBindings attaches the listeners and fills every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, yet every mask tested in executeBindings (0x22, 0x30, 0x20) contains
        // that bit, so a full rebind refreshes all views.
        mDirtyFlags = 0x20L;
    }
    // The included layout is invalidated as well, so it redraws along with this row.
    common.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if either this binding or the included one still has dirty flags.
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
      // Ids 18, 2, 25 and 35 select message, adapter, position and view model. Any other id
      // returns false, which tells the caller the variable does not belong to this layout.
      if (18 == variableId) {
            setMessage((SingleLocationMessage) variable);
        }
        else if (2 == variableId) {
            setAdapter((SingleChatMessageAdapter) variable);
        }
        else if (25 == variableId) {
            // The cast unboxes the value, so a null position throws a NullPointerException.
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
   * Sets 0x2, which the 0x22 masks pick up to refresh the texts, map icon, resend icon and
   * included layout.
   */
  public void setMessage(@Nullable SingleLocationMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  public void setAdapter(@Nullable SingleChatMessageAdapter Adapter) {
    // Only stores the adapter: it sets no dirty bit and requests no rebind, so nothing on screen
    // changes.
    this.mAdapter = Adapter;
  }

  /**
   * The click callbacks read mPosition when they fire, so a new position takes effect on the next
   * click.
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
   * Sets 0x10, which the 0x30 masks pick up to reload the avatar from MineFace().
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
    // Local field 0 is the included common binding, the one observed field (the super constructor
    // was given a count of 1).
    switch (localFieldId) {
      case 0 :
        return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
    // Field id 0 marks 0x1; returning true tells the base binding to schedule a rebind.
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
    // The flags are copied and cleared under the lock, so a setter that runs during binding marks
    // fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageLocationDetail = null;
    java.lang.String messageAddress = null;
    SingleLocationMessage message = mMessage;
    boolean messageSendState1 = false;
    int position = mPosition;
    SingleChatMessageAdapterViewModel viewModel = mViewModel;
    java.lang.String viewModelMineFace = null;
    int messageSendState = 0;
    java.lang.String mineFace = null;
    int viewVISIBLEViewGONE = 0;

    // Runs when the message changed or on a full rebind.
    if ((dirtyFlags & 0x22L) != 0) {



        // With a null message the texts stay null and sendState stays 0, so the resend icon
        // becomes GONE. For example, sendState 1 gives View.VISIBLE, while 0 or 2 gives View.GONE.
        if (message != null) {
          // read message.location_detail
          messageLocationDetail = message.location_detail;
          // read message.address
          messageAddress = message.address;
          // read message.sendState
          messageSendState = message.sendState;
        }


        // read message.sendState == 1
        messageSendState1 = (messageSendState) == (1);
      // 0x80 and 0x40 record which sendState branch was taken, and only in this local copy.
      if((dirtyFlags & 0x22L) != 0) {
        if(messageSendState1) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }


        // read message.sendState == 1 ? View.VISIBLE : View.GONE
        viewVISIBLEViewGONE = ((messageSendState1) ? (View.VISIBLE) : (View.GONE));
    }
    // Runs when the view model changed or on a full rebind; a null view model leaves the avatar
    // url null.
    if ((dirtyFlags & 0x30L) != 0) {



        if (viewModel != null) {
          // read viewModel.MineFace()
          viewModelMineFace = viewModel.MineFace();
        }


        // read (viewModel.MineFace())
        mineFace = (viewModelMineFace);
    }

    // Example: after only setMessage, dirtyFlags is 0x2, so this block runs while the listener
    // block (0x20) and the avatar block (0x30) are skipped.
    if ((dirtyFlags & 0x22L) != 0) {

        // The included layout receives the same message before executeBindingsOn(common) binds it
        // at the end.
        this.common.setMessage(message);
        com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
        ViewBindingAdapter.setVisibility(this.ivResendIcon, viewVISIBLEViewGONE);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocationDetail);
    }
    // Listeners are attached only on a full rebind. They stay correct afterwards because the
    // callbacks read the current fields at the moment they fire.
    if ((dirtyFlags & 0x20L) != 0) {

        this.chatLocationMessage.setOnClickListener(chatLocationClickListener);
        this.chatLocationMessage.setOnLongClickListener(chatLocationLongClickListener);
        this.ivResendIcon.setOnClickListener(ivResendIconClickListener);
        this.ivUserhead.setOnClickListener(ivUserheadClickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, mineFace);
    }
    // Runs the included layout's pending bindings after it has received the message above.
    executeBindingsOn(common);
  }
  // Listener Stub Implementations
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    SingleChatMessageAdapterViewModel viewModel = mViewModel;
    // message
    SingleLocationMessage message = mMessage;
    // position
    int position = mPosition;
    // viewModel.onLongClick(_view_, message, position)
    boolean viewModelOnLongClickCallbackArg_0Messag = false;
    // viewModel.onLongClick(_view_, message, position)
    viewModelOnLongClickCallbackArg_0Messag = (viewModel != null) ? viewModel.onLongClick(callbackArg_0, message, position): false;
    // There is only one long-click source (id 3), so sourceId is ignored. Without a view model the
    // result is false, which leaves the long click unconsumed.
    return viewModelOnLongClickCallbackArg_0Messag;
  }
  /**
   * The avatar (1), bubble (2) and resend icon (4) all call onItemClick with the same message and
   * position, so the view model can tell them apart only by the View passed in. When no view model
   * is set, the click does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        SingleLocationMessage message = mMessage;
        // position
        int position = mPosition;



        // viewModel.onItemClick(_view_, message, position)
        if (viewModel != null) {
          viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 2: {
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        SingleLocationMessage message = mMessage;
        // position
        int position = mPosition;



        // viewModel.onItemClick(_view_, message, position)
        if (viewModel != null) {
          viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 4: {
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        SingleLocationMessage message = mMessage;
        // position
        int position = mPosition;



        // viewModel.onItemClick(_view_, message, position)
        if (viewModel != null) {
          viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
    }
  }
  @NonNull
  public static ItemSinglechatMessageLocationFromBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag does not match this layout's tag makes bind throw a RuntimeException, so a
    // binding is never built on the wrong layout.
    if (!"layout/item_singlechat_message_location_from_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageLocationFromBinding(bindingComponent, view);
  }
}

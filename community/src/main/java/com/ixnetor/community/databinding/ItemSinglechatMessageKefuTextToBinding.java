/*
 * Binds a chat-message row to a SingleTextMessage, a list position and a
 * KefuMessageAdapterViewModel; the row has a head image and a link-capable text view. Each setter
 * records a bit in mDirtyFlags and requests a rebind, and executeBindings takes and clears those
 * bits and writes only what changed. The head image here is set from the message through
 * setCustomerFace, not from the view model. Click, long-click and link-click listeners are
 * attached on a full pass. When fired, they forward to the view model, read at that moment,
 * provided it is non-null.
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
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

public class ItemSinglechatMessageKefuTextToBinding extends ViewDataBinding implements OnClickListener.Listener, OnLinkClickListener.Listener, OnLongClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// tv_text_bg has no binding expression, so it is found by id into slot 3; sIncludes is
		// null because this row includes no layouts.
		sViewsWithIds.put(R.id.tv_text_bg, 3);
	}

	public final YzImageView ivUserhead;
	public final LinkTextView tvMessageContent;
	public final RelativeLayout tvTextBg;
	@Nullable
	private KefuMessageAdapterViewModel mViewModel;
	@Nullable
	private SingleTextMessage mMessage;
	private int mPosition;
	/**
	 * Bit layout: 0x1 is the message, 0x2 the position, 0x4 the view model and 0x8 a full rebind.
	 * The constructor's invalidateAll replaces the -1 start value with 0x8.
	 */
	private long mDirtyFlags = -1;
	private final RelativeLayout mboundView0;
	private final View.OnClickListener mCallback83;
	private final View.OnLongClickListener mCallback84;
	private final LinkTextView.OnLinkClickListener mCallback85;

	public ItemSinglechatMessageKefuTextToBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// Zero observed local fields, so onFieldChange never has a change to report.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.ivUserhead = (YzImageView) bindings[1];
		this.ivUserhead.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvMessageContent = (LinkTextView) bindings[2];
		this.tvMessageContent.setTag(null);
		this.tvTextBg = (RelativeLayout) bindings[3];
		setRootTag(root);
		// listeners
		mCallback83 = new android.databinding.generated.callback.OnClickListener(this, 1);
		mCallback84 = new OnLongClickListener(this, 2);
		mCallback85 = new OnLinkClickListener(this, 3);
		// Sets 0x8 so that the first pass sets the head image and text and attaches the listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (18 == variableId) {
			setMessage((SingleTextMessage) variable);
		} else if (25 == variableId) {
			// Id 25 needs a non-null Integer, because it is unboxed into an int.
			setPosition((Integer) variable);
		} else if (35 == variableId) {
			setViewModel((KefuMessageAdapterViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMessage(@Nullable SingleTextMessage Message) {
		this.mMessage = Message;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	public void setPosition(int Position) {
		this.mPosition = Position;
		synchronized (this) {
			// executeBindings never tests 0x2; position is read only by the listeners when they
			// fire.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	public void setViewModel(@Nullable KefuMessageAdapterViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x4 is not tested either: the view model is used only by the listeners, so changing
			// it repaints nothing.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, nothing can mark bits through this path.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reads and clears the flags under the lock, so bits set during binding survive for
			// the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		@Nullable
		SingleTextMessage message = mMessage;
		String messageContent = null;
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;

		// 0x9 is the message bit 0x1 or the full bit 0x8. Example: setMessage alone gives
		// dirtyFlags 0x1, and 0x1 & 0x9 is 1, so the head image and text refresh while the 0x8
		// listener branch is skipped.
		if ((dirtyFlags & 0x9L) != 0) {
			if (message != null) {
				// read message.content
				messageContent = message.content;
			}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			// Receives the whole message, which may be null here.
			com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
			com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
		}
		// Listeners are attached only on a full rebind, because they read current fields when they
		// fire.
		if ((dirtyFlags & 0x8L) != 0) {
			this.tvMessageContent.setOnClickListener(mCallback83);
			this.tvMessageContent.setOnLongClickListener(mCallback84);
			com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback85);
		}
	}
	// Listener Stub Implementations
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// Read when the event fires, so the latest message and position are forwarded.
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		SingleTextMessage message = mMessage;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onItemClick(callbackArg_0, message, position);
		}
	}
	@Override
	public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		SingleTextMessage message = mMessage;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel.onLongClick(callbackArg_0,message,position)
		boolean viewModelOnLongClickCallbackArg0MessagePositionResult = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// Stays false without a view model, leaving the long press unhandled.
			viewModelOnLongClickCallbackArg0MessagePositionResult = viewModel.onLongClick(callbackArg_0, message, position);
		}
		return viewModelOnLongClickCallbackArg0MessagePositionResult;
	}
	@Override
	public final void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1) {
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// Does nothing while no view model is set.
			viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
		}
	}
	@NonNull
	public static ItemSinglechatMessageKefuTextToBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any tag other than this layout tag, including null, throws.
		if (!"layout/item_singlechat_message_kefu_text_to_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} else {
			return new ItemSinglechatMessageKefuTextToBinding(bindingComponent, view);
		}
	}
}

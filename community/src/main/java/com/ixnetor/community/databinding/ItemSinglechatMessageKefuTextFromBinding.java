/*
 * Binds a chat-message row to three variables: a SingleTextMessage, a list position and a
 * KefuMessageAdapterViewModel. The row has a user-head image, a link-capable text view and an
 * included common message layout. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, pushes only the affected
 * values into the views, and finally rebinds the included layout. Click, long-click and link-click
 * listeners are attached once; when fired, they read the current message, position and view model
 * and forward to the view model only if it is non-null.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

public class ItemSinglechatMessageKefuTextFromBinding extends ViewDataBinding implements OnLinkClickListener.Listener, OnClickListener.Listener, OnLongClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// The root view includes layout_singlechat_message_common, and that layout's binding lands
		// in slot 3 of the five-slot bindings array.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{3}, new int[]{R.layout.layout_singlechat_message_common});
		sViewsWithIds = new SparseIntArray();
		// tv_text_bg has no binding expression, so it is looked up by id into slot 4.
		sViewsWithIds.put(R.id.tv_text_bg, 4);
	}

	public final LayoutSinglechatMessageCommonBinding common;
	public final YzImageView ivUserhead;
	public final LinkTextView tvMessageContent;
	public final LinearLayout tvTextBg;
	private KefuMessageAdapterViewModel mViewModel;
	private SingleTextMessage mMessage;
	private int mPosition;
	/**
	 * Bit layout: 0x1 is a change in the included common binding, 0x2 the message, 0x4 the
	 * position, 0x8 the view model and 0x10 a full rebind. The -1 start value is replaced by 0x10
	 * when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1;
	private final RelativeLayout mboundView0;
	private final View.OnClickListener mCallback122;
	private final LinkTextView.OnLinkClickListener mCallback124;
	private final View.OnLongClickListener mCallback123;

	public ItemSinglechatMessageKefuTextFromBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// The 1 reserves one observed local field, the included common binding at local id 0,
		// which onFieldChange handles.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.common = (LayoutSinglechatMessageCommonBinding) bindings[3];
		// Registers the included binding as a child so that its changes reach onFieldChange.
		setContainedBinding(this.common);
		this.ivUserhead = (YzImageView) bindings[1];
		this.ivUserhead.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvMessageContent = (LinkTextView) bindings[2];
		this.tvMessageContent.setTag(null);
		this.tvTextBg = (LinearLayout) bindings[4];
		setRootTag(root);
		// listeners
		mCallback124 = new OnLinkClickListener(this, 3);
		mCallback122 = new android.databinding.generated.callback.OnClickListener(this, 1);
		mCallback123 = new OnLongClickListener(this, 2);
		// Sets the 0x10 bit so that the first executeBindings writes every value and attaches the
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x10 on its own already selects every branch in
			// executeBindings.
			mDirtyFlags = 0x10L;
		}
		// Forwards the invalidation so the included layout also rebinds fully.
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
		// Pending work in the included layout counts as well, even when this binding's own flags
		// are clear.
		if (common.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Unknown ids return false. Id 25 needs a non-null Integer, because the value is unboxed
		// into setPosition's int parameter.
		if (18 == variableId) {
			setMessage((SingleTextMessage) variable);
		} else if (25 == variableId) {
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
			// Bit 0x2 makes the next pass re-read message.content and hand the message to the
			// included layout.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	public void setPosition(int Position) {
		this.mPosition = Position;
		synchronized (this) {
			// No branch in executeBindings tests 0x4, because position is read only by the
			// listeners at event time; this bit merely schedules a pass.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	public void setViewModel(@Nullable KefuMessageAdapterViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x8 makes the next pass reload the user-head image from the view model.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding common, int fieldId) {
		// Only field id 0 marks bit 0x1. executeBindings does not test that bit, but
		// executeBindingsOn(common) still rebinds the child.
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
		synchronized (this) {
			// Reading and clearing under the lock means a setter that runs during binding sets
			// fresh bits for the next pass instead of losing them.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String messageContent = null;
		SingleTextMessage message = mMessage;
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		String viewModelMineFace = null;

		// 0x12 is the message bit 0x2 or the full bit 0x10. A null message leaves messageContent
		// null, and that null is passed on to the text view.
		if ((dirtyFlags & 0x12L) != 0) {
			if (message != null) {
				// read message.content
				messageContent = message.content;
			}
		}
		// 0x18 is the view model bit 0x8 or 0x10. With a null view model, loadImage receives null.
		if ((dirtyFlags & 0x18L) != 0) {
			if (viewModel != null) {
				// read viewModel.MineFace()
				viewModelMineFace = viewModel.MineFace();
			}
		}
		// Example: after only setMessage, dirtyFlags is 0x2, so 0x2 & 0x12 is non-zero and this
		// branch runs, while the 0x18 and 0x10 branches are skipped.
		if ((dirtyFlags & 0x12L) != 0) {
			this.common.setMessage(message);
			com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
		}
		// Only a full rebind attaches the listeners, because they are final and read current state
		// when they fire.
		if ((dirtyFlags & 0x10L) != 0) {
			this.tvMessageContent.setOnClickListener(mCallback122);
			this.tvMessageContent.setOnLongClickListener(mCallback123);
			com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback124);
		}
		// This runs last, after common.setMessage, so the child binds with the message just set.
		executeBindingsOn(common);
	}
	// Listener Stub Implementations
	// callback impls
	@Override
	public final void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1) {
		// These fields are read when the event fires, so the callback gets the latest position,
		// not the one in effect when the listener was attached.
		int position = mPosition;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// callbackArg_1 is the String that the LinkTextView link callback supplies.
			viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		int position = mPosition;
		SingleTextMessage message = mMessage;
		KefuMessageAdapterViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// Does nothing while no view model is set.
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
			// Stays false without a view model, which reports the long press as unhandled.
			viewModelOnLongClickCallbackArg0MessagePositionResult = viewModel.onLongClick(callbackArg_0, message, position);
		}
		return viewModelOnLongClickCallbackArg0MessagePositionResult;
	}
	@NonNull
	public static ItemSinglechatMessageKefuTextFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The view must carry exactly this layout tag; any other tag, including null, throws.
		if (!"layout/item_singlechat_message_kefu_text_from_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} else {
			return new ItemSinglechatMessageKefuTextFromBinding(bindingComponent, view);
		}
	}
}

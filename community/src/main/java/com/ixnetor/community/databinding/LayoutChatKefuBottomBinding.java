/*
 * Passes one KeFuFragment view model from a vertical root container down to two included child
 * bindings, the chat input and the kefu panel. setViewModel and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, hands the model to both children when needed, and then runs each child's pending bindings.
 * A change signalled by a child only sets that child's bit.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public class LayoutChatKefuBottomBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@Nullable
	public final LayoutChatInputBinding layoutInput;
	@Nullable
	public final LayoutChatKefuPanelBinding layoutPanel;
	@NonNull
	private final LinearLayout mboundView0;
	// view model
	@Nullable
	private KeFuFragment mViewModel;
	// runtime
	private long mDirtyFlags = -1L;

	public LayoutChatKefuBottomBinding(
			@NonNull
					DataBindingComponent bindingComponent,
			@NonNull
					View root) {
		super(bindingComponent, root, 2);
		// Three slots: the root LinearLayout at 0, then the input and panel bindings at 1 and 2,
		// as set out in sIncludes.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.layoutInput = (LayoutChatInputBinding) bindings[1];
		setContainedBinding(this.layoutInput);
		this.layoutPanel = (LayoutChatKefuPanelBinding) bindings[2];
		setContainedBinding(this.layoutPanel);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The first rebind therefore passes the current model, still null here, into both
		// children.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		layoutInput.invalidateAll();
		layoutPanel.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (layoutInput.hasPendingBindings()) {
			return true;
		}
		if (layoutPanel.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 35 is handled; any other id returns false, so the caller learns the
		// variable was not taken.
		if (35 == variableId) {
			setViewModel((KeFuFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable KeFuFragment ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeLayoutInput((LayoutChatInputBinding) object, fieldId);
		case 1:
			return onChangeLayoutPanel((LayoutChatKefuPanelBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLayoutInput(LayoutChatInputBinding LayoutInput, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLayoutPanel(LayoutChatKefuPanelBinding LayoutPanel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		KeFuFragment viewModel = mViewModel;

		// 0xc is 0x4 | 0x8, so the model is pushed after setViewModel or invalidateAll, while a
		// flags value of only 0x1 or 0x2 skips this step.
		if ((dirtyFlags & 0xcL) != 0) {
			layoutInput.setViewModel(viewModel);
			layoutPanel.setViewModel(viewModel);
		}
		// Runs on every pass whatever the flags are, so children with their own pending changes
		// are brought up to date too.
		executeBindingsOn(layoutInput);
		executeBindingsOn(layoutPanel);
	}

	@NonNull
	public static LayoutChatKefuBottomBinding bind(
			@NonNull
					View view, 
			@Nullable
					DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; any other view is refused with a
		// RuntimeException.
		if (!"layout/layout_chat_kefu_bottom_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutChatKefuBottomBinding(bindingComponent, view);
	}

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, 
				new String[] {"layout_chat_input", "layout_chat_kefu_panel"},
				new int[] {1, 2},
				new int[] {R.layout.layout_chat_input, R.layout.layout_chat_kefu_panel});
		sViewsWithIds = null;
	};
}

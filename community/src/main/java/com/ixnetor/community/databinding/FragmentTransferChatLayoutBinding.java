/*
 * Binds the chat transfer layout to typed fields (a LinearLayout root with title bar, user icon
 * and nickname, amount field, tip texts and transfer button) and holds a ChatTransferFragment
 * given as its viewModel variable. The constructor maps 9 slots through mapBindings and casts them
 * into fields. setVariable routes the viewModel id to setViewModel. invalidateAll marks bit 0x2,
 * and executeBindings clears the flags without updating any view.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

/**
 * Each view field is final and set once in the constructor. mViewModel is the only state that
 * changes after construction.
 */
public class FragmentTransferChatLayoutBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.yzTitleBar, 1);
		sViewsWithIds.put(R.id.user_icon, 2);
		sViewsWithIds.put(R.id.user_nickname, 3);
		sViewsWithIds.put(R.id.change_max_tips, 4);
		sViewsWithIds.put(R.id.edit_num, 5);
		sViewsWithIds.put(R.id.transfer_max_tips, 6);
		sViewsWithIds.put(R.id.btn_transfer, 7);
		sViewsWithIds.put(R.id.gold_firefly_not_empty_tips, 8);
	}

	// views
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView btnTransfer;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView changeMaxTips;
	@NonNull
	public final com.ixnetor.community.ui.widget.CenterEditText editNum;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView goldFireflyNotEmptyTips;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView transferMaxTips;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView userIcon;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView userNickname;
	@NonNull
	public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
	// variables
	@Nullable
	private com.ixnetor.community.ui.biz.chat.fragment.ChatTransferFragment mViewModel;

	public FragmentTransferChatLayoutBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// The 9 slots are the root at 0 plus the eight ids listed above.
		final Object[] bindings = mapBindings(bindingComponent, root, 9,
				sIncludes, sViewsWithIds);
		this.btnTransfer = (com.ixnetor.common.ui.widget.YzTextView) bindings[7];
		this.changeMaxTips = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
		this.editNum = (com.ixnetor.community.ui.widget.CenterEditText) bindings[5];
		this.goldFireflyNotEmptyTips = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.transferMaxTips = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
		this.userIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
		this.userNickname = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
		this.yzTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Uses bit 0x2; any non-zero value is enough for hasPendingBindings to return true.
			mDirtyFlags = 0x2L;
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
		// Starts as true and drops to false for any id other than the viewModel one.
		boolean variableSet = true;
		// variable id of viewModel
		if (35 == variableId) {
			// The cast throws ClassCastException for an object of another type. null passes the
			// cast and clears the stored model.
			setViewModel((com.ixnetor.community.ui.biz.chat.fragment.ChatTransferFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(
			@Nullable com.ixnetor.community.ui.biz.chat.fragment.ChatTransferFragment ViewModel) {
		// Only stores the reference. No dirty bit is set and no rebind is requested, so this call
		// does not refresh any view.
		this.mViewModel = ViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// There are no observed fields, so no change can mark the binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes and resets the flags under the lock. mViewModel is not read here, so no view
			// changes in this pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	@NonNull
	public static FragmentTransferChatLayoutBinding bind(@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view inflated from another layout, or one with a null tag, fails here with a
		// RuntimeException that names the tag.
		if (!"layout/fragment_transfer_chat_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new FragmentTransferChatLayoutBinding(bindingComponent, view);
	}

}

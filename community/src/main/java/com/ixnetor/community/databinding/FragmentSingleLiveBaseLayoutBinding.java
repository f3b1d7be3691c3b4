/*
 * Binds the single-live list layout (a FrameLayout root, a refresh layout, a recycler view with
 * header, an empty view, and a title bar with buttons) to typed fields. The constructor maps 11
 * slots through mapBindings and casts each one into a field; bind checks the view's layout tag
 * first. The only bound expression sets the shining flag on imgRank, and executeBindings applies
 * it when dirty bit 0x1 is set.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.R;

public class FragmentSingleLiveBaseLayoutBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 0 and 1 have no entry here. The root and imgRank are found by mapBindings through
	 * their tags instead, which is why the constructor clears both tags.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.voice_live_fresh_layout, 2);
		sViewsWithIds.put(R.id.recyclerview, 3);
		sViewsWithIds.put(R.id.recyclerview_header, 4);
		sViewsWithIds.put(R.id.empty_view, 5);
		sViewsWithIds.put(R.id.column_change_btn, 6);
		sViewsWithIds.put(R.id.rl_titlebar, 7);
		sViewsWithIds.put(R.id.filter_btn, 8);
		sViewsWithIds.put(R.id.tv_title_zhaixin_msg, 9);
		sViewsWithIds.put(R.id.ib_home_search_friend, 10);
	}

	// views
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView columnChangeBtn;
	@NonNull
	public final com.ixnetor.common.ui.widget.DefualtLayoutView emptyView;
	@NonNull
	public final ImageButton filterBtn;
	@NonNull
	public final ImageButton ibHomeSearchFriend;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView imgRank;
	@NonNull
	public final RecyclerView recyclerview;
	@NonNull
	public final com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader recyclerviewHeader;
	@NonNull
	public final RelativeLayout rlTitlebar;
	@NonNull
	public final FrameLayout rootLayout;
	@NonNull
	public final TextView tvTitleZhaixinMsg;
	@NonNull
	public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout voiceLiveFreshLayout;

	public FragmentSingleLiveBaseLayoutBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// The 11 slots cover indices 0 to 10. Slot 1 is imgRank, the one view with a bound
		// attribute.
		final Object[] bindings = mapBindings(bindingComponent, root, 11,
				sIncludes, sViewsWithIds);
		this.columnChangeBtn = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
		this.emptyView = (com.ixnetor.common.ui.widget.DefualtLayoutView) bindings[5];
		this.filterBtn = (ImageButton) bindings[8];
		this.ibHomeSearchFriend = (ImageButton) bindings[10];
		this.imgRank = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
		// Clears imgRank's binding tag now that the view has been mapped.
		this.imgRank.setTag(null);
		this.recyclerview = (RecyclerView) bindings[3];
		this.recyclerviewHeader = (com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader) bindings[4];
		this.rlTitlebar = (RelativeLayout) bindings[7];
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvTitleZhaixinMsg = (TextView) bindings[9];
		this.voiceLiveFreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting 0x1 makes the next executeBindings apply the shining flag again.
			mDirtyFlags = 0x1L;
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
		// The layout has no variables, so any id is reported as set.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshots and clears the flags under the lock. An invalidateAll from another thread
			// therefore lands either before the snapshot or as a fresh bit for the next pass, and
			// is never lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Example: after invalidateAll the flags are 0x1, the test passes and
		// setShiningFlag(imgRank, true) runs. A later pass with flags 0 skips it.
		if ((dirtyFlags & 0x1L) != 0) {

			YzImageViewBindingAdapter.setShiningFlag(this.imgRank, true);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	@NonNull
	public static FragmentSingleLiveBaseLayoutBinding bind(@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The tag must equal this layout's exact name with the _0 suffix. Otherwise a
		// RuntimeException is thrown that carries the actual tag.
		if (!"layout/fragment_single_live_base_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new FragmentSingleLiveBaseLayoutBinding(bindingComponent, view);
	}

}

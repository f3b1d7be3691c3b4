/*
 * Binds a user-info card layout to typed fields: a ConstraintLayout root with loading background,
 * avatar, name, follow, status, close, price, connection-rate and star-rating views. The
 * constructor fills a 14-slot array through mapBindings, casts each slot into its field, attaches
 * the binding to the root and marks it dirty; bind guards this path by checking the root's layout
 * tag. No variables or expressions are bound, so the dirty flag only records whether the first
 * pass has run.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class FragmentSingleUserInfoBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The ids take slots 1 to 13 in the order listed. The root takes slot 0 without needing an id
	 * entry.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.iv_laoding_bg, 1);
		sViewsWithIds.put(R.id.fl_user_info, 2);
		sViewsWithIds.put(R.id.img_user_info_avatar, 3);
		sViewsWithIds.put(R.id.tv_user_info_name, 4);
		sViewsWithIds.put(R.id.tv_follow, 5);
		sViewsWithIds.put(R.id.tv_user_info_status, 6);
		sViewsWithIds.put(R.id.img_user_info_close, 7);
		sViewsWithIds.put(R.id.tv_user_info_price, 8);
		sViewsWithIds.put(R.id.tv_user_info_connection_rate, 9);
		sViewsWithIds.put(R.id.layout_star_rate, 10);
		sViewsWithIds.put(R.id.tv_user_info_star_rating_title, 11);
		sViewsWithIds.put(R.id.custom_star_bar, 12);
		sViewsWithIds.put(R.id.tv_user_info_star_rating, 13);
	}

	// views
	@NonNull
	public final com.ixnetor.common.ui.widget.CustomStarBar customStarBar;
	@NonNull
	public final FrameLayout flUserInfo;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView imgUserInfoAvatar;
	@NonNull
	public final ImageView imgUserInfoClose;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView ivLaodingBg;
	@NonNull
	public final LinearLayout layoutStarRate;
	/**
	 * The root ConstraintLayout is private; callers reach it through getRoot or use the named
	 * child fields.
	 */
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;
	@NonNull
	public final TextView tvFollow;
	@NonNull
	public final TextView tvUserInfoConnectionRate;
	@NonNull
	public final TextView tvUserInfoName;
	@NonNull
	public final TextView tvUserInfoPrice;
	@NonNull
	public final TextView tvUserInfoStarRating;
	@NonNull
	public final TextView tvUserInfoStarRatingTitle;
	@NonNull
	public final TextView tvUserInfoStatus;

	public FragmentSingleUserInfoBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// 14 is the 13 id slots plus the root. A tree missing any of these ids leaves that slot
		// null.
		final Object[] bindings = mapBindings(bindingComponent, root, 14,
				sIncludes, sViewsWithIds);
		this.customStarBar = (com.ixnetor.common.ui.widget.CustomStarBar) bindings[12];
		this.flUserInfo = (FrameLayout) bindings[2];
		this.imgUserInfoAvatar = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
		this.imgUserInfoClose = (ImageView) bindings[7];
		this.ivLaodingBg = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
		this.layoutStarRate = (LinearLayout) bindings[10];
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		// Clears the root's layout tag after mapping; setRootTag below then attaches this binding
		// to the root.
		this.mboundView0.setTag(null);
		this.tvFollow = (TextView) bindings[5];
		this.tvUserInfoConnectionRate = (TextView) bindings[9];
		this.tvUserInfoName = (TextView) bindings[4];
		this.tvUserInfoPrice = (TextView) bindings[8];
		this.tvUserInfoStarRating = (TextView) bindings[13];
		this.tvUserInfoStarRatingTitle = (TextView) bindings[11];
		this.tvUserInfoStatus = (TextView) bindings[6];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only flag bit here. It replaces any earlier value, including the all-ones
			// starting value.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns true between invalidateAll and the next executeBindings pass.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts every id without storing anything, because the layout declares no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Nothing observable is bound, so field changes never mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Clears the pending flags. No view updates follow, because no expressions are bound.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	@NonNull
	public static FragmentSingleUserInfoBinding bind(@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view inflated from another layout, or one with a null tag, fails here, and the
		// exception message includes its tag.
		if (!"layout/fragment_single_user_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new FragmentSingleUserInfoBinding(bindingComponent, view);
	}

}

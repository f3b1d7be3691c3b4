/*
 * Binds the settings screen's views to typed fields so callers can reach each row, icon, progress
 * bar and the logout text without looking them up. The constructor passes the root view and the
 * id-to-slot table to mapBindings, which fills a 26-slot array; each field is then cast from its
 * slot. bind is the checked entry point for an existing view. The layout has no variables, so the
 * dirty-flag methods only track whether the first pass has run, and executeBindings just clears
 * that flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixnetor.community.R;

/**
 * Every public field is final and assigned once in the constructor, so an instance stays tied to
 * the one view tree it was built from.
 */
public class FragmentSettingBinding extends android.databinding.ViewDataBinding {

	/**
	 * There are no included layouts, so mapBindings has no include slots to fill.
	 */
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id in the layout to its slot in the bindings array. Slot 0 is reserved for
	 * the root, so numbering starts at 1. A slot here must match the index cast in the
	 * constructor, so a new view needs both an entry and a field.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.ll_facebook_head, 1);
		sViewsWithIds.put(R.id.yziv_facebook_icon, 2);
		sViewsWithIds.put(R.id.ll_twitter_head, 3);
		sViewsWithIds.put(R.id.yziv_twitter_icon, 4);
		sViewsWithIds.put(R.id.ll_weixin_head, 5);
		sViewsWithIds.put(R.id.yziv_weixin_icon, 6);
		sViewsWithIds.put(R.id.ll_id_head, 7);
		sViewsWithIds.put(R.id.yziv_id_icon, 8);
		sViewsWithIds.put(R.id.view_phone_item, 9);
		sViewsWithIds.put(R.id.view_modify_pwd, 10);
		sViewsWithIds.put(R.id.privacy_setting, 11);
		sViewsWithIds.put(R.id.video_live_item_switch, 12);
		sViewsWithIds.put(R.id.video_live_price, 13);
		sViewsWithIds.put(R.id.gf_certification, 14);
		sViewsWithIds.put(R.id.view_sound_tips, 15);
		sViewsWithIds.put(R.id.view_shake_tips, 16);
		sViewsWithIds.put(R.id.view_launch_sound, 17);
		sViewsWithIds.put(R.id.live_settings, 18);
		sViewsWithIds.put(R.id.view_check_version_update, 19);
		sViewsWithIds.put(R.id.view_to_help, 20);
		sViewsWithIds.put(R.id.view_to_score, 21);
		sViewsWithIds.put(R.id.view_language, 22);
		sViewsWithIds.put(R.id.view_clear_cache, 23);
		sViewsWithIds.put(R.id.progress_clear_cache, 24);
		sViewsWithIds.put(R.id.view_exit_login, 25);
	}

	// views
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem gfCertification;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem liveSettings;
	@NonNull
	public final LinearLayout llFacebookHead;
	@NonNull
	public final LinearLayout llIdHead;
	@NonNull
	public final LinearLayout llTwitterHead;
	@NonNull
	public final LinearLayout llWeixinHead;
	/**
	 * The root LinearLayout comes from slot 0 and stays private. Its tag is cleared once mapping
	 * is done.
	 */
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem privacySetting;
	@NonNull
	public final ProgressBar progressClearCache;
	@NonNull
	public final com.ixnetor.community.ui.widget.SingleLiveSettingItem videoLiveItemSwitch;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem videoLivePrice;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewCheckVersionUpdate;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewClearCache;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzTextView viewExitLogin;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewLanguage;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewLaunchSound;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewModifyPwd;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewPhoneItem;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewShakeTips;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewSoundTips;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewToHelp;
	@NonNull
	public final com.ixnetor.community.ui.widget.SettingItem viewToScore;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView yzivFacebookIcon;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView yzivIdIcon;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView yzivTwitterIcon;
	@NonNull
	public final com.ixnetor.common.ui.widget.YzImageView yzivWeixinIcon;

	public FragmentSettingBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The 0 is the number of observable local fields, which is consistent with onFieldChange
		// never reporting a change.
		super(bindingComponent, root, 0);
		// 26 is one more than the highest slot used (25). If a listed id is absent from the
		// inflated tree, its slot stays null.
		final Object[] bindings = mapBindings(bindingComponent, root, 26,
				sIncludes, sViewsWithIds);
		this.gfCertification = (com.ixnetor.community.ui.widget.SettingItem) bindings[14];
		this.liveSettings = (com.ixnetor.community.ui.widget.SettingItem) bindings[18];
		this.llFacebookHead = (LinearLayout) bindings[1];
		this.llIdHead = (LinearLayout) bindings[7];
		this.llTwitterHead = (LinearLayout) bindings[3];
		this.llWeixinHead = (LinearLayout) bindings[5];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's layout tag once mapping is over. bind has already checked that tag
		// before reaching this constructor, so the check is not affected.
		this.mboundView0.setTag(null);
		this.privacySetting = (com.ixnetor.community.ui.widget.SettingItem) bindings[11];
		this.progressClearCache = (ProgressBar) bindings[24];
		this.videoLiveItemSwitch = (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[12];
		this.videoLivePrice = (com.ixnetor.community.ui.widget.SettingItem) bindings[13];
		this.viewCheckVersionUpdate = (com.ixnetor.community.ui.widget.SettingItem) bindings[19];
		this.viewClearCache = (com.ixnetor.community.ui.widget.SettingItem) bindings[23];
		this.viewExitLogin = (com.ixnetor.common.ui.widget.YzTextView) bindings[25];
		this.viewLanguage = (com.ixnetor.community.ui.widget.SettingItem) bindings[22];
		this.viewLaunchSound = (com.ixnetor.community.ui.widget.SettingItem) bindings[17];
		this.viewModifyPwd = (com.ixnetor.community.ui.widget.SettingItem) bindings[10];
		this.viewPhoneItem = (com.ixnetor.community.ui.widget.SettingItem) bindings[9];
		this.viewShakeTips = (com.ixnetor.community.ui.widget.SettingItem) bindings[16];
		this.viewSoundTips = (com.ixnetor.community.ui.widget.SettingItem) bindings[15];
		this.viewToHelp = (com.ixnetor.community.ui.widget.SettingItem) bindings[20];
		this.viewToScore = (com.ixnetor.community.ui.widget.SettingItem) bindings[21];
		this.yzivFacebookIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
		this.yzivIdIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[8];
		this.yzivTwitterIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
		this.yzivWeixinIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
		// Attaches this binding to the root view so it can be looked up from that view later.
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass. This also replaces
		// the all-ones starting value of mDirtyFlags with 0x1.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x1 is the only bit this layout uses.
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings for later instead of running it inline.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads the flags under the same lock used for writing them, so a 64-bit long written on
		// another thread is never seen half-updated.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The layout declares no variables, so any id is reported as set and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// No observable fields are registered, so a change notification never marks this binding
		// dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the flags as one step. No expressions follow, so after this pass
		// hasPendingBindings returns false until invalidateAll runs again.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	@NonNull
	public static FragmentSettingBinding bind(@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Rejects a view whose tag differs, for example a root inflated from another layout, or
		// one whose tag an earlier binding already cleared. A null tag also fails, because equals
		// is called on the literal.
		if (!"layout/fragment_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new FragmentSettingBinding(bindingComponent, view);
	}

}

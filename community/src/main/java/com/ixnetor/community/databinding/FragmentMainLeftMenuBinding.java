/*
 * Gives typed access to the 27 views of the main left menu layout, from the root LinearLayout at
 * slot 0 to the recharge text at slot 26. These include YzImageView, YzTextView,
 * RichBgWithIconView and CircleTextView widgets. The layout has no variables or bound expressions,
 * so all the work happens once in the constructor: mapBindings walks the inflated tree, each slot
 * is cast to its field type, and the root is tagged with this binding. The dirty-flag methods keep
 * the usual rebind cycle, but a pass only clears mDirtyFlags and changes no view.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMainLeftMenuBinding extends ViewDataBinding {
    
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 26 in the order listed, and the constructor reads each field from its
        // slot. Changing an index here without changing the matching cast there binds the wrong
        // view or throws a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_blur, 2);
        sViewsWithIds.put(R.id.head_rich_bg, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_lev, 6);
        sViewsWithIds.put(R.id.tv_zhai_id, 7);
        // Slots 8 to 12 cover the diamond and zhai coin area: two diamond LinearLayouts, the
        // diamond count text, the coin LinearLayout and the gold count text.
        sViewsWithIds.put(R.id.diamond_layout, 8);
        sViewsWithIds.put(R.id.orange_diamond_layout, 9);
        sViewsWithIds.put(R.id.tv_diamond_count, 10);
        sViewsWithIds.put(R.id.zhai_coin_layout, 11);
        sViewsWithIds.put(R.id.tv_gold_count, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        // Slots 14 to 24 are all LinearLayout fields. Slots 25 (tv_setting) and 26
        // (ll_my_recharge) are both cast to YzTextView.
        sViewsWithIds.put(R.id.ll_my_diamond, 14);
        sViewsWithIds.put(R.id.ll_my_earn, 15);
        sViewsWithIds.put(R.id.ll_my_verify, 16);
        sViewsWithIds.put(R.id.ll_my_gift, 17);
        sViewsWithIds.put(R.id.ll_my_task, 18);
        sViewsWithIds.put(R.id.ll_my_zone, 19);
        sViewsWithIds.put(R.id.ll_my_zhai_num, 20);
        sViewsWithIds.put(R.id.ll_my_service, 21);
        sViewsWithIds.put(R.id.ll_yz_store, 22);
        sViewsWithIds.put(R.id.ll_help, 23);
        sViewsWithIds.put(R.id.ll_my_game, 24);
        sViewsWithIds.put(R.id.tv_setting, 25);
        sViewsWithIds.put(R.id.ll_my_recharge, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout diamondLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView headRichBg;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivBlur;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llHelp;
    @NonNull
    public final android.widget.LinearLayout llMyDiamond;
    @NonNull
    public final android.widget.LinearLayout llMyEarn;
    @NonNull
    public final android.widget.LinearLayout llMyGame;
    @NonNull
    public final android.widget.LinearLayout llMyGift;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView llMyRecharge;
    @NonNull
    public final android.widget.LinearLayout llMyService;
    @NonNull
    public final android.widget.LinearLayout llMyTask;
    @NonNull
    public final android.widget.LinearLayout llMyVerify;
    @NonNull
    public final android.widget.LinearLayout llMyZhaiNum;
    @NonNull
    public final android.widget.LinearLayout llMyZone;
    @NonNull
    public final android.widget.LinearLayout llYzStore;
    /**
     * The root is kept private; outside code reaches it through the binding's root view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout orangeDiamondLayout;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvDiamondCount;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvGoldCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.CircleTextView tvLev;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvNickname;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvSetting;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvZhaiId;
    @NonNull
    public final android.widget.LinearLayout zhaiCoinLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMainLeftMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, registers no observable local fields, so onFieldChange never has
        // a field to handle.
        super(bindingComponent, root, 0);
        // 27 is the slot count: the root at 0 plus the 26 ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.diamondLayout = (android.widget.LinearLayout) bindings[8];
        this.headRichBg = (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[3];
        this.ivBlur = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.ivHead = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.llHelp = (android.widget.LinearLayout) bindings[23];
        this.llMyDiamond = (android.widget.LinearLayout) bindings[14];
        this.llMyEarn = (android.widget.LinearLayout) bindings[15];
        this.llMyGame = (android.widget.LinearLayout) bindings[24];
        this.llMyGift = (android.widget.LinearLayout) bindings[17];
        this.llMyRecharge = (com.ixnetor.common.ui.widget.YzTextView) bindings[26];
        this.llMyService = (android.widget.LinearLayout) bindings[21];
        this.llMyTask = (android.widget.LinearLayout) bindings[18];
        this.llMyVerify = (android.widget.LinearLayout) bindings[16];
        this.llMyZhaiNum = (android.widget.LinearLayout) bindings[20];
        this.llMyZone = (android.widget.LinearLayout) bindings[19];
        this.llYzStore = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; it held the layout name that bind checks.
        this.mboundView0.setTag(null);
        this.orangeDiamondLayout = (android.widget.LinearLayout) bindings[9];
        this.rlTop = (android.widget.RelativeLayout) bindings[1];
        this.scrollView = (android.widget.ScrollView) bindings[13];
        this.tvDiamondCount = (com.ixnetor.common.ui.widget.YzTextView) bindings[10];
        this.tvGoldCount = (com.ixnetor.common.ui.widget.YzTextView) bindings[12];
        this.tvLev = (com.ixnetor.community.ui.widget.CircleTextView) bindings[6];
        this.tvNickname = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.tvSetting = (com.ixnetor.common.ui.widget.YzTextView) bindings[25];
        this.tvZhaiId = (com.ixnetor.common.ui.widget.YzTextView) bindings[7];
        this.zhaiCoinLayout = (android.widget.LinearLayout) bindings[11];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The requested pass runs executeBindings, which clears this bit and sets no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the entire pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMainLeftMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view, or one inflated from a different layout, throws here before the
        // constructor casts anything.
        if (!"layout/fragment_main_left_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainLeftMenuBinding(bindingComponent, view);
    }
}

/*
 * Binds a red-packet sending screen: it pulls 18 views out of the inflated layout and attaches two
 * listeners, one to the send button and one to the title bar, that forward events to the
 * DiamondHongbaoFragment held as the view model. The setters and invalidateAll record pending work
 * in a bitmask and call requestRebind. executeBindings then reads and clears the mask under a lock
 * and attaches the listeners only when bit 2 is set. Clicks reach the fragment only while a view
 * model is set; until then they are dropped.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzEditText;

public class FragmentDiamondHongbaoBinding extends ViewDataBinding implements OnClickListener.Listener, OnTitlebarClickListener.Listener {

    /**
     * Always null after static init, because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding tag to its slot in the array from mapBindings. These
     * are slots 3 to 17; slots 0 to 2 are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSendHongbao;
    @NonNull
    public final CheckBox cbDiamondGlobal;
    @NonNull
    public final YzEditText etDiamondCount;
    @NonNull
    public final YzEditText etDiamondNumber;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Built once in the constructor with source id 2 and attached to btnSendHongbao the first time
     * bindings run.
     */
    @Nullable
    private final View.OnClickListener mClickCallback;
    /**
     * Built once in the constructor with source id 1 and handed to the title bar through
     * YzTitleBarBindingAdapter.
     */
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mTitlebarClickCallback;
    /**
     * Read on each click rather than at bind time, so replacing or clearing it takes effect on the
     * next event without a rebind.
     */
    @Nullable
    private DiamondHongbaoFragment mViewModel;
    /**
     * Bit 1 marks a view model change and bit 2 marks a full invalidation. The initial -1 is
     * overwritten by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final YZTitleBar titleBar;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvDiamondCountHint;
    @NonNull
    public final TextView tvDiamondNumberCost;
    @NonNull
    public final TextView tvDiamondNumberHint;
    @NonNull
    public final YzTextView tvDiamondUnit;
    @NonNull
    public final YzTextView tvHongbaoCountUnit;
    @NonNull
    public final YzTextView tvHongbaoCountUnit1;
    @NonNull
    public final YzTextView ytvCostTotalText;
    @NonNull
    public final YzTextView ytvNoteExtraDiamond;
    @NonNull
    public final YzTextView ytvNoteGlobalDelay;
    @NonNull
    public final YzTextView yzTextView;
    @NonNull
    public final YzTextView yzTextView3;

    public FragmentDiamondHongbaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 18-slot array: the root goes in slot 0, tagged views go in their tag's slot,
        // and ids listed in sViewsWithIds go in their mapped slot.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnSendHongbao = (Button) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view, so the view's tag is
        // free for other use.
        this.btnSendHongbao.setTag(null);
        this.cbDiamondGlobal = (CheckBox) bindings[17];
        this.etDiamondCount = (YzEditText) bindings[6];
        this.etDiamondNumber = (YzEditText) bindings[10];
        this.linearLayout = (LinearLayout) bindings[14];
        this.titleBar = (YZTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvDiamondCountHint = (TextView) bindings[5];
        this.tvDiamondNumberCost = (TextView) bindings[13];
        this.tvDiamondNumberHint = (TextView) bindings[9];
        this.tvDiamondUnit = (YzTextView) bindings[4];
        this.tvHongbaoCountUnit = (YzTextView) bindings[8];
        this.tvHongbaoCountUnit1 = (YzTextView) bindings[12];
        this.ytvCostTotalText = (YzTextView) bindings[11];
        this.ytvNoteExtraDiamond = (YzTextView) bindings[15];
        this.ytvNoteGlobalDelay = (YzTextView) bindings[16];
        this.yzTextView = (YzTextView) bindings[7];
        this.yzTextView3 = (YzTextView) bindings[3];
        this.setRootTag(root);
        // Both listeners call back into this binding. Only one view uses each listener type, so
        // the ids 1 and 2 are never checked in the handlers.
        this.mTitlebarClickCallback = new OnTitlebarClickListener(this, 1);
        this.mClickCallback = new OnClickListener(this, 2);
        // Marks bit 2 so that the first executeBindings attaches both listeners.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentDiamondHongbaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, is rejected, which stops this binding from being
        // put on a different layout.
        if ("layout/fragment_diamond_hongbao_0".equals(view.getTag())) {
            return new FragmentDiamondHongbaoBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    /**
     * Copies mViewModel to a local first, so the null check and the call act on the same reference
     * even if setViewModel runs in between.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        DiamondHongbaoFragment viewModel = this.mViewModel;
        boolean viewModelNotNull;
        if (viewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }

        if (viewModelNotNull) {
            viewModel.onSendBtnClick(callbackArg0);
        }

    }

    /**
     * Passes the clicked view and the title bar's int argument through to onTitleBarClick
     * unchanged; with no view model the event is dropped.
     */
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId, View callbackArg0, int callbackArg1) {
        DiamondHongbaoFragment viewModel = this.mViewModel;
        boolean viewModelNotNull;
        if (viewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }

        if (viewModelNotNull) {
            viewModel.onTitleBarClick(callbackArg0, callbackArg1);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped. That loses nothing,
            // because executeBindings acts only on bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the only id this binding accepts. Any other id returns false and leaves the view
        // model untouched.
        if (35 == variableId) {
            this.setViewModel((DiamondHongbaoFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DiamondHongbaoFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in bit 1 so that an invalidation bit already pending is kept.
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that property 35 changed before scheduling the rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the mask inside one lock means a setter that runs afterwards
            // sets its bit again and triggers another pass, rather than having its work lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiamondHongbaoFragment viewModel = this.mViewModel;

        // For example, after the constructor the mask is 2, so the listeners are attached once.
        // After setViewModel alone it is 1, so nothing is reattached.
        if ((2L & dirtyFlags) != 0L) {
            this.btnSendHongbao.setOnClickListener(this.mClickCallback);
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.titleBar, this.mTitlebarClickCallback);
        }

    }

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the constructor. For example, R.id.et_diamond_count
        // maps to 6, which is cast to YzEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yzTextView3, 3);
        sViewsWithIds.put(R.id.tv_diamond_unit, 4);
        sViewsWithIds.put(R.id.tv_diamond_count_hint, 5);
        sViewsWithIds.put(R.id.et_diamond_count, 6);
        sViewsWithIds.put(R.id.yzTextView, 7);
        sViewsWithIds.put(R.id.tv_hongbao_count_unit, 8);
        sViewsWithIds.put(R.id.tv_diamond_number_hint, 9);
        sViewsWithIds.put(R.id.et_diamond_number, 10);
        sViewsWithIds.put(R.id.ytv_cost_total_text, 11);
        sViewsWithIds.put(R.id.tv_hongbao_count_unit_1, 12);
        sViewsWithIds.put(R.id.tv_diamond_number_cost, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.ytv_note_extra_diamond, 15);
        sViewsWithIds.put(R.id.ytv_note_global_delay, 16);
        sViewsWithIds.put(R.id.cb_diamond_global, 17);
    }
}

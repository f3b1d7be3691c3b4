/*
 * Adds ViewBinding-based view holders and item-show reporting on top of BaseQuickAdapter.
 * Subclasses inflate the binding for each view type in viewBinding(), and onCreateDefViewHolder
 * wraps its root in a holder that keeps the binding. When a row is attached to the window, the
 * optional show listener gets the item and its data index, with header rows subtracted.
 */
package com.meta.box.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseVBViewHolder<VB>> {
    /**
     * Gets the item and its index in the data list; when it is null, nothing is reported.
     */
    private Function2<? super T, ? super Integer, Unit> itemShowListener;

    /**
     * Passes mask 1, so the defaulting constructor replaces the list with null.
     */
    public BaseAdapter() {
        this(null, 1, null);
    }

    /**
     * Layout id 0 is passed on, and the rows are built from viewBinding() in
     * onCreateDefViewHolder.
     */
    public BaseAdapter(List<T> list) {
        super(0, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public BaseVBViewHolder<VB> createBaseViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BaseVBViewHolder<>(view);
    }

    public final void setOnItemShowListener(Function2<? super T, ? super Integer, Unit> listener) {
        this.itemShowListener = listener;
    }

    /**
     * Call after appending i items to the data list; the inserted range starts at the old size
     * plus the header count. Example: 15 items after appending 5, with 1 header, notifies an
     * insert of 5 starting at position 11.
     */
    public final void updateData(@NonNull int i) {
        int size = getData().size() - i;
        notifyItemRangeInserted(getHeaderLayoutCount() + size, i);
        compatibilityDataSizeChanged(i);
    }

    /**
     * Subclasses inflate the binding for view type i into the parent given here.
     */
    public abstract VB viewBinding(ViewGroup viewGroup, int i);

    /**
     * Kotlin default-argument constructor: when bit 0 of i is set, the list argument is replaced
     * with null.
     */
    public BaseAdapter(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public BaseVBViewHolder<VB> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        VB viewBinding = viewBinding(viewGroup, i);
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        BaseVBViewHolder<VB> baseVBViewHolder = new BaseVBViewHolder<>(root);
        baseVBViewHolder.binding = viewBinding;
        return baseVBViewHolder;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void onViewAttachedToWindow(BaseVBViewHolder<VB> baseVBViewHolder) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        super.onViewAttachedToWindow(baseVBViewHolder);
        // Turns the adapter position into a data index. Example: adapter position 3 with 1 header
        // gives index 2.
        int absoluteAdapterPosition = baseVBViewHolder.getAbsoluteAdapterPosition() - getHeaderLayoutCount();
        Function2<? super T, ? super Integer, Unit> listener = this.itemShowListener;
        // header rows before and the load-more row after the items are no items
        if (listener != null && absoluteAdapterPosition >= 0 && absoluteAdapterPosition < getData().size()) {
            listener.invoke(getItem(absoluteAdapterPosition), Integer.valueOf(absoluteAdapterPosition));
        }
    }
}

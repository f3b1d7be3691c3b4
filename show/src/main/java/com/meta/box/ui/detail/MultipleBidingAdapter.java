/*
 * Generic base for RecyclerView adapters whose rows hold a ViewBinding. Subclasses pick a view
 * type per position and create a holder for it. convert then passes each item to the holder's
 * bind, which calls the subclass's onBind with the binding stored when the holder was built.
 */
package com.meta.box.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.ui.base.BaseMultipleAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class MultipleBidingAdapter<Item, VB extends ViewBinding> extends BaseMultipleAdapter<Item, MultipleBidingAdapter.MultiBidingViewHolder<Item, ? extends VB>> {

    public static abstract class MultiBidingViewHolder<Item, VB extends ViewBinding> extends BaseViewHolder {
        private final VB binding;

        public abstract void onBind(VB vb, Item item);

        // Named apart from BaseViewHolder.getBinding(), which returns a data binding.
        public final VB getViewBinding() {
            return this.binding;
        }

        public MultiBidingViewHolder(VB vb) {
            // The row view is the binding's root, so the holder's itemView and its binding always
            // refer to the same layout.
            super(vb.getRoot());
            this.binding = vb;
        }

        public final void bind(Item item) {
            onBind(this.binding, item);
        }
    }

    @Override
    public void convert(MultiBidingViewHolder<Item, ? extends VB> simpleBidingViewHolder, Item item) {
        // Holder-specific binding happens in onBind; this adapter adds nothing around it.
        simpleBidingViewHolder.bind(item);
    }

    @Override
    public abstract int getDefItemViewType(int i);

    public abstract MultiBidingViewHolder<Item, ? extends VB> onCreateDefViewHolder(ViewGroup viewGroup, int i);

    public MultipleBidingAdapter(DiffUtil.ItemCallback<Item> itemCallback) {
        super(itemCallback, null);
    }

    public MultipleBidingAdapter(DiffUtil.ItemCallback itemCallback, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of i is set the callback becomes null, which is what the no-argument
        // constructor requests by passing 1.
        this((i & 1) != 0 ? null : itemCallback);
    }

    public MultipleBidingAdapter() {
        this(null, 1, null);
    }
}

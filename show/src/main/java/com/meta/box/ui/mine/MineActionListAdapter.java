/*
 * Binds each MineActionItem into one list row. convert sets the name from a string resource id and
 * the icon from a drawable resource id. It shows the update label only for an UpdateActionItem
 * whose getCanUpdate is true. viewBinding inflates the row layout with the adapter's context and
 * does not attach it to the parent, so the RecyclerView attaches it.
 */
package com.meta.box.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.MineActionItem;
import com.meta.box.data.model.UpdateActionItem;
import com.meta.box.databinding.AdapterMineActionListBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MineActionListAdapter extends BaseAdapter<MineActionItem, AdapterMineActionListBinding> {
    public MineActionListAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterMineActionListBinding> baseVBViewHolder, MineActionItem mineActionItem) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mineActionItem, "item");
        baseVBViewHolder.binding.tvName.setText(getContext().getString(mineActionItem.getDisplayNameResId()));
        baseVBViewHolder.binding.ivIcon.setImageResource(mineActionItem.getIconResId());
        AppCompatTextView appCompatTextView = baseVBViewHolder.binding.tvUpdate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "holder.binding.tvUpdate");
        // Any item that is not an UpdateActionItem becomes null here, so plain items hide
        // tvUpdate. Rows are recycled, so this reset is what stops a row that once showed the
        // label from keeping it.
        UpdateActionItem updateActionItem = mineActionItem instanceof UpdateActionItem ? (UpdateActionItem) mineActionItem : null;
        CoroutineUtils.setVisible(appCompatTextView, updateActionItem != null && updateActionItem.getCanUpdate(), false, 2);
    }

    @Override
    public AdapterMineActionListBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterMineActionListBinding binding = AdapterMineActionListBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), parent, false)");
        return binding;
    }
}

/*
 * Renders parental management options as rows showing text and a check icon, with each item's
 * checked flag choosing the checked or unchecked drawable. Rows are inflated straight from the
 * item binding without being attached to the parent.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.parental.GameManageItem;
import com.meta.box.databinding.ItemParentalGameManageBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

public final class GameManageListAdapter extends BaseAdapter<GameManageItem, ItemParentalGameManageBinding> {
    public GameManageListAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemParentalGameManageBinding> baseVBViewHolder, GameManageItem gameManageItem) {
        baseVBViewHolder.binding.tvName.setText(gameManageItem.getContent());
        // Both states set an image, so a recycled row never shows a stale check mark.
        if (gameManageItem.isChecked()) {
            baseVBViewHolder.binding.ivIcon.setImageResource(R.drawable.bg_parental_manage_check);
        } else {
            baseVBViewHolder.binding.ivIcon.setImageResource(R.drawable.bg_parental_manage_uncheck);
        }
    }

    @Override
    public ItemParentalGameManageBinding viewBinding(ViewGroup viewGroup, int i) {
        return ItemParentalGameManageBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
    }
}

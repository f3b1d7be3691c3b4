/*
 * Binds each feedback type to a row that shows its title and a selected or unselected check icon,
 * and inflates every row from the same item layout.
 */
package com.meta.box.ui.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.feedback.FeedbackTypeItem;
import com.meta.box.databinding.ItemFeedbackTypeBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedbackTypeListAdapter extends BaseAdapter<FeedbackTypeItem, ItemFeedbackTypeBinding> {
    public FeedbackTypeListAdapter() {
        super((List) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemFeedbackTypeBinding> baseVBViewHolder, FeedbackTypeItem feedbackTypeItem) {
        // The check icon follows the item's isChecked. After a selection changes, that item must
        // be rebound for the icon to update.
        baseVBViewHolder.binding.tvName.setText(feedbackTypeItem.getTitle());
        baseVBViewHolder.binding.ivIcon.setImageResource(feedbackTypeItem.isChecked() ? R.drawable.icon_check_sel : R.drawable.icon_check_unsel);
    }

    @Override
    public ItemFeedbackTypeBinding viewBinding(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToParent false because RecyclerView attaches the view
        // itself, and attaching it here as well would make that fail.
        return ItemFeedbackTypeBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
    }
}

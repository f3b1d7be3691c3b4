/*
 * Feeds the home list of choice cards to two item providers, a big-card and a small-card one,
 * chosen by each card's type string parsed as an int. submitData either swaps in the new cards
 * outright or diffs them against the current data with DiffCallback, so unchanged cards keep their
 * views. The Glide RequestManager and click listener are handed to both providers at construction.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.meta.box.data.base.ListDiffCallback;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ChoiceHomeAdapter extends BaseProviderMultiAdapter<ChoiceCardInfo> implements LoadMoreModule {
    private final RequestManager glide;
    private Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener;

    /**
     * Cards are the same item when their ids match. Their contents match when id, type and name
     * are equal and both game lists have the same size.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<ChoiceCardInfo> {
        public boolean areContentsTheSame(ChoiceCardInfo oldItem, ChoiceCardInfo newItem) {
            if (oldItem.getCardId() == newItem.getCardId() && Intrinsics.areEqual(oldItem.getCardType(), newItem.getCardType()) && Intrinsics.areEqual(oldItem.getCardName(), newItem.getCardName())) {
                List<ChoiceGameInfo> oldGameList = oldItem.getGameList();
                Integer newCount = null;
                // Null and empty lists differ here: null against 0 games is a content change,
                // while 4 against 4 is not, even if the games themselves changed.
                Integer oldCount = oldGameList == null ? null : Integer.valueOf(oldGameList.size());
                List<ChoiceGameInfo> newGameList = newItem.getGameList();
                if (newGameList != null) {
                    newCount = Integer.valueOf(newGameList.size());
                }
                if (Intrinsics.areEqual(oldCount, newCount)) {
                    return true;
                }
            }
            return false;
        }

        public boolean areItemsTheSame(ChoiceCardInfo oldItem, ChoiceCardInfo newItem) {
            return oldItem.getCardId() == newItem.getCardId();
        }
    }

    // Default-argument constructor: bit 2 of the mask leaves the click listener unset.
    public ChoiceHomeAdapter(RequestManager glide, Function3 itemClickListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(glide, (mask & 2) != 0 ? null : itemClickListener);
    }

    @Override
    public int getItemType(List<? extends ChoiceCardInfo> list, int pos) {
        // The card type must be a numeric string, or parseInt throws NumberFormatException.
        return Integer.parseInt(list.get(pos).getCardType());
    }

    public final void submitData(List<ChoiceCardInfo> list, boolean reset) {
        // The cards are copied into a new list, so the adapter does not hold the caller's list.
        // The list itself must be non-null.
        ArrayList<ChoiceCardInfo> cards = new ArrayList<>();
        if (!list.isEmpty()) {
            cards.addAll(list);
        }
        // Reset replaces the data without diffing, so there are no item animations.
        if (reset) {
            setNewInstance(cards);
            return;
        }
        // The diff runs on the calling thread before the result and the new list are applied
        // together.
        DiffCallback diffCallback = new DiffCallback();
        List<ChoiceCardInfo> data = getData();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(data, cards, diffCallback));
        setDiffNewData(diffResult, cards);
    }

    public ChoiceHomeAdapter(RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener) {
        this.glide = glide;
        this.itemClickListener = itemClickListener;
        // Both providers receive the same listener, once from the argument and once from the field
        // just set.
        addItemProvider(new BigCardItemProvider(glide, itemClickListener));
        addItemProvider(new SmallCardItemProvider(glide, this.itemClickListener));
    }
}

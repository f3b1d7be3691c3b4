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
/**
 * Each card's numeric type picks the provider that lays it out, big or small.
 */
public final class ChoiceHomeAdapter extends BaseProviderMultiAdapter<ChoiceCardInfo> implements LoadMoreModule {
    private final RequestManager glide;
    private Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener;

    public static final class DiffCallback extends DiffUtil.ItemCallback<ChoiceCardInfo> {
        public boolean areContentsTheSame(ChoiceCardInfo oldItem, ChoiceCardInfo newItem) {
            // Cards match in content when id, type, name and game count agree. Edits inside games
            // that keep the count do not rebind the card.
            if (oldItem.getCardId() == newItem.getCardId() && Intrinsics.areEqual(oldItem.getCardType(), newItem.getCardType()) && Intrinsics.areEqual(oldItem.getCardName(), newItem.getCardName())) {
                List<ChoiceGameInfo> gameList = oldItem.getGameList();
                Integer num = null;
                Integer valueOf = gameList == null ? null : Integer.valueOf(gameList.size());
                List<ChoiceGameInfo> gameList2 = newItem.getGameList();
                if (gameList2 != null) {
                    num = Integer.valueOf(gameList2.size());
                }
                // Two null game lists count as equal.
                if (Intrinsics.areEqual(valueOf, num)) {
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
        // cardType must parse as an integer, or this throws NumberFormatException.
        return Integer.parseInt(list.get(pos).getCardType());
    }

    public final void submitData(List<ChoiceCardInfo> list, boolean reset) {
        // Works on a copy, so later edits to the caller's list do not reach the adapter.
        ArrayList<ChoiceCardInfo> arrayList = new ArrayList<>();
        if (!list.isEmpty()) {
            arrayList.addAll(list);
        }
        if (reset) {
            // A reset swaps the list in without diffing.
            setNewInstance(arrayList);
            return;
        }
        DiffCallback diffCallback = new DiffCallback();
        List<ChoiceCardInfo> data = getData();
        // The diff runs against the data currently shown.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ListDiffCallback(data, arrayList, diffCallback));
        setDiffNewData(calculateDiff, arrayList);
    }

    public ChoiceHomeAdapter(RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener) {
        this.glide = glide;
        this.itemClickListener = itemClickListener;
        addItemProvider(new BigCardItemProvider(glide, itemClickListener));
        addItemProvider(new SmallCardItemProvider(glide, this.itemClickListener));
    }
}

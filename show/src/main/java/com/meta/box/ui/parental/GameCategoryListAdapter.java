/*
 * Shows a list of game categories, each row with its name and a lock toggle whose icon,
 * background, text color and label follow the item's lock state. Rows are compared through
 * DIFF_CALLBACK, so a new list rebinds only rows whose name, id or lock state changed. A tap on
 * the toggle never changes the lock state here. It either shows a minimum-count toast or passes
 * the row's current position to the callback set through setCategoryLockCallback, so any new lock
 * state has to come back as new data.
 */
package com.meta.box.ui.parental;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.util.extension.CoroutineUtils;
import me.drakeet.support.toast.ToastCompat;

import com.meta.box.data.model.parental.GameCategoryInfo;
import com.meta.box.databinding.ItemGameCategoryListViewBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GameCategoryListAdapter extends BaseDifferAdapter<GameCategoryInfo, ItemGameCategoryListViewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the adapter position of a tapped row. While it is null, taps that pass the minimum
     * check do nothing.
     */
    private Function1<? super Integer, Unit> categoryLockCallback;
    /**
     * Items are matched by tag name and tag id. Contents also compare the lock state, so a row
     * whose lock state alone changes is rebound.
     */
    private static final DiffUtil.ItemCallback<GameCategoryInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameCategoryInfo>() {
        @Override
        public boolean areContentsTheSame(GameCategoryInfo oldItem, GameCategoryInfo newItem) {
            return Intrinsics.areEqual(oldItem.getTagName(), newItem.getTagName()) && oldItem.getTagId() == newItem.getTagId() && oldItem.isLock() == newItem.isLock();
        }

        @Override
        public boolean areItemsTheSame(GameCategoryInfo oldItem, GameCategoryInfo newItem) {
            return Intrinsics.areEqual(oldItem.getTagName(), newItem.getTagName()) && oldItem.getTagId() == newItem.getTagId();
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Hands the shared diff callback to the base adapter, which uses it whenever a new list is
     * submitted.
     */
    public GameCategoryListAdapter() {
        super(DIFF_CALLBACK);
    }

    public final Function1<Integer, Unit> getCategoryLockCallback() {
        // An unchecked cast that narrows the stored wildcard type; callers only ever pass an
        // Integer position into it.
        return (Function1<Integer, Unit>) this.categoryLockCallback;
    }

    public final void setCategoryLockCallback(Function1<? super Integer, Unit> callback) {
        this.categoryLockCallback = callback;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryListViewBinding> baseVBViewHolder, final GameCategoryInfo gameCategoryInfo) {
        baseVBViewHolder.binding.tvCategoryName.setText(gameCategoryInfo.getTagName());
        // Sets the gap between the lock icon and its label to 3 dp, converted to pixels.
        baseVBViewHolder.binding.tvLock.setCompoundDrawablePadding(CoroutineUtils.dp(3));
        if (gameCategoryInfo.isLock()) {
            baseVBViewHolder.binding.tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_lock), null, null, null);
            baseVBViewHolder.binding.tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_lock));
            baseVBViewHolder.binding.tvLock.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            baseVBViewHolder.binding.tvLock.setText(getContext().getString(R.string.parental_game_lock));
        } else {
            baseVBViewHolder.binding.tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_unlock), null, null, null);
            baseVBViewHolder.binding.tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_unlock));
            baseVBViewHolder.binding.tvLock.setTextColor(Color.parseColor("#FFA464"));
            baseVBViewHolder.binding.tvLock.setText(getContext().getString(R.string.parental_game_unlock));
        }
        TextView tvLock = baseVBViewHolder.binding.tvLock;
        // The listener is registered again on each bind and captures this row's item, so a
        // recycled view reports the item it shows now.
        CoroutineUtils.setOnClick(tvLock, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // locking is refused once too few categories would remain unlocked
                if (!gameCategoryInfo.isLock() && GameCategoryListAdapter.this.getUnLockCount() <= 5) {
                    // With six unlocked categories, tapping an unlocked row passes (6 > 5) and
                    // reaches the callback; with five, this toast shows instead. A tap on a locked
                    // row skips the count and goes straight to the callback.
                    Context context = GameCategoryListAdapter.this.getContext();
                    ToastCompat.makeText(context, R.string.parental_game_category_min, 0).show();
                } else {
                    Function1<Integer, Unit> categoryLockCallback = GameCategoryListAdapter.this.getCategoryLockCallback();
                    if (categoryLockCallback != null) {
                        // The position is looked up at tap time rather than at bind time, so it
                        // stays correct after inserts or removals shift rows.
                        categoryLockCallback.invoke(Integer.valueOf(GameCategoryListAdapter.this.getItemPosition(gameCategoryInfo)));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public ItemGameCategoryListViewBinding viewBinding(ViewGroup viewGroup, int i) {
        return (ItemGameCategoryListViewBinding) CoroutineUtils.viewBinding(viewGroup, InflaterFunction.INSTANCE);
    }

    /**
     * Counts unlocked items across the whole data list, not just the visible rows; it returns 0
     * for an empty list and runs again on every qualifying tap.
     */
    final int getUnLockCount() {
        int unLockCount = 0;
        for (GameCategoryInfo gameCategoryInfo : getData()) {
            if (!gameCategoryInfo.isLock()) {
                unLockCount++;
            }
        }
        return unLockCount;
    }

    /**
     * Function reference to the generated binding's static inflate method, passed to the shared
     * viewBinding helper, which calls it with an inflater, a parent and an attach flag.
     */
    public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflaterFunction INSTANCE = new InflaterFunction();

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater) inflaterArg;
            ViewGroup group = (ViewGroup) parentArg;
            // Unboxes the flag, so a null attach argument would throw NullPointerException.
            boolean booleanValue = (Boolean) attachArg;
            return ItemGameCategoryListViewBinding.inflate(inflater, group, booleanValue);
        }

        public InflaterFunction() {
            // Arity 3, the owner class, the method name and its JVM signature describe the
            // referenced inflate method; the last argument is a flags value of 0.
            super(3, ItemGameCategoryListViewBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryListViewBinding;",
                    0);
        }
    }
}

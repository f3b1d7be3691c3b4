/*
 * Shows game search history rows, each with a rounded icon, a name and a lock label. The list is
 * driven by a DiffUtil differ that matches items by gameId. Clicks on the lock label pass the
 * item's current position to gameLockCallback. The adapter never changes lock state itself; the
 * caller must submit a list with the new isLock value, which fails areContentsTheSame and rebinds
 * the row. The injected Glide RequestManager loads the icons, and LoadMoreModule adds paging
 * support.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameCategoryHistoryListAdapter extends BaseDifferAdapter<GameManagerSearchHistoryInfo, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * One static callback is shared by every instance and passed to the differ in the constructor.
     */
    private static final DiffUtil.ItemCallback<GameManagerSearchHistoryInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameManagerSearchHistoryInfo>() {
        @Override
        public boolean areItemsTheSame(GameManagerSearchHistoryInfo oldItem, GameManagerSearchHistoryInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows with the same gameId are treated as the same row, and the differ then moves or
            // rebinds them rather than removing and inserting.
            return oldItem.getGameId() == newItem.getGameId();
        }

        @Override
        public boolean areContentsTheSame(GameManagerSearchHistoryInfo oldItem, GameManagerSearchHistoryInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only gameId, name, package name, icon URL and lock state count here. A change to any
            // other field does not make DiffUtil rebind the row.
            return oldItem.getGameId() == newItem.getGameId() && Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && oldItem.isLock() == newItem.isLock();
        }
    };
    private final RequestManager glide;
    /**
     * Stays null until set. While it is null, lock clicks do nothing.
     */
    private Function1<? super Integer, Unit> gameLockCallback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public GameCategoryHistoryListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        this.glide = requestManager;
    }

    public final Function1<Integer, Unit> getGameLockCallback() {
        return (Function1<Integer, Unit>) this.gameLockCallback;
    }

    public final void setGameLockCallback(Function1<? super Integer, Unit> callback) {
        this.gameLockCallback = callback;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(gameManagerSearchHistoryInfo, "item");
        baseVBViewHolder.binding.tvName.setText(gameManagerSearchHistoryInfo.getName());
        // Shows the same placeholder while loading and on failure, and rounds the corners by 12dp
        // converted to pixels.
        this.glide.load(gameManagerSearchHistoryInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).error(R.drawable.placeholder_corner_12).transform(new RoundedCorners(CoroutineUtils.dp(12))).into(baseVBViewHolder.binding.ivIcon);
        // Sets a 3dp gap between the lock icon and its text.
        baseVBViewHolder.binding.tvLock.setCompoundDrawablePadding(CoroutineUtils.dp(3));
        // Both branches set the drawable, background, colour and text, so a recycled holder from
        // the other state is fully reset.
        if (gameManagerSearchHistoryInfo.isLock()) {
            baseVBViewHolder.binding.tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_lock), (Drawable) null, (Drawable) null, (Drawable) null);
            baseVBViewHolder.binding.tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_lock));
            baseVBViewHolder.binding.tvLock.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            baseVBViewHolder.binding.tvLock.setText(getContext().getString(R.string.parental_game_lock));
        } else {
            baseVBViewHolder.binding.tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_unlock), (Drawable) null, (Drawable) null, (Drawable) null);
            baseVBViewHolder.binding.tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_unlock));
            baseVBViewHolder.binding.tvLock.setTextColor(Color.parseColor("#FFA464"));
            baseVBViewHolder.binding.tvLock.setText(getContext().getString(R.string.parental_game_unlock));
        }
        TextView tvLock = baseVBViewHolder.binding.tvLock;
        Intrinsics.checkNotNullExpressionValue(tvLock, "holder.binding.tvLock");
        // Reports the clicked item's position to the lock callback
        final class LockClickListener extends Lambda implements Function1 {
            public LockClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The callback is read at click time, not bind time, so one set after binding
                // still receives clicks.
                Function1<Integer, Unit> gameLockCallback = GameCategoryHistoryListAdapter.this.getGameLockCallback();
                if (gameLockCallback != null) {
                    // The position is looked up on each click from the captured item, so it
                    // reflects moves made after the row was bound.
                    gameLockCallback.invoke(GameCategoryHistoryListAdapter.this.getItemPosition(gameManagerSearchHistoryInfo));
                }
                return Unit.INSTANCE;
            }
        }
        // Each bind installs a new listener that captures the item being bound.
        CoroutineUtils.setSafeClickListener(tvLock, 0, new LockClickListener(), 1);
    }

    @Override
    public ItemGameCategoryRecentListViewBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates through the function-reference singleton, which forwards the inflater, the
        // parent and the attach flag to the generated inflate method.
        return (ItemGameCategoryRecentListViewBinding) CoroutineUtils.inflateBinding(viewGroup, GameCategoryHistoryListAdapterInflater.INSTANCE);
    }
}

/*
 * Binds search results for the parental game-lock screen into list rows and turns taps on each
 * row's lock label into a position callback. The constructor takes a Glide request manager for
 * icons and a flag that picks which display name to show, while DIFF_CALLBACK drives list updates
 * through the differ base class. convert fills each row. Taps reach the owner only after it
 * assigns gameLockCallback, and until then they do nothing. viewBinding creates rows through
 * InflaterFunction, which adapts the generated inflate method to a three-argument function.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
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

public final class GameCategorySearchListAdapter extends BaseDifferAdapter<SearchGameDisplayInfo, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Items match when their game ids are equal. Contents match only when id, rating, display
     * name, description, file size and icon URL all agree. The lock flag is not compared, so a
     * change to the lock alone leaves contents equal, and the fragment refreshes such rows itself
     * with notifyItemChanged.
     */
    private static final DiffUtil.ItemCallback<SearchGameDisplayInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchGameDisplayInfo>() {
        public boolean areContentsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId() && oldItem.getGameInfo().getRating() == newItem.getGameInfo().getRating() && Intrinsics.areEqual(oldItem.getGameInfo().getDisplayName(), newItem.getGameInfo().getDisplayName()) && Intrinsics.areEqual(oldItem.getGameInfo().getDescription(), newItem.getGameInfo().getDescription()) && oldItem.getGameInfo().getFileSize() == newItem.getGameInfo().getFileSize() && Intrinsics.areEqual(oldItem.getGameInfo().getIconUrl(), newItem.getGameInfo().getIconUrl());
        }

        public boolean areItemsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId();
        }
    };
    private final RequestManager glide;
    /**
     * Null until the owner sets it; it receives the adapter position of the row whose lock label
     * was tapped.
     */
    private Function1<? super Integer, Unit> gameLockCallback;
    /**
     * When true, rows show the display name held on the search result itself; when false, they
     * show the one on its nested game info.
     */
    private final boolean isFromRelate;

    public GameCategorySearchListAdapter(RequestManager requestManager, boolean z) {
        super(DIFF_CALLBACK);
        this.glide = requestManager;
        this.isFromRelate = z;
    }

    public final Function1<Integer, Unit> getGameLockCallback() {
        return (Function1<Integer, Unit>) this.gameLockCallback;
    }

    public final void setGameLockCallback(Function1<? super Integer, Unit> callback) {
        this.gameLockCallback = callback;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, SearchGameDisplayInfo searchGameDisplayInfo) {
        if (this.isFromRelate) {
            baseVBViewHolder.binding.tvName.setText(searchGameDisplayInfo.getDisplayName());
        } else {
            baseVBViewHolder.binding.tvName.setText(searchGameDisplayInfo.getGameInfo().getDisplayName());
        }
        // The same rounded placeholder is shown while the icon loads and if it fails, and the
        // loaded icon gets its corners rounded by CoroutineUtils.dp(12).
        this.glide.load(searchGameDisplayInfo.getGameInfo().getIconUrl()).placeholder(R.drawable.placeholder_corner_12).error(R.drawable.placeholder_corner_12).transform(new RoundedCorners(CoroutineUtils.dp(12))).into(baseVBViewHolder.binding.ivIcon);
        baseVBViewHolder.binding.tvLock.setCompoundDrawablePadding(CoroutineUtils.dp(3));
        // Both branches set the drawable, background, text color and text, so a recycled row never
        // keeps the look of the other lock state.
        if (searchGameDisplayInfo.getGameInfo().isLock()) {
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
        // tapping the lock label reports the item's position to the lock callback
        CoroutineUtils.setThrottledClickListener(tvLock, 0, view -> {
            Function1<Integer, Unit> callback = getGameLockCallback();
            if (callback != null) {
                // The position is looked up from the item at tap time rather than captured at bind
                // time, so it still points at this item after rows above it are inserted or
                // removed.
                callback.invoke(getItemPosition(searchGameDisplayInfo));
            }
            return Unit.INSTANCE;
        }, 1);
    }

    @Override
    public ItemGameCategoryRecentListViewBinding viewBinding(ViewGroup viewGroup, int i) {
        // Inflation goes through InflaterFunction.INSTANCE, so the viewType argument is not used
        // and every row has the same layout.
        return (ItemGameCategoryRecentListViewBinding) CoroutineUtils.createViewBinding(viewGroup, InflaterFunction.INSTANCE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Function reference to ItemGameCategoryRecentListViewBinding.inflate; invoke casts its three
     * untyped arguments to inflater, parent and attach flag and forwards them unchanged.
     */
    public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflaterFunction INSTANCE = new InflaterFunction();

        public InflaterFunction() {
            super(3, ItemGameCategoryRecentListViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;", 0);
        }

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            return ItemGameCategoryRecentListViewBinding.inflate((LayoutInflater) inflaterArg, (ViewGroup) parentArg, ((Boolean) attachArg).booleanValue());
        }
    }
}

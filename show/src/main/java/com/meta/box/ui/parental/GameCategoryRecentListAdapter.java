/*
 * Shows a list of recently played games that supports load-more paging through LoadMoreModule.
 * Each row holds the game's name, a colored played-time line, a rounded icon loaded through the
 * supplied Glide request manager and a lock toggle styled from the item's lock state. A tap on the
 * toggle only reports the row's position to the callback from setGameLockCallback. Unlike the
 * category list, no minimum unlocked count is checked, and the adapter never changes the lock
 * state itself.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.base.util.TextBuilder;
import com.meta.box.util.extension.CoroutineUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GameCategoryRecentListAdapter extends BaseAdapter<MyGameItem, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    /**
     * The two colors are parsed once in the constructor and reused for every bound row instead of
     * being parsed again on each bind.
     */
    private final int color4D080D2D;
    private final int colorFF7210;
    /**
     * The request manager is supplied by the owner and used for every icon load in this list.
     */
    private final RequestManager glide;
    private Function1<? super Integer, Unit> gameLockCallback;

    public GameCategoryRecentListAdapter(RequestManager requestManager) {
        super(null, 1, null);
        this.glide = requestManager;
        this.colorFF7210 = Color.parseColor("#FF7210");
        this.color4D080D2D = Color.parseColor("#4D080D2D");
    }

    public final Function1<Integer, Unit> getGameLockCallback() {
        // An unchecked cast that narrows the stored wildcard type; only Integer positions are ever
        // passed in.
        return (Function1<Integer, Unit>) this.gameLockCallback;
    }

    public final void setGameLockCallback(Function1<? super Integer, Unit> callback) {
        this.gameLockCallback = callback;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, final MyGameItem myGameItem) {
        baseVBViewHolder.binding.tvName.setText(myGameItem.getName());
        TextView tvInfo = baseVBViewHolder.binding.tvInfo;
        // Builds the played-time line as fixed text, then the duration value, then a unit word,
        // with color calls between the pieces, and sets the result once.
        TextBuilder textBuilder = new TextBuilder();
        textBuilder.append("玩了");
        textBuilder.color(this.color4D080D2D);
        // Integer division by 60 drops the remainder: a duration of 150 shows as 2, and anything
        // under 60 shows as 0.
        textBuilder.append(String.valueOf(myGameItem.getEntity().getDuration() / 60));
        textBuilder.color(this.colorFF7210);
        textBuilder.append("分钟");
        textBuilder.color(this.color4D080D2D);
        tvInfo.setText(textBuilder.text);
        // The same placeholder is shown while loading and on error, and the corners are rounded by
        // 10 dp converted to pixels.
        this.glide.load(myGameItem.getEntity().getIconUrl()).placeholder(R.drawable.placeholder_corner_10).error(R.drawable.placeholder_corner_10).transform(new RoundedCorners(CoroutineUtils.dp(10))).into(baseVBViewHolder.binding.ivIcon);
        baseVBViewHolder.binding.tvLock.setCompoundDrawablePadding(CoroutineUtils.dp(3));
        if (myGameItem.isLock()) {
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
        // Re-registered on each bind with this row's item captured, so a recycled view reports its
        // current item.
        CoroutineUtils.setOnClick(tvLock, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Function1<Integer, Unit> gameLockCallback = GameCategoryRecentListAdapter.this.getGameLockCallback();
                if (gameLockCallback != null) {
                    // The position is resolved at tap time, so it stays correct after rows shift.
                    // When no callback is set, the tap is ignored.
                    gameLockCallback.invoke(Integer.valueOf(GameCategoryRecentListAdapter.this.getItemPosition(myGameItem)));
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public ItemGameCategoryRecentListViewBinding viewBinding(ViewGroup viewGroup, int i) {
        return (ItemGameCategoryRecentListViewBinding) CoroutineUtils.viewBinding(viewGroup, InflaterFunction.INSTANCE);
    }

    /**
     * Function reference to the generated row binding's static inflate, used by the shared
     * viewBinding helper above.
     */
    public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflaterFunction INSTANCE = new InflaterFunction();

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater) inflaterArg;
            ViewGroup group = (ViewGroup) parentArg;
            // Unboxing means a null attach argument would throw NullPointerException.
            boolean booleanValue = (Boolean) attachArg;
            return ItemGameCategoryRecentListViewBinding.inflate(inflater, group, booleanValue);
        }

        public InflaterFunction() {
            // Arity 3, the owner class, the method name and its JVM signature identify the
            // referenced inflate method; the flags value is 0.
            super(3, ItemGameCategoryRecentListViewBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;",
                    0);
        }
    }
}

/*
 * Shows a score row from 0 to 10 as an 11-column grid list and holds the chosen score.
 * ScoreAdapter renders labels and dividers, while touches on the list go to a ScoreTouchListener
 * built with this view. A partial rebind with the "payloads_score_change" payload compares each
 * item's position against score to mark it selected. The score starts at -1, so no item is
 * selected until it changes.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.box.ui.score.ScoreTouchListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.databinding.ItemNpsScoreBinding;
import com.meta.box.databinding.NpsViewNumScoreBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NumScoreView extends FrameLayout {

    public NpsViewNumScoreBinding binding;
    public ScoreAdapter adapter;
    /**
     * -1 means no choice, because every item position is 0 or more and the selection test is score
     * >= position.
     */
    public int score = -1;
    public static final int MIN_SCORE = 0;
    /**
     * Stays null until setScoreChangeListener is called.
     */
    public ScoreChangeListener scoreChangeListener;
    public final int[] location = new int[2];

    public final int getScore() {
        return score;
    }


    public NumScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        NpsViewNumScoreBinding inflatedBinding = NpsViewNumScoreBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context), this, true)");
        binding = inflatedBinding;

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Intrinsics.checkNotNullParameter(context2, "context");
        DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        int screenWidth = displayMetrics.widthPixels;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        Intrinsics.checkNotNullParameter(context3, "context");
        DisplayMetrics displayMetrics2 = context3.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics2, "context.resources.displayMetrics");
        // The + 0.5f rounds the dp-to-pixel value, and only that value is divided by 11. Example:
        // density 2 gives 104.5, so 104, then 104 / 11 = 9, making itemWidth the screen width
        // minus 9.
        int itemWidth = screenWidth - ((int) ((52 * displayMetrics2.density) + 0.5f)) / 11;

        // The values 0 to 10 match their list positions, which the selection test depends on.
        adapter = new ScoreAdapter(CollectionsKt.mutableListOf(MIN_SCORE, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), itemWidth);
        // Eleven spans in a vertical grid place all eleven scores in a single row.
        binding.rvScoreContent.setLayoutManager(new GridLayoutManager(getContext(), 11, RecyclerView.VERTICAL, false));
        RecyclerView rvScoreContent = binding.rvScoreContent;
        ScoreAdapter scoreAdapter = adapter;
        if (scoreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        rvScoreContent.setAdapter(scoreAdapter);
        // Touches on the list are handled by ScoreTouchListener, which receives this view.
        binding.rvScoreContent.setOnTouchListener(new ScoreTouchListener(this));
    }

    public final void setScoreChangeListener(ScoreChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        scoreChangeListener = listener;
    }

    public interface ScoreChangeListener {
        void onScoreChanged(int score);
    }

    /**
     * 只负责显示, 不处理点击事件
     */
    public final class ScoreAdapter extends BaseAdapter {

        public ScoreAdapter(List<Integer> data, int itemWidth) {
            super(data);
            Intrinsics.checkNotNullParameter(NumScoreView.this, "this$0");
            Intrinsics.checkNotNullParameter(data, "data");
        }

        /**
         * Bridges the untyped base callback to the int overload; each item must be a Number.
         */
        @Override
        public void convert(BaseViewHolder holder, Object item) {
            convert((BaseVBViewHolder) holder, ((Number) item).intValue());
        }

        /**
         * Same bridge for partial binds that carry payloads.
         */
        @Override
        public void convert(BaseViewHolder holder, Object item, List payloads) {
            convert((BaseVBViewHolder) holder, ((Number) item).intValue(), payloads);
        }

        /**
         * The item view is inflated without attaching, so the RecyclerView can attach it itself.
         */
        @Override
        public ItemNpsScoreBinding viewBinding(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemNpsScoreBinding binding = ItemNpsScoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            return binding;
        }

        /**
         * Full bind: sets the label and hides the divider on the last item only.
         */
        public void convert(BaseVBViewHolder<ItemNpsScoreBinding> holder, int item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.binding.tvScore.setText(String.valueOf(item));
            // Compares the position reported for this value with the data's last index. Item 10 is
            // at index 10, so its divider is hidden.
            boolean last = getItemPosition(item) == CollectionsKt.getLastIndex(getData());
            View viewDiv = holder.binding.viewDiv;
            Intrinsics.checkNotNullExpressionValue(viewDiv, "holder.binding.viewDiv");
            boolean visibility = true;
            boolean show = !last;
            if (!show) {
                visibility = false;
            }
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            viewDiv.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
            holder.binding.tvScore.setText(String.valueOf(item));
        }

        public void convert(BaseVBViewHolder<ItemNpsScoreBinding> holder, int item, List<? extends Object> payloads) {
            boolean selected;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // An empty payload list changes nothing in this overload.
            if (payloads.isEmpty()) {
                return;
            }
            if (payloads.contains("payloads_score_change")) {
                // Example: score 7 selects items 0 through 7; score -1 selects none.
                selected = NumScoreView.this.getScore() >= getItemPosition(Integer.valueOf(item));
                View viewDiv = holder.binding.viewDiv;
                Intrinsics.checkNotNullExpressionValue(viewDiv, "holder.binding.viewDiv");
                // The divider stays visible only for an item that is neither selected nor last.
                // With score 4, items 0 to 4 and item 10 hide it, and items 5 to 9 show it.
                viewDiv.setVisibility((!selected && getItemPosition(Integer.valueOf(item)) != CollectionsKt.getLastIndex(getData()) ? 0 : 1) != 0 ? View.INVISIBLE : View.VISIBLE);
                holder.binding.tvScore.setSelected(selected);
            }
        }
    }
}

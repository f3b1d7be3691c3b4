/*
 * Shows a list of strings in a RecyclerView, one plain white TextView per entry, and leaves
 * ListAdapter to work out which rows changed each time a new list is submitted.
 */
package com.meta.analytics.preivew;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventPreviewListAdapter
        extends ListAdapter<String, EventPreviewListAdapter.ItemViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * Both checks use null-safe equality, so a row is matched only by its exact text: an edited
     * string counts as one row removed and another inserted, and equal duplicates count as the
     * same item.
     */
    private static final DiffUtil.ItemCallback<String> DIFF = new DiffUtil.ItemCallback<String>() {

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public EventPreviewListAdapter() {
        super(DIFF);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.getView().setText(getItem(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 0xFFFFFFFF is fully opaque white in ARGB; the padding values are raw pixels, not
        // density-scaled: 20 on the left, 10 above and below, none on the right.
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(20, 10, 0, 10);
        return new ItemViewHolder(view);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView view;

        public ItemViewHolder(TextView view) {
            super(view);
            this.view = view;
        }

        public final TextView getView() {
            return view;
        }

    }

}

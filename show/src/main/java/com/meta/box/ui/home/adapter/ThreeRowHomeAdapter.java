/*
 * Binds recommended games into rows with a name label and a rounded icon, and rebinds only the
 * changed part when a diff reports a name or icon change. The diff callback matches rows by game
 * id and compares four fields. When they differ, getChangePayload builds a list of change tags.
 * The payload overload of convert reads those tags and calls setDisplayName or setIcon alone,
 * while the plain convert calls both. Attach and detach reporting is inherited from
 * BaseHomeAdapter.
 */
package com.meta.box.ui.home.adapter;

import timber.log.Timber;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.databinding.AdapterHomeBinding;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ThreeRowHomeAdapter extends BaseHomeAdapter<AdapterHomeBinding> {
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Glide request manager supplied by the caller; every icon load in setIcon goes through it.
     */
    private final RequestManager glide;
    /**
     * Rows are matched by game id; a matched row counts as changed if its display name, icon URL,
     * image or tag list differs.
     */
    private static final DiffUtil.ItemCallback<RecommendGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<RecommendGameInfo>() {
        @Override  // androidx.recyclerview.widget.DiffUtil$ItemCallback
        public boolean areContentsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) && Intrinsics.areEqual(oldItem.getTagVos(), newItem.getTagVos());
        }

        @Override  // androidx.recyclerview.widget.DiffUtil$ItemCallback
        public boolean areItemsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        // Only name and icon changes become payload entries. A change limited to image or tags
        // yields null rather than an empty list, so no partial payload is produced for it.
        @Override  // androidx.recyclerview.widget.DiffUtil$ItemCallback
        public Object getChangePayload(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            // DiffUtil calls this only for pairs that have the same id and different contents. So
            // at least one of name, icon URL, image or tag list has changed here.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            Timber.e("getChangePayload, " + oldItem.getDisplayName(), new Object[0]);
            ArrayList changes = new ArrayList();
            if(!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                changes.add("CHANGED_DISPLAY_NAME");
                Timber.d("getChangePayload, CHANGED_DISPLAY_NAME", new Object[0]);
            }
            if(!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                changes.add("CHANGED_ICON");
                Timber.d("getChangePayload, CHANGED_ICON", new Object[0]);
            }
            return changes.isEmpty() ? null : changes;
        }
    };

    public ThreeRowHomeAdapter(RequestManager glide) {
        // Every instance shares this one static callback, which keeps no state between calls.
        super(ThreeRowHomeAdapter.DIFF_CALLBACK);
        this.glide = glide;
    }

    private final void setDisplayName(BaseVBViewHolder<AdapterHomeBinding> holder, RecommendGameInfo info) {
        holder.binding.tvGameName.setText(info.getDisplayName());
    }

    private final void setIcon(BaseVBViewHolder<AdapterHomeBinding> holder, RecommendGameInfo info) {
        // 16dp corner radius converted to pixels
        Context context = this.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 16dp to pixels, rounding to nearest: density 2.75 gives 44.0 + 0.5 = 44.5,
        // truncated to 44px.
        int radius = (int) (displayMetrics.density * 16.0f + 0.5f);
        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row stops showing the previous game's icon once this load starts.
        this.glide.load(info.getIconUrl()).placeholder(R.drawable.placeholder_corner_16).transform(new RoundedCorners(radius)).into(holder.binding.iv);
    }

    @Override
    public AdapterHomeBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds row views itself; parent is passed so
        // the layout params from the XML are still applied.
        AdapterHomeBinding binding = AdapterHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return binding;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> holder, RecommendGameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Both parts are bound through the same helpers the payload path uses, so a full bind and
        // a partial rebind set the views the same way.
        this.setDisplayName(holder, item);
        this.setIcon(holder, item);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> holder, RecommendGameInfo item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // This overload binds nothing when there are no payloads.
        if(payloads.isEmpty()) {
            return;
        }
        // Only the first payload is read; any further entries in the list are ignored.
        Object payload = payloads.get(0);
        // A payload of any other type leaves the row unchanged here.
        ArrayList changes = payload instanceof ArrayList ? ((ArrayList)payload) : null;
        if(changes == null || changes.isEmpty()) {
            return;
        }
        // The strings matched here must stay identical to the ones getChangePayload adds, or that
        // part is never rebound.
        for(Object change: changes) {
            // Tags are handled in list order, and each entry matches at most one tag, hence the
            // continue. For example, ["CHANGED_DISPLAY_NAME", "CHANGED_ICON"] from
            // getChangePayload calls setDisplayName and then setIcon.
            if(Intrinsics.areEqual(change, "CHANGED_ICON")) {
                this.setIcon(holder, item);
                continue;
            }
            if(Intrinsics.areEqual(change, "CHANGED_DISPLAY_NAME")) {
                this.setDisplayName(holder, item);
            }
        }
        Timber.d("convert payload:" + changes, new Object[0]);
    }
}

/*
 * Binds recommended games into icon-and-name cells for the floating ball panel. The landscape flag
 * given at construction picks both the item layout and the corner radius. A DiffUtil callback
 * matches items by id. When the name or icon URL changes, it hands over a list of change keys as
 * the payload, and the payload variant of convert then redoes only the name text or only the Glide
 * icon load. Corner radii in pixels are worked out lazily from the adapter's context.
 */
package com.meta.box.ui.floatingball;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.databinding.AdapterFloatingBallPanelIconPortraitBinding;
import com.meta.box.databinding.AdapterFloatingBallPanelRelatedIconBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameIconNameLayout;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class RecommendRelatedAdapter extends BaseDifferAdapter<RecommendGameInfo, ViewBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String PAYLOAD_DISPLAY_NAME = "PAYLOAD_DISPLAY_NAME";
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    /**
     * Identity is the game id, while content is the display name plus the icon URL, so a renamed
     * game keeps its cell and gets a partial rebind instead of a remove and insert.
     */
    private static final DiffUtil.ItemCallback<RecommendGameInfo> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<RecommendGameInfo>() {
        @Override
        public boolean areContentsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())
                    && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl());
        }

        @Override
        public boolean areItemsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        // Reports which parts changed so only those views are rebound
        @Override
        public Object getChangePayload(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            // Each changed field adds its key; for example, only a new icon URL yields
            // [PAYLOAD_ICON_URL], which makes convert reload the image and leave the name alone.
            ArrayList<String> changes = new ArrayList<>();
            if (!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                changes.add(PAYLOAD_DISPLAY_NAME);
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                changes.add(PAYLOAD_ICON_URL);
            }
            // Null rather than an empty list tells the differ there is no partial payload to
            // deliver.
            return changes.isEmpty() ? null : changes;
        }
    };
    private final Lazy dp8Delegate;
    private final Lazy dp12Delegate;

    private final RequestManager glide;
    private final boolean isLandscape;

    private final int getDp12() {
        return ((Number) this.dp12Delegate.getValue()).intValue();
    }

    private final int getDp8() {
        return ((Number) this.dp8Delegate.getValue()).intValue();
    }

    /** Converts 12dp to pixels with the adapter's context. */
    static final class Dp12Lambda extends Lambda<Integer> implements Function0<Integer> {
        final Object adapter;

        public Dp12Lambda(Object adapter) {
            super(0);
            this.adapter = adapter;
        }

        public final Integer invoke() {
            Context context = ((RecommendRelatedAdapter) this.adapter).getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Rounds to nearest by adding 0.5 before truncating: at density 2.75, 12 × 2.75 = 33,
            // plus 0.5 gives 33.5, stored as 33; at density 1.5 it is 18.5, stored as 18.
            return (int) ((displayMetrics.density * ((float) 12)) + 0.5f);
        }
    }

    /** Converts 8dp to pixels with the adapter's context. */
    static final class Dp8Lambda extends Lambda<Integer> implements Function0<Integer> {
        final Object adapter;

        public Dp8Lambda(Object adapter) {
            super(0);
            this.adapter = adapter;
        }

        public final Integer invoke() {
            Context context = ((RecommendRelatedAdapter) this.adapter).getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Same rounding as the 12dp case: density 2.75 gives 22.5, stored as 22, and density
            // 1.5 gives 12.5, stored as 12.
            return (int) ((displayMetrics.density * ((float) 8)) + 0.5f);
        }
    }

    public RecommendRelatedAdapter(RequestManager glide, boolean isLandscape) {
        super(DIFF_ITEM_CALLBACK);
        this.glide = glide;
        this.isLandscape = isLandscape;
        // The lambdas hold this adapter and call getContext only on first read, not during
        // construction, and the value is reused for every later bind.
        this.dp12Delegate = CoroutineUtils.lazy(new Dp12Lambda(this));
        this.dp8Delegate = CoroutineUtils.lazy(new Dp8Lambda(this));
    }

    /**
     * Both item layouts must contain a GameIconNameLayout with id layout, since this cast and the
     * one in updateIcon apply to whichever binding viewBinding inflated.
     */
    private final void updateDisplayName(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo info) {
        ((GameIconNameLayout) holder.getView(R.id.layout)).setName(info.getDisplayName());
    }

    private final void updateIcon(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo info) {
        // Landscape pairs the 8-corner placeholder with an 8dp rounded-corner transform, and
        // portrait pairs 12 with 12dp, so the placeholder and the loaded image share a shape.
        this.glide.load(info.getIconUrl()).placeholder(this.isLandscape ? R.drawable.placeholder_corner_8 : R.drawable.placeholder_corner_12).transform(new RoundedCorners(this.isLandscape ? getDp8() : getDp12())).into(((GameIconNameLayout) holder.getView(R.id.layout)).getIcon());
    }

    public ViewBinding viewBinding(ViewGroup parent, int viewType) {
        ViewBinding viewBinding;
        // Orientation is fixed per adapter, so every view type inflates the same layout and
        // viewType is not consulted.
        if (this.isLandscape) {
            AdapterFloatingBallPanelRelatedIconBinding landscapeBinding = AdapterFloatingBallPanelRelatedIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewBinding = landscapeBinding;
        } else {
            AdapterFloatingBallPanelIconPortraitBinding portraitBinding = AdapterFloatingBallPanelIconPortraitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewBinding = portraitBinding;
        }
        return viewBinding;
    }

    public void convert(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item) {
        updateDisplayName(holder, item);
        updateIcon(holder, item);
    }

    public void convert(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item, List<? extends Object> payloads) {
        // With no payloads this overload returns without touching the views.
        if (payloads.isEmpty()) {
            return;
        }
        // Only the first payload is read, and anything other than a non-empty ArrayList is
        // ignored; each known key triggers its matching update and unknown keys are skipped.
        Object payload = payloads.get(0);
        ArrayList changes = payload instanceof ArrayList ? (ArrayList) payload : null;
        boolean hasChanges = true;
        if (changes == null || changes.isEmpty()) {
            hasChanges = false;
        }
        if (hasChanges) {
            for (Object next : changes) {
                if (Intrinsics.areEqual(next, PAYLOAD_DISPLAY_NAME)) {
                    updateDisplayName(holder, item);
                } else if (Intrinsics.areEqual(PAYLOAD_ICON_URL, next)) {
                    updateIcon(holder, item);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

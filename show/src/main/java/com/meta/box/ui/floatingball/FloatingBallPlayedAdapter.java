/*
 * Binds played games into floating-ball panel cells, using a landscape or portrait layout with a
 * matching icon corner radius. Diffing matches games by ID, then compares name and icon URL. When
 * only those fields change, it emits payload tags, so the payload overload of convert refreshes
 * just those views. A full bind also reports the position and game to the caller's callback.
 */
package com.meta.box.ui.floatingball;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;


import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.databinding.AdapterFloatingBallPanelIconBinding;
import com.meta.box.databinding.AdapterFloatingBallPanelIconPortraitBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameIconNameLayout;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingBallPlayedAdapter extends BaseDifferAdapter<MyPlayedGame, ViewBinding> {
    private static final String PAYLOAD_DISPLAY_NAME = "PAYLOAD_DISPLAY_NAME";
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    public static final Companion Companion = new Companion(null);
    /**
     * Games with the same ID are the same row. Contents differ only when the name or icon URL
     * differs, which are the two fields the cell refreshes.
     */
    private static final DiffUtil.ItemCallback<MyPlayedGame> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<MyPlayedGame>() {
        @Override
        public boolean areItemsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            return oldItem.getGameId() == newItem.getGameId();
        }

        @Override
        public boolean areContentsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl());
        }

        @Override
        public Object getChangePayload(MyPlayedGame oldItem, MyPlayedGame newItem) {
            ArrayList payloadList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                payloadList.add("PAYLOAD_DISPLAY_NAME");
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                payloadList.add("PAYLOAD_ICON_URL");
            }
            // A name-only change yields [PAYLOAD_DISPLAY_NAME]. An empty list becomes null, which
            // means no payload.
            if (payloadList.isEmpty()) {
                return null;
            }
            return payloadList;
        }
    };
    private final RequestManager glide;
    private final boolean isLandscape;
    /**
     * Called with the holder's absolute adapter position and the game on each full bind. Payload
     * binds do not call it.
     */
    private final Function2<Integer, MyPlayedGame, Unit> showCallback;
    /**
     * Computed on first read and then cached. Kind 1 gives the 16dp radius used in landscape, and
     * kind 0 gives the 12dp radius used in portrait.
     */
    private final Lazy dp16Delegate = kotlin.LazyKt.lazy(new DpToPxProvider(1, this));
    private final Lazy dp12Delegate = kotlin.LazyKt.lazy(new DpToPxProvider(0, this));

    public FloatingBallPlayedAdapter(RequestManager glide, boolean isLandscape, Function2<? super Integer, ? super MyPlayedGame, Unit> showCallback) {
        super(DIFF_ITEM_CALLBACK);
        this.glide = glide;
        this.isLandscape = isLandscape;
        this.showCallback = (Function2<Integer, MyPlayedGame, Unit>) showCallback;
    }

    private final int getDp16() {
        return ((Number) this.dp16Delegate.getValue()).intValue();
    }

    private final int getDp12() {
        return ((Number) this.dp12Delegate.getValue()).intValue();
    }

    private final void updateDisplayName(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        GameIconNameLayout layout = (GameIconNameLayout) holder.getView(R.id.layout);
        layout.setName(item.getName());
    }

    private final void updateIcon(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        RequestManager requestManager = this.glide;
        // Landscape pairs the placeholder_corner_16 drawable with a 16dp RoundedCorners radius,
        // and portrait pairs the 12 variants.
        RequestBuilder apply = requestManager.load(item.getIconUrl()).placeholder(this.isLandscape ? R.drawable.placeholder_corner_16 : R.drawable.placeholder_corner_12).transform(new RoundedCorners(this.isLandscape ? getDp16() : getDp12()));
        apply.into(((GameIconNameLayout) holder.getView(R.id.layout)).getIcon());
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public ViewBinding viewBinding(ViewGroup parent, int viewType) {
        // The orientation flag is fixed at construction, so every cell of one adapter uses the
        // same binding class. updateDisplayName and updateIcon cast the R.id.layout view to
        // GameIconNameLayout in either binding.
        if (this.isLandscape) {
            return AdapterFloatingBallPanelIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        return AdapterFloatingBallPanelIconPortraitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        updateDisplayName(holder, item);
        updateIcon(holder, item);
        this.showCallback.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), item);
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item, List<? extends Object> payloads) {
        // Only the first payload is inspected, and only if it is an ArrayList like the one
        // getChangePayload builds. An empty payload list or any other payload type leaves the cell
        // unchanged here.
        if (!payloads.isEmpty()) {
            ArrayList list = null;
            Object obj = payloads.get(0);
            boolean hasPayloads = false;
            if (obj instanceof ArrayList) {
                list = (ArrayList) obj;
            }
            if (list != null && (!list.isEmpty())) {
                hasPayloads = true;
            }
            if (hasPayloads) {
                // Each tag refreshes its own part, so [PAYLOAD_DISPLAY_NAME, PAYLOAD_ICON_URL]
                // updates both name and icon, and unknown entries are ignored. Unlike the full
                // bind, this path never invokes showCallback.
                for (Object it : list) {
                    if (Intrinsics.areEqual(it, "PAYLOAD_DISPLAY_NAME")) {
                        updateDisplayName(holder, item);
                    } else if (Intrinsics.areEqual("PAYLOAD_ICON_URL", it)) {
                        updateIcon(holder, item);
                    }
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

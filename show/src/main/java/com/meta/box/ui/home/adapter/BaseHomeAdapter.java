/*
 * Base for home-feed adapters over RecommendGameInfo items that reports when an item's row enters
 * or leaves the window. On attach and detach it turns the holder's layout position into a data
 * index by subtracting the header count. It then looks up the item and, only if that item has a
 * non-empty CDN URL, calls the registered show or hide callback. Both callbacks are optional;
 * while unset, attach and detach do nothing beyond the base behaviour.
 */
package com.meta.box.ui.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class BaseHomeAdapter<T extends ViewBinding> extends BaseDifferAdapter<RecommendGameInfo, T> implements LoadMoreModule {
    public static final String CHANGED_DISPLAY_NAME = "CHANGED_DISPLAY_NAME";
    public static final String CHANGED_ICON = "CHANGED_ICON";
    public static final Companion Companion = new Companion(null);
    /**
     * Show callback, given the item and its data index (header rows excluded); null until
     * setItemShowListener is called.
     */
    private Function2<? super RecommendGameInfo, ? super Integer, Unit> itemShow;
    /**
     * Hide callback, given the item, the row's root view and its data index; null until
     * setItemHideListener is called.
     */
    private Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> itemHide;

    public BaseHomeAdapter(DiffUtil.ItemCallback<RecommendGameInfo> itemCallback) {
        super(itemCallback);
    }

    /**
     * Replaces any earlier hide callback; a null listener is rejected by the check rather than
     * clearing it.
     */
    public final void setItemHideListener(Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemHide = listener;
    }

    public final void setItemShowListener(Function2<? super RecommendGameInfo, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemShow = listener;
    }

    @Override
    public void onViewDetachedFromWindow(BaseVBViewHolder<T> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Subtracting headers makes the position index the data list; with one header, layout
        // position 3 becomes item index 2.
        int position = holder.getLayoutPosition() - this.getHeaderLayoutCount();
        // An index outside the list, such as -1 for a header row, gives null and ends the call
        // without a callback.
        RecommendGameInfo recommendGameInfo = this.getItemOrNull(position);
        if(recommendGameInfo == null) {
            return;
        }
        CharSequence cdnUrl = recommendGameInfo.getCdnUrl();
        // Items with a null or empty CDN URL report neither show nor hide events.
        if(cdnUrl == null || cdnUrl.length() == 0) {
            return;
        }
        Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> listener = this.itemHide;
        if(listener != null) {
            listener.invoke(recommendGameInfo, holder.itemView, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseVBViewHolder<T> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Same header-adjusted mapping as on detach, so show and hide report matching indices for
        // the same row.
        int position = holder.getLayoutPosition() - this.getHeaderLayoutCount();
        RecommendGameInfo recommendGameInfo = this.getItemOrNull(position);
        if(recommendGameInfo == null) {
            return;
        }
        CharSequence cdnUrl = recommendGameInfo.getCdnUrl();
        if(cdnUrl == null || cdnUrl.length() == 0) {
            return;
        }
        Function2<? super RecommendGameInfo, ? super Integer, Unit> listener = this.itemShow;
        if(listener != null) {
            listener.invoke(recommendGameInfo, position);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

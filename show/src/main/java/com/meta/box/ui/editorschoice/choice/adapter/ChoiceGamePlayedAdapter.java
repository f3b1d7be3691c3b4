/*
 * Binds a list of played games, each with an icon, a name and a loading progress, and uses
 * DiffUtil payloads to redraw only the parts that changed. A full bind calls updateIcon,
 * updateName and updatePercent, then passes the item and its data position to the optional
 * itemShow listener. A partial bind reads the first payload. A Float updates only the progress. A
 * list of change tags built by getChangePayload runs only the matching update methods. The
 * listener must be set with setItemShowListener before binding for it to receive calls.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.util.ProgressUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.databinding.AdapterChoicePlayedBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameLoadingView;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ChoiceGamePlayedAdapter extends BaseDifferAdapter<MyGameInfoEntity, AdapterChoicePlayedBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Games are matched by id. Their contents compare only load percent, icon URL and name, so
     * changes in other fields cause no rebind.
     */
    private static final DiffUtil.ItemCallback<MyGameInfoEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyGameInfoEntity>() {
        @Override
        public boolean areContentsTheSame(MyGameInfoEntity oldItem, MyGameInfoEntity newItem) {
            return oldItem.getLoadPercent() == newItem.getLoadPercent()
                    && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())
                    && Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areItemsTheSame(MyGameInfoEntity oldItem, MyGameInfoEntity newItem) {
            return oldItem.getGameId() == newItem.getGameId();
        }

        // Lists which parts of the item changed, or null when nothing did.
        @Override
        public Object getChangePayload(MyGameInfoEntity oldItem, MyGameInfoEntity newItem) {
            // The same three fields as areContentsTheSame are checked, so the list is non-empty
            // whenever the contents differ. For example, percent 0.2 to 0.5 with the same icon and
            // name gives [CHANGED_LOAD_PERCENT], and the partial bind then redraws only the
            // progress.
            ArrayList<String> list = new ArrayList<>();
            if (oldItem.getLoadPercent() != newItem.getLoadPercent()) {
                list.add(CHANGED_LOAD_PERCENT);
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                list.add(CHANGED_ICON);
            }
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                list.add(CHANGED_NAME);
            }
            return list.isEmpty() ? null : list;
        }
    };
    /**
     * Tag strings placed in payload lists and matched by equality in the payload overload of
     * convert.
     */
    private static final String CHANGED_ICON = "CHANGED_ICON";
    private static final String CHANGED_LOAD_PERCENT = "CHANGED_LOAD_PERCENT";
    private static final String CHANGED_NAME = "CHANGED_NAME";
    /**
     * Invoked on every full bind, so it fires again each time a holder is rebound, not just once
     * per item.
     */
    private Function2<? super MyGameInfoEntity, ? super Integer, Unit> itemShow;

    public ChoiceGamePlayedAdapter() {
        super(DIFF_CALLBACK);
    }

    private final void updateIcon(BaseVBViewHolder<AdapterChoicePlayedBinding> holder, MyGameInfoEntity item) {
        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // slot still waiting for its icon.
        BaseRequestOptions request = (RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView).load(item.getIconUrl()).error(R.drawable.placeholder_corner_13)).placeholder(R.drawable.placeholder_corner_13);
        Context context = getContext();
        // The +0.5 rounds to the nearest pixel before truncation: at density 2.75, 2.75*13+0.5 =
        // 36.25 gives 36 px.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 13dp corner radius in pixels
        int radius = (int) ((displayMetrics.density * 13.0f) + 0.5f);
        ((RequestBuilder) request.transform(new RoundedCorners(radius))).into(holder.binding.iv);
    }

    private final void updateName(BaseVBViewHolder<AdapterChoicePlayedBinding> holder, MyGameInfoEntity item) {
        holder.binding.tvGameName.setText(item.getName());
    }

    /**
     * loadPercent is a fraction. The icon is in full colour once any progress exists and greyscale
     * at 0 or below.
     */
    private final void updatePercent(BaseVBViewHolder<AdapterChoicePlayedBinding> holder, float loadPercent, long gameId) {
        ColorMatrix colorMatrix = new ColorMatrix();
        if (loadPercent > 0.0f) {
            colorMatrix.setSaturation(1.0f);
        } else {
            colorMatrix.setSaturation(0.0f);
        }
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        holder.binding.iv.setColorFilter(colorMatrixColorFilter);
        GameLoadingView gameLoadingView = holder.binding.loading;
        // The loader shows only strictly between 0 and 1, so both an unstarted game (0) and a
        // finished one (1.0) hide it.
        boolean showLoading = loadPercent > 0.0f && loadPercent < 1.0f;
        CoroutineUtils.setVisible(gameLoadingView, showLoading, false, 2);
        // The fraction is scaled to 0–100 before ProgressUtils gets it, and its result is
        // truncated to an int.
        holder.binding.loading.setProgress((int) ProgressUtils.calculateProgress(loadPercent * 100, gameId));
    }

    public final void setItemShowListener(Function2<? super MyGameInfoEntity, ? super Integer, Unit> listener) {
        this.itemShow = listener;
    }

    @Override
    public AdapterChoicePlayedBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterChoicePlayedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoicePlayedBinding> holder, MyGameInfoEntity item) {
        updateIcon(holder, item);
        updateName(holder, item);
        updatePercent(holder, item.getLoadPercent(), item.getGameId());
        // Header rows are subtracted, so the listener gets an index into the data list. With one
        // header, layout position 3 reports 2.
        int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        Function2<? super MyGameInfoEntity, ? super Integer, Unit> listener = this.itemShow;
        if (listener != null) {
            listener.invoke(item, Integer.valueOf(layoutPosition));
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoicePlayedBinding> holder, MyGameInfoEntity item, List<? extends Object> payloads) {
        // Only the first payload is used. If several payloads reach one bind, the rest are
        // ignored.
        Object payload = payloads.get(0);
        if (payload instanceof Float) {
            // A Float payload carries the progress directly and does not use the percent stored on
            // the item.
            updatePercent(holder, ((Number) payload).floatValue(), item.getGameId());
        } else if ((payload instanceof List) && (!((Collection) payload).isEmpty())) {
            for (Object change : (Iterable) payload) {
                if (Intrinsics.areEqual(change, CHANGED_NAME)) {
                    updateName(holder, item);
                } else if (Intrinsics.areEqual(change, CHANGED_ICON)) {
                    updateIcon(holder, item);
                } else if (Intrinsics.areEqual(change, CHANGED_LOAD_PERCENT)) {
                    updatePercent(holder, item.getLoadPercent(), item.getGameId());
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

/*
 * Binds game detail cards in a RecyclerView, one MetaAppInfoEntity per row, each showing an icon,
 * name, rating, file size, first tag and a horizontal cover pager. Each bound row with images gets
 * a fresh CardGameDetailCoverAdapter holding those images, preceded by the game video when the
 * PandoraToggle detail-video switch is on. All rows share one page-change callback that tells the
 * GameCoverVideoPlayerController a cover page was selected. Cover clicks are forwarded to the
 * listener set through setCoverClickListener. getActiveVideoPlayerView lets callers reach the
 * video player inside a row's cover pager by adapter position.
 */
package com.meta.box.ui.detail.card;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.util.extension.CoroutineUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameCoverInfo;
import com.meta.box.data.model.game.GameImageInfo;
import com.meta.box.data.model.game.GameTag;
import com.meta.box.data.model.game.GameVideoInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterCardGameDetailBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.detail.CardGameDetailCoverAdapter;
import com.meta.box.ui.detail.inout.GameCoverVideoPlayerController;
import com.telriro.show.R;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardGameDetailAdapter extends BaseDifferAdapter<MetaAppInfoEntity, AdapterCardGameDetailBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Rows are matched by game id. Contents count as unchanged when descriptions are equal, so a
     * change confined to other fields, such as rating, does not by itself cause a rebind.
     */
    private static final DiffUtil.ItemCallback<MetaAppInfoEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<MetaAppInfoEntity>() {
        @Override
        public boolean areContentsTheSame(MetaAppInfoEntity oldItem, MetaAppInfoEntity newItem) {
            return Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription());
        }

        @Override
        public boolean areItemsTheSame(MetaAppInfoEntity oldItem, MetaAppInfoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };
    /**
     * Read at click time inside setImgs' callback, so setting it after rows are bound still takes
     * effect. While it is null, cover clicks do nothing.
     */
    private Function2<? super BaseQuickAdapter<GameCoverInfo, ?>, ? super Integer, Unit> coverClickListener;
    /**
     * One instance is shared by every row's pager. setImgs unregisters it before registering, so a
     * rebound row holds it only once.
     */
    private final ViewPager2.OnPageChangeCallback coverSelectedChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            CardGameDetailAdapter.this.videoPlayerController.onCoverPageSelected();
        }
    };
    private final GameCoverVideoPlayerController videoPlayerController;

    public CardGameDetailAdapter(GameCoverVideoPlayerController videoPlayerController) {
        super(DIFF_CALLBACK);
        this.videoPlayerController = videoPlayerController;
    }

    /**
     * Returns null when the row at position has no laid-out view holder, for example when it is
     * off screen. It also returns null when the row's pager has no CardGameDetailCoverAdapter, as
     * after convert cleared the adapter for a game without images.
     */
    public final PlayerContainer getActiveVideoPlayerView(int position) {
        RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(position);
        BaseVBViewHolder holder = viewHolder instanceof BaseVBViewHolder ? (BaseVBViewHolder) viewHolder : null;
        if (holder == null) {
            return null;
        }
        RecyclerView.Adapter adapter = ((AdapterCardGameDetailBinding) holder.binding).vpGameDetailGameCover.getAdapter();
        CardGameDetailCoverAdapter coverAdapter = adapter instanceof CardGameDetailCoverAdapter ? (CardGameDetailCoverAdapter) adapter : null;
        if (coverAdapter == null) {
            return null;
        }
        return coverAdapter.getActiveVideoPlayerView();
    }

    public final void setCoverClickListener(Function2<? super BaseQuickAdapter<GameCoverInfo, ?>, ? super Integer, Unit> coverClickListener) {
        this.coverClickListener = coverClickListener;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseVBViewHolder<AdapterCardGameDetailBinding> holder, MetaAppInfoEntity item) {
        boolean imagesEmpty;
        boolean hasImages;
        boolean hasCovers;
        RequestBuilder<Drawable> request = Glide.with(holder.binding.ivGameDetailGameIcon).load(item.getIconUrl());
        // The icon view's current drawable is used as the placeholder, so a recycled row keeps its
        // previous image until the new one loads.
        request.placeholder(holder.binding.ivGameDetailGameIcon.getDrawable()).into(holder.binding.ivGameDetailGameIcon);
        ViewPager2 vpGameDetailGameCover = holder.binding.vpGameDetailGameCover;
        // Keeps one cover page on either side of the current one alive, so neighbouring covers are
        // ready before a swipe.
        vpGameDetailGameCover.setOffscreenPageLimit(1);
        holder.binding.tvGameDetailGameName.setText(item.getDisplayName());
        List<GameImageInfo> images = item.getImages();
        if (!(images == null || images.isEmpty())) {
            imagesEmpty = false;
        } else {
            imagesEmpty = true;
        }
        // Hidden when the game has no images. The pager's visibility is set again below from its
        // adapter's item count.
        vpGameDetailGameCover.setVisibility(!imagesEmpty ? View.VISIBLE : View.GONE);
        // The rating bar gets half the rating while the text shows the full value. A rating of 9.0
        // gives 4.5 stars and the text 9.0.
        holder.binding.vGameDetailRatting.setRating((float) (item.getRating() / 2));
        TextView tvGameDetailGameRattingCount = holder.binding.tvGameDetailGameRattingCount;
        String ratingText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(item.getRating())}, 1));
        tvGameDetailGameRattingCount.setText(ratingText);
        TextView tvGameDetailInfo = holder.binding.tvGameDetailInfo;
        // The size is divided by 1024 twice and suffixed with M, so 52428800 gives 50.0M.
        String sizeText = String.format("%.1fM", Arrays.copyOf(new Object[]{Float.valueOf(item.getFileSize() / 1024.0f / 1024.0f)}, 1));
        tvGameDetailInfo.setText(sizeText);
        List<GameTag> tagList = item.getTagVos();
        // Only the first tag's name is shown. With a null or empty tag list the label is hidden
        // instead.
        if (tagList == null || tagList.isEmpty()) {
            TextView tvGameTag = holder.binding.tvGameTag;
            CoroutineUtils.visible(tvGameTag, false, false, 2);
        } else {
            TextView tvGameTag = holder.binding.tvGameTag;
            CoroutineUtils.visible(tvGameTag, true, false, 2);
            tvGameTag.setText(tagList.get(0).getName());
        }
        List<GameImageInfo> images2 = item.getImages();
        if ((images2 != null && !images2.isEmpty()) == false) {
            hasImages = false;
        } else {
            hasImages = true;
        }
        // Without images the adapter is cleared, so a recycled row does not keep another game's
        // covers.
        if (hasImages) {
            setImgs(holder, item);
        } else {
            vpGameDetailGameCover.setAdapter(null);
        }
        RecyclerView.Adapter adapter = vpGameDetailGameCover.getAdapter();
        // A null adapter counts as zero items, and the pager's visibility then follows this count.
        if ((adapter == null ? 0 : adapter.getItemCount()) > 0) {
            hasCovers = true;
        } else {
            hasCovers = false;
        }
        CoroutineUtils.visible(vpGameDetailGameCover, hasCovers, false, 2);
        // Attached after the adapter is set, so the indicator reflects this row's cover count.
        holder.binding.ivIndicator.setupWithViewPager(vpGameDetailGameCover);
    }

    @Override
    public AdapterCardGameDetailBinding viewBinding(ViewGroup parent, int viewType) {
        // Indicator styling does not depend on the item, so it is applied once per created view
        // rather than on every bind.
        AdapterCardGameDetailBinding binding = AdapterCardGameDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        IndicatorView ivIndicator = binding.ivIndicator;
        ivIndicator.setSliderColor(ivIndicator.getContext().getResources().getColor(R.color.color_7fffffff), ivIndicator.getContext().getResources().getColor(R.color.white));
        ivIndicator.setSliderWidth(ivIndicator.getResources().getDimension(R.dimen.dp_6));
        ivIndicator.setSliderHeight(ivIndicator.getResources().getDimension(R.dimen.dp_6));
        ivIndicator.setSlideMode(3);
        ivIndicator.setIndicatorStyle(0);
        return binding;
    }

    private final void setImgs(BaseVBViewHolder<AdapterCardGameDetailBinding> holder, MetaAppInfoEntity item) {
        CardGameDetailCoverAdapter coverAdapter = new CardGameDetailCoverAdapter(item);
        // With the detail-video switch on and a video present, the video is placed first and the
        // images follow it. Otherwise the list holds only the images.
        if (PandoraToggle.INSTANCE.isDetailShowVideo() && item.getVideo() != null) {
            ArrayList arrayList = new ArrayList();
            GameVideoInfoRec video = item.getVideo();
            if (video != null) {
                arrayList.add(video);
            }
            List<GameImageInfo> images = item.getImages();
            if (images != null) {
                arrayList.addAll(images);
            }
            coverAdapter.setList(arrayList);
        } else {
            coverAdapter.setList(item.getImages());
        }
        // Each bind installs a new cover adapter, so cover clicks and the active video player
        // refer to the item currently bound to this holder.
        holder.binding.vpGameDetailGameCover.setAdapter(coverAdapter);
        // Unregistering first keeps a rebound holder from registering the shared callback twice,
        // which would report each page selection twice.
        holder.binding.vpGameDetailGameCover.unregisterOnPageChangeCallback(this.coverSelectedChangeCallback);
        holder.binding.vpGameDetailGameCover.registerOnPageChangeCallback(this.coverSelectedChangeCallback);
        final class CoverClickCallback extends Lambda implements Function3 {
            CoverClickCallback() {
                super(3);
            }

            @Override
            public Object invoke(Object adapter, Object view, Object position) {
                int intValue = ((Number) position).intValue();
                Function2 listener = CardGameDetailAdapter.this.coverClickListener;
                if (listener != null) {
                    // The listener receives the cover adapter and the clicked cover position. When
                    // the video was prepended it sits at position 0, so images start at 1.
                    listener.invoke(coverAdapter, intValue);
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineUtils.setOnItemClick(coverAdapter, new CoverClickCallback());
    }

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

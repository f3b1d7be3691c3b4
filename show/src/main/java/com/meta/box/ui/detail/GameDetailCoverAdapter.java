/*
 * Shows a game's cover items in a RecyclerView as video rows or image rows, choosing the type by
 * whether an item is a GameVideoInfoRec. onCreateDefViewHolder inflates the matching binding. Each
 * holder's onBind shows either the horizontal or the vertical view and loads the item's URL into
 * it through Glide with rounded corners. getActiveVideoPlayerView looks only at position 0 and,
 * when that row is a laid-out video holder, bundles its wrapper, cover and play views into a
 * PlayerContainer. When a controller is supplied, every holder attach asks it to refresh its
 * active player container.
 */
package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.data.model.game.GameCoverInfo;
import com.meta.box.data.model.game.GameVideoInfoRec;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterGameDetailCoverBinding;
import com.meta.box.databinding.AdapterGameDetailVideoCoverBinding;
import com.meta.box.ui.detail.inout.GameCoverVideoPlayerController;
import com.telriro.show.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class GameDetailCoverAdapter extends MultipleBidingAdapter<GameCoverInfo, ViewBinding> {
    /**
     * Null when built through the no-argument constructor, in which case attach events do nothing
     * beyond the superclass call.
     */
    private final GameCoverVideoPlayerController videoPlayerController;

    public static final Companion Companion = new Companion(null);
    /**
     * View type ids returned by getDefItemViewType; onCreateDefViewHolder treats any value other
     * than TYPE_IMAGE as video.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final class ImageViewHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailCoverBinding> {
        public ImageViewHolder(AdapterGameDetailCoverBinding binding) {
            super(binding);
        }

        @Override
        public void onBind(AdapterGameDetailCoverBinding adapterGameDetailCoverBinding, GameCoverInfo gameCoverInfo) {
            // Exactly one orientation view is shown. Holders are
            // recycled, so both visibilities must be set on every bind.
            boolean isHor = gameCoverInfo.isHor();
            ImageView ivGameDetailCoverHor = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            ivGameDetailCoverHor.setVisibility(isHor ? View.VISIBLE : View.GONE);
            ImageView ivGameDetailCoverVer = adapterGameDetailCoverBinding.ivGameDetailCoverVer;
            ivGameDetailCoverVer.setVisibility(isHor ? View.GONE : View.VISIBLE);
            // The same placeholder and corner transform are used for both orientations; only the
            // target view chosen below differs.
            RequestBuilder<Drawable> request = Glide.with(this.itemView).load(gameCoverInfo.getUrl()).placeholder(R.drawable.placeholder_corner_8).transform(new RoundedCorners(CoroutineUtils.dp(8)));
            ImageView coverView = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            if (isHor) {
                coverView = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            } else {
                coverView = adapterGameDetailCoverBinding.ivGameDetailCoverVer;
            }
            // Glide.with(itemView) ties the request to the row's view, and loading into a recycled
            // ImageView replaces whatever request was still running on it.
            request.into(coverView);
        }
    }

    public final class VideoViewHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailVideoCoverBinding> {
        public VideoViewHolder(AdapterGameDetailVideoCoverBinding binding) {
            super(binding);
        }

        @Override
        public void onBind(AdapterGameDetailVideoCoverBinding adapterGameDetailVideoCoverBinding, GameCoverInfo gameCoverInfo) {
            // Video rows toggle the CardView wrappers rather than the images, so the whole
            // horizontal or vertical block, cover included, is hidden together.
            boolean isHor = gameCoverInfo.isHor();
            CardView flWrapperHorizontal = adapterGameDetailVideoCoverBinding.flWrapperHorizontal;
            flWrapperHorizontal.setVisibility(isHor ? View.VISIBLE : View.GONE);
            CardView flWrapperVertical = adapterGameDetailVideoCoverBinding.flWrapperVertical;
            flWrapperVertical.setVisibility(isHor ? View.GONE : View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this.itemView).load(gameCoverInfo.getUrl()).placeholder(R.drawable.placeholder_corner_8).transform(new RoundedCorners(CoroutineUtils.dp(8)));
            ImageView coverView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverHorizontal;
            if (isHor) {
                coverView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverHorizontal;
            } else {
                coverView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverVertical;
            }
            // Bind only loads the still cover; nothing here starts playback.
            request.into(coverView);
        }
    }

    public final PlayerContainer getActiveVideoPlayerView() {
        Object item;
        // Null unless position 0 exists, is a video row, and holds a GameVideoInfoRec; items after
        // the first are never examined.
        if (getItemCount() <= 0 || getItemViewType(0) != TYPE_VIDEO || (item = getItem(0)) == null || !(item instanceof GameVideoInfoRec)) {
            return null;
        }
        GameVideoInfoRec gameVideoInfoRec = (GameVideoInfoRec) item;
        // RecyclerView returns null here when position 0 is not currently laid out, for example
        // when it is scrolled off, so no container is built for it.
        Object findViewHolderForAdapterPosition = getRecyclerView().findViewHolderForAdapterPosition(0);
        if (!(findViewHolderForAdapterPosition instanceof VideoViewHolder)) {
            findViewHolderForAdapterPosition = null;
        }
        VideoViewHolder videoViewHolder = (VideoViewHolder) findViewHolderForAdapterPosition;
        if (videoViewHolder == null) {
            return null;
        }
        // Picks the wrapper and cover from the same side that onBind left visible; the single
        // ivPlay serves both orientations.
        if (gameVideoInfoRec.isHor()) {
            CardView flWrapperHorizontal = videoViewHolder.getViewBinding().flWrapperHorizontal;
            ImageView ivGameDetailCoverHorizontal = videoViewHolder.getViewBinding().ivGameDetailCoverHorizontal;
            AppCompatImageView ivPlay = videoViewHolder.getViewBinding().ivPlay;
            return new PlayerContainer(gameVideoInfoRec, flWrapperHorizontal, ivGameDetailCoverHorizontal, ivPlay);
        }
        CardView flWrapperVertical = videoViewHolder.getViewBinding().flWrapperVertical;
        ImageView ivGameDetailCoverVertical = videoViewHolder.getViewBinding().ivGameDetailCoverVertical;
        AppCompatImageView ivPlay = videoViewHolder.getViewBinding().ivPlay;
        return new PlayerContainer(gameVideoInfoRec, flWrapperVertical, ivGameDetailCoverVertical, ivPlay);
    }

    @Override
    public MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Every other type, TYPE_VIDEO included, falls through to a video holder.
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(AdapterGameDetailCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        return new VideoViewHolder(AdapterGameDetailVideoCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getDefItemViewType(int i) {
        // For a list of one video followed by two images this yields types 1, 2, 2.
        return getItem(i) instanceof GameVideoInfoRec ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public void onViewAttachedToWindow(MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> multiBidingViewHolder) {
        super.onViewAttachedToWindow(multiBidingViewHolder);
        GameCoverVideoPlayerController gameCoverVideoPlayerController = this.videoPlayerController;
        // Runs on every attach, image rows as well as video rows.
        if (gameCoverVideoPlayerController != null) {
            gameCoverVideoPlayerController.setActivePlayerContainer();
        }
    }

    public GameDetailCoverAdapter() {
        // Passes mask 1, so the three-argument constructor replaces the controller with null.
        this(null, 1, null);
    }

    public GameDetailCoverAdapter(GameCoverVideoPlayerController gameCoverVideoPlayerController) {
        super(null, 1, null);
        this.videoPlayerController = gameCoverVideoPlayerController;
    }

    public GameDetailCoverAdapter(GameCoverVideoPlayerController gameCoverVideoPlayerController, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of i is set the controller becomes null: i = 1 gives null, i = 0 keeps the
        // passed controller.
        this((i & 1) != 0 ? null : gameCoverVideoPlayerController);
    }
}

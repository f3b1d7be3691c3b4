package com.meta.box.ui.detail;

import android.view.LayoutInflater;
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
/**
 * Cover carousel with two row kinds. Video entries (GameVideoInfoRec) use the video layout and all
 * others use the image layout. Each layout has a horizontal and a vertical variant, chosen per
 * item by isHor().
 */
public final class GameDetailCoverAdapter extends MultipleBidingAdapter<GameCoverInfo, ViewBinding> {
    private final GameCoverVideoPlayerController videoPlayerController;

    public static final Companion Companion = new Companion(null);
    /**
     * Row type ids returned by getDefItemViewType. onCreateDefViewHolder treats any type other
     * than TYPE_IMAGE as video.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final class ImageViewHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailCoverBinding> {
        public ImageViewHolder(AdapterGameDetailCoverBinding inflate) {
            super(inflate);
        }

        @Override
        public void onBind(AdapterGameDetailCoverBinding adapterGameDetailCoverBinding, GameCoverInfo gameCoverInfo) {
            // Exactly one orientation view is shown (0 is VISIBLE, 8 is GONE). Holders are
            // recycled, so both visibilities must be set on every bind.
            boolean isHor = gameCoverInfo.isHor();
            ImageView imageView = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            imageView.setVisibility(isHor ? 0 : 8);
            ImageView imageView2 = adapterGameDetailCoverBinding.ivGameDetailCoverVer;
            imageView2.setVisibility(isHor ? 8 : 0);
            RequestBuilder<Drawable> w = Glide.with(this.itemView).load(gameCoverInfo.getUrl()).placeholder(R.drawable.placeholder_corner_8).transform(new RoundedCorners(CoroutineUtils.dp(8)));
            ImageView imageView3 = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            // The request goes into the view made visible above. The hidden view is not cleared
            // and keeps whatever it showed before.
            if (isHor) {
                imageView3 = adapterGameDetailCoverBinding.ivGameDetailCoverHor;
            } else {
                imageView3 = adapterGameDetailCoverBinding.ivGameDetailCoverVer;
            }
            w.into(imageView3);
        }
    }

    public final class VideoViewHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailVideoCoverBinding> {
        public VideoViewHolder(AdapterGameDetailVideoCoverBinding inflate) {
            super(inflate);
        }

        @Override
        public void onBind(AdapterGameDetailVideoCoverBinding adapterGameDetailVideoCoverBinding, GameCoverInfo gameCoverInfo) {
            // Same pattern as the image holder: toggle the wrappers, then load the cover into the
            // matching image view.
            boolean isHor = gameCoverInfo.isHor();
            CardView cardView = adapterGameDetailVideoCoverBinding.flWrapperHorizontal;
            cardView.setVisibility(isHor ? 0 : 8);
            CardView cardView2 = adapterGameDetailVideoCoverBinding.flWrapperVertical;
            cardView2.setVisibility(isHor ? 8 : 0);
            RequestBuilder<Drawable> w = Glide.with(this.itemView).load(gameCoverInfo.getUrl()).placeholder(R.drawable.placeholder_corner_8).transform(new RoundedCorners(CoroutineUtils.dp(8)));
            ImageView imageView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverHorizontal;
            if (isHor) {
                imageView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverHorizontal;
            } else {
                imageView = adapterGameDetailVideoCoverBinding.ivGameDetailCoverVertical;
            }
            w.into(imageView);
        }
    }

    /**
     * Returns the player views for the first row only. It returns null unless position 0 holds a
     * video item whose holder is currently laid out, so a video at any other position is never
     * returned.
     */
    public final PlayerContainer getActiveVideoPlayerView() {
        Object item;
        if (getItemCount() <= 0 || getItemViewType(0) != TYPE_VIDEO || (item = getItem(0)) == null || !(item instanceof GameVideoInfoRec)) {
            return null;
        }
        GameVideoInfoRec gameVideoInfoRec = (GameVideoInfoRec) item;
        // The holder is absent when row 0 is scrolled off or not yet bound, hence the null result.
        Object findViewHolderForAdapterPosition = getRecyclerView().findViewHolderForAdapterPosition(0);
        if (!(findViewHolderForAdapterPosition instanceof VideoViewHolder)) {
            findViewHolderForAdapterPosition = null;
        }
        VideoViewHolder videoViewHolder = (VideoViewHolder) findViewHolderForAdapterPosition;
        if (videoViewHolder == null) {
            return null;
        }
        // Picks the wrapper and cover that match the item's orientation. The play button is shared
        // by both orientations.
        if (gameVideoInfoRec.isHor()) {
            CardView cardView = videoViewHolder.getViewBinding().flWrapperHorizontal;
            ImageView imageView = videoViewHolder.getViewBinding().ivGameDetailCoverHorizontal;
            AppCompatImageView appCompatImageView = videoViewHolder.getViewBinding().ivPlay;
            return new PlayerContainer(gameVideoInfoRec, cardView, imageView, appCompatImageView);
        }
        CardView cardView2 = videoViewHolder.getViewBinding().flWrapperVertical;
        ImageView imageView2 = videoViewHolder.getViewBinding().ivGameDetailCoverVertical;
        AppCompatImageView appCompatImageView2 = videoViewHolder.getViewBinding().ivPlay;
        return new PlayerContainer(gameVideoInfoRec, cardView2, imageView2, appCompatImageView2);
    }

    @Override
    public MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than TYPE_IMAGE, including unknown ones, gets a video holder.
        if (i == TYPE_IMAGE) {
            AdapterGameDetailCoverBinding inflate = AdapterGameDetailCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ImageViewHolder(inflate);
        }
        AdapterGameDetailVideoCoverBinding inflate2 = AdapterGameDetailVideoCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VideoViewHolder(inflate2);
    }

    @Override
    public int getDefItemViewType(int i) {
        // The type depends only on the item's runtime class, not on any field.
        return getItem(i) instanceof GameVideoInfoRec ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public void onViewAttachedToWindow(MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> multiBidingViewHolder) {
        // Every attached row, image or video, asks the controller to refresh its active container.
        // Without a controller this does nothing.
        super.onViewAttachedToWindow(multiBidingViewHolder);
        GameCoverVideoPlayerController gameCoverVideoPlayerController = this.videoPlayerController;
        if (gameCoverVideoPlayerController != null) {
            gameCoverVideoPlayerController.setActivePlayerContainer();
        }
    }

    /**
     * No controller, so attach events are ignored.
     */
    public GameDetailCoverAdapter() {
        this(null, 1, null);
    }

    public GameDetailCoverAdapter(GameCoverVideoPlayerController gameCoverVideoPlayerController) {
        super(null, 1, null);
        this.videoPlayerController = gameCoverVideoPlayerController;
    }

    /**
     * Defaults bridge: when bit 0 of i is set, the controller argument is ignored and null is
     * used.
     */
    public GameDetailCoverAdapter(GameCoverVideoPlayerController gameCoverVideoPlayerController, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : gameCoverVideoPlayerController);
    }
}

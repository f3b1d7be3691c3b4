/*
 * Supplies the rows of a cover carousel for a card-style game detail page. Items that are
 * GameVideoInfoRec get the video layout and all others get the image layout. Each holder picks the
 * horizontal or vertical picture by isHor and shows the game name only for horizontal items. Each
 * holder loads the same URL twice: once with a placeholder into the front picture, and once with
 * rounded corners into the background view. getActiveVideoPlayerView packages the views of a video
 * row at position 0 into a PlayerContainer for callers.
 */
package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.game.GameCoverInfo;
import com.meta.box.data.model.game.GameVideoInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterCardGameDetailCoverImgBinding;
import com.meta.box.databinding.AdapterCardGameDetailCoverVideoBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 卡片形式的游戏详情页顶部轮播图
 */
public final class CardGameDetailCoverAdapter extends MultipleBidingAdapter {

    public static final CompanionHolder Companion = new CompanionHolder(null);
    /**
     * getDefItemViewType returns these two values and onCreateDefViewHolder branches on them.
     */
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 1;
    /**
     * Game whose display name every holder writes into tvGameNameHead, for horizontal and vertical
     * items alike.
     */
    private final MetaAppInfoEntity gameInfo;

    /**
     * 获取当前(0)视频的控件引用
     */
    public final PlayerContainer getActiveVideoPlayerView() {
        // Returns null unless position 0 exists, is a video row, holds a GameVideoInfoRec and has
        // a VideoCoverViewHolder. For example, a first row that is off screen or not yet laid out
        // gives no holder from findViewHolderForAdapterPosition, so the method returns null.
        if (getItemCount() <= 0 || getItemViewType(0) != TYPE_VIDEO) return null;
        Object item = getItem(0);
        GameVideoInfoRec gameVideoInfoRec = item instanceof GameVideoInfoRec ? (GameVideoInfoRec) item : null;
        if (gameVideoInfoRec == null) return null;
        RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(0);
        VideoCoverViewHolder videoCoverViewHolder = viewHolder instanceof VideoCoverViewHolder ? (VideoCoverViewHolder) viewHolder : null;
        if (videoCoverViewHolder == null) return null;

        // Picks the cover matching the item's orientation, the same view that onBind turns visible
        // for that item.
        ImageView ivCover = gameVideoInfoRec.isHor()
                ? videoCoverViewHolder.getViewBinding().ivCardGameDetailCoverVideoCoverHorizontal
                : videoCoverViewHolder.getViewBinding().ivCardGameDetailCoverVideoCoverVertical;

        // The container pairs the item with its wrapper frame, the orientation's cover and the
        // play button of the same holder.
        return new PlayerContainer(
                gameVideoInfoRec,
                videoCoverViewHolder.getViewBinding().flCardGameDetailCoverVideoWrapper,
                ivCover,
                videoCoverViewHolder.getViewBinding().ivCardGameDetailCoverVideoPlay
        );
    }

    public CardGameDetailCoverAdapter(MetaAppInfoEntity metaAppInfoEntity) {
        this.gameInfo = metaAppInfoEntity;
    }

    public int getDefItemViewType(int position) {
        // Any item that is not a GameVideoInfoRec, including null, maps to TYPE_IMAGE.
        return getItem(position) instanceof GameVideoInfoRec ? TYPE_VIDEO : TYPE_IMAGE;
    }

    public MultiBidingViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type other than TYPE_IMAGE falls through to the video holder below.
        if (viewType == TYPE_IMAGE) {
            // Inflating with attachToParent false leaves adding the row to the RecyclerView.
            AdapterCardGameDetailCoverImgBinding binding = AdapterCardGameDetailCoverImgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            return new ImageCoverViewHolder(binding);
        }
        AdapterCardGameDetailCoverVideoBinding videoBinding = AdapterCardGameDetailCoverVideoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(videoBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new VideoCoverViewHolder(videoBinding);
    }

    public final class ImageCoverViewHolder extends MultiBidingViewHolder<GameCoverInfo, AdapterCardGameDetailCoverImgBinding> {
        public final RoundedCorners cornerTransform;

        public ImageCoverViewHolder(AdapterCardGameDetailCoverImgBinding binding) {
            super(binding);
            // Built once per holder from dp(8) and reused on every bind for the background load.
            this.cornerTransform = new RoundedCorners(CoroutineUtils.dp(8));
        }

        @Override
        public void onBind(AdapterCardGameDetailCoverImgBinding binding, GameCoverInfo item) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            // Horizontal items show the horizontal image and the game name. Vertical items show
            // the vertical image and hide the name.
            boolean horizontal = item.isHor();
            ImageView ivHorizontal = binding.ivCardGameDetailCoverImgHorizontal;
            Intrinsics.checkNotNullExpressionValue(ivHorizontal, "binding.ivCardGameDetailCoverImgHorizontal");
            ivHorizontal.setVisibility(horizontal ? View.VISIBLE : View.GONE);
            ImageView ivVertical = binding.ivCardGameDetailCoverImgVertical;
            Intrinsics.checkNotNullExpressionValue(ivVertical, "binding.ivCardGameDetailCoverImgVertical");
            ivVertical.setVisibility(horizontal ? View.GONE : View.VISIBLE);
            TextView tvGameName = binding.tvGameNameHead;
            Intrinsics.checkNotNullExpressionValue(tvGameName, "binding.tvGameNameHead");
            tvGameName.setVisibility(horizontal ? View.VISIBLE : View.GONE);
            // The name is written for vertical items too, even though that view is set to GONE for
            // them.
            binding.tvGameNameHead.setText(CardGameDetailCoverAdapter.this.gameInfo.getDisplayName());


            // The placeholder shows while the front picture loads. Only the visible orientation's
            // view gets a request, so a recycled holder's hidden view keeps whatever it last
            // showed.
            RequestBuilder placeholder = (RequestBuilder) Glide.with(this.itemView).load(item.getUrl()).placeholder(com.telriro.show.R.drawable.placeholder_corner_8);

            placeholder.into(horizontal ? binding.ivCardGameDetailCoverImgHorizontal : binding.ivCardGameDetailCoverImgVertical);

            ((RequestBuilder) Glide.with(itemView).load(item.getUrl()).transform(cornerTransform)).into(binding.ivCoverBackground);

        }
    }

    public final class VideoCoverViewHolder extends MultiBidingViewHolder<GameCoverInfo, AdapterCardGameDetailCoverVideoBinding> {
        public final RoundedCorners cornerTransform;

        public VideoCoverViewHolder(AdapterCardGameDetailCoverVideoBinding binding) {
            super(binding);
            this.cornerTransform = new RoundedCorners(CoroutineUtils.dp(8));
        }

        @Override
        public void onBind(AdapterCardGameDetailCoverVideoBinding binding, GameCoverInfo item) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            boolean horizontal = item.isHor();
            // Chooses the front cover by orientation; the other cover receives false from
            // setVisible below.
            ImageView ivCover = horizontal
                    ? binding.ivCardGameDetailCoverVideoCoverHorizontal
                    : binding.ivCardGameDetailCoverVideoCoverVertical;

            // Same name rule as the image holder: shown only for horizontal items.
            TextView txtGameName = binding.tvGameNameHead;
            Intrinsics.checkNotNullExpressionValue(txtGameName, "binding.tvGameNameHead");
            txtGameName.setVisibility(horizontal ? View.VISIBLE : View.GONE);
            binding.tvGameNameHead.setText(CardGameDetailCoverAdapter.this.gameInfo.getDisplayName());

            ImageView ivHorizontal = binding.ivCardGameDetailCoverVideoCoverHorizontal;
            Intrinsics.checkNotNullExpressionValue(ivHorizontal, "binding.ivCardGameDetailCoverVideoCoverHorizontal");
            // Unlike the image holder, visibility here goes through setVisible with the
            // orientation flag and its negation.
            CoroutineUtils.setVisible(ivHorizontal, horizontal, false, 2);
            ImageView ivVertical = binding.ivCardGameDetailCoverVideoCoverVertical;
            Intrinsics.checkNotNullExpressionValue(ivVertical, "binding.ivCardGameDetailCoverVideoCoverVertical");
            CoroutineUtils.setVisible(ivVertical, !horizontal, false, 2);


            // A placeholder load into the chosen cover, followed by a rounded-corner load of the
            // same URL into the background.
            RequestBuilder placeholder = (RequestBuilder) Glide.with(itemView).load(item.getUrl()).placeholder(com.telriro.show.R.drawable.placeholder_corner_8);

            placeholder.into(ivCover);

            ((RequestBuilder) Glide.with(itemView).load(item.getUrl()).transform(cornerTransform)).into(binding.ivCoverBackground);
        }
    }

    /**
     * Holder for the static Companion; it has only an empty constructor.
     */
    public static final class CompanionHolder {
        public CompanionHolder(DefaultConstructorMarker marker) {
        }

    }
}

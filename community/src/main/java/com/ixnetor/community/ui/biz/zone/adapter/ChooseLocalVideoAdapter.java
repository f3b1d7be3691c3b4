/*
 * Shows local videos as a grid of square thumbnails with their durations, and highlights one
 * selected cell. The cell size is computed once in the constructor from the screen width and
 * applied to each new holder. Selection is a single index that refreshSelect moves and
 * onBindViewHolder reads.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;

import java.util.List;

public class ChooseLocalVideoAdapter extends BaseRecyclerAdapter<AlbumPhotoEntity> {

    private final int COLUMN_COUNT = 4;
    private int mItemWidth = 0;
    /**
     * Index of the highlighted cell. It starts at 0, so the first video is marked before any
     * selection is made.
     */
    private int mCurrentIndex = 0;

    public ChooseLocalVideoAdapter(Context context, List<AlbumPhotoEntity> videos) {
        super(context);
        mData = videos;
        int divierWidth = ResourceUtils.getDrawable(R.drawable.item_recyclerview_divider_zone_photo_album).getIntrinsicWidth();
        // Splits the screen among four columns after removing three divider widths: a 1080 px
        // screen with a 4 px divider gives (1080 - 12) / 4 = 267 px.
        mItemWidth = (ScreenUtils.getScreenWidth(context) - divierWidth * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
    }

    public void refreshSelect(int position) {
        // A repeat of the current position is ignored. Otherwise the whole list rebinds, so the
        // old highlight is cleared and the new one is shown.
        if (position == mCurrentIndex) return;
        mCurrentIndex = position;
        notifyDataSetChanged();
    }

    public void refreshData(List<AlbumPhotoEntity> videos) {
        // A null list is ignored and the current data is kept.
        if (videos == null) return;
        mData = videos;
        notifyDataSetChanged();
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_choose_lcoalvideo_item_layout, null);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        ViewGroup.LayoutParams params = holder.get(R.id.video_item).getLayoutParams();
        // Both heights are set equal to the computed width, so the thumbnail and its wrapper are
        // square.
        params.height = mItemWidth;
        ViewGroup.LayoutParams layoutParams = holder.get(R.id.item_wrapper).getLayoutParams();
        layoutParams.height = mItemWidth;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AlbumPhotoEntity entity, int position) {
        // Other cells get INVISIBLE rather than GONE, so the wrapper keeps its space and every
        // cell stays the same size.
        if (position == mCurrentIndex) {
            holder.get(R.id.item_wrapper).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.item_wrapper).setVisibility(View.INVISIBLE);
        }
        YzImageView videoFacec = (YzImageView) holder.get(R.id.video_item);
        // Loads the entity's original path as a bitmap cropped to fill the square, with a
        // placeholder while loading and a fallback image on error.
        Glide.with(mContext).load(entity.getOriginalPath())
                .asBitmap().placeholder(R.mipmap.icon_placeholder_face).error(R.mipmap.icon_picture_no).fitCenter()
                .centerCrop()
                .into(videoFacec);
        TextView textView = (TextView) holder.get(R.id.time_duration);
        textView.setText("" + TimeUtils.timeParse(entity.getDuration()));

    }
}

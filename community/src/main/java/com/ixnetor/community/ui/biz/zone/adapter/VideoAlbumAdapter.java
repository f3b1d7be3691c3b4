/*
 * Shows a grid of personal-zone video thumbnails in three columns, with a cell height computed
 * from the screen width, bound through data binding. In own-zone mode every video is kept and
 * position 0 uses the add-icon layout. Otherwise only videos with status 1 are kept. The videos
 * are copied into the adapter's own list at construction and again in refreshData, which clears
 * and refills the list before notifying. Clicks and long clicks are forwarded by position to a
 * ViewItemClickListener.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemZoneVideosLayoutBinding;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;

import java.util.ArrayList;
import java.util.List;

public class VideoAlbumAdapter extends BaseBindingAdapter {

    private final int ADD_VIDEO_ICON_VIEW = 1;
    private final int VIDEO_ITEM_VIEW = 2;
    private final int mColumnCount = 3;
    private int mItemWidth = 0;
    private List<RespZonePersonalInfoEntityV1.VideosBean> mVideoData = new ArrayList<>();
    private boolean mIsFromMyZone = false;


    public VideoAlbumAdapter(List<RespZonePersonalInfoEntityV1.VideosBean> mVideoData, boolean mIsFromMyZone, Context mContext) {
        super();
        // The constructor argument shadows the field here, and the field is only assigned at the
        // end of the constructor.
        if (mIsFromMyZone) {
            this.mVideoData.addAll(mVideoData);
        } else {
            filterData(mVideoData);
        }

        Drawable mItemDivider = ResourceUtils.getDrawable(R.drawable.item_recyclerview_divider_newest_white);
        int dividerWidth = mItemDivider.getIntrinsicWidth();
        // For example, a 1080 px screen with 6 px dividers gives (1080 - 12) / 3 = 356 px, which
        // becomes each cell's height.
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - dividerWidth * (mColumnCount - 1)) / mColumnCount;
        this.mIsFromMyZone = mIsFromMyZone;
    }

    /**
     * Returns the adapter's own list rather than the caller's, so changes to it alter what the
     * next bind shows.
     */
    public List<RespZonePersonalInfoEntityV1.VideosBean> getVideoData() {
        return mVideoData;
    }

    /**
     * 仅保留审核成功的视频
     */
    private void filterData(List<RespZonePersonalInfoEntityV1.VideosBean> mVideoData) {
        for (RespZonePersonalInfoEntityV1.VideosBean videosBean : mVideoData) {
            // Entries are appended in source order, so once any are dropped, adapter positions no
            // longer match the caller's list.
            if (videosBean.getStatus() == 1) {
                this.mVideoData.add(videosBean);
            }
        }
    }

    public void refreshData(List<RespZonePersonalInfoEntityV1.VideosBean> dataList) {
        // Clearing first makes a refresh replace the data rather than append to it. The mode used
        // is the one stored at construction.
        mVideoData.clear();
        if (mIsFromMyZone) {
            mVideoData.addAll(dataList);
        } else {
            filterData(dataList);
        }
        notifyDataSetChanged();
    }

    private ViewItemClickListener viewItemClickListener;

    public interface ViewItemClickListener {
        void videoItemonLongClick(int position);

        void videoItemonClick(int position);
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Only the height is set; the width is left to the grid.
        viewHolder.binding.getRoot().getLayoutParams().height = mItemWidth;
        return viewHolder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any type other than VIDEO_ITEM_VIEW gets the add-icon layout shared with the photo
        // album.
        return viewType == VIDEO_ITEM_VIEW ? R.layout.item_zone_videos_layout : R.layout.item_zone_photo_album_addphoto_iconview_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Own-zone mode turns position 0 into the add-icon type.
        return position == 0 && mIsFromMyZone ? ADD_VIDEO_ICON_VIEW : VIDEO_ITEM_VIEW;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // After the base bind, status 1 hides the iconCheck marker. Other statuses leave its
        // visibility as the layout or an earlier bind set it. The cast expects the video item
        // binding.
        super.onBindViewHolder(holder, position);
        RespZonePersonalInfoEntityV1.VideosBean videosBean = mVideoData.get(position);
        if (videosBean != null && videosBean.getStatus() == 1) {
            ((ItemZoneVideosLayoutBinding) holder.binding).iconCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        RespZonePersonalInfoEntityV1.VideosBean videosBean = mVideoData.get(position);
        if (videosBean != null) {
            // Binds the bean to the layout's data variable. The long-click handler returns true,
            // so the event is consumed and does not also trigger a click.
            binding.setVariable(BR.data, mVideoData.get(position));
            binding.getRoot().setOnLongClickListener(v -> {
                if (viewItemClickListener != null)
                    viewItemClickListener.videoItemonLongClick(position);
                return true;
            });
        } else {
            // A null entry gets no data and is made not long-clickable, but it still receives the
            // click listener below.
            binding.getRoot().setLongClickable(false);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (viewItemClickListener != null)
                viewItemClickListener.videoItemonClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mVideoData == null ? 0 : mVideoData.size();
    }


}

/*
 * Shows at most four video thumbnails through data binding. When the input is null or empty, a
 * single null entry stands in for an add-video cell. The constructor and refreshData both go
 * through initData, so truncation and the placeholder rule stay the same, and refreshData clears
 * the list first and redraws afterwards. onBindViewHolder attaches a tap handler only to the null
 * placeholder. onBindView either binds the bean and its cover URL to layout variables or loads the
 * add icon into the thumbnail view. filterVideo returns a separate list and leaves the adapter's
 * data alone.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemZoneVideosThumbLayoutBinding;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class ZoneVideoAdapter extends BaseBindingAdapter {


    /**
     * Never reassigned or null. It holds one to four entries, and a null element is the
     * placeholder.
     */
    private List<RespZonePersonalInfoEntityV1.VideosBean> mVideoData = new ArrayList<>();
    private VideoItemCliclListener mItemCliclListener;
    private final int MAX_VIDEO_COUNT = 4;

    public ZoneVideoAdapter(List<RespZonePersonalInfoEntityV1.VideosBean> dataList, boolean isFromMyZone) {
        // Field initializers, including mIsFromMyZone = true declared further down, run before
        // this body, so the value assigned here is the one that holds.
        this.mIsFromMyZone = isFromMyZone;
        initData(dataList);
    }

    public void setmItemCliclListener(VideoItemCliclListener mItemCliclListener) {
        this.mItemCliclListener = mItemCliclListener;
    }

    private void initData(List<RespZonePersonalInfoEntityV1.VideosBean> dataList) {

        if (dataList != null && dataList.size() > 0) {
            // The end index is the smaller of the size and 4, so six videos keep indexes 0 to 3.
            mVideoData.addAll(dataList.subList(0, dataList.size() <= MAX_VIDEO_COUNT ? dataList.size() : MAX_VIDEO_COUNT));
        } else {
            // The null element is what both bind methods check to draw and wire the add cell.
            mVideoData.add(null);
        }
    }


    private boolean mIsFromMyZone = true;

    public List<RespZonePersonalInfoEntityV1.VideosBean> filterVideo(List<RespZonePersonalInfoEntityV1.VideosBean> sourcesList) {

        if (!mIsFromMyZone) {//不是来自我的空间，需要过滤掉待审核/审核不通过的视频
            List<RespZonePersonalInfoEntityV1.VideosBean> tempList = new ArrayList<>();

            // Only status 1 is kept, and every other status is dropped. When mIsFromMyZone is
            // true, the same list object is returned untouched.
            for (RespZonePersonalInfoEntityV1.VideosBean videosBean : sourcesList) {
                if (videosBean.getStatus() == 1) {
                    tempList.add(videosBean);
                }
            }

            // The result is a new list, so the caller's list is not modified.
            sourcesList = tempList;
        }

        return sourcesList;

    }

    public void refreshData(List<RespZonePersonalInfoEntityV1.VideosBean> dataList) {
        mVideoData.clear();
        initData(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemLayoutId(int entityType) {
        return R.layout.item_zone_videos_thumb_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
        final RespZonePersonalInfoEntityV1.VideosBean videosBean = mVideoData.get(position);
        if (videosBean == null) {
            // The listener receives the null placeholder bean along with its position.
            holder.itemView.setOnClickListener(v -> {
                if (mItemCliclListener != null) {
                    mItemCliclListener.videoItemOnClick(position, videosBean);
                }
            });
        } else {
            // Video cells do not respond to taps.
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {

        ItemZoneVideosThumbLayoutBinding tempBinding = (ItemZoneVideosThumbLayoutBinding) binding;
        RespZonePersonalInfoEntityV1.VideosBean videosBean = mVideoData.get(position);
        if (videosBean != null) {
            // The bean and its cover URL, resolved through UiTool.getSrcPic, are handed to the
            // layout as the data and video_face_url variables.
            binding.setVariable(BR.data, mVideoData.get(position));
            binding.setVariable(BR.video_face_url, UiTool.getSrcPic(mVideoData.get(position).getCoverImgUrl()));

        } else {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.zone_photo_add_icon, tempBinding.videoFace, 200, 200);
            // Long press is disabled on the placeholder's root view.
            binding.getRoot().setLongClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return mVideoData == null ? 0 : mVideoData.size();
    }


    public interface VideoItemCliclListener {
        void videoItemOnClick(int pos, RespZonePersonalInfoEntityV1.VideosBean videosBean);
    }

}

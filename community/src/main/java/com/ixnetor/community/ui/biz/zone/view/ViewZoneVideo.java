/*
 * Shows the zone's videos as a vertical grid in a RecyclerView, with an add icon above it. A tap
 * goes through isCanRecorderVideo, which blocks with a toast while the live state is 1 or 2 and
 * otherwise opens ZoneVideoPlayActivity with the whole list and the tapped index. A long press
 * opens ZoneVideoPopupWindow when isFromMyZone is set. The popup's delete action comes back
 * through deleteVideo, which calls the server and, only on success, removes the item, refreshes
 * the adapter and decides again whether the add icon shows.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.adapter.VideoAlbumAdapter;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

/**
 * Grid of up to MAX_VIDEO_COUNT zone videos in COLUMN_COUNT columns, with a long-press delete
 * popup.
 */
@Deprecated
public class ViewZoneVideo extends LinearLayout implements VideoAlbumAdapter.ViewItemClickListener, ZoneVideoPopupWindow.ZoneVideoOperateListener {

    /**
     * Backing list for the grid; the adapter is built with it and deleteVideo reads and removes
     * entries by the adapter position, so both must keep the same order.
     */
    private ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videoList = new ArrayList<RespZonePersonalInfoEntityV1.VideosBean>();
    private YzImageView iconVideoAdd;
    private RecyclerView videoRecyclerView;
    private RelativeLayout videoViewHeader;
    private VideoAlbumAdapter videAdapter;
    /**
     * Built once in initView and reused for every long press; its delete action reaches
     * deleteVideo through the listener set there.
     */
    private ZoneVideoPopupWindow zoneVideoPopupWindow;

    /**
     * Cap on videos; after a delete, the remaining count is compared with it to decide whether the
     * add icon shows.
     */
    private final int MAX_VIDEO_COUNT = 8;
    private final int COLUMN_COUNT = 4;
    /**
     * Given to the adapter once in initView and to the play activity on each tap; it also gates
     * the long-press popup and the add-icon update after a delete.
     */
    private boolean isFromMyZone = false;

    /**
     * Page handed to ZoneVideoPlayActivity when a video is tapped, so set it before the grid can
     * be tapped.
     */
    public void setmBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    private BaseView mBaseView;

    public ViewZoneVideo(Context context) {
        this(context, null);
    }

    public ViewZoneVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.view_zone_video_item, this, true);
        iconVideoAdd = view.findViewById(R.id.icon_add_video);
        videoRecyclerView = view.findViewById(R.id.video_recyclerview);
        videoViewHeader = view.findViewById(R.id.video_view_header);
        // Grid of COLUMN_COUNT columns scrolling vertically, not reversed; the decoration below
        // gets the same column count.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
        RecyclerView.ItemDecoration itemDecoration = new GridDecoration(COLUMN_COUNT, getContext());
        // The adapter receives isFromMyZone as it stands during construction, which is its initial
        // false.
        videAdapter = new VideoAlbumAdapter(videoList, isFromMyZone, getContext());
        videAdapter.setViewItemClickListener(this);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setAdapter(videAdapter);
        videoRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * A null listener leaves the existing click handler in place; baseView is not used.
     */
    public void setAddVideoBtnClick(OnClickListener listener, BaseView baseView) {
        if (listener != null)
            iconVideoAdd.setOnClickListener(listener);
    }

    /**
     * Does nothing when the add icon was not found in the inflated layout.
     */
    public void setAddVideoIconVisiable(int visiable) {
        if (null != iconVideoAdd) {
            iconVideoAdd.setVisibility(visiable);
        }
    }

    @Override
    public void videoItemonClick(int position) {
        if (isCanRecorderVideo()) {
            // Passes the full list and the tapped index, so the activity receives every video
            // rather than just the tapped one.
            ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(mBaseView, 18, videoList, position, isFromMyZone);
        }
    }

    @Override
    public void videoItemonLongClick(int position) {
        // Long-press delete is offered only when isFromMyZone is set.
        if (isFromMyZone) {
            zoneVideoPopupWindow.showPopupWindow(position);
        }
    }

    @Override
    public void deleteVideo(final int position) {
        // The item is read before the request so its mid can be sent; the list itself changes only
        // after the server confirms.
        RespZonePersonalInfoEntityV1.VideosBean videosBean = videoList.get(position);
        // The numeric mid is sent as a decimal string, e.g. 42 becomes "42".
        HttpUtils.deleteMediaData(videosBean.getMid() + "")
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only the success path edits the list; on failure or exception the item
                        // stays and only a toast appears.
                        videoList.remove(position);
                        videAdapter.refreshData(videoList);
                        if (isFromMyZone) {
                            // Below the cap, e.g. 7 of 8, the add icon shows again so another
                            // video can be added.
                            if (videoList.size() < MAX_VIDEO_COUNT) {
                                iconVideoAdd.setVisibility(View.VISIBLE);
                            } else {
                                iconVideoAdd.setVisibility(View.GONE);
                            }
                        }
                        YzToastUtils.show(getContext().getString(R.string.video_delete_suc));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // The exception path and the failed-code path both show the same failure
                        // toast after the base class handling.
                        YzToastUtils.show(getContext().getString(R.string.video_delete_fail));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        YzToastUtils.show(getContext().getString(R.string.video_delete_fail));
                    }
                });
    }

    /**
     * Shows a toast as a side effect when the result is false, so callers should not toast again.
     */
    public boolean isCanRecorderVideo() {
        boolean isCanRecorder = true;
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(getContext().getString(R.string.is_watching_living));
                isCanRecorder = false;
                break;
            case 2:
                YzToastUtils.show(getContext().getString(R.string.is_living_now));
                isCanRecorder = false;
                break;
            // Any other live state, such as 0, allows the action and shows no toast.
            default:
                break;
        }
        return isCanRecorder;
    }
}

/*
 * Pages through a list of videos, building a new NetVideoPlayView each time the pager instantiates
 * a page and detaching it from the container when the page is destroyed. The adapter also keeps up
 * to three of the most recently created play views so that releaseMediaPlay and pauseMediaPlay can
 * stop or pause them together. Views that drop out of that list are no longer reached by those
 * calls.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;
import com.ixnetor.community.ui.biz.zone.view.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放适配器
 */
public class VideoViewPagerAdapter extends PagerAdapter {

    private List<RespZonePersonalInfoEntityV1.VideosBean> videosBeanList;
    private BaseActivity mContext;

    private NetVideoPlayView.DeleteVideoListener deleteVideoListener;
    private boolean isVideoFromMyZone;
    private List<VideoPlayView> videoPlayViews = new ArrayList<>();
    /**
     * Upper bound on videoPlayViews. The oldest entry is evicted once the list grows past it.
     */
    private int mCacheSize = 3;

    public VideoViewPagerAdapter(BaseActivity context, List<RespZonePersonalInfoEntityV1.VideosBean> videosBeanList, NetVideoPlayView.DeleteVideoListener deleteVideoListener, boolean isVideoFromMyZone) {
        this.videosBeanList = videosBeanList;
        this.mContext = context;
        this.deleteVideoListener = deleteVideoListener;
        this.isVideoFromMyZone = isVideoFromMyZone;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RespZonePersonalInfoEntityV1.VideosBean videosBean = videosBeanList.get(position);
        // A fresh view is built on every instantiate; nothing is reused from the list.
        VideoPlayView view = new NetVideoPlayView(videosBean, mContext, deleteVideoListener, isVideoFromMyZone);
        cacheVideoPlayViews(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in videoPlayViews until evicted, so later pause and
        // stop calls can still reach it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return videosBeanList == null ? 0 : videosBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }


    /**
     * 释放videoView资源
     */
    public void releaseMediaPlay() {
        // Reaches only the views still held in videoPlayViews.
        for (VideoPlayView videoPlayView : videoPlayViews) {
            LogUtils.debug("-------------releaseMediaPlay-----------------");
            videoPlayView.stopPlay();
        }
    }

    /**
     * 暂停videoView资源
     */
    public void pauseMediaPlay() {
        for (VideoPlayView videoPlayView : videoPlayViews) {
            LogUtils.debug("-------------pauseMediaPlay-----------------");
            videoPlayView.pausePlay();
        }
    }

    private void cacheVideoPlayViews(VideoPlayView videoPlayView) {
        // Appends at the end and removes index 0 when over the limit. For example, after pages 0,
        // 1, 2 and 3 are created, the list holds the views for 1, 2 and 3.
        videoPlayViews.add(videoPlayViews.size(), videoPlayView);
        if (videoPlayViews.size() > mCacheSize) {
            videoPlayViews.remove(0);
        }
    }
}

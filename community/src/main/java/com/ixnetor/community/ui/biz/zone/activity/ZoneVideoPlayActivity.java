/*
 * Full-screen pager of zone videos. startVideoPlayActivityFromNetVideo packs the list, start index
 * and a from-zone flag into the intent, and initData reads them back. initView builds a
 * VideoViewPagerAdapter over that list, with this activity as its delete listener, and jumps to
 * the start index. Deleting posts a VideoDeletEvent, rebuilds the adapter and keeps the pager near
 * the removed position, or finishes with result code 20 once the list is empty. Playback is paused
 * in onPause and released in onDestroy through whichever adapter is current.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneVideoplayLayoutBinding;
import com.ixnetor.community.entity.eventbus.VideoDeletEvent;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.zone.adapter.VideoViewPagerAdapter;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 空间视频播放界面，可左右切换播放视频列表
 */

public class ZoneVideoPlayActivity extends BaseActivity<FragmentZoneVideoplayLayoutBinding, NullModel, NullPresenter> implements NetVideoPlayView
        .DeleteVideoListener {

    private ViewPager mVideoViewPager;
    private PagerAdapter mPagerAdapter;
    private List<RespZonePersonalInfoEntityV1.VideosBean> videoList;
    /**
     * Index shown first; it stays 0 when the extra is absent.
     */
    private int mVideoPosition = 0;
    private boolean isFromMyZone;

    /**
     * 启动播放多个网络视频界面
     */
    public static void startVideoPlayActivityFromNetVideo(BaseView baseView, int requestCode, ArrayList<RespZonePersonalInfoEntityV1.VideosBean>
            videoList, int videoPosition, boolean isFromZone) {
        Intent intent = new Intent(baseView.getContext(), ZoneVideoPlayActivity.class);
        // These extra keys must match the ones read in initData.
        intent.putParcelableArrayListExtra("video_list", videoList);
        intent.putExtra("video_position", videoPosition);
        intent.putExtra("video_is_from_zone", isFromZone);
        baseView.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_videoplay_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // initData must run before the adapter is built, since it fills videoList, mVideoPosition
        // and isFromMyZone.
        initData();
        mVideoViewPager = binding.videoViewpager;
        mPagerAdapter = new VideoViewPagerAdapter(this, videoList, this, isFromMyZone);
        mVideoViewPager.setAdapter(mPagerAdapter);
        mVideoViewPager.setCurrentItem(mVideoPosition);
    }

    private void initData() {
        if (getIntent() != null) {
            videoList = getIntent().getParcelableArrayListExtra("video_list");
            mVideoPosition = getIntent().getIntExtra("video_position", 0);
            isFromMyZone = getIntent().getBooleanExtra("video_is_from_zone", false);
        }
    }

    @Override
    public void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean) {
        // Finds the position by reference identity (==), so the bean must be the same object held
        // in videoList; if none matches, index stays 0.
        int index = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if (videosBean == videoList.get(i)) {
                index = i;
                break;
            }
        }
        EventBus.get().post(new VideoDeletEvent(videosBean));
        videoList.remove(videosBean);
        mPagerAdapter.notifyDataSetChanged();
        if (videoList.size() == 0) {
            // Result code 20 is returned only when deletion leaves the list empty.
            setResult(20);
            finish();
        } else {
            // A fresh adapter is set rather than relying on notifyDataSetChanged alone. The pager
            // then moves to the same index, or one back when the last item was removed: deleting
            // index 2 of 3 leaves 2 items, so index 2 is out of range and the pager shows 1.
            mPagerAdapter = new VideoViewPagerAdapter(this, videoList, this, isFromMyZone);
            mVideoViewPager.setAdapter(mPagerAdapter);
            if (index < videoList.size()) {
                mVideoViewPager.setCurrentItem(index);
            } else {
                mVideoViewPager.setCurrentItem(index - 1);
            }
            LogUtils.debug("---------deleteVideo--------- = " + index);
        }
    }

    @Override
    protected void onDestroy() {
        // The cast holds because only VideoViewPagerAdapter instances are ever assigned to
        // mPagerAdapter, in initView and deleteVideo.
        super.onDestroy();
        ((VideoViewPagerAdapter) mPagerAdapter).releaseMediaPlay();
    }

    @Override
    protected void onPause() {
        // Playback is paused through the current adapter each time the activity leaves the
        // foreground.
        super.onPause();
        ((VideoViewPagerAdapter) mPagerAdapter).pauseMediaPlay();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}

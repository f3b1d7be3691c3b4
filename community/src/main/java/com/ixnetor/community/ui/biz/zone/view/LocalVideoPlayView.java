/*
 * Plays a video from the local album, using its original path both as the cover image and as the
 * player source. Because isVideoFromNet is false, the base view prepares the player itself once
 * the surface exists.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;

import com.ixnetor.community.entity.biz.AlbumPhotoEntity;

public class LocalVideoPlayView extends VideoPlayView {
    private AlbumPhotoEntity videoEntity;
    private boolean mIsFromVideoAlbum = false;

    public LocalVideoPlayView(AlbumPhotoEntity videoEntity, Context context) {
        super(videoEntity, context);
    }

    /**
     * @param isFromVideoAlbum true：初始化播放器后直接开始播放
     */
    public LocalVideoPlayView(AlbumPhotoEntity videoEntity, Context context, boolean isFromVideoAlbum) {
        // The flag is set after the base constructor has already run initData. That is fine
        // because initMediaPlayer is only reached from surfaceCreated or switchVideoPlay, so it
        // reads the final value.
        this(videoEntity, context);
        this.mIsFromVideoAlbum = isFromVideoAlbum;

    }

    @Override
    public void initData(Object data) {
        videoEntity = (AlbumPhotoEntity) data;
        mVideoImageUrl = videoEntity.getOriginalPath();
        mVideoUrl = videoEntity.getOriginalPath();
        isVideoFromNet = false;

    }

    @Override
    protected void initMediaPlayer(String videoUrl) {
        // With the album flag, the overlays are hidden and playback starts right after preparing,
        // instead of waiting for a tap.
        if (mIsFromVideoAlbum) {
            mPlayPauseIcon.setVisibility(GONE);
            videoImage.setVisibility(GONE);
            mediaPlayer.stop();
            super.initMediaPlayer(videoUrl);
            mediaPlayer.start();
        } else {
            super.initMediaPlayer(videoUrl);
        }
    }

    /**
     * 切换播放的视频
     */
    public void switchVideoPlay(String videoUrl) {
        mediaPlayer.stop();
        initMediaPlayer(videoUrl);
        mediaPlayer.start();
        mPlayPauseIcon.setVisibility(GONE);
    }
}

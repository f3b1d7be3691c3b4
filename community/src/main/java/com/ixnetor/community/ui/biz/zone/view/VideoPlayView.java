/*
 * Abstract video player view built on a SurfaceView and an Android MediaPlayer. The constructor
 * runs the subclass's initData, which sets mVideoUrl, mVideoImageUrl and isVideoFromNet. It then
 * runs initView, which inflates the layout, creates the player, loads the cover and routes taps to
 * videoPlayOperate. When the surface appears, the player is bound to it and, for local videos,
 * prepared at once; playOrPause and pausePlay keep their own isPlaying flag in step with the
 * player, and detaching from the window releases the player and the surface.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.R;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.BusinessHelper;

public abstract class VideoPlayView extends RelativeLayout implements SurfaceHolder.Callback {
    protected boolean isVideoFromNet = false;//是否是网络视频
    protected ImageView videoImage, playBtn, mBackBtn, mDeleteBtn;//删除按键只有播放自己的视频才会显示
    protected View mPlayPauseIcon;//播放或者暂停的图标
    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected MediaPlayer mediaPlayer;
    /**
     * Tracked here rather than read from MediaPlayer; operate flips it and pausePlay clears it, so
     * the next operate starts playback again.
     */
    private boolean isPlaying = false;
    protected String mVideoUrl = "";
    protected String mVideoImageUrl = "";
    /**
     * Applied only inside initMediaPlayer, so setLooping affects playback only from the next
     * prepare.
     */
    private boolean looping = true;
    private Context context;

    /**
     * initData and initView are overridable and run before any subclass field initializers. A
     * subclass field with an initial value is therefore reset after they return; only fields
     * without initializers keep what these calls set.
     */
    public VideoPlayView(Object data, Context context) {
        super(context);
        this.context = context;
        initData(data);
        initView(context);
    }

    protected void initView(Context context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_video_play_layout, this, true);
        surfaceView = view.findViewById(R.id.surface_view);
        videoImage = view.findViewById(R.id.video_face);
        playBtn = view.findViewById(R.id.play_btn);
        mBackBtn = view.findViewById(R.id.back_btn);
        mDeleteBtn = view.findViewById(R.id.delete_btn);
        mPlayPauseIcon = view.findViewById(R.id.play_pause_icon_layout);
        surfaceView.getHolder().addCallback(this);
        // Created only here; stopPlay nulls it, and the methods in this class check for null
        // before using it.
        mediaPlayer = new MediaPlayer();
        Glide.with(context).load(mVideoImageUrl).asBitmap().placeholder(R.mipmap.icon_picture_no).error(R.mipmap.icon_picture_no).fitCenter().centerCrop().into(videoImage);
        setOnClickListener(v ->
                videoPlayOperate()
        );

    }

    //播放视频的操作，子类可以根据需求重写这个方法，实现一些额外功能
    protected void videoPlayOperate() {
        playOrPause();
    }

    //初始化MediaPlayer
    protected void initMediaPlayer(String videoUrl) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.prepare();
                adjustSurfaceViewSize(mediaPlayer);
                mediaPlayer.setLooping(looping);
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * 设置是否循环播放
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    protected void playOrPause() {
        // When the call service reports state 1, the toggle runs only after the user clicks in the
        // calling dialog; otherwise it runs at once.
        if (CallService.getServiceState() == 1) {
            BusinessHelper.getInstance().showCallingDialog((BaseActivity) context, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    operate();
                }
            });
        } else {
            operate();
        }


    }

    private void operate() {

        if (mediaPlayer != null) {
            isPlaying = !isPlaying;
            videoImage.setVisibility(GONE);
            if (isPlaying) {
                playBtn.setVisibility(GONE);
                mediaPlayer.start();
            } else {
                pausePlay();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        isPlaying = false;
        playBtn.setVisibility(VISIBLE);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 播放时阻止父控件拦截触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The choice is made once per gesture on ACTION_DOWN, so the parent may still
                // intercept a gesture that began while paused.
                if (isPlaying) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * After this, initMediaPlayer, operate and surfaceCreated skip their player work because
     * mediaPlayer is null, and no method here creates a new player.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surfaceView != null) {
            surfaceView.getHolder().getSurface().release();
        }
        surfaceHolder = null;
        surfaceView = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.debug("------surfaceCreated-------");
        // Network videos are not prepared here; the subclass prepares the downloaded file later.
        if (mediaPlayer != null) {
            surfaceHolder = holder;
            mediaPlayer.setDisplay(holder);
            if (!isVideoFromNet) {
                initMediaPlayer(mVideoUrl);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.debug("------surfaceChanged-------");

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.debug("------surfaceDestroyed-------");
    }

    /**
     * 调整视频view的大小，按比例缩放到小于或等于view的大小
     */
    protected void adjustSurfaceViewSize(MediaPlayer mediaPlayer) {
        int vWidth = mediaPlayer.getVideoWidth();
        int vHeight = mediaPlayer.getVideoHeight();

        LogUtils.debug("adjustSurfaceViewSize--width = " + vWidth +
                "-----height = " + vHeight);

        RelativeLayout linearLayout = findViewById(R.id.root_view);
        int lw = linearLayout.getWidth();
        int lh = linearLayout.getHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vWidth, vHeight);
        if (vWidth <= lw && vHeight <= lh) {//视频宽高都<=view的尺寸
            float wRatio = (float) lw / (float) vWidth;
            float hRatio = (float) lh / (float) vHeight;
            float ratio = Math.min(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth * ratio);
            vHeight = (int) Math.ceil((float) vHeight * ratio);
            lp = new RelativeLayout.LayoutParams(vWidth, vHeight);
        } else {
            float wRatio = (float) vWidth / (float) lw;
            float hRatio = (float) vHeight / (float) lh;
            float ratio = Math.max(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth / ratio);
            vHeight = (int) Math.ceil((float) vHeight / ratio);
            lp = new RelativeLayout.LayoutParams(vWidth, vHeight);
        }
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);//保持居中
        surfaceView.setLayoutParams(lp);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }

    /**
     * 根据type的不同，实例化不同的类型对象
     */
    protected abstract void initData(Object data);
}

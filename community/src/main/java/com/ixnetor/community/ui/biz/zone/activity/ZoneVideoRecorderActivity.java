/*
 * Records a short video from a camera preview, then lets the user replay it, retake it or return
 * it to the caller. Taps on the start button toggle recording through VideoRecoderHelper, and the
 * chronometer both shows elapsed time and forces a stop at the limit. Stopping swaps the recording
 * overlay for the preview overlay. The helper calls back through VideoPlayLisenter, and those
 * callbacks plus taps on the surface move playStatus between Playing, Pause and Finish. The
 * recorded file is kept only when the user confirms it; otherwise onDestroy deletes it.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.CheckPhoneCameraAuthirityUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneVideoLayoutBinding;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.ui.biz.zone.lisenter.VideoPlayLisenter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class ZoneVideoRecorderActivity extends BaseActivity<FragmentZoneVideoLayoutBinding, NullModel, NullPresenter> implements
        View.OnClickListener, VideoPlayLisenter {
    private SurfaceView mSurfaceView;
    /**
     * True between a started recording and its stop. videoRecorder reads it to decide whether a
     * tap starts or stops, and the timeout path clears it.
     */
    private boolean isRecording = false;
    /**
     * Flipped in flashToggle only to pick the icon; the helper is told to toggle separately on
     * each tap.
     */
    private boolean isFlashOn = false;
    private VideoRecoderHelper videoRecoderHelper;

    private View mRecorderAboveView;//开始录制时候的覆盖View
    private View mPreviewAboveView;//预览界面覆盖View
    private YzImageView mRecorderBtn;//开始录制按钮
    private MyChronometer myChronometer;//计时器
    private YzTextView cancelReorderTv;
    private YzImageView switchCameraBtn;//切换摄像头按钮
    private YzImageView flashToggle;//闪光灯开关
    private YzTextView reVideo;
    private YzTextView confirmUse;
    private YzImageView playBtn;
    private YzImageView backBtn;

    /**
     * Starts in VideoRecorder, where taps on the surface are ignored. It becomes Finish once a
     * recording stops, after which a tap plays the clip.
     */
    private PlayStateus playStatus = PlayStateus.VideoRecorder;//播放状态
    private YzTextView videoTv;//越短越性福，

    /**
     * Launches the recorder for a result only after camera permission is granted; on denial it
     * shows a toast and starts nothing. The caller gets the video path under "video_path" with
     * result code 1 from useVideo.
     */
    public static void startActivityForResult(final BaseView baseView, final Context fromContext,
                                              final int requestCode) {
        PermissionMananger.getInstances().requestCamera(new PermissionMananger.PermissionGrantedListener() {
            @Override
            public void granted(boolean isAllow) {
                if (isAllow) {
                    Intent intent = new Intent(fromContext, ZoneVideoRecorderActivity.class);
                    baseView.startActivityForResult(intent, requestCode);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }

            }
        }, baseView.getBaseActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_video_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mSurfaceView = binding.videoSurfaceview;
        mRecorderAboveView = binding.recorderAboveView.getRoot();
        mPreviewAboveView = binding.revideoPreviewView.getRoot();
        mRecorderBtn = binding.recorderAboveView.startRecorderBtn;
        myChronometer = binding.recorderAboveView.timeCounter;
        cancelReorderTv = binding.recorderAboveView.cancelRecorder;
        switchCameraBtn = binding.recorderAboveView.switchCamera;
        flashToggle = binding.recorderAboveView.flashToggle;
        reVideo = binding.revideoPreviewView.canelBtn;
        confirmUse = binding.revideoPreviewView.confirmBtn;
        backBtn = binding.revideoPreviewView.backBtn;
        playBtn = binding.revideoPreviewView.playBtn;
        videoTv = binding.recorderAboveView.videoText;
        cancelReorderTv.setOnClickListener(this);
        mRecorderBtn.setOnClickListener(this);
        switchCameraBtn.setOnClickListener(this);
        flashToggle.setOnClickListener(this);
        reVideo.setOnClickListener(this);
        confirmUse.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mSurfaceView.setOnClickListener(this);
        reVideo.setText(R.string.reVideo);
        confirmUse.setText(R.string.use_video);
        // Runs on each chronometer tick. Elapsed whole seconds are base-to-now divided by 1000, so
        // at 15000 ms the time is 15 and recording stops without a tap. The dialog only tells the
        // user the limit was reached, because recorderEnd has already shown the preview overlay.
        myChronometer.setOnChronometerTickListener(chronometer -> {
            long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            if (time >= MAX_RECORCER_SECONDS) {
                videoRecoderHelper.stop();
                recorderEnd(mRecorderBtn);
                // Cleared here because this path bypasses videoRecorder, so the next tap on the
                // button starts a new recording instead of stopping one.
                isRecording = false;
                customDialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(),
                        getString(R.string.stop_recorder_video),
                        getString(R.string.video_reache_the_max_length),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                showDialog(customDialog, DialogID.ZONE_VIDEO_RECORDER);
            }
        });

        // Passes this activity as the play listener, so the helper's playback callbacks land in
        // playStart, playPause and playFinish.
        videoRecoderHelper = new VideoRecoderHelper(this, mSurfaceView.getHolder(), this);
        // If the camera cannot be used, the screen closes right after setup and a toast asks for
        // permission.
        if (!CheckPhoneCameraAuthirityUtils.cameraIsCanUse()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.please_open_camera_permission));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_recorder://取消录制视频
            case R.id.back_btn:
                finish();
                break;
            case R.id.start_recorder_btn://开始录制或者结束录制
                // Record-audio permission is requested on every tap of this button, and the start
                // or stop runs only once it is granted.
                PermissionMananger.getInstances().requestRecordAudio(new PermissionMananger.PermissionGrantedListener() {
                    @Override
                    public void granted(boolean isAllow) {
                        if (isAllow) {
                            videoRecorder((YzImageView) v);
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }
                }, this);

                break;
            case R.id.switch_camera:
                videoRecoderHelper.switchCamera();
                break;
            case R.id.canel_btn://录制完毕，重新录制
                reRecorderVideo();
                break;
            case R.id.confirm_btn://录制完毕，使用当前视频

                useVideo();

                break;
            case R.id.flash_toggle:
                flashToggle();
                break;
            // Taps on the preview surface control playback of the finished clip; see
            // videoPlayControl.
            case R.id.video_surfaceview:
                videoPlayControl();
                break;
            default:
                break;
        }
    }

    /**
     * isVideoFileSave is set before finish so that onDestroy does not delete the file whose path
     * is returned.
     */
    private void useVideo() {
        isVideoFileSave = true;
        Intent intent = new Intent();
        intent.putExtra("video_path", videoRecoderHelper.getVideoPath());
        setResult(1, intent);
        finish();
    }

    /**
     * Returns to the recording screen. The state goes back to VideoRecorder, the controls and
     * recording overlay are shown, the preview overlay is hidden, and the camera preview restarts.
     */
    private void reRecorderVideo() {
        switchCameraBtn.setVisibility(View.VISIBLE);
        playStatus = PlayStateus.VideoRecorder;
        switchRecorderViewVisiable(false);
        mRecorderAboveView.setVisibility(View.VISIBLE);
        mPreviewAboveView.setVisibility(View.GONE);
        videoRecoderHelper.startPreview();
    }

    /**
     * 开关闪光灯
     **/
    private void flashToggle() {
        // The flag only selects the icon, while toggleFlashMode is called on every tap, so the two
        // change together as long as every toggle goes through here.
        if (isFlashOn == false) {
            isFlashOn = true;
            flashToggle.setImageResource(R.mipmap.icon_flash_light_off);
        } else {
            isFlashOn = false;
            flashToggle.setImageResource(R.mipmap.icon_flash_light_on);
        }
        videoRecoderHelper.toggleFlashMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the helper and then deletes the recorded file unless useVideo marked it as saved.
        // Leaving without confirming, including after a retake or a timeout, ends here with the
        // file deleted.
        videoRecoderHelper.stop();
        mSurfaceView = null;
        deleteTempVideoFile(!isVideoFileSave);
    }

    private boolean isVideoFileSave = false;
    private CustomDialog customDialog = null;

    /**
     * 删除生成的视频文件
     */
    private void deleteTempVideoFile(boolean isNeedDelete) {
        // Deletes only when the path names an existing regular file, so a path with no file behind
        // it is skipped.
        if (isNeedDelete) {
            File file = new File(videoRecoderHelper.getVideoPath());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Playing pauses and Pause resumes. Finish starts playback again and sets Playing at once,
     * without waiting for the callback. VideoRecorder falls to default, so taps during recording
     * or before any recording do nothing.
     */
    private void videoPlayControl() {
        switch (playStatus) {
            case Playing:
                videoRecoderHelper.playPause();
                break;
            case Pause:
                videoRecoderHelper.playStart();
                break;
            case Finish:
                videoRecoderHelper.play();
                playStatus = PlayStateus.Playing;
                break;
            default:
                break;
        }

    }

    /**
     * The limit in seconds, checked by the chronometer tick listener set up in initView.
     */
    private final int MAX_RECORCER_SECONDS = 15;

    /**
     * 录制视频的函数，如果没有正在录制，就会开始录
     * 如果正在录制就会停止
     */
    private void videoRecorder(YzImageView btnImage) {
        // Called before isRecording flips. When starting (false) it shows the switch, cancel and
        // hint views, and the switch button is then hidden below. When stopping (true) it hides
        // all three.
        switchRecorderViewVisiable(isRecording);
        if (isRecording) {
            // Recordings under one second are discarded. Stopping at 600 ms shows a toast and goes
            // straight back to the recording screen, while stopping at 1500 ms goes to the preview
            // overlay.
            if (SystemClock.elapsedRealtime() - myChronometer.getBase() < 1000) {
                YzToastUtils.show(getString(R.string.recorde_time_too_short));
                recorderEnd(btnImage);
                reRecorderVideo();
            } else {
                recorderEnd(btnImage);
            }
            isRecording = false;
        } else {
            isRecording = true;
            recorderStart(btnImage);
            switchCameraBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Resets the chronometer before asking the helper to record, so the displayed time starts from
     * zero as recording begins.
     */
    private void recorderStart(YzImageView btnImage) {
        playStatus = PlayStateus.VideoRecorder;
        startTimeCount();
        videoRecoderHelper.record();
        btnImage.setImageResource(R.mipmap.icon_stop_recorder_video);
    }

    private void recorderEnd(YzImageView btnImage) {
        // Finish lets the next tap on the surface start playback through videoPlayControl.
        playStatus = PlayStateus.Finish;
        //停止录制
        videoRecoderHelper.stop();
        //重置时间
        myChronometer.stop();
        // Setting the base to now makes the next elapsed calculation start from zero.
        myChronometer.setBase(SystemClock.elapsedRealtime());
        //隐藏录制视频UI
        mRecorderAboveView.setVisibility(View.GONE);
        //显示预览UI
        mPreviewAboveView.setVisibility(View.VISIBLE);
        //改变按钮图片
        btnImage.setImageResource(R.mipmap.icon_start_recoder_btn);
    }

    /**
     * 改变摄像头的View的显示隐藏状态
     *
     * @param isVisiable 是否录制中
     */
    private void switchRecorderViewVisiable(boolean isVisiable) {
        // true hides the camera-switch, cancel and hint views; false shows them.
        if (isVisiable) {
            //结束切换摄像头按钮
            switchCameraBtn.setVisibility(View.GONE);
            cancelReorderTv.setVisibility(View.GONE);
            videoTv.setVisibility(View.GONE);
        } else {
            switchCameraBtn.setVisibility(View.VISIBLE);
            cancelReorderTv.setVisibility(View.VISIBLE);
            videoTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始计时，显示计时器
     */
    private void startTimeCount() {
        myChronometer.setBase(SystemClock.elapsedRealtime());
        // This is computed right after setBase, so the difference is 0 and hour is 0. The format
        // therefore becomes "00:%s", with the chronometer's own time after the colon.
        int hour = (int) ((SystemClock.elapsedRealtime() - myChronometer.getBase()) / 1000 / 60);
        myChronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        myChronometer.start();
    }

    @Override
    public void playStart() {
        playBtn.setVisibility(View.GONE);
        playStatus = PlayStateus.Playing;
    }

    @Override
    public void playPause() {
        playBtn.setVisibility(View.VISIBLE);
        playStatus = PlayStateus.Pause;
    }

    @Override
    public void playFinish() {
        playBtn.setVisibility(View.VISIBLE);
        playStatus = PlayStateus.Finish;
    }

}

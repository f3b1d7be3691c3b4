/*
 * Process-wide singleton that records a voice clip through EaseVoiceRecorder and drives the
 * SoundRecordingDialog used to start, stop, preview and confirm it. launchAudioRecorderUI builds a
 * fresh dialog whose callbacks call back into startRecording, stopRecoding, preViewRecorderAudio
 * and VoiceUtils playback. On confirm, after a record-permission check, the file path and its
 * VoiceUtils duration go to mOnRecordListener. The recorder and the counting handler are created
 * once in the private constructor, so every caller shares one recorder, one dialog reference and
 * one listener.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixtevo.utils.LogUtils;
import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.biz.live.widget.SoundRecordingDialog;
import com.ixnetor.community.util.AudioPermissionCheckUtils;
import com.ixnetor.community.util.VoiceUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Description: 录音助手类
 */

public class ZoneAudioRecorderHelper {

    /**
     * Receives the recorded file path and its length as measured by VoiceUtils.getDuration.
     */
    public interface OnRecordListener {
        void completeRecoding(String recordAddress, int length);
    }

    /**
     * Latest dialog built by launchAudioRecorderUI; the preview end callback reads and sets its
     * state.
     */
    public SoundRecordingDialog dialog;
    /**
     * Shared by every caller of the singleton, so the last listener set receives the result.
     */
    public OnRecordListener mOnRecordListener;

    public boolean isPlaying = false;
    public int second = 0;

    private int mAudioLength = 0;
    private Handler mHandler;
    private boolean isAudioEnd = true;
    private ZoneAudioButton mAudioBtn;

    /**
     * Single shared instance, created lazily by getInstances.
     */
    private static ZoneAudioRecorderHelper mZoneAudioRecorderHelper;


    private ZoneAudioRecorderHelper() {
        // The uid is read once here; later account changes do not reach this recorder.
        mRecorder = new EaseVoiceRecorder(new Handler(), AccountInfoUtils.getCurrentUid(), YzApplication.context);
        initView();
    }

    public static ZoneAudioRecorderHelper getInstances() {
        // Double-checked lazy init; the field is not volatile, so the lock alone orders
        // construction.
        if (null == mZoneAudioRecorderHelper) {
            synchronized (ZoneAudioRecorderHelper.class) {
                if (null == mZoneAudioRecorderHelper) {
                    mZoneAudioRecorderHelper = new ZoneAudioRecorderHelper();
                }
            }
        }
        return mZoneAudioRecorderHelper;
    }

    public EaseVoiceRecorder mRecorder;
    public Context mContext;

    private void initView() {
        mHandler = new Handler() {
            // secondCount belongs to the handler and persists between messages; it goes back to 0
            // only when the count reaches mAudioLength.
            int secondCount = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Counts upward, unlike ViewZoneAudio; mAudioBtn must be set before any message
                // arrives or this throws.
                if (secondCount < mAudioLength) {
                    secondCount++;
                    mAudioBtn.updateTime(secondCount);
                    Message message = Message.obtain();
                    message.what = 0;
                    // Each tick posts the next one a second later; with mAudioLength 3 the label
                    // reads 1', 2', 3', then the next message resets the count and writes 3'
                    // again.
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    secondCount = 0;
                    mAudioBtn.updateTime(mAudioLength);
                    mHandler.removeMessages(0);
                }
            }
        };
    }

    /**
     * With no SD card it shows a toast and returns without recording; nothing is returned, so
     * callers learn of this only through the toast.
     */
    public void startRecording(Context context) {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(context, R.string.zone_no_sdcard, Toast.LENGTH_SHORT).show();
        } else {

            // Records with the context passed in.
            mRecorder.startRecording(context);
        }
    }

    /**
     * Returns what EaseVoiceRecorder.stopRecoding reports; the dialog callback below ignores this
     * value.
     */
    public int stopRecoding() {
        return mRecorder.stopRecoding();
    }

    public String getVoiceFilePath() {
        return mRecorder.getVoiceFilePath();
    }

    /**
     * Each call creates and shows a new dialog; the given context is captured for recording, the
     * permission check and the dialog itself.
     */
    public void launchAudioRecorderUI(final Context context) {
        // Replaces any earlier dialog reference, so preview callbacks update only the latest
        // dialog.
        dialog = new SoundRecordingDialog(context);
        dialog.setSoundRecordingListener(new SoundRecordingDialog.SoundRecordingListener() {
            @Override
            public void startSoundRecording() {
                startRecording(context);
            }

            @Override
            public void endOfSoundRecording() {
                stopRecoding();
            }

            @Override
            public void playSoundRecording() {
                preViewRecorderAudio(getVoiceFilePath());
            }

            @Override
            public void stopSoundPlay() {
                VoiceUtils.getInstance().stopPlayVoice();
            }

            @Override
            public void soundRecordingPlayPause() {
                LogUtils.debug("---------soundRecordingPlayPause----------");
                VoiceUtils.getInstance().pausePlayVoice();
            }

            @Override
            public void againSoundRecording() {
                LogUtils.debug("---------againSoundRecording----------");
            }

            @Override
            public void completeSoundRecording() {
                // Without record permission the dialog is reset to NO_RECORDING and the listener
                // is not told.
                if (!AudioPermissionCheckUtils.checkAudioPermission(context)) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.not_have_record_audio_permission));
                    dialog.setState(SoundRecordingDialog.SoundRecording.NO_RECORDING);
                    return;
                }
                // mOnRecordListener must be set before completion, or this throws.
                mOnRecordListener.completeRecoding(getVoiceFilePath(), VoiceUtils.getDuration(getVoiceFilePath()));
            }

            @Override
            public void recorderDialogDismiss() {
                // Dismissing stops any preview playback so that it does not continue after the
                // dialog closes.
                VoiceUtils.getInstance().stopPlayVoice();
            }
        });
        dialog.show();
    }


    /**
     * Plays the recorded file; when playback ends it moves the current dialog to
     * PLAY_END_OF_RECORDING unless the dialog was reset to NO_RECORDING, e.g. after a failed
     * permission check.
     */
    private void preViewRecorderAudio(String audioPath) {
        VoiceUtils.getInstance().playVoice(audioPath, new VoiceUtils.PlayAudioListener() {
            @Override
            public void isPlayEnd(boolean isPlay, ImageView animImage) {
                if (dialog != null && dialog.getState() != SoundRecordingDialog.SoundRecording.NO_RECORDING) {
                    dialog.setState(SoundRecordingDialog.SoundRecording.PLAY_END_OF_RECORDING);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; the singleton keeps this one until it is set again.
     */
    public void setOnRecordListener(OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }
}

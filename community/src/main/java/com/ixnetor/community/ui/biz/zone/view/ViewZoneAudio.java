/*
 * Records voice clips through an EaseVoiceRecorder controlled from a SoundRecordingDialog, and
 * plays either a downloaded clip or the local recording through the VoiceUtils singleton. Tapping
 * ly_show_audio downloads voiceUrl with VoiceLoadHelper, then playVoice starts a frame animation
 * and a Handler countdown that rewrites the seconds label once per second. setVoiceUrl must run
 * before a tap so that voiceUrl and mAudioLength hold values. isAudioEnd blocks a second playback
 * until VoiceUtils reports the end, and a finished recording is handed to mOnRecordListener with
 * its path and duration.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevo.utils.LogUtils;
import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.VoiceLoadHelper;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.SoundRecordingDialog;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.VoiceUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class ViewZoneAudio extends LinearLayout implements View.OnClickListener {

    public YzImageView img_state, img_option, img_animation;
    public YzTextView tv_second;
    public int mid;
    public LinearLayout ly_taped_click_area;
    public LinearLayout ly_show_audio;
    public EaseVoiceRecorder mRecorder;
    public Context mContext;
    public SoundRecordingDialog dialog;
    public AnimationDrawable animationDrawable;

    public boolean isPlaying = false;
    public String voiceUrl;
    public int second = 0;

    /**
     * Clip length in seconds, set by setVoiceUrl; the countdown ticks up to it, and updateSecond
     * compares against it to restore the pause icon.
     */
    private int mAudioLength = 0;
    private Handler mHandler;
    /**
     * False from the moment playVoice starts playback until the VoiceUtils end callback sets it
     * back, so taps in between start nothing.
     */
    private boolean isAudioEnd = true;

    public interface OnRecordListener {
        void completeRecoding(String recordAddress, int length);
    }

    /**
     * Called directly from the dialog's completeSoundRecording callback, so it needs to be set
     * through setOnRecordListener before a recording is completed.
     */
    public OnRecordListener mOnRecordListener;

    public ViewZoneAudio(Context context) {
        this(context, null);
    }

    public ViewZoneAudio(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView(context);
    }

    public void initView(Context context) {
        // The recorder gets a Handler bound to the thread that builds this view, plus the current
        // account uid.
        mRecorder = new EaseVoiceRecorder(new Handler(), AccountInfoUtils.getCurrentUid(), getContext());
        View view = LayoutInflater.from(context).inflate(R.layout.view_zone_audio_item, this, true);
        img_state = view.findViewById(R.id.img_state);
        img_option = view.findViewById(R.id.img_option);
        ly_taped_click_area = view.findViewById(R.id.ly_taped_click_area);
        ly_show_audio = view.findViewById(R.id.ly_show_audio);
        img_animation = view.findViewById(R.id.img_animation);
        tv_second = view.findViewById(R.id.tv_second);
        ly_show_audio.setOnClickListener(this);

        // Counts down the remaining seconds once per second while the voice plays
        mHandler = new Handler() {
            int secondCount = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                TextView timeTv = (TextView) msg.obj;
                if (secondCount < mAudioLength) {
                    secondCount++;
                    updateSecond(timeTv, mAudioLength - secondCount);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = timeTv;
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    secondCount = 0;
                    updateSecond(timeTv, mAudioLength);
                    // Drops any tick still queued, so the countdown stops at the reset value.
                    mHandler.removeMessages(0);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_show_audio:
                // Uses the URL stored by setVoiceUrl, with tv_second as the label that counts
                // down.
                playOnLineVoice(voiceUrl, tv_second);
                break;
        }
    }

    private void updateSecond(TextView timeTv, long second) {
        // The value is followed by a full-width double-prime, used as the seconds mark.
        timeTv.setText(second + "＂");
        // Only the reset value equals the full length, so the pause icon comes back only when the
        // countdown ends.
        if (second == mAudioLength) {
            ViewUtils.setDrawableLeft(tv_second, R.mipmap.icon_zone_audio_pause);
        }
    }

    public void setTapedClick(boolean isOpen) {
        ly_taped_click_area.setClickable(isOpen);
    }

    public void startRecording(Context context) {
        // Without external storage a toast is shown and no recording starts.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(context, R.string.zone_no_sdcard, Toast.LENGTH_SHORT).show();
        } else {

            mRecorder.startRecording(mContext);
        }
    }

    public int stopRecoding() {
        return mRecorder.stopRecoding();
    }

    public String getVoiceFilePath() {
        return mRecorder.getVoiceFilePath();
    }

    public void playVoice(String path, final TextView timeTv) {
        // Live state 1 or 2 shows a toast and blocks playback; any other value goes on to play.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(getContext().getString(R.string.is_watching_living));
                break;
            case 2:
                YzToastUtils.show(getContext().getString(R.string.is_living_now));
                break;
            default:
                if (isAudioEnd) {
                    isAudioEnd = false;
                    // A fresh AnimationDrawable is set each time, and the end callback stops that
                    // same instance.
                    animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_send);
                    img_animation.setBackgroundDrawable(animationDrawable);
                    animationDrawable.start();

                    ViewUtils.setDrawableLeft(tv_second, R.mipmap.icon_zone_audio_play);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = timeTv;
                    // The first countdown tick is sent one second after playback starts.
                    mHandler.sendMessageDelayed(message, 1000);

                    VoiceUtils.getInstance().playVoice(path, new VoiceUtils.PlayAudioListener() {
                        @Override
                        public void isPlayEnd(boolean isPlay, ImageView animImage) {
                            // Lets the next tap play again and freezes the animation on its first
                            // frame image.
                            isAudioEnd = true;
                            animationDrawable.stop();
                            img_animation.setImageResource(R.mipmap.voice_1);
                        }
                    });
                }
                break;
        }
    }

    public void playOnLineVoice(String voiceUrl, final TextView timeTv) {
        // The helper turns the URL into a local savePath. On success that file plays, and on
        // failure only a toast is shown.
        VoiceLoadHelper.load(voiceUrl, new VoiceLoadHelper.OnLoadVoiceListener() {
            @Override
            public void onSuccess(String savePath) {
                playVoice(savePath, timeTv);
            }

            @Override
            public void onFailure() {
                YzToastUtils.show(mContext.getString(R.string.zone_play_voice_fail));
            }
        });
    }

    /**
     * Each call builds and shows a new dialog, replacing the dialog field. Its callbacks drive
     * this view's recorder and VoiceUtils.
     */
    public void setSoundRecordingListener() {
        dialog = new SoundRecordingDialog(getContext());
        dialog.setSoundRecordingListener(new SoundRecordingDialog.SoundRecordingListener() {
            @Override
            public void startSoundRecording() {
                startRecording(getContext());
            }

            @Override
            public void endOfSoundRecording() {
                stopRecoding();
            }

            @Override
            public void playSoundRecording() {
                // Previews the file that the recorder has just written.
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
                // The duration is read from the recorded file with VoiceUtils.getDuration, not
                // taken from the recorder.
                mOnRecordListener.completeRecoding(getVoiceFilePath(), VoiceUtils.getDuration(getVoiceFilePath()));
            }

            @Override
            public void recorderDialogDismiss() {
                VoiceUtils.getInstance().stopPlayVoice();
            }
        });
        dialog.show();
    }

    private void preViewRecorderAudio(String audioPath) {
        VoiceUtils.getInstance().playVoice(audioPath, new VoiceUtils.PlayAudioListener() {
            @Override
            public void isPlayEnd(boolean isPlay, ImageView animImage) {
                // When the preview ends, the dialog moves to PLAY_END_OF_RECORDING unless it is
                // null or still in NO_RECORDING.
                if (dialog != null && dialog.getState() != SoundRecordingDialog.SoundRecording.NO_RECORDING) {
                    dialog.setState(SoundRecordingDialog.SoundRecording.PLAY_END_OF_RECORDING);
                }
            }
        });
    }

    public OnRecordListener getOnRecordListener() {
        return mOnRecordListener;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }

    public int getMid() {
        return mid;
    }


    public String getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * Only the first entry is read, so an empty list makes get(0) throw IndexOutOfBoundsException.
     * mediaSize is stored both as second and as the countdown length.
     */
    public void setVoiceUrl(List<RespVideoAudioEntity.VoicesBean> getVoices) {
        this.voiceUrl = getVoices.get(0).getMediaUrl();
        this.second = getVoices.get(0).getMediaSize();
        mAudioLength = getVoices.get(0).getMediaSize();
    }

    public int getSecond() {
        return second;
    }

    /**
     * Changes only the public second field; mAudioLength, which drives the countdown, stays as
     * setVoiceUrl left it.
     */
    public void setSecond(int second) {
        this.second = second;
    }
}

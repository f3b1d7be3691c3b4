/*
 * One shared instance plays local voice files through a single static MediaPlayer created in the
 * constructor. It routes the sound to the wired headset, the loudspeaker or the earpiece. Stopping
 * or pausing records the current position. changeToSpeaker and changeToHeadset then stop playback
 * and restart Voice_file from that position with playSeekVoice. Voice_file is cleared when a clip
 * completes, so a route switch after the end does not replay it. playVoice stores the listener
 * that both completion handlers report to.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ixnetor.community.YzApplication;

import java.io.File;
import java.io.IOException;

public class VoiceUtils {
    public static VoiceUtils instance;
    private static MediaPlayer mediaPlayer = null;
    public ImageView iv_img = null;
    private AnimationDrawable animationDrawable_ = null;
    private boolean isEarpiece = false;
    private int seekPosition = -1;
    private String filePath = "";
    private String Voice_file = "";
    public PlayAudioListener listener;
    /**
     * Taken from the application context when the single instance is built.
     */
    public AudioManager audioManager = (AudioManager) YzApplication.context.getSystemService(Context.AUDIO_SERVICE);//音频获取服务

    private VoiceUtils() {
        mediaPlayer = new MediaPlayer();
    }

    public static VoiceUtils getInstance() {
        // Double-checked locking builds the instance at most once under the class lock; later
        // calls skip the lock.
        if (instance == null) {
            synchronized (VoiceUtils.class) {
                if (instance == null)
                    instance = new VoiceUtils();
            }
        }

        return instance;
    }

    public boolean stopPlayVoice() {
        // filePath is cleared but Voice_file is kept, so a route change can resume the same clip.
        filePath = "";
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The position is saved only while playing; otherwise seekPosition keeps its previous
            // value, which starts at -1.
            seekPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
            return true;
        } else {
            return false;

        }
    }

    public void pausePlayVoice() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            seekPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }


    //播放指定的语音文件
    public void playVoice(String filePath_, final PlayAudioListener listener) {

        File file = new File(filePath_);
        // A missing file returns at once; the listener is not stored or called.
        if (!file.exists()) {

            return;
        }
        // Other media playback is paused first through a media button pause.
        setMusicPause(YzApplication.context, KeyEvent.KEYCODE_MEDIA_PAUSE);
        Voice_file = filePath_;
        this.listener = listener;
        // With a wired headset only the speakerphone is turned off; mode and stream type keep
        // their previous values.
        if (audioManager.isWiredHeadsetOn()){
            audioManager.setSpeakerphoneOn(false);
        }else if (!isEarpiece) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);


        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            // reset is needed because the one player is reused; setDataSource fails on a player
            // that has already been prepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath_);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener gets the current image view before the image and animation
                    // references and Voice_file are cleared.
                    listener.isPlayEnd(true, iv_img);
                    iv_img = null;
                    animationDrawable_ = null;
                    Voice_file = null;
                }
            });
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换到扬声器，并从停止的位置继续播放
     */
    public void changeToSpeaker() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        // The position saved by stop is used below, so the stop must come before the resume.
        stopPlayVoice();
        if (Voice_file!=null&&Voice_file.length()>0){
            playSeekVoice(seekPosition);
        }


    }

    /**
     * The parameter shadows the field. This completion listener clears Voice_file, and
     * exceptions are swallowed.
     */
    public void playSeekVoice(int seekPosition){
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(Voice_file);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(seekPosition);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reports to the listener stored by the last playVoice call and clears
                    // Voice_file like the normal completion.
                    listener.isPlayEnd(true, iv_img);
                    Voice_file = null;
                }
            });
            mediaPlayer.start();
        }catch (Exception e){
            System.out.println();
        }

    }

    public void changeToHeadset() {
        audioManager.setSpeakerphoneOn(false);
        // Unlike changeToSpeaker, the audio mode is left unchanged here.
        stopPlayVoice();
        if (Voice_file!=null&&Voice_file.length()>0){
            playSeekVoice(seekPosition);
        }

    }

    public static int getDuration(String path) {
        MediaPlayer player = new MediaPlayer();

        int duration = 0;
        try {
            player.setDataSource(path);

            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The duration is read even when prepare threw an IOException; the player is then
        // released.
        duration = player.getDuration();
        player.release();
        // Milliseconds are rounded up to whole seconds with a minimum of 1: 2300 ms gives 3, and 0
        // gives 1.
        double num = duration / (double) 1000;

        num = Math.ceil(num);
        if (num == 0) {
            num = 1;
        }
        return (int) num;
    }

    public void setMusicPause(Context context, int keyCode) {
        // Runs only when other audio is active; a full key press is sent as an ordered broadcast
        // of ACTION_DOWN and then ACTION_UP.
        if (audioManager.isMusicActive()) {
            //发送暂停、播放按钮按下的命令
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendOrderedBroadcast(intent, null);

            keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendOrderedBroadcast(intent, null);

       }}

    public interface PlayAudioListener {
        void isPlayEnd(boolean flag, ImageView iv_img);
    }



}

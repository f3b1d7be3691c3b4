/*
 * Plays a chat voice message through one shared MediaPlayer, and downloads the audio first when
 * its file is not on disk. playVoice routes sound to a wired headset, the loudspeaker or the
 * earpiece by isEarpiece, prepares asynchronously and starts in the prepared callback, while
 * listeners move state between STATE_PLAYING and STATE_STOP. A missing file sends the message to
 * modifyVoiceMessage, which sets STATE_DOWNLOADING and calls playVoice again when the download
 * delivers the file, if that message is still current. Switching output mid-play saves the
 * position, stops, and replays from there through playSeekVoice, and isChangeSpeakerState makes
 * getState report playing until that replay completes.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

/**
 * 音频播放器
 */
public class VoiceMediaPlayer {

	/**
	 * Singleton returned by getInstance; destroy sets it back to null, so the next getInstance
	 * builds a new player with a new MediaPlayer.
	 */
	private static VoiceMediaPlayer	instance;
	private MediaPlayer				mediaPlayer				= null;
	private AudioManager			audioManager			= null;
	/**
	 * True sends playback to the earpiece on the voice-call stream, false to the loudspeaker on
	 * the ring stream; it is ignored while a wired headset is plugged in.
	 */
	private boolean					isEarpiece				= false;
	public static int				STATE_PLAYING			= 2;
	public static int				STATE_DOWNLOADING		= 3;
	public static int				STATE_STOP				= 1;
	public static int				STATE_SPEAKER_ON		= 3;
	public static int				STATE_SPEAKER_OFF		= 4;
	/**
	 * The user's saved output choice; setEarpieceState copies it into isEarpiece when playback
	 * stops, undoing any temporary switch.
	 */
	private int						state_speaker			= STATE_SPEAKER_ON;
	private int						state					= STATE_STOP;
	/**
	 * Position in milliseconds saved by stopVoice and stopVoiceBySpeakerChange; while it is still
	 * -1, playSeekVoice does nothing.
	 */
	private int						seekPosition			= -1;
	private boolean					isChangeSpeakerState	= false;		//切换扬声器时的判断标准，每次停止播放时都需要设置为false
	/**
	 * Compared by reference in isPlayingCurrent and in the download callbacks, so a finished
	 * download for a message the user has left does not start playback.
	 */
	private SingleVoiceMessage		currentVoiceMessage;

	/**
	 * The one MediaPlayer is reused for every play through reset; once destroy releases it, this
	 * object must not play again.
	 */
	public VoiceMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		audioManager = (AudioManager)YzApplication.context.getSystemService(Context.AUDIO_SERVICE);
	}

	public synchronized static VoiceMediaPlayer getInstance() {
		if (instance == null) {
			instance = new VoiceMediaPlayer();
		}
		return instance;
	}

	/**
	 * State and current message are set before the file check, so callers polling getState see the
	 * new message at once, even while it downloads.
	 */
	public void playVoice(final SingleVoiceMessage voiceMessage) {
		state = STATE_PLAYING;
		currentVoiceMessage = voiceMessage;
		File file = new File(voiceMessage.voicePath);
		if (!file.exists()) {// 文件不存在
			// modifyVoiceMessage calls back into this method after a successful download, and the
			// file exists on that second pass.
			modifyVoiceMessage(voiceMessage);
		} else {
			// reset returns the player to idle, which setDataSource needs after an earlier play or
			// a failure.
			mediaPlayer.reset();
			LogUtils.i("MediaPlayer:Reset");
			setMusicPause(YzApplication.context, KeyEvent.KEYCODE_MEDIA_PAUSE);
			// A plugged-in headset overrides the user's choice; otherwise isEarpiece picks
			// loudspeaker or earpiece routing.
			if (audioManager.isWiredHeadsetOn()) {// 插入了耳机
				audioManager.setSpeakerphoneOn(false);
			} else {// 没有插耳机
				if (!isEarpiece) {// 打开扬声器，关闭手机听筒
					audioManager.setMode(AudioManager.MODE_NORMAL);
					audioManager.setSpeakerphoneOn(true);
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
				} else {// 没打开扬声器，打开手机听筒
					audioManager.setSpeakerphoneOn(false);
					audioManager.setMode(AudioManager.MODE_IN_CALL);
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
				}

			}
			try {
				mediaPlayer.setDataSource(voiceMessage.voicePath);
				LogUtils.i("MediaPlayer:setDataSource:" + voiceMessage.voicePath);
				// prepareAsync returns at once; start happens in the OnPreparedListener set below,
				// not here.
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						LogUtils.i("MediaPlayer:onError:what-> " + what + " extra:" + extra);

						// Returning true marks the error as handled, so the player does not also
						// call onCompletion; state is set to STATE_STOP here instead.
						state = STATE_STOP;
						return true;
					}
				});
				LogUtils.i("MediaPlayer:prepareAsync:" + voiceMessage.voicePath);
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer.start();
						LogUtils.i("MediaPlayer:start:" + voiceMessage.voicePath);
					}
				});
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						LogUtils.i("MediaPlayer:onCompletion");

						LogUtils.i("onCompletion");
						// At completion the player normally is not playing, so state becomes
						// STATE_STOP; VoiceMessageHelper's polling thread reads that as the end of
						// playback.
						if ((mediaPlayer != null && mediaPlayer.isPlaying())) {
							state = VoiceMediaPlayer.STATE_PLAYING;
							LogUtils.i("onCompletion： -- >  playing");
						} else {
							state = STATE_STOP;
							LogUtils.i("onCompletion： -- >  stop");
						}
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure in setDataSource or prepareAsync, such as an unreadable path, leaves
				// the player stopped.
				state = STATE_STOP;
			}

		}
	}

	/**
	 * 如果有音乐正在播放，发送媒体按键使其暂停
	 * 
	 * @param context
	 *            暂停当前音乐所需要的上下文
	 * */
	public void setMusicPause(Context context, int keyCode) {
		// When no music is active, no media-button broadcast is sent.
		if (audioManager.isMusicActive()) {
			// 当前音乐播放处于活动状态
			// 如果音乐处于活动状态则将其强制暂停
			// 声明按键事件
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
			// 创建按键意图对象
			Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			// 添加按键事件到按键意图对象上
			intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
			// 发送新的按键，先按下
			context.sendOrderedBroadcast(intent, null);
			// 声明第二个按键事件，抬起
			keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
			// 创建意图对象
			intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			// 添加按键事件到按键意图对象上
			intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
			// 发送抬起的按键事件
			context.sendOrderedBroadcast(intent, null);
		}
	}

	/**
	 * 判断相同的语音消息
	 * 
	 * @param singleVoiceMessage
	 */
	public boolean isPlayingCurrent(SingleVoiceMessage singleVoiceMessage) {
		// Identity comparison: a different object with the same fields is not the current message.
		return singleVoiceMessage == currentVoiceMessage;
	}

	/**
	 * 停止播放语音
	 */
	public void stopVoice() {
		state = STATE_STOP;
		// The position is read before stop and reset, because after reset the player is idle and
		// cannot report it.
		seekPosition = mediaPlayer.getCurrentPosition();
		mediaPlayer.stop();
		mediaPlayer.reset();
		// Any switch made by changeToSpeaker or changeToReceiver is dropped, and the saved
		// state_speaker choice applies to the next play.
		setEarpieceState();
		isChangeSpeakerState = false;
	}

	/**
	 * 根据扬声器状态设置真正的听筒状态
	 */
	public void setEarpieceState() {
		if (state_speaker == STATE_SPEAKER_ON) {
			isEarpiece = false;
		} else {
			isEarpiece = true;
		}
	}

	/**
	 * Writes as well as reads: while a speaker switch is in progress it forces state to
	 * STATE_PLAYING, so callers do not see the stop done by the switch.
	 */
	public int getState() {
		if (isChangeSpeakerState) {
			state = STATE_PLAYING;
		}
		return state;
	}

	/**
	 * After this the MediaPlayer is released and the singleton cleared; only a new getInstance
	 * call gives a usable player.
	 */
	public void destroy() {
		state = STATE_STOP;
		isChangeSpeakerState = false;
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		instance = null;
	}

	/**
	 * Integer division gives whole seconds, e.g. 2750 ms gives 2, and a negative position is
	 * clamped to 0.
	 */
	public int getCurrentPosition() {
		if (mediaPlayer == null) {
			return 0;
		}
		int i = mediaPlayer.getCurrentPosition();
		i = i / 1000;

		if (i < 0) {
			i = 0;
		}
		LogUtils.i("正常的Position:" + i);
		return i;
	}

	/**
	 * 切换扬声器，听筒状态
	 */
	public void changeToSpeaker() {
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setSpeakerphoneOn(true);
		isEarpiece = false;
		stopVoiceBySpeakerChange();
	}

	public void changeToHeadset() {
		audioManager.setSpeakerphoneOn(false);
		stopVoiceBySpeakerChange();
	}

	public void changeToReceiver() {
		isEarpiece = true;
		stopVoiceBySpeakerChange();
	}

	/**
	 * 改变播放方式，包括，切换场景，绑定或拔出耳机
	 */
	public void stopVoiceBySpeakerChange() {
		// Saves the position, flags the switch for getState, stops, removes the old completion
		// listener, and replays from the saved position; playSeekVoice installs its own completion
		// listener.
		seekPosition = mediaPlayer.getCurrentPosition();
		isChangeSpeakerState = true;
		mediaPlayer.stop();
		mediaPlayer.setOnCompletionListener(null);
		playSeekVoice(seekPosition);
	}

	/**
	 * 在某个进度播放语音
	 * 
	 * @param seekPosition
	 */
	public void playSeekVoice(int seekPosition) {
		// Nothing to resume if no message has played yet or no position has been saved.
		if (currentVoiceMessage == null || seekPosition == -1) {
			return;
		}
		if (audioManager.isWiredHeadsetOn()) {// 插入了耳机
			audioManager.setSpeakerphoneOn(false);
		} else {// 没有插耳机
			if (!isEarpiece) {// 打开扬声器，关闭手机听筒
				audioManager.setMode(AudioManager.MODE_NORMAL);
				audioManager.setSpeakerphoneOn(true);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
			} else {// 没打开扬声器，打开手机听筒
				audioManager.setSpeakerphoneOn(false);
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			}

		}
		try {
			mediaPlayer.reset();
			state = STATE_PLAYING;
			mediaPlayer.setDataSource(currentVoiceMessage.voicePath);
			// Blocking prepare, so seekTo and start can follow directly on the calling thread.
			mediaPlayer.prepare();
			mediaPlayer.seekTo(seekPosition);
			// This completion ends the switch: it clears isChangeSpeakerState so that getState
			// reports the stop.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					state = STATE_STOP;
					isChangeSpeakerState = false;
					mp.stop();
				}
			});
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			state = STATE_STOP;
		}
	}

	/**
	 * Stops playback; stopVoice already copies the new choice into isEarpiece through
	 * setEarpieceState.
	 */
	public void openSpeakerOn_click() {
		state_speaker = STATE_SPEAKER_ON;
		stopVoice();
		isEarpiece = false;
	}

	/**
	 * 听筒
	 */
	public void closeSpeakerOn_click() {
		state_speaker = STATE_SPEAKER_OFF;
		stopVoice();
		isEarpiece = true;
	}

	/**
	 * 下载语音文件，更新这条消息的语音路径和下载状态
	 * 
	 * @param message
	 */
	public void modifyVoiceMessage(final SingleVoiceMessage message) {
		// Passes voicePath and localvoice to HttpUtils.downLoadFile; on success voicePath is
		// replaced by the downloaded file's absolute path, so the next playVoice finds it on disk.
		state = STATE_DOWNLOADING;
		YzToastUtils.show(R.string.download_message_wait);
		HttpUtils.downLoadFile(message.voicePath, message.localvoice)
				.compose(RxSchedulers.<File> io_main())
				.subscribe(new RxSubscriber<File>(null) {

					@Override
					public void onError(Throwable e) {
						message.state = 2048;// 下载失败
						// Only the message that is still current gets a toast and a stop; a
						// failure for another message just marks that message.
						if (currentVoiceMessage == message) {
							YzToastUtils.show(ResourceUtils.getString(R.string.voice_download_fail));
							state = STATE_STOP;

						}
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onNext(File file) {
						message.voicePath = file.getAbsolutePath();
						message.state = 1024;// 下载成功
						// Playback starts only if the user has not moved on to another message
						// during the download.
						if (currentVoiceMessage == message) {
							playVoice(message);
						}
					}
				});

	}

}

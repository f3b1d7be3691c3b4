/*
 * Connects taps on chat voice messages to VoiceMediaPlayer and animates the matching rows in a
 * RecyclerView. playVoiceMessage decides whether a tap starts a new message, restarts a finished
 * one or stops the one playing, and passes new messages to a background RefreshUiTask. That thread
 * polls every 100 ms under a shared lock, writes isHearing and residualDuration on the message
 * being played, resets the one before it, and posts row refreshes to the main thread. When
 * playback ends and the user did not stop it, the thread calls the registered
 * VoiceMessagePlayEndListener.
 */
package com.ixnetor.community.helper;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;

/**
 * 0）点击语音消息 1）如果消息语音文件不存在，下载语音消息
 * 2）如果消息语音文件存在，播放语音。
 * 3）如果播放的语音正在播放，再次点击语音消息，停止播放语音
 */
public class VoiceMessageHelper {

	private VoiceMediaPlayer			voiceMediaPlayer;
	private RecyclerView				recyclerView;
	private RefreshUiTask				uIRefreshTask;
	private SingleVoiceMessage			currentVoiceMessage;
	private VoiceMessagePlayEndListener	listener;
	private boolean						userForceStopPlayVoice;								// 用户主动停止播放
	private final int					REFRESH_GAP_TIME_MILLS	= 100;						// UI刷新Task刷新语音条的间隔时间
	/**
	 * Guards RefreshUiTask.currentMessage and each polling step; destroy holds it too, so teardown
	 * does not run in the middle of a poll.
	 */
	private final Object				lock					= new Object();

	public interface VoiceMessagePlayEndListener {
		public void playVoiceEnd();
	}

	/**
	 * Once created, getInstance ignores its RecyclerView argument; destroy must run before a new
	 * list can be bound.
	 */
	private static VoiceMessageHelper instance;

	/**
	 * 创建单例
	 *
	 * @param recyclerView
	 *            显示语音消息的RecyclerView
	 */
	public synchronized static VoiceMessageHelper getInstance(RecyclerView recyclerView) {
		if (instance == null) {
			instance = new VoiceMessageHelper(recyclerView);
		}
		return instance;
	}

	/**
	 * 构造函数
	 *
	 * @param recyclerView
	 *            显示语音消息的RecyclerView
	 */
	private VoiceMessageHelper(RecyclerView recyclerView) {
		voiceMediaPlayer = VoiceMediaPlayer.getInstance();
		this.recyclerView = recyclerView;

	}

	/**
	 * 设置监听器，传进来一个监听器对象
	 *
	 * @param listener
	 */
	public void setVoiceMessagePlayEndListener(VoiceMessagePlayEndListener listener) {
		this.listener = listener;
	}

	/**
	 * uIRefreshTask is used here, so startUIRefreshTaskIfNeed must run first, as playVoiceMessage
	 * does.
	 */
	private void playVoice(SingleVoiceMessage message) {// 点击语音条播放上语音
		currentVoiceMessage = message;// 记录当前要播放的语音消息
		voiceMediaPlayer.playVoice(message);// 播放语音
		uIRefreshTask.newMessagePlaying(currentVoiceMessage);// 新语音信息更替到uIRefreshTask刷新语音条UI
	}

	private void stopVoiceMessage(SingleVoiceMessage message) {
		voiceMediaPlayer.stopVoice();
	}

	/**
	 * 启动语音消息刷新、处理线程
	 */
	private void startUIRefreshTaskIfNeed() {
		// Creates at most one polling thread; stopUiRefreshTask sets the field back to null so a
		// later call can start a new one.
		if (uIRefreshTask == null) {
			uIRefreshTask = new RefreshUiTask();
			uIRefreshTask.start();
		}
	}

	private class RefreshUiTask extends Thread {
		private SingleVoiceMessage	currentMessage					= null;
		private boolean				running							= true;

		// 传进来当前的语音消息信息
		private void newMessagePlaying(SingleVoiceMessage currentMessage) {
			LogUtils.i("上锁：newMessagePlaying");
			synchronized (lock) {
				this.currentMessage = currentMessage;
			}
			LogUtils.i("解锁：newMessagePlaying");
		}

		@Override
		public void run() {
			try {
				SingleVoiceMessage oldMessage = null;
				while (running) {
					Thread.sleep(REFRESH_GAP_TIME_MILLS);

					synchronized (lock) {
						if (!running) {
							break;
						}
						// When the message changes, the previous message's animation flag and
						// remaining time are reset and its row redrawn.
						if (currentMessage != oldMessage) {
							if (oldMessage != null) {
								// 恢复原来的状态，即去掉标识，恢复本来的时间
								oldMessage.isHearing = 0;
								oldMessage.residualDuration = oldMessage.voice_length;
								notifySetDataChanged(oldMessage, getModifyPosition(oldMessage));

							} else {
								LogUtils.i("oldMessage == null");
							}
							oldMessage = currentMessage;
						}

						if (currentMessage == null) {// 语音还未播放 或者停止
							continue;
						}

						// A download counts as playing, so the row animates while the file is
						// fetched.
						if (voiceMediaPlayer.isPlayingCurrent(currentVoiceMessage)
								&& (voiceMediaPlayer.getState() == VoiceMediaPlayer.STATE_PLAYING
										|| voiceMediaPlayer.getState() == VoiceMediaPlayer.STATE_DOWNLOADING)) {// 下载中也按播放中显示语音条动画
							// Remaining time is voice_length minus elapsed whole seconds, e.g. 10
							// and 3 give 7; the row is redrawn only when this or isHearing
							// changes, not on every 100 ms poll.
							int remainTime = currentMessage.voice_length - voiceMediaPlayer.getCurrentPosition();
							if (currentMessage.isHearing == 0 || currentMessage.residualDuration != remainTime) {// 如果状态已经改变，则刷新
								currentMessage.isHearing = 1;

								currentMessage.residualDuration = remainTime;
								notifySetDataChanged(currentMessage, getModifyPosition(currentMessage));
							}
						} else {// 隐藏动画即可
							// isHearing == 1 means this message was shown as playing, so this
							// branch runs once per playback end: it resets the row, drops
							// currentMessage and tells the listener unless the user stopped it.
							if (currentMessage.isHearing == 1) {
								// 恢复原来的状态，即去掉标识，恢复本来的时间
								currentMessage.isHearing = 0;
								currentMessage.residualDuration = currentMessage.voice_length;

								LogUtils.i("oldMessage:" + oldMessage);
								LogUtils.i("currentMessage:" + currentMessage);
								notifySetDataChanged(currentMessage, getModifyPosition(currentMessage));
								currentMessage = null;
								// 播放结束后，如果不是用户主动停止，则通知监听器
								if (listener != null) {
									if (!userForceStopPlayVoice) {
										listener.playVoiceEnd();
									}
								}
							}
						}
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				running = false;
			}
		}
	}

	/**
	 * 根据SingleVoiceMessage 获得需要变更的位置
	 * 
	 * @param message
	 * @return
	 */
	private int getModifyPosition(SingleVoiceMessage message) {
		// The adapter must be a HeaderAndFooterWrapper around a SingleChatMessageAdapter; any
		// other adapter makes the casts throw.
		SingleChatMessageAdapter adapter = (SingleChatMessageAdapter)((HeaderAndFooterWrapper)recyclerView.getAdapter()).getmInnerAdapter();
		return adapter.getPositionByMessage(message);
	}

	/**
	 * 在主线程刷新界面
	 * 
	 * @param message
	 *            为null时全部刷新
	 * @param position
	 *            需要刷新的位置
	 */
	private void notifySetDataChanged(final SingleVoiceMessage message, final int position) {
		// The short thread only posts to the main looper, so the adapter notify calls run on the
		// main thread.
		new Thread() {
			public void run() {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (recyclerView != null) {
							RecyclerView.Adapter adapter = recyclerView.getAdapter();
							if (message == null) {// 全刷
								if (adapter != null)
									adapter.notifyDataSetChanged();
							} else {// 部分刷
								if (adapter != null)
									adapter.notifyItemChanged(position);
							}
						}
					}
				});
			};
		}.start();
	}

	/**
	 * Releases the player, stops the polling thread and clears the singleton, so the next
	 * getInstance builds a fresh helper and player.
	 */
	public void destroy() {
		synchronized (lock) {
			listener = null;
			voiceMediaPlayer.destroy();
			stopUiRefreshTask();
			instance = null;
			recyclerView = null;
			voiceMediaPlayer = null;
			ChatVoiceBindingAdapter.clear();
		}
	}

	public void stopUiRefreshTask() {
		if (uIRefreshTask != null) {
			uIRefreshTask.running = false;
			uIRefreshTask.interrupt();// 线程在sleep时被中断会抛出InterruptedException，使run结束

			uIRefreshTask = null;
		}
	}

	// 确定点击的语音消息是否是停止播放的语音消息
	public void playVoiceMessage(SingleVoiceMessage message) {
		// A tap on the same message after it finished sees STATE_STOP, clears currentVoiceMessage,
		// and the code below then treats it as a new message and replays it.
		if (message == currentVoiceMessage && !(voiceMediaPlayer.isPlayingCurrent(message)
				&& (voiceMediaPlayer.getState() == VoiceMediaPlayer.STATE_PLAYING
						|| voiceMediaPlayer.getState() == VoiceMediaPlayer.STATE_DOWNLOADING))) {
			currentVoiceMessage = null;// 语音已播放结束，再次点击重新播放
		}
		// Same message still playing: the tap counts as a user stop, so the end listener is not
		// called.
		if (message == currentVoiceMessage) {
			userForceStopPlayVoice = true;
		}
		if (currentVoiceMessage != null) {// 停止前一个语音
			stopVoiceMessage(currentVoiceMessage);
		}
		if (message != currentVoiceMessage) {// 播放新语音，同时刷新语音动画
			userForceStopPlayVoice = false;
			startUIRefreshTaskIfNeed();
			playVoice(message);
		} else {// 再次点击正在播放的语音，停止播放
			currentVoiceMessage = null;
		}

	}

}

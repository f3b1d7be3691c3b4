/*
 * Queues gifts by key and plays them on a fixed set of popup slots, one slot per GiftPopupView
 * given to the constructor. enqueue groups gifts with the same key into a pooled list and records
 * the order in which keys first arrived. dispatch picks a slot and a gift and hands the gift to
 * that slot's GiftTaskEntry, which runs its tasks one at a time on its DisplayHandler. Each task
 * picks the view to use, fills it and plays a number animation, and the end of that animation
 * starts the next task. When a slot's task queue runs empty, a 2 s delay starts the slide-out, and
 * the shared lock orders each slot's queue changes with its empty checks.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.AnimatorUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.surface_animation.base.ObjectPool;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.BaseGiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.DewGiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopEffectUtils;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 礼物连击动画的调度器
 */
public class GiftPopDispatcher implements GiftDispatcher {
	/**
	 * Keys in the order their first gift arrived; a key stays until its list in giftMap is
	 * drained, so it appears at most once.
	 */
	private List<String> queue = new ArrayList<>();
	/**
	 * Pending gifts per key; each list comes from giftListPool and goes back to it once dequeue
	 * empties it.
	 */
	private Map<String, List<UserGiftBean>> giftMap = new ConcurrentHashMap<>();
	/**
	 * Shared by every slot: guards adds to and removals from each task queue, and the empty checks
	 * that decide whether to post the next task or start the fade-out.
	 */
	private Lock lock = new ReentrantLock();
	private ObjectPool<List<UserGiftBean>> giftListPool = new ObjectPool<List<UserGiftBean>>() {
		@Override
		protected List<UserGiftBean> create() {
			return new ArrayList<>();
		}
	};
	/**
	 * The index of an entry is the slot number that dequeue returns and display uses.
	 */
	private GiftTaskEntry[] taskEntries;
	/**
	 * Set by hide so that tasks running later keep their view GONE through showOrHide; resume
	 * clears it.
	 */
	private boolean hided;

	public GiftPopDispatcher(GiftPopupView[] giftPopupViews) {
		taskEntries = new GiftTaskEntry[giftPopupViews.length];
		for (int i = 0; i < giftPopupViews.length; i++) {
			taskEntries[i] = new GiftTaskEntry(giftPopupViews[i]);
		}
	}

	@Override
	public void clear() {
		queue.clear();
		giftMap.clear();
		// Each slot's view reset is posted to that slot's handler, so the views are hidden after
		// this method has returned.
		for (int i = 0; i < taskEntries.length; i++) {
			taskEntries[i].clear();
		}
	}

	@Override
	public boolean enqueue(final UserGiftBean giftBean) {
		// Gifts with the same key merge: three gifts with key k arriving while k is pending give
		// one queue entry and a list of three, played in arrival order.
		String key = giftBean.getKey();

		List<UserGiftBean> gifts = giftMap.get(key);
		if (null == gifts) {
			gifts = giftListPool.alloc();
			giftMap.put(key, gifts);
			queue.add(key);
		}

		gifts.add(giftBean);
		return true;
	}

	@Override
	public boolean dispatch() {
		// The slot index comes from dequeue, which has already stored the chosen gift in that
		// slot's displayingGift.
		int displayIndex = dequeue();
		if (displayIndex != -1) {
			display(displayIndex);
		}

		return true;
	}

	/**
	 * Picks the slot and the gift. A slot whose displayed gift still has pending gifts under its
	 * key wins, so a combo goes on in the same slot. Otherwise the first slot showing nothing is
	 * used, and otherwise slot 0, which then replaces its gift. Example: slots show A and nothing,
	 * with A and B pending, so slot 0 gets the next A; if A were not pending, slot 1 would get the
	 * oldest queued key.
	 */
	private int dequeue() {
		UserGiftBean found = null;
		int displayIndex = -1;
		int indexOfNull = -1;

		//如果是连击并且相同的礼物，将这个礼物放到显示的礼物的队列
		for (int i = 0; i < taskEntries.length; i++) {
			UserGiftBean tmp = taskEntries[i].displayingGift;
			if (tmp != null) {
				if (giftMap.containsKey(tmp.getKey())) {
					displayIndex = i;
					found = tmp;
					break;
				}
			} else if (indexOfNull == -1) {
				indexOfNull = i;
			}
		}

		//如果该礼物不是连击，就把他重新添加进新的队列
		if (displayIndex == -1) {
			if (indexOfNull != -1) {
				displayIndex = indexOfNull;
			} else {
				//没有空闲的显示位置时使用第一个
				displayIndex = 0;
			}
		}

		// A continuing combo takes its own key even when that key is not first in queue; otherwise
		// the oldest key is served.
		String key = found != null ? found.getKey() : queue.get(0);
		List<UserGiftBean> gifts = giftMap.get(key);
		UserGiftBean giftBean = gifts.remove(0);
		if (gifts.isEmpty()) {
			queue.remove(key);
			// Removing the key from both structures together keeps queue and giftMap in step, so
			// isEmpty, which reads only queue, agrees with giftMap.
			giftListPool.release(giftMap.remove(key));
		}

		// Stored before display runs, so offer reads this gift and the next dequeue sees this slot
		// as busy with this key.
		taskEntries[displayIndex].displayingGift = giftBean;
		return displayIndex;
	}

	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	@Override
	public boolean intercept() {
		// Always false, so this dispatcher never claims interception.
		return false;
	}

	@Override
	public void onIntercepted() {
		clear();
	}

	@Override
	public void hide() {
		for (int i = 0; i < taskEntries.length; i++) {
			taskEntries[i].hide();
		}
		hided = true;
	}

	@Override
	public void resume() {
		// Only acts after a hide; a repeated resume does nothing.
		if (!hided)
			return;
		hided = false;
		for (int i = 0; i < taskEntries.length; i++) {
			taskEntries[i].resume();
		}
	}

	public void display(int index) {
		// Cancels the slot's pending 2 s fade-out delay, so a slot that gets a new gift does not
		// slide out.
		taskEntries[index].displayHandler.cancel();
		lock.lock();
		try {
			taskEntries[index].offer();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * One popup slot, holding its regular view, the view from getDewGiftPopupView(), whichever of
	 * the two is in use, and a FIFO of tasks. The head task stays in taskQueue while it plays and
	 * is removed only in finishTask.
	 */
	private class GiftTaskEntry {
		private GiftPopupView giftPopupView;
		private BaseGiftPopupView currentGiftPopupView;
		private DewGiftPopupView dewGiftPopupView;
		private List<Task> taskQueue;
		private UserGiftBean displayingGift;

		private DisplayHandler displayHandler;
		private Animator disappearAnimator;

		private ObjectPool<Task> taskPool = new ObjectPool<Task>() {
			@Override
			protected Task create() {
				return new Task();
			}
		};

		public GiftTaskEntry(GiftPopupView giftPopupView) {
			this.giftPopupView = giftPopupView;
			this.currentGiftPopupView = giftPopupView;
			this.dewGiftPopupView = giftPopupView.getDewGiftPopupView();
			// A copy-on-write list lets the handler thread read the head while the dispatch thread
			// adds; the lock keeps the empty check and the add together.
			this.taskQueue = new CopyOnWriteArrayList<>();
			this.displayHandler = new DisplayHandler();
		}

		public boolean isEmpty() {
			return taskQueue.isEmpty();
		}

		public void offer() {
			final UserGiftBean giftBean = this.displayingGift;
			lock.lock();
			try {
				// Only the task that makes the queue non-empty posts itself. Later tasks wait
				// until finishTask of the task before them posts the new head, so tasks never play
				// at the same time.
				if (isEmpty()) {
					Task task = taskPool.alloc();
					task.giftBean = giftBean;
					taskQueue.add(task);
					postOnExecute();
				} else {
					Task task = taskPool.alloc();
					task.giftBean = giftBean;
					taskQueue.add(task);
				}
			} finally {
				lock.unlock();
			}
		}

		public void clear() {
			taskQueue.clear();
			// Drops the queued tasks and any pending fade-out before the view reset is posted.
			displayHandler.removeCallbacksAndMessages(null);
			displayHandler.post(new Runnable() {
				@Override
				public void run() {
					if (disappearAnimator != null && disappearAnimator.isRunning()) {
						disappearAnimator.cancel();
					}
					currentGiftPopupView.setVisible(false);
					currentGiftPopupView.setVisibility(View.GONE);
					displayingGift = null;
				}
			});
		}

		private void updateGiftView(UserGiftBean giftBean) {
			// Without a gift or its inner giftBean, the view keeps its previous content.
			if (null == giftBean||giftBean.giftBean == null)
				return;

			// The third argument is true only when fromPrivilege exists and its richPower is above
			// zero.
			currentGiftPopupView.setFrom(
					giftBean.getFromNickname(),
					giftBean.getVipLevel(),
					giftBean.fromPrivilege != null && giftBean.fromPrivilege.richPower > 0,
					giftBean.fromUid);
			currentGiftPopupView.setGiftName(giftBean.giftBean.name);
			currentGiftPopupView.setGiftUrl(giftBean.giftBean.getResource());
			currentGiftPopupView.setHeadUrl(giftBean.getFace());
			currentGiftPopupView.setNewer(giftBean.isNewer);
		}

		private void updateGiftNum(UserGiftBean giftBean) {
			if (null != giftBean && null != giftBean.giftBean && null != currentGiftPopupView) {
				// The effect type comes from the gift count together with the gift level.
				int effectType = GiftPopEffectUtils.getEffectType(giftBean.getNum(), giftBean.giftBean.getLevel());
				currentGiftPopupView.setGiftNum(giftBean, giftBean.giftBean.getLevel(), effectType, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// The end of the number animation ends this task and moves the queue on.
						finishTask();
					}
				});
			} else {
				LogUtils.debug("giftPopupView == null || giftBean == null");
				// No number animation runs, so the finished task is removed here to let the queue go on.
				finishTask();
			}
		}

		private void finishTask() {
			lock.lock();
			try {
				// Checked because clear may have emptied the queue while the animation ran.
				if (!taskQueue.isEmpty()) {
					taskPool.release(taskQueue.remove(0));
				}
				// Posts the next head task or, with none left, starts the 2 s countdown to gone.
				postOnExecute();
			} finally {
				lock.unlock();
			}
		}

		private void postOnExecute() {
			if (!taskQueue.isEmpty()) {
				displayHandler.post(taskQueue.get(0));
			} else {
				// When no task arrives within 2000 ms, timeUp calls gone.
				displayHandler.delay(2000);
			}
		}

		private void startAnimation(Animator.AnimatorListener listener, View targetView) {
			// The pivot sits at the gift_pop_height_half dimension, and scaleX grows from 0 to 1
			// over 200 ms from there.
			ViewCompat.
					setPivotX(targetView,
							YzApplication.context.getResources().getDimension(R.dimen.gift_pop_height_half));
			ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0.0f, 1.0f);

			AnimatorSet moveAnimatorSet = new AnimatorSet();
			AnimatorSet animatorSet = new AnimatorSet();

			moveAnimatorSet.playTogether(translateXAnimator);
			moveAnimatorSet.setDuration(200);
			moveAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animatorSet.play(moveAnimatorSet);
			animatorSet.setTarget(targetView);
			animatorSet.addListener(listener);
			animatorSet.start();
		}

		private void gone() {
			// Slides the popup right by one screen width while fading it to 0 over 700 ms.
			Animator animatorX = AnimatorUtils.createTranslateXAnimator(currentGiftPopupView.getGiftPopupView(), 0, ScreenUtils.getScreenWidth(YzApplication.context));
			Animator animatorAlpha = AnimatorUtils.createAlphaAnimator(currentGiftPopupView.getGiftPopupView(), 1.0f, 0.0f);
			disappearAnimator = AnimatorUtils.playTogether(700, new LinearInterpolator(), new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					if (currentGiftPopupView != null) {
						lock.lock();
						try {
							// A task queued during the slide leaves the view shown; only an empty
							// queue hides it and frees the slot, with displayingGift set to null,
							// for dequeue.
							if (taskQueue.isEmpty()) {
								currentGiftPopupView.setVisibility(View.GONE);
								currentGiftPopupView.setVisible(false);
								displayingGift = null;
							}
						} finally {
							lock.unlock();
						}
					}
				}
			}, animatorX, animatorAlpha);
		}

		private class DisplayHandler extends DelayHandler {

			@Override
			public void timeUp(Bundle data) {
				gone();
			}

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

			}

		}

		private void hide() {
			currentGiftPopupView.setVisibility(View.GONE);
		}

		private void resume() {
			// A slot with no tasks stays hidden.
			if (isEmpty())
				return;

			currentGiftPopupView.setVisibility(View.VISIBLE);
		}

		private void showOrHide() {
			if (hided) {
				currentGiftPopupView.setVisibility(View.GONE);
			} else {
				currentGiftPopupView.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Plays one gift; it is taken from taskPool and gets its giftBean in offer.
		 */
		class Task implements Runnable {
			private UserGiftBean giftBean;

			public Task() {
			}

			@Override
			public void run() {
				// Stops a running fade-out so it cannot hide the view that is about to show.
				if(disappearAnimator!=null&&disappearAnimator.isRunning()){
					disappearAnimator.cancel();
					disappearAnimator=null;
				}
				// Gifts with currency 5 use the view from getDewGiftPopupView(), and others use
				// the regular view; the view being left is hidden, so only one of the pair shows.
				if (giftBean.giftBean!=null&&giftBean.giftBean.getCurrency()==5) {
					if(currentGiftPopupView!=null&&currentGiftPopupView instanceof GiftPopupView){
						currentGiftPopupView.setVisibility(View.GONE);
						currentGiftPopupView.setVisible(false);
					}
					currentGiftPopupView = dewGiftPopupView;
				} else {
					if(currentGiftPopupView!=null&&currentGiftPopupView instanceof DewGiftPopupView){
						currentGiftPopupView.setVisibility(View.GONE);
						currentGiftPopupView.setVisible(false);
					}
					currentGiftPopupView = giftPopupView;
				}
				showOrHide();
				// Resets the translation and alpha that gone may have left at their end values.
				currentGiftPopupView.setTranslationX(0);
				currentGiftPopupView.setAlpha(1.0f);
				updateGiftView(giftBean);
				// A count of 1 first plays the scale-in pop and shows the number when it ends; any
				// other count shows the number at once.
				if(giftBean!=null&&giftBean.getNum()==1){
					if (disappearAnimator != null && disappearAnimator.isRunning()) {
						disappearAnimator.cancel();
						disappearAnimator = null;
					}
					startAnimation(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							if (null != currentGiftPopupView) {
								currentGiftPopupView.setVisible(true);
								updateGiftNum(giftBean);
							}
						}
					},currentGiftPopupView.getContentRootView());
				}else{
					currentGiftPopupView.setVisible(true);
					updateGiftNum(giftBean);
				}


			}
		}
	}

}

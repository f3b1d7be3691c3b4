/*
 * Holds one shared, lazily created countdown of milliseconds that other code can read back.
 * Setting the time cancels any running timer and starts a new one-second CountDownTimer, and each
 * tick lowers countdownTime. exit cancels the timer and drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.os.CountDownTimer;
import android.util.Log;

public class CallCountDowmUitls {
	public static CallCountDowmUitls instance;
	public          long              countdownTime;

	public static synchronized CallCountDowmUitls getInstance () {
		if (instance == null) {
			instance = new CallCountDowmUitls();
		}
		return instance;
	}

	public long getCountDownTime () {
		return countdownTime;
	}

	/**
	 * Starting the timer is a side effect, so each call creates and starts a new CountDownTimer
	 * after cancelling the previous one.
	 */
	public void setCountDownTime (long countDownTime) {
		this.countdownTime = countDownTime;
		countdownMethod();
	}

	public CountDownTimer countDownTimer;

	public void countdownMethod () {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The timer runs for the remaining time plus 1000 ms and ticks every second.
		countDownTimer = new CountDownTimer(countdownTime + 1000, 1000) {

			@Override
			public void onTick (long millisUntilFinished) {
				// Each tick subtracts 1000, so a start value of 5000 reads 4000 after one tick and
				// 3000 after two.
				countdownTime -= 1000;
				Log.e("time", countdownTime + "");
			}

			@Override
			public void onFinish () {
			}
		};
		countDownTimer.start();
	}

	public void exit () {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		instance = null;
		countdownTime = -1L;
	}

}

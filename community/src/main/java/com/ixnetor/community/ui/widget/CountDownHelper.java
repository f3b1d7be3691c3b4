/*
 * Drives a TextView through a countdown that ticks every second. Each tick puts the whole seconds
 * left in place of "#Number#" in the countdown text, then disables and selects the view. On finish
 * it shows the finish text, re-enables and deselects the view, and calls the optional listener.
 * Call setTextDifferentSize before startTimer if part of the text should be drawn at a relative
 * size. After onDestroy the view reference is null, so the helper must not be started again.
 */
package com.ixnetor.community.ui.widget;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;

/***
 * 倒计时的帮助类
 * 
 */
public class CountDownHelper extends CountDownTimer {

	protected TextView textView;
	protected String countdownText;
	protected String finishText;
	/**
	 * The value 1 means no span is applied; any other value switches onTick to the span path,
	 * which uses start and end.
	 */
	private float proportion = 1;
	private int start = 0;
	private int end = 0;
	/**
	 * Zero means onFinish keeps the view's current text size.
	 */
	private float finishTextSize = 0;
	public CountDownHelperFinishListener countDownHelperFinishListener;

	/***
	 * 倒计时的构造
	 * 
	 * @param millisInFuture
	 *            毫秒数
	 * @param textView
	 *            显示的控件
	 * @param countdownText
	 *            显示的文字
	 * @param finishText
	 *            结束的文字
	 */
	public CountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText) {
		// The tick interval is fixed at 1000 ms in both constructors.
		super(millisInFuture, 1000);
		this.textView = textView;
		this.countdownText = countdownText;
		this.finishText = finishText;
	}

	public CountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText, CountDownHelperFinishListener countDownHelperFinishListener) {
		super(millisInFuture, 1000);
		this.textView = textView;
		this.countdownText = countdownText;
		this.finishText = finishText;
		this.countDownHelperFinishListener = countDownHelperFinishListener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (proportion != 1) {
			// Integer division truncates, so 59,400 ms left shows as 59. Start and end are
			// character offsets into this replaced string, so they must fall within its length or
			// setSpan fails.
			String str = countdownText.replace("#Number#", millisUntilFinished / 1000 + "");

			SpannableString spanString = new SpannableString(str);

			RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);

			spanString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			textView.setText(spanString);

		} else {
			textView.setText(countdownText.replace("#Number#", millisUntilFinished / 1000 + ""));
			// Reads the text back and sets it again trimmed, so any spaces around the number
			// template are dropped on the plain path.
			textView.setText(textView.getText().toString().trim());
		}
		LogUtils.debug("-----------" + countdownText.replace("#Number#", millisUntilFinished / 1000 + "") + "-----------");
		// The view stays disabled and selected for the whole countdown; onFinish reverses both.
		textView.setEnabled(false);
		textView.setSelected(true);
	}

	public void setTextDifferentSize(float proportion, int start, int end, float finishTextSize) {
		this.proportion = proportion;
		this.start = start;
		this.end = end;
		this.finishTextSize = finishTextSize;
	}

	public void startTimer() {
		this.start();
	}

	@Override
	public void onFinish() {
		// The finish size is applied before the finish text so that text is drawn at the new size.
		if (finishTextSize != 0) {
			textView.setTextSize(finishTextSize);
		}

		textView.setText(finishText);

		LogUtils.debug("onCountdownFinish-----------" + finishText + "-----------");
		textView.setEnabled(true);
		textView.setSelected(false);

		// The listener is optional; with the four-argument constructor it stays null unless the
		// public field is set.
		if (countDownHelperFinishListener != null)
			countDownHelperFinishListener.isFinish();
	}

	public void onDestroy() {
		this.cancel();
		this.textView = null;
	}

	public interface CountDownHelperFinishListener {
		public void isFinish();
	}

}

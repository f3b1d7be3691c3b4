/*
 * Extends CountDownHelper so the TextView also changes state and colour. Each tick writes the
 * remaining whole seconds into countdownText in place of "#Number#". startTimer disables the view,
 * clears its selection and applies the start colour. onFinish restores finishText, enables and
 * selects the view and applies the end colour. isCountDowned is false from startTimer until
 * onFinish.
 */
package com.ixnetor.community.ui.widget;

import android.support.annotation.ColorInt;
import android.widget.TextView;

/**
 * 比普通的CountDownhelper多了颜色切换
 */
public class XCountDownHelper extends CountDownHelper {

    private int mStartColor;
    private int mEndColor;
    /**
     * True until the first startTimer, so a new helper reports no countdown running.
     */
    private boolean isCountDowned = true;

    public XCountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText) {
        super(millisInFuture, textView, countdownText, finishText);
    }


    public void setStartEndColor(@ColorInt int startColor, @ColorInt int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms shows 59.
        textView.setText(countdownText.replace("#Number#", millisUntilFinished / 1000 + ""));
    }

    @Override
    public void startTimer() {
        super.startTimer();

        //开始
        textView.setEnabled(false);
        textView.setSelected(false);
        // Both colours stay 0 unless setStartEndColor is called before startTimer.
        textView.setTextColor(mStartColor);
        isCountDowned = false;
    }

    @Override
    public void onFinish() {
        //结束
        textView.setText(finishText);
        textView.setEnabled(true);
        textView.setSelected(true);
        textView.setTextColor(mEndColor);
        isCountDowned = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view reference after the parent's cleanup, so the helper no longer holds the
        // TextView.
        textView = null;
    }

    public boolean isCountDowned() {
        return isCountDowned;
    }
}

/*
 * A countdown timer that writes the time left into a TextView as mm:ss, replacing the #Number#
 * placeholder in the countdown text. It can also enlarge a range of characters with a
 * RelativeSizeSpan. While it runs, the view is disabled and selected. When it finishes, it shows
 * finishText, re-enables the view, drops its view reference and notifies the finish listener.
 * onDestroy cancels the timer and drops the view in the same way.
 */
package com.ixnetor.community.ui.widget;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class RankCountDownHelper extends CountDownTimer {

    protected TextView textView;

    protected SimpleDateFormat formatter;

    protected FinishListener mFinishListener;

    /**
     * A value of 1 means no resizing, and then onTick sets plain text.
     */
    private float proportion = 1;

    /** 设置修改TextView字体大小开始位置*/
    private int start = 0;

    /** 设置修改TextView字体大小结束位置*/
    private int end = 0;

    private float finishTextSize = 0;


    /**倒计时提示应该带有占位符「#Number#」*/
    protected String countdownText;

    protected String finishText;

    public void setFinishListener(FinishListener listener) {
        mFinishListener = listener;
    }

    public RankCountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText) {
        // The interval is fixed at one second, so mm:ss changes once per tick.
        super(millisInFuture, 1000);

        this.textView = textView;
        this.countdownText = countdownText;
        this.finishText = finishText;
        formatter = new SimpleDateFormat("mm:ss");

    }

    public RankCountDownHelper(long millisInFuture, long countDownInterval, String countdownText) {
        super(millisInFuture, countDownInterval);
        this.countdownText = countdownText;
        formatter = new SimpleDateFormat("mm:ss");
    }

    @Override
    public void onTick(long millisUntilFinished) {



        if (proportion != 1) {
            // start and end index into the text after the replacement. For example, "Ends
            // #Number#" becomes "Ends 02:05", and a start of 5 with an end of 10 enlarges only the
            // time.
            SpannableString sp = new SpannableString(countdownText.replace("#Number#", transition(millisUntilFinished)));
            sp.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
            textView.setText(sp);
        } else {
            textView.setText(countdownText.replace("#Number#", transition(millisUntilFinished)));
            // The text is set again, trimmed of any leading or trailing whitespace in the
            // template.
            textView.setText(textView.getText().toString().trim());
        }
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
        start();
    }

    @Override
    public void onFinish() {
        // 0 means the finished text keeps its current size. TextView.setTextSize(float) reads the
        // value as sp.
        if (finishTextSize != 0) {
            textView.setTextSize(finishTextSize);
        }
        textView.setText(finishText);
        textView.setEnabled(true);
        textView.setSelected(false);
        // After finishing, the view reference is released, and later ticks or restarts would have
        // no view to write to.
        textView = null;
        if (mFinishListener != null) {
            mFinishListener.onFinish();
        }
    }

    private String transition(long time) {
        // Formatting in GMT makes the milliseconds read as a duration, not a local clock time, so
        // 125000 ms gives "02:05". mm is the minute within the hour, so 3700000 ms also shows
        // "01:40".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);

    }

    public void onDestroy () {
        cancel();
        textView = null;
    }

    public interface FinishListener {
        void onFinish();
    }


}

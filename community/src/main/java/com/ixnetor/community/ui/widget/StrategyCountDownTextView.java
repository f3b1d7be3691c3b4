/*
 * Runs a countdown on the main thread that ticks once per second. Each tick's text comes from a
 * replaceable strategy and is handed to a listener; the view never sets its own text. setTimes
 * starts or restarts it, and stopCount or detaching cancels pending ticks.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.ixnetor.community.helper.TimeDownCount.DefaultCountDownStrategy;

/**
 * 策略倒计时TextView
 */
public class StrategyCountDownTextView extends AppCompatTextView {
    private static final String TAG = StrategyCountDownTextView.class.getSimpleName();
    /**
     * Remaining amount, lowered by 1000 each tick; at 0 or below the count ends.
     */
    long mEndTime;
    private CountDownStrategy mCountDownStrategy = new DefaultCountDownStrategy();
    private CountDownEventListener mCountDownEventListener;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // setTimes(2500) ticks with 2500, 1500 and 500. The next message sees -500,
                    // reports onCountEnd and schedules nothing more.
                    if (mEndTime <= 0) {
                        if (null != mCountDownEventListener) {
                            mCountDownEventListener.onCountEnd();
                        }
                        return;
                    }
                    String time = null;
                    time = mCountDownStrategy.getTikTokText(mEndTime);
                    Log.d(TAG, "----->time:" + time);
                    if (null != mCountDownEventListener) {
                        mCountDownEventListener.onTikTok(time);
                    }
                    mEndTime = mEndTime - 1000;
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    public StrategyCountDownTextView(Context context) {
        super(context);
    }

    public StrategyCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrategyCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownEventListener(CountDownEventListener mCountDownEventListener) {
        this.mCountDownEventListener = mCountDownEventListener;
    }

    public void setCountDownStrategy(CountDownStrategy mCountDownStrategy) {
        this.mCountDownStrategy = mCountDownStrategy;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick so a detached view stops counting.
        handler.removeMessages(0);
    }

    public void setTimes(long endTime) {
        mEndTime = endTime;
        // Clears any pending tick first, so a restart does not leave two chains running.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 停止倒计时
     */
    public void stopCount() {
        handler.removeMessages(0);
    }

    /**
     * 倒计时策略
     */
    public interface CountDownStrategy {
        String getEndStr();

        String getTikTokText(long endTime);
    }

    /**
     * 倒计时事件接口
     */
    public interface CountDownEventListener {
        void onTikTok(String tiktok);

        void onCountEnd();

    }
}

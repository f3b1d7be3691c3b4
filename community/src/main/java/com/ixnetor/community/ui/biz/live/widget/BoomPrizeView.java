/*
 * Shows a number on a digits-only rolling TickerView and passes the ticker's animation events to
 * one AnimatorListener as the current number. setTicker records the number and the isAwared flag,
 * then sets the text, which starts the roll. The ticker's start event always reaches the listener.
 * Its end, cancel and repeat events reach it only while isAwared is false.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.CharRollingView.TickerView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class BoomPrizeView extends LinearLayout{
    private TickerView tickerFirst;
    private Context mContext;
    /**
     * Last value given to setTicker. Each listener callback reports this value, not anything read
     * back from the ticker.
     */
    private int tickerNum = 0;
    public BoomPrizeView(Context context) {
        this(context,null);
    }

    public BoomPrizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

   public BoomPrizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       mContext = context;
       initView();
    }

    private void initView(){
        inflate(mContext,R.layout.view_boom_prize,this);
        tickerFirst = findViewById(R.id.ticker_boom_prize);
        // The character list holds the digits 9 to 0 only, so the ticker rolls through digits.
        tickerFirst.setCharacterLists("9876543210");
        tickerFirst.setText("0");
        tickerFirst.setmStrokeWidth(DensityUtil.dip2px(1));
        tickerFirst.setmStrokeColor(Color.parseColor("#C6FDFC"));
        // Cancel and repeat are also forwarded as onAnimationEnd. All three end-type events are
        // dropped while isAwared is true.
        tickerFirst.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener!=null){
                    animatorListener.onAnimationStart(tickerNum);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("result","isAwared:"+isAwared);
                if (animatorListener!=null&&!isAwared)
                    animatorListener.onAnimationEnd(tickerNum);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animatorListener!=null&&!isAwared)
                    animatorListener.onAnimationEnd(tickerNum);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animatorListener!=null&&!isAwared)
                    animatorListener.onAnimationEnd(tickerNum);
            }
        });
    }
    public void setTicker(int ticker){
       setTicker(ticker,false);
    }
    private long awardedNum=0l;
    private boolean isAwared = false;
    /**
     * The flag is derived from the sign of awardedNum. For example, 0 keeps end callbacks enabled
     * and 3 suppresses them.
     */
    public void setTicker(int ticker,long awardedNum){
        this.awardedNum = awardedNum;
        setTicker(ticker,awardedNum>0);
    }
    /**
     * The flag is stored before setText starts the roll, so the callbacks raised by this roll see
     * the new flag.
     */
    public void setTicker(int ticker,boolean isAwared){
        tickerNum = ticker;
        this.isAwared = isAwared;
       setText();
    }

    /**
     * Resets the flag so end callbacks flow again, and puts the ticker back to "0".
     */
    public void clear(){
        isAwared = false;
        tickerFirst.setText("0",false);
    }
    private void setText(){
        tickerFirst.setText("" + tickerNum);
    }
    private AnimatorListener animatorListener;
    public void setAnimatorListener(AnimatorListener animatorListener){
        this.animatorListener = animatorListener;
    }
    public interface AnimatorListener{
        void onAnimationStart(int ticket);
        void onAnimationEnd(int ticket);
    }
}

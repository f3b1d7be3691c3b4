/*
 * Draws two bars over a background strip and sizes each bar as a percentage of the strip's width:
 * the main bar shows current progress and the second bar shows progress after an added amount. The
 * two update methods cap a percent at 100 and resize their bar straight away from the background's
 * current width. That width is zero until the view has been laid out, so a one-shot global layout
 * listener, added on attach, applies both percents again once the background has been measured.
 * The last width and the last applied percents decide whether that second pass resizes anything.
 */
package com.ixnetor.community.ui.widget.giftLevelProgress;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class LevelProgressLineView extends LinearLayout {

    private Context context;
    private RoundCornerImageView roundCornerImageView;
    private RelativeLayout relativeLayout;
    private RoundCornerImageView roundCornerImageView_grag;
    private WithTextEndImageView ivBg;
    /**
     * Main bar percent, 0 to 100 once set; -1 means not yet set.
     */
    private float mPercent = -1;
    private float nextPercent = -1;
    private YzTextView uplevelNum;
    /**
     * Percents last applied to the bars; -1 until the matching change method first runs.
     */
    private float mLastPercent = -1;
    private float lastNextPercent = -1;
    /**
     * Background width seen at the first layout check; -1 until then.
     */
    private int lastWidth = -1;
    public LevelProgressLineView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LevelProgressLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LevelProgressLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
    private void init() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_level_progress, this, true);
        roundCornerImageView = inflate.findViewById(R.id.level_orange);
        roundCornerImageView_grag = (RoundCornerImageView) inflate.findViewById(R.id
                .level_grag);
        ivBg = inflate.findViewById(R.id.level_bg);
        relativeLayout = inflate.findViewById(R.id.container);
    }
    /**
     * Returns true on the first check, which also records the width, and when the width differs
     * from that recorded value. It also returns true while either percent has not been applied,
     * when either percent changed, when the main bar is full or when the second bar is at 0.
     */
    private boolean isNeedToReDraw(){
        boolean need = false;
        if(lastWidth == -1){
            need = true;
            lastWidth = ivBg.getWidth();
            LogUtils.debug("yaoshi --->LevelProgressLineView,lastWidth == -1");
        }else if(lastWidth != ivBg.getWidth()){
            need = true;
            LogUtils.debug("yaoshi --->LevelProgressLineView,lastWidth != ivBg.getWidth()");
        }else if(mLastPercent == -1 || lastNextPercent == -1){
            need = true;
            LogUtils.debug("yaoshi --->LevelProgressLineView,mLastPercent == -1 || lastNextPercent == -1");
        }else if(mLastPercent != mPercent || lastNextPercent != nextPercent || mPercent == 100 || nextPercent == 0){
            need = true;
        }else{
            LogUtils.debug("yaoshi --->LevelProgressLineView,mLastPercent == mPercent && lastNextPercent == nextPercent:"+mLastPercent+","+mPercent+","+lastNextPercent+","+nextPercent);
        }
        return need;
    }
    /**
     * Resizes the main bar immediately, e.g. 130 is stored as 100 and fills the whole strip.
     */
    public void updatePercent(float percent) {
        this.mPercent = percent;
        if (mPercent >= 100) {
            mPercent = 100;
        }
        changeCurrentPrecent();
    }

    /**
     * Same capping as updatePercent, applied to the second bar.
     */
    public void updatePercent_grag(float percent) {
        this.nextPercent = percent;
        if (nextPercent >= 100) {
            nextPercent = 100;
        }
        changeNextCurrentPrecent();
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){

        @Override
        public void onGlobalLayout() {
            if(isNeedToReDraw()) {
                changeCurrentPrecent();
                changeNextCurrentPrecent();
            }
            // The listener removes itself after its first run, so it handles only the first layout
            // pass after each attach.
            ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            LogUtils.debug("yaoshi ----->ivBg.getViewTreeObserver().addOnGlobalLayoutListener" + ivBg.getWidth());
        }
    };
    /**
     * Bar width is the background width times percent / 100, truncated: a 300 px strip at 40 gives
     * 120 px. Before layout the width is 0, so the bar gets width 0 until the listener runs.
     */
    private void changeCurrentPrecent() {
        mLastPercent = mPercent;
        float percentFloat = mPercent / 100;
        LogUtils.debug("yaoshi ------>percentFloat:"+percentFloat);
        int ivWidth = ivBg.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roundCornerImageView
                .getLayoutParams();
        layoutParams.width = (int) (ivWidth * percentFloat);
        roundCornerImageView.setLayoutParams(layoutParams);
        roundCornerImageView.postInvalidate();
    }

    private void changeNextCurrentPrecent() {
        lastNextPercent = nextPercent;
        float percentFloat = nextPercent / 100;
        int ivWidth = ivBg.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                roundCornerImageView_grag.getLayoutParams();
        layoutParams.width = (int) (ivWidth * percentFloat);
        roundCornerImageView_grag.setLayoutParams(layoutParams);
        roundCornerImageView_grag.postInvalidate();
    }

    /**
     * A non-empty string is shown with a leading "+", for example "5" shows "+5", and an empty
     * string clears the text; num must not be null.
     */
    public void setUpdateLevelNum(String num) {
        if (ivBg != null) {
            if (num.length() > 0)
                ivBg.setMsg("+" + num);
            else
                ivBg.setMsg("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach because the listener removes itself after one run.
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        LogUtils.debug("yaoshi ----->levelprogressLineView,onAttachedToWindow");
    }
}

/*
 * Builds an odometer-style rolling number: each decimal digit becomes a ScrollView column holding
 * a vertical strip of stroked, gradient-filled digit labels, and an AnimatorSet slides every strip
 * upward until its target digit shows. Callers use makeViewAndGetAnimator, which fixes the row
 * height, rebuilds the columns through makeViews and then times them in makeAnimators, so the rows
 * and the scroll distances share one mHeight. setPopType picks stroke and gradient colours from
 * the size of the number before any label is made, and makeStrokeTextView reads those fields.
 * clear drops all columns.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class GiftNumAnimView extends LinearLayout{

    /** normal effect gradient colors */
    private int[] normalGradientColors;

    /** special effect gradient colors */
    private int[] specialGradientColors;

    /**
     * Begin and end gradient colours for the current number tier, filled by setPopType and handed
     * to every label built after it.
     */
    private int[] giftNumTypeGradientColors;

    /** stroke color of number effect */
    private int normalStrokeColor, specialStrokeColor;

    private int mStrokeWidth;

    /**
     * Stroke colour for the current number tier, set by setPopType and read by makeStrokeTextView.
     */
    private int mStrokeColor;

    private int mPadding;

    /**
     * Row height in pixels shared by every digit label and by the scroll distances in
     * makeAnimators; set at the start of makeViewAndGetAnimator.
     */
    private int mHeight;

    /**
     * Scratch list of the number's digits, least significant first, rebuilt on every makeViews
     * call.
     */
    private List<Integer> mDigits = new ArrayList<>();

    /**
     * Text size for labels created from now on; setTextSize changes it but leaves labels that
     * already exist alone.
     */
    private int textSize = 26;

    private Typeface tf;

    public GiftNumAnimView(@NonNull Context context) {
        super(context);
        init();
    }

    public GiftNumAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initColor(){
        normalGradientColors = new int[2];
        specialGradientColors = new int[2];

        normalGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_from, getContext().getTheme());
        normalGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_to, getContext().getTheme());
        specialGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_from, getContext().getTheme());
        specialGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_to, getContext().getTheme());

        normalStrokeColor = ResourcesCompat.getColor(getResources(),R.color.gift_num_stroke1, getContext().getTheme());
        specialStrokeColor =  ResourcesCompat.getColor(getResources(),R.color.gift_num_stroke2, getContext().getTheme());
    }

    private void init(){
        setOrientation(HORIZONTAL);

        initColor();
        // The typeface is loaded from the app assets once per instance and reused for every label.
        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/lantingBlockNumber.ttf");
        mPadding = DensityUtil.dip2px(getContext(),2);
        mStrokeWidth = DensityUtil.dip2px(getContext(), 1);

        giftNumTypeGradientColors = new int[2];
    }

    public Animator makeViewAndGetAnimator(int num, int popType, long duration){
        int measureHeight = getMeasuredHeight();
        // Before the first layout pass the view has no measured height, so a 45 dp row is assumed
        // instead.
        if (measureHeight==0){
            measureHeight = DensityUtil.dip2px(getContext(), 45);
        }
        mHeight = measureHeight;
        LogUtils.debug("alexr, number animator -> mHeight : " + mHeight);

        // makeViews must run first, because makeAnimators walks the columns it adds and uses their
        // child counts.
        makeViews(num, popType);
        return makeAnimators(duration);
    }


    private StrokeTextView makeStrokeTextView(int popType){
        StrokeTextView strokeTextView = new StrokeTextView(getContext());
        strokeTextView.setTextSize(textSize);
        strokeTextView.setPadding(mPadding,mPadding,mPadding,mPadding);

        strokeTextView.setGravity(Gravity.CENTER);
        strokeTextView.setGradientOrientation(1);
        strokeTextView.setStrokeWidth(mStrokeWidth);
        strokeTextView.setTypeface(tf);
        strokeTextView.setGradientColor(giftNumTypeGradientColors);
        strokeTextView.setStrokeColor(mStrokeColor);

        // Fixing each label's height to mHeight keeps every row the same size, which lets
        // makeAnimators compute scroll distances as row count times mHeight.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight);
        params.gravity = Gravity.CENTER_VERTICAL;

        strokeTextView.setLayoutParams(params);
        return strokeTextView;
    }

    private void makeViews(int num, int popType){
        removeAllViews();

        // Tier by size: 0 to 29 uses type 1, 30 to 99 type 2, 100 and above type 3, so 29 gives
        // type 1 and 30 gives type 2. The tier must be set before any label is made, since labels
        // read its colours.
        if (num<30){
            setPopType(1);
        }else if(num < 100 ){
            setPopType(2);
        }else {
            setPopType(3);
        }

        // A num of zero or below adds no digits, so no columns are created and the returned
        // animator set has no children. For 125 the list becomes 5, 2, 1.
        mDigits.clear();
        while (num > 0){
            mDigits.add(num % 10);
            num = num / 10;
        }

        // Walking the list backwards adds columns left to right from the highest digit. For 125
        // the 1 column holds only "1", the 2 column holds 0 to 9 then 0 to 2 (13 rows), and the 5
        // column holds 0 to 9 then 0 to 5 (16 rows).
        for (int i= mDigits.size()-1; i >= 0; i--){
            int digit = mDigits.get(i);
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setVerticalScrollBarEnabled(false);
            LinearLayout innerLayout = new LinearLayout(getContext());

            innerLayout.setOrientation(VERTICAL);

            // the highest digit gets no full 0-9 cycle in its inner layout
            if (i != mDigits.size()-1){
                for (int j = 0; j < 10; j++){
                    StrokeTextView strokeTextView = makeStrokeTextView(popType);
                    LayoutParams layoutParams = (LayoutParams) strokeTextView.getLayoutParams();
                    // Inside the column the label is centred both ways rather than only
                    // vertically.
                    layoutParams.gravity = Gravity.CENTER;

                    strokeTextView.setText(String.valueOf(j));
                    innerLayout.addView(strokeTextView);
                }
            }

            // The column ends on the target digit, so its last child is the one left showing when
            // the strip stops.
            for (int j = 0; j <= digit; j++){
                // the 0 number of highest digit should not add to this inner layout
                if (!(i == mDigits.size()-1 && j == 0)){
                    StrokeTextView strokeTextView = makeStrokeTextView(popType);
                    LayoutParams layoutParams = (LayoutParams) strokeTextView.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;

                    strokeTextView.setText(String.valueOf(j));

                    innerLayout.addView(strokeTextView);
                }
            }

            scrollView.addView(innerLayout);

            addView(scrollView);
        }
    }

    public void setTextSize(int textSize){
        this.textSize = textSize;
    }

    private void setPopType(int giftNumType) {
        int gientNumGradientBegin;
        int giftNumGradientEnd;
        switch (giftNumType) {
            case 1:
                mStrokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);
                gientNumGradientBegin = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                giftNumGradientEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                break;
            case 2:
                mStrokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_2);
                gientNumGradientBegin = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_2);
                giftNumGradientEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_2);
                break;
            case 3:
                mStrokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_3);
                gientNumGradientBegin = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_3);
                giftNumGradientEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_3);
                break;
            default:
                mStrokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);
                gientNumGradientBegin = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                giftNumGradientEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                break;
        }
        giftNumTypeGradientColors[0] = gientNumGradientBegin;
        giftNumTypeGradientColors[1] = giftNumGradientEnd;
    }

    private Animator makeAnimators(long duration){
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++){
            // The casts rely on makeViews having added only ScrollViews, each wrapping one
            // vertical LinearLayout.
            ScrollView child = (ScrollView) getChildAt(i);
            LinearLayout column = (LinearLayout) child.getChildAt(0);
            // from visible top to bottom view
            int childHeightOffset = (column.getChildCount()-1) * mHeight;
            LogUtils.debug("alexr, number animator -> column child : " + column.getChildCount());
            // The strip starts one row below the top and rises until its last row, the target
            // digit, sits at the top; with 16 rows and mHeight 120 it moves from 120 to -1800.
            ObjectAnimator animator = ObjectAnimator.ofFloat(column, "translationY", mHeight, -childHeightOffset);

            // the higher(highest column), the longer
            long actualDuration = duration - 500L * i;
            // Each column index takes 500 ms off the duration, with a 300 ms floor, so the
            // leftmost, highest digit spins longest; with duration 2000 three columns get 2000,
            // 1500 and 1000 ms, and a fifth would get the 300 floor.
            if (actualDuration <= 300){
                actualDuration = 300;
            }
            animator.setDuration(actualDuration);
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // All strips start together under one accelerating interpolator; the set is returned
        // unstarted, so the caller must start it.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animators);

        LogUtils.debug("alexr, number animator -> animators : " + animators.size());

        return animatorSet;
    }

    public void clear(){
        removeAllViews();
    }
}

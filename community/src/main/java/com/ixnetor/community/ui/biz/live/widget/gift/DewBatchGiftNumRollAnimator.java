/*
 * Builds a row of vertical digit columns for a number and returns one animator that scrolls every
 * column up to its final digit. makeViewAndGetAnimator fixes the row height, then makeViews
 * rebuilds the child views from mDigits, then makeAnimators turns each column into a translation
 * animator. The returned AnimatorSet is not started, so the caller starts it and attaches any
 * listeners. clear drops the columns between runs.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class DewBatchGiftNumRollAnimator extends LinearLayout {
    /**
     * Height in pixels of every digit row and the unit of each column's scroll distance. It is
     * reset on each makeViewAndGetAnimator call, before any view is built.
     */
    private int mHeight;
    private int mPadding;
    private int normalTextColor;
    private Typeface typeface;
    /**
     * Digits of the last number built, least significant first. Only makeViews writes it, and it
     * clears the list before refilling it.
     */
    private List<Integer> mDigits = new ArrayList<>();
    private void initColor() {
        normalTextColor= ResourcesCompat.getColor(getResources(),R.color.gift_num_stroke1,getContext().getTheme());
    }
    public DewBatchGiftNumRollAnimator(@NonNull Context context) {
        super(context);
        init();
    }

    public DewBatchGiftNumRollAnimator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setOrientation(HORIZONTAL);
        initColor();
    }
    /**
     * Until the view has been laid out its measured height is 0, so a 30dp row height is used
     * instead. The views must exist before makeAnimators runs because it reads the row count of
     * each column.
     */
    public Animator makeViewAndGetAnimator(int number,long duration){
        int measureHeight = getMeasuredHeight();
        if (measureHeight == 0) {
            measureHeight = DensityUtil.dp2px(getContext(), 30f);
        }
        mHeight = measureHeight;
        makeViews(number);
        return makeAnimators(duration);
    }
    private TextView makeStrokeTextView(){
        StrokeTextView giftNumTextView = new StrokeTextView(getContext());
        giftNumTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        giftNumTextView.setTextColor(ResourceUtils.getColor(R.color.dew_gift_num_color));
        giftNumTextView.setTextSize(16.0f);
        giftNumTextView.setPadding(mPadding, mPadding, mPadding, mPadding);
        giftNumTextView.setGravity(Gravity.CENTER);
        giftNumTextView.setTypeface(typeface);
        giftNumTextView.setStrokeWidth(com.ixnetor.common.util.DensityUtil.dip2px(1));
        giftNumTextView.setStrokeColor(Color.parseColor("#C6FDFC"));
        // Every row has exactly mHeight as its height, so a column's travel is a whole multiple of
        // mHeight.
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mHeight);
        lp.gravity = Gravity.CENTER_VERTICAL;
        giftNumTextView.setLayoutParams(lp);
        return giftNumTextView;
    }
    private void makeViews(int number){
        removeAllViews();
        mDigits.clear();
        // 按个位到最高位的顺序存放各位数字
        while (number > 0) {
            mDigits.add(number % 10);
            number /= 10;
        }

        // Walking from the end of the list adds the most significant digit first, which makes it
        // the leftmost child.
        for (int i = mDigits.size() - 1; i >= 0; i--) {
            int v = mDigits.get(i);
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setVerticalScrollBarEnabled(false);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // 非最高位先滚过一整轮 0-9
            if (i != mDigits.size() - 1) {
                for (int j = 0; j < 10; j++) {
                    TextView textView = makeStrokeTextView();
                    textView.setText(String.valueOf(j));
                    layout.addView(textView);
                }
            }

            // Rows run up to the column's own digit, so the last row is the target. The most
            // significant column skips 0. For 305 the columns hold 1–3 (3 rows), 0–9 then 0 (11
            // rows), and 0–9 then 0–5 (16 rows).
            for (int k = 0; k <= v; k++) {
                if (i == mDigits.size() - 1 && k == 0)
                    continue;
                TextView textView = makeStrokeTextView();
                textView.setText(String.valueOf(k));
                layout.addView(textView);
            }
            scrollView.addView(layout);
            addView(scrollView);
        }

    }
    private Animator makeAnimators(long duration){
        List<Animator> animators = new ArrayList<>();
        // Child 0 is the most significant column, because makeViews added it first.
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) ((ScrollView) getChildAt(i)).getChildAt(0);
            // The travel is the height of every row above the last one. With 3 rows and mHeight 30
            // it is 60, so the column moves from 30 (one row below its start) to -60.
            int distance = mHeight * (layout.getChildCount() - 1);
            LogUtils.debug("chenhj, number animator -> column child : "+layout.getChildCount());
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", mHeight, -distance);
            // Each column to the right runs 500ms shorter, with a floor of 300ms. For a duration
            // of 2000 and five columns this gives 2000, 1500, 1000, 500 and 300.
            long currerDuration = duration - i * 500;
            animator.setDuration(currerDuration > 300 ? currerDuration : 300);
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The interpolator is set on the set, so it applies to every column's animator.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animators);
        LogUtils.debug("chenhj, number animator -> animators : "+animators.size());
        return animatorSet;
    }
    public void clear(){
        this.removeAllViews();
    }
}

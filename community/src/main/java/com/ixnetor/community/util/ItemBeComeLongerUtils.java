/*
 * Animates a view's layout width through a lazily created, synchronized singleton. performAnimate
 * derives a target width from Duration, moves the width from end toward that target over 200 ms
 * while keeping the height, and then reports the view's original width.
 */
package com.ixnetor.community.util;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;

public class ItemBeComeLongerUtils
{
    private ItemBeComeLongerUtils()
    {
    }

    public static ItemBeComeLongerUtils instance;

    public static synchronized ItemBeComeLongerUtils getInstance()
    {
        if (instance == null)
        {
            instance = new ItemBeComeLongerUtils();
        }
        return instance;
    }

    long minWidth = DensityUtil.dip2px(65);
    long maxWidth = DensityUtil.dip2px(173);
    int addWidth;

    private int startWidth(int Duration)
    {
        // Linear in Duration over 0 to 60: with bounds of 65 and 173 px, Duration 30 gives 65 +
        // 108*30/60 = 119, and since nothing clamps the value, 90 gives 227.
        addWidth = (int) (minWidth + (maxWidth - minWidth) * Duration / 60);
        return addWidth;
    }

    public void performAnimate(final View target, final int start, final int end, final AnimationEndListener Listener, int Duration)
    {
        // The values run from 100 down to 1, so the fraction below falls from 1.0 to 0.01.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(100, 1); //从100递减到1

        final int targetWidth = startWidth(Duration);

        // Read before any update, so the end listener receives the width the view had when this
        // method was called.
        final int width = target.getLayoutParams().width;
        final int height = target.getLayoutParams().height;

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            private IntEvaluator mEvaluator = new IntEvaluator();


            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {

                int currentValue = (int) animator.getAnimatedValue();
                float fraction = currentValue / 100f;

                // IntEvaluator yields targetWidth + fraction*(end - targetWidth), which is end on
                // the first frame and close to targetWidth, not exactly it, on the last.
                target.getLayoutParams().width = mEvaluator.evaluate(
                        fraction, targetWidth, end);
                LogUtils.debug("end:" + end + "  addWidth:" + targetWidth);
                target.getLayoutParams().height = height;
                target.requestLayout();

            }
        });
        valueAnimator.setDuration(200).start();
        // Listener must be non-null; Android calls onAnimationEnd after a cancel too, so the
        // original width is reported either way.
        valueAnimator.addListener(new Animator.AnimatorListener()
        {

            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                Listener.AnimationEnd(width);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
    }

    public interface AnimationEndListener
    {
        void AnimationEnd(int width);
    }

}

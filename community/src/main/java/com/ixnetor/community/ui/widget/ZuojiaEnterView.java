package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;

/**
 * The plain mount (zuojia) entry line of a room: "who drives in with what" slides in from the
 * right, stays a moment and slides out. Names in it open the user's card through the listener.
 */
public class ZuojiaEnterView extends FrameLayout {

    private static final long SLIDE_DURATION = 500;
    private static final long STAY_DURATION = 2500;

    private final TextView tvContent;
    private AnimatorSet animatorSet;
    private TipsMsg.TipsClickListener nameClickListener;

    public ZuojiaEnterView(Context context) {
        this(context, null);
    }

    public ZuojiaEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setSingleLine();
        int padding = DensityUtil.dip2px(context, 8);
        tvContent.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        tvContent.setBackgroundColor(0x80000000);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        params.leftMargin = DensityUtil.dip2px(context, 10);
        addView(tvContent, params);
        setVisibility(INVISIBLE);
    }

    public void setNameClickListener(TipsMsg.TipsClickListener listener) {
        this.nameClickListener = listener;
    }

    public void showZuojiaEnterNormalEffect(PushZuojiaEnter pushZuojiaEnter) {
        clean();
        if (pushZuojiaEnter == null || pushZuojiaEnter.tips == null) {
            return;
        }
        tvContent.setText(pushZuojiaEnter.tips.getColorfulString(tvContent, pushZuojiaEnter.position, uid -> {
            if (nameClickListener != null) {
                nameClickListener.click(uid);
            }
        }));
        setVisibility(VISIBLE);
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(tvContent, TRANSLATION_X, width, 0f).setDuration(SLIDE_DURATION);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(tvContent, TRANSLATION_X, 0f, -width).setDuration(SLIDE_DURATION);
        slideOut.setStartDelay(STAY_DURATION);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideIn, slideOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setVisibility(INVISIBLE);
                }
            }
        });
        animatorSet.start();
    }

    /** Stops a running entry and hides the line. */
    public void clean() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        tvContent.setTranslationX(0f);
        tvContent.setText(null);
        setVisibility(INVISIBLE);
    }
}

package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.ui.biz.live.widget.bezierview.BezierEvaluator;
import com.ixnetor.community.ui.biz.live.widget.bezierview.FractionPointF;

import java.util.Random;

/**
 * The live content page of the panel: top, center and bottom views, the barrage line and the
 * floating like hearts.
 */
public class LivePanelContentView extends BaseCustomView {

    private static final int[] HEART_COLORS = {0xFFFF4081, 0xFFFF9800, 0xFFE040FB, 0xFF40C4FF, 0xFFFFEB3B};

    private LiveContentTopView liveContentTopView;
    private LiveContentCenterView liveContentCenterView;
    private LiveContentBottomView liveContentBottomView;
    private YzQueueBarrageView barrageView;
    private FrameLayout bezierLayer;
    private final PointF bezierStart = new PointF();
    private final Random random = new Random();
    private View sendGiftHintTarget;
    private ObjectAnimator sendGiftHintAnimator;

    public LivePanelContentView(@NonNull Context context) {
        super(context);
    }

    public LivePanelContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        Context context = getContext();
        liveContentTopView = new LiveContentTopView(context);
        liveContentTopView.setId(R.id.content_top);
        addView(liveContentTopView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        liveContentCenterView = new LiveContentCenterView(context);
        liveContentCenterView.setId(R.id.content_center);
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        centerParams.topMargin = DensityUtil.dip2px(context, 110);
        centerParams.bottomMargin = DensityUtil.dip2px(context, 56);
        addView(liveContentCenterView, centerParams);

        barrageView = new YzQueueBarrageView(context);
        LayoutParams barrageParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 90), Gravity.TOP);
        barrageParams.topMargin = DensityUtil.dip2px(context, 130);
        addView(barrageView, barrageParams);

        bezierLayer = new FrameLayout(context);
        addView(bezierLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        liveContentBottomView = new LiveContentBottomView(context);
        addView(liveContentBottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        readyView(liveContentTopView);
        readyView(liveContentCenterView);
        readyView(liveContentBottomView);
        barrageView.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBezierViewLocation();
    }

    /** Hearts start above the bottom bar, near the right edge. */
    public void updateBezierViewLocation() {
        bezierStart.set(getWidth() - DensityUtil.dip2px(getContext(), 60),
                getHeight() - DensityUtil.dip2px(getContext(), 80));
    }

    public void newBarrageText(TextRoomMessage textRoomMessage) {
        barrageView.dispatchBarrage(textRoomMessage);
    }

    public void barrageInKeyboardChange(boolean keyboardShowing) {
        barrageView.setVisibility(keyboardShowing ? INVISIBLE : VISIBLE);
    }

    /**
     * One like heart floats up along a bezier path and fades; the type picks the colour.
     */
    public void showPop(int type) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        heart.setTextColor(HEART_COLORS[Math.abs(type + random.nextInt(HEART_COLORS.length)) % HEART_COLORS.length]);
        bezierLayer.addView(heart, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        float top = getHeight() / 3f;
        PointF control1 = new PointF(bezierStart.x - random.nextInt(getWidth() / 4 + 1), bezierStart.y - (bezierStart.y - top) / 3);
        PointF control2 = new PointF(bezierStart.x + random.nextInt(getWidth() / 8 + 1), bezierStart.y - (bezierStart.y - top) * 2 / 3);
        FractionPointF start = new FractionPointF(bezierStart.x, bezierStart.y);
        FractionPointF end = new FractionPointF(bezierStart.x - random.nextInt(getWidth() / 6 + 1), top);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(2500);
        animator.addUpdateListener(animation -> {
            FractionPointF point = (FractionPointF) animation.getAnimatedValue();
            heart.setX(point.getX());
            heart.setY(point.getY());
            heart.setAlpha(1 - point.getFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bezierLayer.removeView(heart);
            }
        });
        animator.start();
    }

    /** The gift button of the bottom bar pulses until the hint is dismissed. */
    public void showSendGiftHintView(View bottomLlGiftView) {
        dismissSendGiftHintView();
        if (bottomLlGiftView == null) {
            return;
        }
        sendGiftHintTarget = bottomLlGiftView;
        sendGiftHintAnimator = ObjectAnimator.ofPropertyValuesHolder(bottomLlGiftView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
        sendGiftHintAnimator.setDuration(800);
        sendGiftHintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sendGiftHintAnimator.start();
    }

    public void dismissSendGiftHintView() {
        if (sendGiftHintAnimator != null) {
            sendGiftHintAnimator.cancel();
            sendGiftHintAnimator = null;
        }
        if (sendGiftHintTarget != null) {
            sendGiftHintTarget.setScaleX(1f);
            sendGiftHintTarget.setScaleY(1f);
            sendGiftHintTarget = null;
        }
    }

    public void switchAnchorMode(int anchorMode) {
        barrageView.switchAnchorMode(anchorMode);
        liveContentTopView.switchAnchorMode(anchorMode);
        liveContentCenterView.switchAnchorMode(anchorMode);
    }

    @Override
    public void reset() {
        super.reset();
        dismissSendGiftHintView();
        bezierLayer.removeAllViews();
    }

    @Override
    public void release() {
        super.release();
        barrageView.stop();
    }
}

/*
 * Computes a point on a cubic Bézier curve for a ValueAnimator from its start and end values and
 * two control points fixed in the constructor. Each call returns a new FractionPointF that also
 * carries the animation fraction.
 */
package com.ixnetor.community.ui.biz.live.widget.bezierview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三次贝塞尔曲线，和 {@link android.animation.ValueAnimator} 配合使用
 */
public class BezierEvaluator implements TypeEvaluator<FractionPointF> {

    /**
     * Control points P1 and P2, shared by every evaluate call.
     */
    private PointF controlPoint1, controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public FractionPointF evaluate(float fraction, FractionPointF startPoint, FractionPointF endPoint) {
        // {B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3, t ∈ [0,1]}
        // 其中P0 指的是 startPoint; P3 指的是endPoint; P1,P2为控制点坐标; t 指时间变量,根据ValueAnimator.getAnimatedFraction()获取当前 t的值
        FractionPointF point = new FractionPointF();
        // Example at fraction 0.5: the weights are 0.125, 0.375, 0.375 and 0.125. Start x 0,
        // controls 0 and 100 and end 100 give 0 + 0 + 37.5 + 12.5 = 50.
        point.setX((float) (startPoint.getX() * Math.pow((1 - fraction), 3) + 3 * controlPoint1.x * fraction * Math.pow((1 - fraction), 2)
                + 3 * controlPoint2.x * (Math.pow(fraction, 2) * (1 - fraction))
                + endPoint.getX() * Math.pow(fraction, 3)));

        point.setY((float) (startPoint.getY() * Math.pow((1 - fraction), 3) + 3 * controlPoint1.y * fraction * Math.pow((1 - fraction), 2)
                + 3 * controlPoint2.y * (Math.pow(fraction, 2) * (1 - fraction))
                + endPoint.getY() * Math.pow(fraction, 3)));

        point.set(point.getX(), point.getY());
        // Storing the fraction lets an update listener read the animation progress together with
        // the point.
        point.setFraction(fraction);
        return point;
    }
}

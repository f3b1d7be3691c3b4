/*
 * setCountdownTime stores the remaining milliseconds and the seconds label, and startCountDownTime
 * then runs two clocks side by side. A linear ValueAnimator drives currentAngle and a one-second
 * CountDownTimer rewrites the label, and both call invalidate. onDraw rebuilds its paints on each
 * pass and draws the arc and the text from these fields. The countdown time must be set before
 * starting, because both clocks take their duration from it. reset and onDetachedFromWindow stop
 * the clocks.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

/**
 * Circular countdown: an arc that grows over time and a seconds label drawn in the centre. Most
 * settings are static, so the styled attributes are shared by every instance.
 */
public class CountDownProgressView extends View
{
	private static int       defaultCircleSolideColor = Color.BLUE;      //默认圆心图案颜色
	private static int       defaultCircleStrokeColor = Color.WHITE;     //默认圆边框颜色
	private static int       defaultCircleStrokeWidth = 8;               // 默认边框宽度
	/**
	 * setPaint sets this to 40dp on every draw, so that value replaces any value read from XML.
	 */
	private        int       defaultCircleRadius;                        // 默认圆半径
	private static int       progressColor            = Color.RED;       //进度条颜色 （动态绘制的）
	private static int       progressWidth            = 4;               //进度条宽度
	private static int       smallCircleSolideColor   = Color.BLACK;
	private static int       smallCircleStrokeColor   = Color.WHITE;
	private static float     smallCircleStrokeWidth   = 8;               //小圆边框宽度
	private static float     smallCircleRadius        = 30;              //小圆半径
	private        int       strokeWidth;                                //画笔的线宽 默认2sp
	private static int       textColor                = Color.RED;       //文字颜色
	private static float     textSize                 = 30;              //文字大小
	private        String    textDesc                 = "";
	private        Paint     progressPaint;
	private        Paint     textPaint;
	/**
	 * A fraction of a full turn, not degrees; onDraw multiplies it by 360 to get the sweep.
	 */
	private        float     currentAngle;
	/**
	 * Remaining milliseconds, with -1 meaning unset. It sets both clocks' durations and is lowered
	 * by 1000 on each timer tick.
	 */
	private        long      countdownTime            = -1;
	ValueAnimator            animator;
	CountDownTimer           countDownTimer           = null;
	protected      Context   mContext;
	/**
	 * Canvas angles start at three o'clock and grow clockwise, so -90 starts the arc at twelve
	 * o'clock.
	 */
	private static int       mStartSweepValue = -90; //  进度条默认起始 角度

	@Override
	protected void onDraw (Canvas canvas) {
		super.onDraw(canvas);
		// Paints are rebuilt from the current field values on each draw, so a changed colour shows
		// after the next invalidate.
		setPaint();
		canvas.save();
		// Shifting by the padding lets the drawing below use coordinates that start at zero.
		canvas.translate(getPaddingLeft(), getPaddingTop());
		// The arc's box starts strokeWidth in from the top-left corner and spans twice the radius,
		// so a 40dp radius gives a box from strokeWidth to 80dp plus strokeWidth.
		canvas.drawArc(new RectF(strokeWidth, strokeWidth, defaultCircleRadius * 2 + strokeWidth, defaultCircleRadius *
				2 + strokeWidth), mStartSweepValue, currentAngle * 360, false, progressPaint);

		float fontWidth = textPaint.measureText(textDesc);
		// ascent is negative and larger in size than descent, so this half-sum is negative.
		// Subtracting it below moves the baseline down, which centres the text vertically on the
		// circle.
		float fontHeight = (textPaint.descent() + textPaint.ascent()) / 2;
		// Centres the label on the radius horizontally, shifted right by two stroke widths.
		canvas.drawText(textDesc, defaultCircleRadius - (fontWidth / 2) + strokeWidth * 2, defaultCircleRadius - fontHeight + strokeWidth, textPaint);
		canvas.restore();
	}

	/**
	 * The one-argument constructor skips attribute reading and leaves mContext null.
	 */
	public CountDownProgressView (Context context) {
		super(context);
	}

	public CountDownProgressView (Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountDownProgressView (Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;

		// The loop visits only the attributes set in XML, so unset ones keep their static
		// defaults.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgressView);
		int        n  = ta.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = ta.getIndex(i);
			switch (attr) {
			case R.styleable.CountDownProgressView_defaultCircleSolideColor:
				defaultCircleSolideColor = ta.getColor(attr, defaultCircleSolideColor);
				break;
			case R.styleable.CountDownProgressView_defaultCircleStrokeColor:
				defaultCircleStrokeColor = ta.getColor(attr, defaultCircleStrokeColor);
				break;
			case R.styleable.CountDownProgressView_defaultCircleStrokeWidth:
				defaultCircleStrokeWidth = (int) ta.getDimension(attr, defaultCircleStrokeWidth);
				break;
			case R.styleable.CountDownProgressView_defaultCircleRadius:
				// If this attribute is absent the radius stays 0 until setPaint sets it.
				defaultCircleRadius = (int) ta.getDimension(attr, DensityUtil.dip2px(getContext(), 40));
				break;
			case R.styleable.CountDownProgressView_progressColor:
				progressColor = ta.getColor(attr, progressColor);
				break;
			case R.styleable.CountDownProgressView_progressWidth:
				progressWidth = (int) ta.getDimension(attr, progressWidth);
				break;
			case R.styleable.CountDownProgressView_default_small_solide_circle_color:
				smallCircleSolideColor = ta.getColor(attr, smallCircleSolideColor);
				break;
			case R.styleable.CountDownProgressView_small_circle_stroke_color:
				smallCircleStrokeColor = ta.getColor(attr, smallCircleStrokeColor);
				break;
			case R.styleable.CountDownProgressView_small_circle_stroke_Width:
				smallCircleStrokeWidth = (int) ta.getDimension(attr, smallCircleStrokeWidth);
				break;
			case R.styleable.CountDownProgressView_small_circle_radius:
				smallCircleRadius = (int) ta.getDimension(attr, smallCircleRadius);
				break;
			case R.styleable.CountDownProgressView_textColor:
				textColor = ta.getColor(attr, textColor);
				break;
			case R.styleable.CountDownProgressView_textSize:
				textSize = (int) ta.getDimension(attr, textSize);
				break;
			default:
				break;
			}
		}
		ta.recycle();
	}

	private void setPaint () {
		defaultCircleRadius = DensityUtil.dip2px(getContext(), 40);
		strokeWidth = DensityUtil.sp2px(getContext(), 2);
		progressPaint = new Paint();                    //动态绘制的进度条paint
		progressPaint.setAntiAlias(true); //消除锯齿
		progressPaint.setDither((true));//设置画笔抖动
		progressPaint.setStyle(Paint.Style.STROKE); //设置画笔风格
		progressPaint.setStrokeWidth(strokeWidth); //宽度
		progressPaint.setColor(progressColor); //画笔颜色
		progressPaint.setStrokeCap(Paint.Cap.ROUND); //画笔形状

		textPaint = new Paint();       //字体的paint
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setColor(textColor);
		// The text size is a fixed 18sp, so the textSize attribute does not reach the paint.
		textPaint.setTextSize(DensityUtil.sp2px(getContext(), 18));     //字体的大小
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		// The view is a fixed 84dp square whatever size the parent's measure specs ask for.
		int width = DensityUtil.dip2px(getContext(), 84);
		int height = DensityUtil.dip2px(getContext(), 84);
		setMeasuredDimension(width, height);
	}

	/**
	 * 开始运行进度条
	 */
	public void startCountDownTime (final OnCountdownFinishListener countdownFinishListener, long CurrentTime) {
		// Clicks are blocked while the countdown runs. onAnimationEnd turns them back on only if
		// time remains.
		setClickable(false);
		// CurrentTime is read as milliseconds already used of a 60000 ms span, so 15000 gives 0.25
		// and the animator runs from 0 to 0.75.
		final float elapsedFraction = CurrentTime / 60000.00f;
		animator = ValueAnimator.ofFloat(0.0f, 1 - elapsedFraction);
		// The duration is countdownTime plus 1000 ms, so setCountdownTime must come first. With
		// the unset value -1, the run lasts 999 ms.
		animator.setDuration(countdownTime + 1000); //动画时长
		animator.setInterpolator(new LinearInterpolator()); //运动插值
		animator.setRepeatCount(0); //重复次数
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()   //进度监听
		{
			@Override
			public void onAnimationUpdate (ValueAnimator animation) {
				currentAngle = (float) animation.getAnimatedValue();
				LogUtils.debug("currentAngle:"+currentAngle);
				// Turns the rising value v into 1 - v - elapsedFraction. With 0.25 the arc starts
				// at 0.75 of a turn and shrinks to 0 as v reaches 0.75.
				currentAngle = 1 - currentAngle - elapsedFraction;
				invalidate();
			}
		});
		animator.start();

		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart (Animator animation) { }

			@Override
			public void onAnimationEnd (Animator animation) {
				if (countdownFinishListener != null) {
					countdownFinishListener.countdownFinished();
				}
				// By this point the timer's ticks have lowered countdownTime, so this tests the
				// time that is left.
				if (countdownTime > 0)
					setClickable(true);
				else setClickable(false);
			}

			@Override
			public void onAnimationCancel (Animator animation) { }

			@Override
			public void onAnimationRepeat (Animator animation) { }
		});
		// Starts the label timer alongside the arc animation, with the same duration.
		countdownMethod();
	}

	public void stopCountDownTime () {
	}

	private void countdownMethod () {
		LogUtils.debug("执行了countdownMethod");
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new CountDownTimer(countdownTime + 1000, 1000) {

			@Override
			public void onTick (long millisUntilFinished) {
				countdownTime -= 1000;
				// Shows whole seconds: at 4000 ms the label reads "4s".
				textDesc = (countdownTime / 1000) + "s";
				Log.e("time", countdownTime + "");
				invalidate();
			}

			@Override
			public void onFinish () {
				// Clears the label when the timer runs out, so only the arc is drawn.
				textDesc = "";
				invalidate();
			}
		};
		countDownTimer.start();
	}

	public CountDownTimer getCountDownTimer () {
		return countDownTimer;
	}

	@Override
	protected void onDetachedFromWindow () {
		super.onDetachedFromWindow();
		// Both clocks stop so that neither keeps calling invalidate on a view that has left the
		// window.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (animator != null) {
			// Listeners are removed before cancel, because cancel would otherwise reach
			// onAnimationEnd and fire the finish callback.
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.cancel();
			animator = null;
		}
	}

	/**
	 * Notified from onAnimationEnd once the arc animation completes.
	 */
	public interface OnCountdownFinishListener {
		void countdownFinished ();
	}

	/**
	 * Stops only the label timer and clears the time; a running animator is not touched here.
	 */
	public void reset () {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countdownTime = -1L;
	}

	public void setCountdownTime (long countdownTime) {
		this.countdownTime = countdownTime;
		// Only a positive time rewrites the label; zero or a negative value leaves the previous
		// text.
		if (countdownTime > 0)
			textDesc = (countdownTime / 1000) + "s";
	}

	public long getCountdownTime () {
		return countdownTime;
	}
}

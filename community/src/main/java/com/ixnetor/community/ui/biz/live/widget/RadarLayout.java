package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The continuous-send (连送) button: shown after a gift is sent, a {@link RadarView} sweeps round
 * it for {@link #SWEEP_TIME} ms; on a tap the host sends again and calls
 * {@link #playAnimatorOnClick}, which bounces the button and restarts the sweep; when the sweep
 * runs out the button hides itself and tells the sweep listener.
 */
public class RadarLayout extends FrameLayout {

    public static final long SWEEP_TIME = 3000;

    private final RadarView radarView;
    private RadarView.OnSweepCompleteListener sweepCompleteListener;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radarView = new RadarView(context);
        addView(radarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        radarView.setOnSweepCompleteListener(() -> {
            setVisibility(View.GONE);
            if (sweepCompleteListener != null) {
                sweepCompleteListener.onSweepComplete();
            }
        });
    }

    public void setOnSweepCompleteListener(RadarView.OnSweepCompleteListener listener) {
        this.sweepCompleteListener = listener;
    }

    /** Shows the button and starts its sweep. */
    public void playWithSetVisible() {
        setVisibility(View.VISIBLE);
        radarView.startSweep(SWEEP_TIME);
    }

    /** A send from the button: a short bounce and a fresh sweep. */
    public void playAnimatorOnClick() {
        animate().cancel();
        setScaleX(0.85f);
        setScaleY(0.85f);
        animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        radarView.startSweep(SWEEP_TIME);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE && radarView != null) {
            radarView.stopSweep();
        }
    }
}

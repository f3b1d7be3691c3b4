package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The continuous-send (连送) button: shown after a gift is sent, a {@link RadarView} sweeps round
 * it for {@link #SWEEP_TIME} ms; a tap sends again (the host's click listener) and restarts the
 * sweep; when the sweep runs out the button hides itself and tells the sweep listener.
 */
public class RadarLayout extends FrameLayout {

    public static final long SWEEP_TIME = 3000;

    private final RadarView radarView;
    private RadarView.OnSweepCompleteListener sweepCompleteListener;
    private OnClickListener clickListener;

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
        super.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            radarView.startSweep(SWEEP_TIME);
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnSweepCompleteListener(RadarView.OnSweepCompleteListener listener) {
        this.sweepCompleteListener = listener;
    }

    /** Shows the button and starts its sweep. */
    public void playWithSetVisible() {
        setVisibility(View.VISIBLE);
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

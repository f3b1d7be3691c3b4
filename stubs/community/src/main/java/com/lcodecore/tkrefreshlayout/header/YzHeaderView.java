/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: the app's refresh header, a spinner
 * that shows while the content is pulled down and while it refreshes.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class YzHeaderView extends FrameLayout implements IHeaderView {

    private final ProgressBar progressBar;

    public YzHeaderView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        progressBar.setAlpha(Math.min(1f, fraction));
    }

    @Override
    public void startAnim() {
        progressBar.setAlpha(1f);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
        progressBar.setAlpha(0f);
    }
}

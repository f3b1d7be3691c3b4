/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown above the content while it is pulled down and while it refreshes. */
public interface IHeaderView {
    View getView();

    /** The pull reached fraction (0..1 and more) of the refresh height. */
    void onPullingDown(float fraction);

    /** A refresh started. */
    void startAnim();

    /** The refresh ended. */
    void onFinish();

    void reset();
}

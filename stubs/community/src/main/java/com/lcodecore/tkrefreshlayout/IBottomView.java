/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown below the content while more is loaded. */
public interface IBottomView {
    View getView();

    /** Loading more started. */
    void startAnim();

    /** Loading more ended. */
    void onFinish();

    void reset();
}

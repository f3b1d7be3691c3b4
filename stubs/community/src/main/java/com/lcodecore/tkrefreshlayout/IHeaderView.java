// Replacement of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from this program's
// callers: what the layout asks of the view shown above its content while pulling down.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction = pulled distance / header height (1 or more means releasing starts a refresh). */
    void onPullingDown(float fraction);

    void startAnim();

    void onFinish(boolean success);

    void reset();
}

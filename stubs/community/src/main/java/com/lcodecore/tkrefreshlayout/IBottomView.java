// Replacement of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from this program's
// callers: what the layout asks of the view shown below its content while loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction);

    void startAnim();

    void onFinish();

    void reset();
}

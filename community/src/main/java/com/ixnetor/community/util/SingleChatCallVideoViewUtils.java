/*
 * Creates views for the single-chat video call screen: a SquareProgress placed in the parent's
 * top-right corner, and the remote renderer SurfaceView from CallHelper.
 */
package com.ixnetor.community.util;

import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.widget.SquareProgress;

public class SingleChatCallVideoViewUtils {

    public static SquareProgress getSquareProgress(FragmentActivity context) {
        context.getWindowManager().getDefaultDisplay();
        SquareProgress sbProgress = new SquareProgress(context);
        // Sized 135 by 188 dp and aligned top-right with a 1 dp top margin. The -3 dp right margin
        // pushes it slightly past the parent's right edge. These params only take effect inside a
        // RelativeLayout parent.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 135), DensityUtil.dp2px(context, 188));
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mLayoutParams.topMargin = DensityUtil.dp2px(context, 1);
        mLayoutParams.rightMargin = DensityUtil.dp2px(context, -3);
        sbProgress.setLayoutParams(mLayoutParams);
        return sbProgress;

    }


    public static SurfaceView getVideoOppositeView(FragmentActivity context) {
        return CallHelper.getInstance().createRendererView(context);

    }
}

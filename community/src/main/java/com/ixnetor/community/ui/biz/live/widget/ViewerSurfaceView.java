/*
 * Sizes a video surface so the video covers the area it is given without distortion, extending
 * past one edge when the aspect ratios differ. onMeasure reports the largest size it has been
 * offered, and layout replaces the right and bottom edges with a content size computed from the
 * player's video dimensions. Both cached values are cleared on detach, so the next attach starts
 * over.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.helper.live.player.PlayerManager;

public class ViewerSurfaceView extends SurfaceView {
    private boolean mIsLonger;
    private int mMeasureMaxWidth;
    private int mMeasureMaxHeight;
    private int mContentWidth;
    private int mContentHeight;
    private int mOffset;

    public ViewerSurfaceView(Context context) {
        super(context);
    }

    public ViewerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing these lets onMeasure and layout start fresh on the next attach; while the view
        // stays attached the maxima only grow and the content size is computed once.
        mMeasureMaxWidth = 0;
        mMeasureMaxHeight = 0;
        mContentHeight = mContentWidth = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureMeasuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Keeping the maximum means the view never reports a smaller size, for example when the
        // available height shrinks, so the video is not rescaled.
        if (measureMeasuredWidth> mMeasureMaxWidth){
            mMeasureMaxWidth = measureMeasuredWidth;
        }
        if (measureMeasuredHeight > mMeasureMaxHeight){
            mMeasureMaxHeight = measureMeasuredHeight;
        }
        setMeasuredDimension(mMeasureMaxWidth,mMeasureMaxHeight);
        LogUtils.debug("tester, ViewerSurfaceView : onMeasure("+mMeasureMaxWidth+", "+mMeasureMaxHeight+")");
    }

    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        PlayerManager manager = PlayerManager.getManager();

        if ((manager.getVideoWidth() != 0) && (manager.getVideoHeight() != 0)) {
            // The content size is computed only on the first layout that sees nonzero video
            // dimensions; later size changes are ignored until detach.
            if ((mContentWidth == 0) || (mContentHeight == 0)) {

                int videoWidth = manager.getVideoWidth();
                int videoHeight = manager.getVideoHeight();
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                LogUtils.debug("tester, ViewerSurfaceView -> video:(" + videoWidth + ","
                        + videoHeight + ")  screen:(" + width + "," + height + ")");

                float videoRatio = (float) videoHeight / (float) videoWidth;
                float scrRatio = (float) height / (float) width;
                // Compares height-to-width ratios: a video relatively taller than the view fills
                // its width, otherwise its height. Example: a 640x360 video (0.5625) in a
                // 1080x1920 view (1.78) takes the else branch, giving content 3413x1920 and
                // mOffset (3413-1080)/2 = 1166.
                if (videoRatio > scrRatio) {
                    // 填充宽度
                    mIsLonger = false;
                    mContentWidth = width;
                    mContentHeight = Math.round((float) width * videoRatio);
                    mOffset = (mContentHeight - this.getMeasuredHeight()) / 2;
                } else {
                    mIsLonger = true;
                    mContentWidth = Math.round((float) height *((float) videoWidth / (float) videoHeight));
                    mContentHeight = height;
                    mOffset = (mContentWidth - this.getMeasuredWidth()) / 2;
                }
                LogUtils.debug("tester, ViewerSurfaceView -> content:(" + mContentWidth + "," + mContentHeight + ")");
            }
            LogUtils.debug("tester, ViewerSurfaceView mIsLonger:"+mIsLonger+"  ("+l+","+t+","+r+","+b+")");
            // Only left and top are kept; right and bottom come from the content size, so the
            // surface can extend past the measured area.
            super.layout(l, t, l + mContentWidth, t + mContentHeight);
        } else {
            LogUtils.debug("tester, ViewerSurfaceView (0,0)");
            // Without video dimensions the bounds passed in are used unchanged.
            super.layout(l, t, r, b);
        }
    }

}

/*
 * Draws a horizontal task progress bar: a start dot, a highlighted line across the completed
 * share, a gray line for the rest, and one gift icon at the end of each segment, lit for completed
 * tasks. setTaskData stores the counts and invalidates the view. onLayout stores the view's edges,
 * which onDraw turns into the usable width and the vertical centre.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class TaskProgressView extends View {
    /**
     * shinePaint and gragPaint are 10 px strokes for the two parts of the line; mPaint draws the
     * start dot.
     */
    private Paint shinePaint,mPaint,gragPaint;
    private int point1X,point1Y,tWidth,tHeight,top,bottom,left,right;
    private Path path,gragPath;
    private Bitmap shineBg;
    private Bitmap unSineBg;
    private Context context;

    /**
     * With the default total of 0, only the start dot is drawn.
     */
    private int completeTask = 0;
    private int totalTask = 0;

    public TaskProgressView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        shinePaint = new Paint();
        shinePaint.setColor(ResourceUtils.getColor(R.color.task_gift_shine));
        shinePaint.setAntiAlias(true);
        shinePaint.setStrokeWidth(10);
        shinePaint.setStyle(Paint.Style.STROKE);

        mPaint = new Paint();
        mPaint.setColor(ResourceUtils.getColor(R.color.task_gift_shine));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);

        gragPaint = new Paint();
        gragPaint.setColor(ResourceUtils.getColor(R.color.gray));
        gragPaint.setAntiAlias(true);
        gragPaint.setStrokeWidth(10);
        gragPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.debug("devone ---->TaskProgressView,onDraw");
        // The usable width leaves 2 dp for the start inset. The edges come from onLayout in the
        // parent's coordinates, so only their differences are used.
        tWidth = right - left-DensityUtil.dp2px(context, 2);
        tHeight = bottom - top ;
        point1X = DensityUtil.dp2px(context, 2) ;
        // Half the height puts the line on the view's vertical centre.
        point1Y = (bottom-top)/2;
        path = new Path();
        gragPath = new Path();
        canvas.drawCircle(point1X, point1Y, 4, mPaint);
        path.moveTo(point1X,point1Y);
        drawGiftTaskData(completeTask,totalTask,canvas);
    }

    /**
     * Call this whenever the counts change; invalidate schedules onDraw to repaint with them.
     */
    public void setTaskData(int complete,int total){
        completeTask = complete;
        totalTask = total;
        invalidate();
    }

    /**
     * 进行中的任务 只用描边的图标来显示
     * 完成的结果显示背景填充图片
     * @param complete
     * @param total
     * @param canvas
     */
     private void drawGiftTaskData(int complete,int total,Canvas canvas) {
        // Checking total first avoids dividing by zero.
        if(total > 0){
            // Integer division: with tWidth 300 and total 3, each segment is 100 px, so complete 1
            // draws the shine line up to 100 and the gray line from 100 to 300.
            int lineWidth = tWidth / total;
            path.lineTo(lineWidth * complete, point1Y);
            canvas.drawPath(path, shinePaint);
            gragPath.moveTo(lineWidth * complete, point1Y);
            gragPath.lineTo(lineWidth * total, point1Y);
            canvas.drawPath(gragPath, gragPaint);
            shineBg = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.icon_small_task_gift_shine);
            unSineBg = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.icon_task_gift_grag);
            for (int i = 0; i < total; i++) {
                if(isShineTaskIcon(complete, i)){
                     // Each icon's right edge sits 2 dp past its segment's end, and the icon is
                     // centred on the line and raised 2 dp; both branches use the shine icon's
                     // size for placement.
                     canvas.drawBitmap(shineBg, (i+1)*lineWidth-shineBg.getWidth()+DensityUtil.dp2px(context, 2),
                     point1Y - shineBg.getHeight()/2-DensityUtil.dp2px(context, 2), shinePaint);
                }else{
                    canvas.drawBitmap(unSineBg, (i+1)*lineWidth-shineBg.getWidth()+DensityUtil.dp2px(context, 2),
                            point1Y - shineBg.getHeight()/2-DensityUtil.dp2px(context, 2), gragPaint);
                }
            }
        }

    }

    /**
     * True for the first complete icons; for example complete 2 lights icons 0 and 1.
     */
    private boolean isShineTaskIcon(int complete, int i) {
        return complete-1>=i;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Kept for onDraw, which derives width and height from these edges.
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        LogUtils.debug("devone ---->TaskProgressView,onLayout"+":left:"+left+",top:"+top+",right:"+right+",bottom:"+bottom);
    }
}

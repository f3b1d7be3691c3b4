/*
 * A custom ViewGroup that places its first five children, taken by index, in fixed relative
 * positions across the full screen width. onMeasure captures the children and the measure specs
 * and sizes itself from the left-hand column of children 0, 2 and 4. layoutChildren then places
 * each child from edges that earlier steps stored in fields: child 1 sits right of child 0 and
 * shares its bottom, child 2 sits under child 0, child 3 shares child 2's row and runs to the
 * screen's right edge, and child 4 sits under child 2. The layout steps must therefore run in that
 * order and only after a measure pass.
 */
package com.ixnetor.community.ui.biz.live.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;

public class LiveTopViewGroup extends ViewGroup {
    /**
     * Assigned by child index in onMeasure, so the XML must declare the children in that order;
     * with fewer than five children getChildAt returns null and the first layout-params access
     * throws.
     */
    private View anchor_view;
    public  View recycler_view_viewer;
    private View tv_zhai_quan_count;
    public  View broadcast_view;
    private View heat_num_view;

    /**
     * Edges are kept in fields because later layout steps position their child against edges
     * computed for an earlier child.
     */
    private int anchorViewTop;
    private int anchorViewBottom;
    private int anchorViewLeft;
    private int anchorViewRight;

    private int viewerViewTop;
    private int viewerViewBottom;
    private int viewerViewLeft;
    private int viewerViewRight;

    private int zhaiQuanCountTop;
    private int zhaiQuanCountBottom;
    private int zhaiQuanCountLeft;
    private int zhaiQuanCountRight;

    private int broadcastViewTop;
    private int broadcastViewBottom;
    private int broadcastViewLeft;
    private int broadcastViewRight;

    private int HeatViewTop;
    private int HeatViewBottom;
    private int HeatViewLeft;
    private int HeatViewRight;

    public LiveTopViewGroup(Context context) {
        super(context);
    }

    public LiveTopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Positions are computed on size change and again in onLayout, so children move whenever
        // a layout pass runs or the viewer list is re-laid out directly.
        layoutChildren();
    }

    @Override
    public void requestLayout() {
        // Before the first measure both specs are still 0, so a full layout pass is requested;
        // after that the viewer list is also re-measured and placed right away before the full
        // layout pass runs.
        LogUtils.i("LiveTopViewGroup:requestLayout：" + widthMeasureSpec + " heightMeasureSpec：" + heightMeasureSpec);
        // 已测量过时先立即重新布局观众列表
        if( 0  == widthMeasureSpec || 0 == heightMeasureSpec ) {
            super.requestLayout();
        }else {
            super.requestLayout();
            layoutViewerRecyclerView();
        }
    }

    /**
     * Children are placed in layoutChildren and layoutViewerRecyclerView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * Both specs stay 0 until the first onMeasure, which requestLayout relies on to tell whether a
     * measure has happened yet.
     */
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children are re-read on every measure, so views added or reordered later are picked up
        // by index.
        anchor_view = getChildAt(0);
        recycler_view_viewer = getChildAt(1);
        tv_zhai_quan_count = getChildAt(2);
        broadcast_view = getChildAt(3);
        heat_num_view = getChildAt(4);

        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;

        // Children must be measured before the height sum below reads their measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.MarginLayoutParams anchorMarginLayoutParam = (ViewGroup.MarginLayoutParams) anchor_view.getLayoutParams();
        ViewGroup.MarginLayoutParams zhaiQuanMarginLayoutParam = (ViewGroup.MarginLayoutParams) tv_zhai_quan_count.getLayoutParams();
        MarginLayoutParams mHeatMarginLayoutParams = (MarginLayoutParams) heat_num_view.getLayoutParams();

        // Only the stacked column counts toward height: with anchor margin 10 and height 40, child
        // 2 margin 5 and height 20, and child 4 margin 5 and height 20, the total is 100; child 3
        // shares child 2's row and child 1 stays within child 0's height.
        int totalHeight = anchorMarginLayoutParam.topMargin +  anchor_view.getMeasuredHeight() +
                zhaiQuanMarginLayoutParam.topMargin + tv_zhai_quan_count.getMeasuredHeight() +
                mHeatMarginLayoutParams.topMargin + heat_num_view.getMeasuredHeight();

        // The width spec is ignored and the screen width is used, matching the right edges the
        // layout steps compute.
        setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()) , totalHeight);
    }

    /**
     * Order matters: the viewer list and child 2 read the anchor's edges, child 3 reads child 2's
     * right edge, and child 4 reads child 2's bottom.
     */
    private void layoutChildren(){

        layoutAnchorView();
        layoutViewerRecyclerView();
        layoutZhaiQuanCount();
        layoutBroadcastView();
        layoutHeatView();

    }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams for inflated children is what lets every layout step cast
        // getLayoutParams to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void layoutAnchorView(){
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) anchor_view.getLayoutParams();
        // The anchor is placed only by its own margins; this group's padding is not applied.
        anchorViewLeft = marginLayoutParams.leftMargin ;
        anchorViewTop = marginLayoutParams.topMargin;
        anchorViewRight = anchorViewLeft + anchor_view.getMeasuredWidth();
        anchorViewBottom = anchorViewTop + anchor_view.getMeasuredHeight() ;

        anchor_view.layout(anchorViewLeft ,anchorViewTop ,anchorViewRight , anchorViewBottom  );

    }

    public void layoutViewerRecyclerView(){
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) recycler_view_viewer.getLayoutParams();

        // Example: an anchor bottom of 50 and a list measured height of 30 give a top of 20, so
        // the list's bottom lines up with the anchor's.
        viewerViewLeft = anchorViewRight + marginLayoutParams.leftMargin ;
        viewerViewRight = ScreenUtils.getScreenWidth(getContext()) - marginLayoutParams.rightMargin;
        viewerViewBottom = anchorViewBottom;
        viewerViewTop = viewerViewBottom - recycler_view_viewer.getMeasuredHeight();

        // Re-measures with the cached specs so a list whose content changed gets a fresh measured
        // size; when called from requestLayout those specs are already non-zero.
        measureChild(recycler_view_viewer , widthMeasureSpec , heightMeasureSpec);

        recycler_view_viewer.layout(viewerViewLeft ,viewerViewTop ,viewerViewRight , viewerViewBottom  );

        LogUtils.i("LiveTopViewGroup viewerViewLeft：" + viewerViewLeft);
        LogUtils.i("LiveTopViewGroup viewerViewTop：" + viewerViewTop );
        LogUtils.i("LiveTopViewGroup viewerViewRight：" + viewerViewRight);
        LogUtils.i("LiveTopViewGroup viewerViewBottom：" + viewerViewBottom );
    }

    public void layoutZhaiQuanCount(){
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) tv_zhai_quan_count.getLayoutParams();

        zhaiQuanCountLeft = anchorViewLeft ;
        // Child 2 shares the anchor's left edge and starts its own top margin below the anchor's
        // bottom.
        zhaiQuanCountTop = anchorViewBottom + marginLayoutParams.topMargin;
        zhaiQuanCountRight = zhaiQuanCountLeft + tv_zhai_quan_count.getMeasuredWidth();
        zhaiQuanCountBottom = zhaiQuanCountTop + tv_zhai_quan_count.getMeasuredHeight();

        tv_zhai_quan_count.layout(zhaiQuanCountLeft ,zhaiQuanCountTop ,zhaiQuanCountRight , zhaiQuanCountBottom  );
    }

    public void layoutBroadcastView(){
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) broadcast_view.getLayoutParams();

        // Child 3 uses the same top formula as child 2, each with its own top margin, so the two
        // sit on one row with child 3 filling the space right of child 2.
        broadcastViewLeft = zhaiQuanCountRight + marginLayoutParams.leftMargin ;
        broadcastViewTop = anchorViewBottom + marginLayoutParams.topMargin;
        broadcastViewRight = ScreenUtils.getScreenWidth(this.getContext()) - marginLayoutParams.rightMargin;
        broadcastViewBottom = broadcastViewTop + broadcast_view.getMeasuredHeight();

        broadcast_view.layout(broadcastViewLeft ,broadcastViewTop ,broadcastViewRight , broadcastViewBottom  );

    }


     private void layoutHeatView(){
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) heat_num_view.getLayoutParams();

        HeatViewLeft = zhaiQuanCountLeft;
        // Child 4 is stacked under child 2 with the same left edge, closing the column that
        // onMeasure summed for the height.
        HeatViewTop = zhaiQuanCountBottom  + marginLayoutParams.topMargin;
        HeatViewRight = HeatViewLeft + heat_num_view.getMeasuredWidth();
        HeatViewBottom = HeatViewTop + heat_num_view.getMeasuredHeight();

        heat_num_view.layout(HeatViewLeft ,HeatViewTop ,HeatViewRight , HeatViewBottom  );


     }

}

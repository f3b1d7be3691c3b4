/*
 * Adds two behaviours to an expandable list: a pinned copy of the current group's header drawn
 * over the top rows, and horizontal swipes that slide a row's content left to reveal a right-hand
 * area. Scroll callbacks pass the first visible group and child to configureHeaderView. It asks
 * getHeaderState whether the pinned header is hidden, fixed or being pushed up, has the adapter
 * fill it, and places it so dispatchDraw can paint it. Touches start in onInterceptTouchEvent,
 * which records the down point and target row. onTouchEvent then picks a direction, drags the row,
 * and on release animates it open or closed through MoveHandler. Expanded or collapsed status per
 * group is kept separately in groupStatusMap.
 */
package com.ixnetor.community.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;

import java.util.HashMap;
import java.util.Map;

public class StickyExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    /**
     * Results of getHeaderState, handled case by case in configureHeaderView.
     */
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;
    private static final int MAX_ALPHA = 255;
    private static final String TAG = StickyExpandableListView.class.getSimpleName();
    /**
     * Down point of the current gesture; also reused as the start of a pinned header click.
     */
    private float mFirstX;
    private float mFirstY;
    /**
     * mPreItemView is the row touched by the previous gesture, so release can close a panel that
     * was opened on a different row.
     */
    private View mPreItemView;
    private View mCurrentItemView;
    /**
     * Panel width for the current gesture, copied on ACTION_DOWN from the group or child width; it
     * bounds the drag and sets the snap threshold.
     */
    private int mRightViewWidth;
    private int mGroupRightViewWidth;
    private int mChildRightViewWidth;
    private int mPrimeMotionPosition;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    /**
     * Null until judgeScrollDirection settles the gesture direction; reset to null on every
     * ACTION_DOWN.
     */
    private Boolean mIsHorizontal;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Set by setAdapter through a cast, so the adapter must extend StickyHeaderAdapter.
     */
    private StickyHeaderAdapter mAdapter;
    private int mCurViewType;
    private boolean mHeadDragable = false;
    /**
     * True only when the current press began on a row that may be swiped; all drag handling is
     * gated on it.
     */
    private boolean dragAvable = false;
    /**
     * True from showRight until hiddenRight runs on a non-null view, i.e. while some row's panel
     * is open or opening.
     */
    private boolean mIsShown;
    /**
     * MoveHandler moves a row by (distance * mDurationStep / mDuration) per step, so each
     * animation takes about ten steps.
     */
    private final int mDuration = 100;
    private final int mDurationStep = 10;
    private boolean mIsFooterCanSwipe = false;// 是否可滑动Footer
    private boolean mIsHeaderCanSwipe = false;// 是否可滑动header
    /**
     * Flat-list group and child of the pressed row; -1 means none, and they are reset to -1 on
     * release.
     */
    private int mCurGroupPos = -1;
    private int mCurChildPos = -1;
    public StickyExpandableListView(Context context) {
        this(context, null);
    }
    /**
     * Maps group position to 1 (expanded through this class) or 0 (collapsed); a missing key reads
     * as 0.
     */
    private Map<Integer, Integer> groupStatusMap;
    public StickyExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public int getDuration() {
        return 200;
    }
    private void init() {
        groupStatusMap = new HashMap<>();
        registerListener();
        setSelector(R.color.transparent);
    }

    /**
     * The header is never added as a child: onMeasure measures it, and onLayout,
     * configureHeaderView and dispatchDraw place and paint it by hand.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        if (mHeaderView != null) {
            // Turns off edge fading so the list's top fade is not drawn under the pinned header.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    private void registerListener() {
        // Must call super, because the overridden setOnScrollListener only stores an outside
        // listener and would not register this class.
        super.setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    /**
     * Toggles the group whose row is first visible, the one the pinned header shows, updates
     * groupStatusMap and the adapter through onHeadViewClick, then scrolls so that group is at the
     * top.
     */
    private void headerViewClick() {
        long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        if (getHeadViewClickStatus(groupPosition) == 1) {
            collapseGroup(groupPosition);
            onHeadViewClick(groupPosition, 0);
        } else {
            expandGroup(groupPosition);
            onHeadViewClick(groupPosition, 1);
        }
        setSelectedGroup(groupPosition);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While a panel is open, the parent may not steal this gesture, so the tap that
                // closes it stays here.
                if (mIsShown) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mIsHorizontal = null;
                dragAvable = false;
                mFirstX = x;
                mFirstY = y;
                // The pressed row's flat position is unpacked into group, child and type, which
                // decide below whether it may be swiped.
                mPrimeMotionPosition = pointToPosition((int) mFirstX, (int) mFirstY);
                long packedPosition = getExpandableListPosition(mPrimeMotionPosition);
                mCurGroupPos = getPackedPositionGroup(packedPosition);
                mCurChildPos = getPackedPositionChild(packedPosition);
                mCurViewType = ExpandableListView.getPackedPositionType(packedPosition);
                if (mAdapter == null) {
                    return result;
                }
                final int headers = getHeaderViewsCount();
                if (mCurViewType == ExpandableListView.PACKED_POSITION_TYPE_CHILD || (mHeadDragable && mCurViewType == ExpandableListView.PACKED_POSITION_TYPE_GROUP)) {
                    if ((mPrimeMotionPosition - headers) >= 0) {
                        LogUtils.debug("onIntercept down dragAble true");
                        dragAvable = true;
                        // getChildAt is indexed from the first visible row, so the flat position
                        // is shifted by getFirstVisiblePosition.
                        View currentWrapView = getChildAt(mPrimeMotionPosition - getFirstVisiblePosition());
                        mPreItemView = mCurrentItemView;
                        mCurrentItemView = currentWrapView;
                        if (mCurViewType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                            mRightViewWidth = mChildRightViewWidth;
                        } else {
                            mRightViewWidth = mGroupRightViewWidth;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // On release, an open panel closes if the press was on another row or landed left
                // of the panel area.
                if (mIsShown && (mPreItemView != mCurrentItemView || isHitCurItemLeft(x))) {
                    hiddenRight(mPreItemView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragAvable) {
                    LogUtils.debug("onIntercept move");
                    float dx = x - mFirstX;
                    float dy = y - mFirstY;
                    // Intercepts only once both axes have moved at least 5 px; smaller or
                    // single-axis moves go to the normal list logic.
                    if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
                        LogUtils.debug("onIntercept move ");
                        return true;
                    }
                }
                break;
        }
        result = super.onInterceptTouchEvent(event);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        float x = ev.getX();
        float y = ev.getY();
        // Presses that start on a footer or header row whose swiping is disabled skip both the
        // swipe and the pinned header logic.
        if (!judgeFooterView(mFirstX, mFirstY) || !judgeHeaderView(mFirstX, mFirstY)) {
            result = super.onTouchEvent(ev);
            return result;
        }
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragAvable) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    LogUtils.debug("onTouch move");
                    float dx = x - mFirstX;
                    float dy = y - mFirstY;
                    // Nothing moves until judgeScrollDirection decides; when it cannot,
                    // mIsHorizontal stays null and this breaks, so unboxing it below is reached
                    // only once it is set.
                    if ((dx == 0 && dy == 0) || (mIsHorizontal == null && !judgeScrollDirection(dx, dy))) {
                        break;
                    }
                    if (mIsHorizontal) {
                        LogUtils.debug("mIsHorizontal true");
                        if (mIsShown && mPreItemView != mCurrentItemView) {
                            hiddenRight(mPreItemView);
                        }
                        // Dragging a row that is already open starts from the open position. Width
                        // 200, drag right 50: dx = 50 - 200 = -150, so the row is scrolled to 150.
                        if (mIsShown && mPreItemView == mCurrentItemView) {
                            dx = dx - mRightViewWidth;
                        }
                        // Keeps the offset strictly between closed and fully open. The adapter
                        // hook fires only for child rows, where mCurChildPos >= 0.
                        if (dx < 0 && dx > -mRightViewWidth && mCurrentItemView != null) {
                            if (mAdapter != null && mCurGroupPos >= 0 && mCurChildPos >= 0) {
                                LogUtils.debug("ofAdapter onScroll");
                                mAdapter.onScroll(mCurGroupPos, mCurChildPos);
                            }
                            LogUtils.debug("item scroll");
                            mCurrentItemView.scrollTo((int) (-dx), 0);
                        }
                        // Returns without calling super, so a horizontal drag never scrolls the
                        // list.
                        return result;
                    } else {
                        if (mIsShown) {
                            hiddenRight(mPreItemView);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragAvable) {
                    dragAvable = false;
                    mCurChildPos = -1;
                    mCurGroupPos = -1;
                    clearPressedState();
                    // A release while a panel is open always closes it, whatever the direction.
                    if (mIsShown) {
                        hiddenRight(mPreItemView);
                        return result;
                    }
                    if (mIsHorizontal != null && mIsHorizontal) {
                        // Snaps open past half the width. Width 200: a 120 px swipe left opens it
                        // (120 > 100), while an 80 px swipe closes it.
                        if (mFirstX - x > mRightViewWidth / 2) {
                            showRight(mCurrentItemView);
                            return result;
                        } else {
                            hiddenRight(mCurrentItemView);
                            return result;
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Pinned header taps: a down inside the header's measured area is consumed so the rows
        // beneath it don't react.
        if (mHeaderViewVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mFirstX = ev.getX();
                    mFirstY = ev.getY();
                    if (mFirstX > mHeaderViewWidth || mFirstY > mHeaderViewHeight) {
                        break;
                    }
                    return result;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float eventX = ev.getX();
                    float eventY = ev.getY();
                    float offsetX = Math.abs(eventX - mFirstX);
                    float offsetY = Math.abs(eventY - mFirstY);
                    // An up counts as a header click only if it lands inside the header and the
                    // finger moved less than the header's size on each axis.
                    if (eventX > mHeaderViewWidth || eventY > mHeaderViewHeight || offsetX > mHeaderViewWidth || offsetY > mHeaderViewHeight) {
                        break;
                    }
                    if (mHeaderView != null) {
                        headerViewClick();
                    }
                    return result;
            }
        }
        result = super.onTouchEvent(ev);
        return result;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // A null adapter passes the cast; any other type that does not extend StickyHeaderAdapter
        // throws ClassCastException here.
        mAdapter = (StickyHeaderAdapter) adapter;
    }

    /**
     * Left empty so the list itself never shows a pressed state; clearPressedState relies only on
     * the row's own setPressed.
     */
    @Override
    public void setPressed(boolean pressed) {

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (mIsShown) {
            hiddenRight();
        }
        if (getHeadViewClickStatus(groupPosition) == 0) {
            onHeadViewClick(groupPosition, 1);
            parent.setSelectedGroup(groupPosition);
            parent.expandGroup(groupPosition);
        } else if (getHeadViewClickStatus(groupPosition) == 1) {
            onHeadViewClick(groupPosition, 0);
            parent.collapseGroup(groupPosition);
        }
        // Child position -1 means the group row itself, so the header state is computed for the
        // clicked group.
        configureHeaderView(groupPosition, -1);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header is measured with the list's own specs. Its width and height drive its layout
        // and the header hit tests in onTouchEvent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            mHeaderView.forceLayout();
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-places the header only when the state differs from the last layout. mOldState is
        // updated before configureHeaderView, so that method's requestLayout branch is not taken
        // from here.
        long flatPostion = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPostion);
        int childPos = ExpandableListView.getPackedPositionChild(flatPostion);
        int state = getHeaderState(groupPos, childPos);
        if (mHeaderView != null && mAdapter != null && state != mOldState) {
            mOldState = state;
            configureHeaderView(groupPos, childPos);
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
        }
    }

    /**
     * Last header state seen in onLayout; -1 means none yet, so the first layout always configures
     * the header.
     */
    private int mOldState = -1;

    /**
     * Called from onScroll, onLayout and onGroupClick. It returns early when there is no header,
     * no adapter or no groups.
     */
    public void configureHeaderView(int groupPosition, int childPosition) {
        if (mHeaderView == null || mAdapter == null
                || mAdapter.getGroupCount() == 0)
            return;
        int state = getHeaderState(groupPosition, childPosition);
        switch (state) {
            case PINNED_HEADER_GONE: {
                mHeaderViewVisible = false;
                break;
            }
            case PINNED_HEADER_VISIBLE: {
                mAdapter.configureHeadView(mHeaderView, groupPosition, childPosition, 255);
                if (mOldState != state) {
                    requestLayout();
                }
                // Re-lays the header only if it was left shifted by a push-up, avoiding a layout
                // on every scroll.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView
                            .layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            }
            case PINNED_HEADER_PUSHED_UP: {
                View firstView = getChildAt(0);
                // Bottom edge of the first visible row, which is the last child of the current
                // group in this state.
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // Header 100 px tall, row bottom 40: y = 40 - 100 = -60 and alpha = 255 * 40 / 100
                // = 102, so the header slides up and fades as the next group arrives.
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = 255 * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeadView(mHeaderView, groupPosition, childPosition,
                        alpha);
                if (mOldState != state) {
                    requestLayout();
                }
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight
                            + y);
                }
                mHeaderViewVisible = true;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows, so it covers whatever row lies beneath it.
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * 判断按下位置的Footer是否允许滑动
     */
    private boolean judgeFooterView(float x, float y) {
        boolean result = true;
        if (!mIsFooterCanSwipe) {
            int selectPos = pointToPosition((int) x, (int) y);
            // Positions from getCount() - getFooterViewsCount() up are footer rows.
            if (selectPos >= getCount() - getFooterViewsCount()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns false when the press lands on one of the list's header rows and header swiping is
     * off; -1 (no row) is excluded by the selectPos >= 0 test.
     */
    private boolean judgeHeaderView(float x, float y) {
        boolean result = true;
        if (!mIsHeaderCanSwipe) {
            int selectPos = pointToPosition((int) x, (int) y);
            if (selectPos >= 0 && selectPos < getHeaderViewsCount()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Each scroll refreshes the pinned header from the first visible row before the outside
        // listener is told.
        long flatPos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
        configureHeaderView(groupPosition, childPosition);
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * For a group with 3 children: first visible child 2 gives PUSHED_UP, child 0 or 1 gives
     * VISIBLE. A collapsed group's own row gives GONE, as does a negative group. Needs mAdapter to
     * be set when the group is non-negative.
     */
    public int getHeaderState(int groupPosition, int childPosition) {
        if (groupPosition < 0) {
            return PINNED_HEADER_GONE;
        }
        ExpandableListAdapter adapter = mAdapter;
        int childCount = adapter.getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return PINNED_HEADER_PUSHED_UP;
        } else if (childPosition == AbsListView.INVALID_POSITION
                && !isGroupExpanded(groupPosition)) {
            return PINNED_HEADER_GONE;
        } else {
            return PINNED_HEADER_VISIBLE;
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // Only stores the outside listener; this class stays the list's real listener and forwards
        // both callbacks.
        this.onScrollListener = onScrollListener;
    }

    /**
     * Needs an adapter; the status is recorded before the adapter is told.
     */
    public void onHeadViewClick(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
        mAdapter.onHeadViewClick(groupPosition);
    }

    /**
     * Records the given status, then expands through the list.
     */
    public boolean expandGroup(int groupPosition, int status) {
        onHeadViewClick(groupPosition, status);
        return super.expandGroup(groupPosition);
    }

    /**
     * 判断点击位置是否在右边View的左侧
     */
    private boolean isHitCurItemLeft(float x) {
        // True when x is left of the right panel, measured from the list's right edge.
        return x < getWidth() - mRightViewWidth;
    }

    private boolean isHitCurItemRight(float x) {
        return x > getWidth() - mRightViewWidth;
    }

    /**
     * Needs over 30 px on one axis and more than twice the other. dx=40, dy=15 is horizontal;
     * dx=40, dy=25 is undecided, so the next move tries again.
     */
    private boolean judgeScrollDirection(float dx, float dy) {
        boolean canJudge = true;
        if (Math.abs(dx) > 30 && Math.abs(dx) > 2 * Math.abs(dy)) {
            mIsHorizontal = true;
        } else if (Math.abs(dy) > 30 && Math.abs(dy) > 2 * Math.abs(dx)) {
            mIsHorizontal = false;
        } else {
            canJudge = false;
        }
        return canJudge;
    }

    private void clearPressedState() {
        if (mCurrentItemView != null) {
            mCurrentItemView.setPressed(false);
            setPressed(false);
            refreshDrawableState();
        }
    }


    /**
     * Each call makes its own MoveHandler, which animates from the current scroll offset to the
     * panel width. mIsShown is set at once, not when the animation ends.
     */
    private void showRight(View view) {
        if (view != null) {
            MoveHandler moveHandler = new MoveHandler();
            Message msg = moveHandler.obtainMessage();
            msg.obj = view;
            msg.arg1 = view.getScrollX();
            msg.arg2 = mRightViewWidth;
            msg.sendToTarget();
            mIsShown = true;
        }
    }

    /**
     * Clears the pressed look even when view is null, but mIsShown is cleared only when there is a
     * view to animate back to 0.
     */
    private void hiddenRight(View view) {
        clearPressedState();
        if (view != null) {
            MoveHandler moveHandler = new MoveHandler();
            Message msg = moveHandler.obtainMessage();
            msg.obj = view;
            msg.arg1 = view.getScrollX();
            msg.arg2 = 0;
            msg.sendToTarget();
            mIsShown = false;
        }
    }

    /**
     * Closes the row under the most recent press, e.g. before a group click toggles the list.
     */
    public void hiddenRight() {
        hiddenRight(mCurrentItemView);
    }

    public int getGroupRightViewWidth() {
        return mGroupRightViewWidth;
    }

    public void setGroupRightViewWidth(int rightViewWidth) {
        this.mGroupRightViewWidth = rightViewWidth;
    }

    public int getChildRightViewWidth() {
        return mChildRightViewWidth;
    }

    public void setChildRightViewWidth(int mRightViewWidth) {
        this.mChildRightViewWidth = mRightViewWidth;
    }

    public void setHeaderViewDragable(boolean headViewDragable) {
        mHeadDragable = headViewDragable;
    }

    /**
     * 设置底部View是否可以滑动
     *
     * @param canSwipe
     */
    public void setFooterViewCanSwipe(boolean canSwipe) {
        this.mIsFooterCanSwipe = canSwipe;
    }

    public void setHeaderViewCanSwipe(boolean canSwipe) {
        this.mIsHeaderCanSwipe = canSwipe;
    }

    public void setFooterAndHeaderCanSwipe(boolean canSwipeFoot, boolean canSwipeHead) {
        this.mIsHeaderCanSwipe = canSwipeHead;
        this.mIsFooterCanSwipe = canSwipeFoot;
    }

    public int getHeadViewClickStatus(int groupPosition) {
        return groupStatusMap.containsKey(groupPosition) ? groupStatusMap.get(groupPosition) : 0;
    }

    @SuppressLint("HandlerLeak")
    class MoveHandler extends Handler {
        View view;
        int fromX;
        int toX;
        int stepX = 0;
        private boolean mIsInAnimation = false;

        private void animatioOver() {
            mIsInAnimation = false;
            stepX = 0;
            clearPressedState();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // stepX of 0 marks a new animation, so this message's fields are read.
            if (stepX == 0) {
                if (mIsInAnimation) {
                    return;
                }
                mIsInAnimation = true;
                view = (View) msg.obj;
                fromX = msg.arg1;
                toX = msg.arg2;
                // From 0 to 200: 10 * 200 / 100 = 20 px per step, so it takes ten steps 10 ms
                // apart, about 100 ms.
                stepX = (int) (mDurationStep * (toX - fromX) * 1.0 / mDuration);
                if (stepX < 0 && stepX > -1) {
                    stepX = -1;
                } else if (stepX > 0 && stepX < 1) {
                    stepX = 1;
                }

                // A distance under 10 px would truncate the step to 0 and never finish, so the
                // view jumps straight to the target.
                if (Math.abs(toX - fromX) < mDurationStep) {
                    view.scrollTo(toX, 0);
                    animatioOver();
                    return;
                }
            }
            boolean endAnimation = false;
            fromX += stepX;
            // Once a step passes the target, the position is clamped to it and the loop stops.
            if ((stepX > 0 && fromX > toX)
                    || (stepX < 0 && fromX < toX)) {
                endAnimation = true;
            }
            if (endAnimation) {
                fromX = toX;
            }
            view.scrollTo(fromX, 0);
            StickyExpandableListView.this.invalidate();
            if (!endAnimation) {
                // Follow-up messages have no payload. stepX is non-zero, so they skip the setup
                // branch and keep stepping.
                sendEmptyMessageDelayed(0, 10);
            } else {
                animatioOver();
            }
        }
    }

    /**
     * Adapter type the list requires. configureHeadView fills the pinned header with an alpha from
     * 0 to 255. onHeadViewClick follows every status change, and onScroll is an optional hook
     * called while a child row is dragged.
     */
    public static abstract class StickyHeaderAdapter extends BaseExpandableListAdapter {

        public static final int VIEW_TYPE_DIVIDER = 0;
        public static final int VIEW_TYPE_ITEM = 1;

        public abstract void configureHeadView(View headView, int groupPosition, int childPosition, int alpha);

        public abstract void onHeadViewClick(int groupPosition);

        public void onScroll(int groupPosition, int childPosition) {

        }

    }

}

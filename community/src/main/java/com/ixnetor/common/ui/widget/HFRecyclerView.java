/*
 * A RecyclerView that lets the user swipe a list item left to uncover a hidden area on its right,
 * and that can show one optional header view and one optional footer view around the supplied
 * adapter's items. setAdapter wraps the caller's adapter in HeadFootAdapter, which shifts
 * positions and view types so the header sits at position 0 and the footer at the last position.
 * In the touch handlers, a down event records the start point and the item under the finger, and a
 * move that is mostly horizontal marks the gesture as a drag. During the drag the item's content
 * is scrolled by the finger offset, and on release ScrollHandler animates it fully open or shut.
 * mCurrentItemView, mPreItemView and mIsRightShow are shared by both handlers and by the public
 * show/hide methods, and an item's hfrecycler_view_swipe_tag overrides mEnableDrag on each
 * gesture.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.R;

public class HFRecyclerView extends RecyclerView {

    private View mHeadView;

    private View mFootView;

    /**
     * Width in pixels of the hidden right area. It bounds how far an item can be dragged and sets
     * the half-width snap point on release. At the default of 0, the range check in onTouchEvent
     * never lets an item move.
     */
    private int mRightViewWidth;

    private HeadFootAdapter mWrapperAdapter;

    /**
     * System touch slop scaled for the screen density. It is the distance a horizontal move must
     * exceed before onInterceptTouchEvent treats it as a drag.
     */
    private int mTouchSlope;

    /**
     * The item released most recently after a drag. The public showRight, hideRight and
     * hideRightWithoutScroll act on this view, and a new drag on a different item closes it.
     */
    private View mPreItemView;

    /**
     * Set once a gesture is recognised as a horizontal drag. It stays set until up or cancel, so
     * the rest of the gesture keeps scrolling the item.
     */
    private boolean mDragable;

    private float mFirstY;

    private float mFirstX;

    private ScrollHandler mScrollHandler;

    /**
     * Whether the last snap opened an item. It is a single flag for the whole list, not one per
     * item, so only one open item is tracked at a time.
     */
    private boolean mIsRightShow;

    private View mCurrentItemView;

    /**
     * Global swipe switch. A Boolean value stored under hfrecycler_view_swipe_tag on the touched
     * item replaces it whenever that item is read.
     */
    private boolean mEnableDrag;

    public HFRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public HFRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HFRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The slop comes from ViewConfiguration, so it scales with the screen density.
        mTouchSlope = ViewConfiguration.get(context).getScaledTouchSlop();
        LogUtils.debug("touch slop-->>" + mTouchSlope);
        mScrollHandler = new ScrollHandler();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.i("onInterceptTouchEvent - e.getAction()->" + ev.getAction());
        LogUtils.i("onInterceptTouchEvent--> "+" mEnableDrag："+ mEnableDrag+" judgeIsHeadView()："+
                judgeIsHeadView()+" judgeIsFootView()："+ judgeIsFootView());

        //用于拦截 RecyclerView 的事件,不让他直接将事件拦截了

        if(mCurrentItemView!=null && mCurrentItemView.getTag(R.id.hfrecycler_view_swipe_tag)!=null){
            // At this point mCurrentItemView still holds the item found by an earlier event. On a
            // down event it is the previous gesture's item until the down branch below replaces
            // it.
            mEnableDrag = (boolean)mCurrentItemView.getTag(R.id.hfrecycler_view_swipe_tag);
        }

        float x1 = ev.getX();
        float y1 = ev.getY();

        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                float x = x1 - mFirstX;
                float y = y1 - mFirstY;
                // A move becomes a drag when its horizontal distance beats the vertical one and
                // exceeds the slop. For example, with a slop of 8 and a move of dx 20, dy 5,
                // dragging starts.
                if (!mDragable && Math.abs(x) > Math.abs(y) && Math.abs(x) > mTouchSlope) {
                    mDragable = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The start point is truncated to whole pixels here, while onTouchEvent stores it
                // unrounded.
                mFirstX = (int) ev.getX();
                mFirstY = (int) ev.getY();
                //获取到当前手指落下的View
                mCurrentItemView = findChildViewUnder(x1,y1);
                break;
        }
        //如果可以拖拽
        return (mDragable&&mEnableDrag)||super.onInterceptTouchEvent(ev);
    }

    /**
     * Animates every attached child back to scroll 0. Each hideRight call also clears
     * mIsRightShow.
     */
    private void hideAllRightView() {
        for (int i=0;i<getChildCount();i++){
            View child = getChildAt(i);
            hideRight(child);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {

        LogUtils.i("onTouchEvent--> "+" mEnableDrag："+ mEnableDrag+" judgeIsHeadView()："+
                judgeIsHeadView()+" judgeIsFootView()："+ judgeIsFootView());

        float x1 = e.getX();
        float y1 = e.getY();

        LogUtils.i("onTouchEvent - e.getAction()->" + e.getAction());

        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                mFirstX = e.getX();
                mFirstY = e.getY();

                //获取到当前手指落下的View
                mCurrentItemView =  findChildViewUnder(x1,y1);

                //看看当前手指落下的 Item 里面的 View ，是否拖拽也可用
                if(mCurrentItemView!=null && mCurrentItemView.getTag(R.id.hfrecycler_view_swipe_tag)!=null){
                    mEnableDrag = (boolean)mCurrentItemView.getTag(R.id.hfrecycler_view_swipe_tag);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Items with dragging off, the header and the footer are handed to normal
                // RecyclerView scrolling.
                if(!mEnableDrag||judgeIsHeadView()||judgeIsFootView()){
                    return super.onTouchEvent(e);
                }
                float x = x1 - mFirstX;
                float y = y1 - mFirstY;

                if (!mDragable) {
                    // The threshold here is a fixed 30 pixels, not the touch slop used during
                    // interception.
                    if (Math.abs(x) > Math.abs(y) && Math.abs(x) > 30) {
                        mDragable = true;
                    } else if (Math.abs(x) < Math.abs(y) && Math.abs(y) > mTouchSlope) {
                        //滑动完成以后，手指往相反的方向滑动，将滑动出来的 Item 隐藏
                        if (mIsRightShow && mPreItemView != null) {
                            // A mostly vertical move while an item is open closes the last opened
                            // item.
                            hideRight(mPreItemView);
                        }
                    }
                }

                if (mDragable) {
                    // Stops ancestors from stealing the horizontal drag. The flag is released
                    // again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mIsRightShow) {
                        // When an item is already open, the offset is shifted so the drag
                        // continues from the open position. For example, with a width of 200 and a
                        // finger moving 50 to the right, x becomes -150, so the item scrolls to
                        // 150, partly closed.
                        x -= mRightViewWidth;
                    }

                    // Starting to drag a different item closes the one opened before.
                    if (mIsRightShow && mPreItemView != null && mPreItemView != mCurrentItemView) {
                        hideRight(mPreItemView);
                    }
                    // The item only follows the finger while the offset is strictly between -width
                    // and 0. Outside that range it keeps its last position.
                    if (x < 0 && x > -mRightViewWidth) {
                        if(mCurrentItemView!=null){
                            LogUtils.i("mCurrentItemView 在滑动->"+mCurrentItemView.hashCode());
                            // A positive scrollX moves the item's content left, revealing the area
                            // on its right.
                            mCurrentItemView.scrollTo((int) -x, 0);
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // There is no break, so cancel falls through to the same snap logic as up.
                LogUtils.i("ACTION_CANCEL");
            case MotionEvent.ACTION_UP:
                if(!mEnableDrag||judgeIsHeadView()||judgeIsFootView()){
                    // The drag flag is cleared even when the gesture goes to normal scrolling, so
                    // the next gesture starts fresh.
                    mDragable = false;
                    return super.onTouchEvent(e);
                }
                if (mDragable) {
                    // Lets ancestors intercept touches again now that the drag is over.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (mCurrentItemView != null) {
                        mPreItemView = mCurrentItemView;
                        // The item snaps by the half-width rule. With a width of 200, a scrollX of
                        // 120 (above 100) opens the item, while 80 closes it.
                        if (mCurrentItemView.getScrollX() > mRightViewWidth / 2) {
                            showRight(mPreItemView);
                        } else {
                            hideRight(mPreItemView);
                        }
                    }
                    mDragable = false;
                    // The item reference is cleared so the next gesture finds its own item. A tap
                    // without a drag instead closes every open item.
                    mCurrentItemView = null;
                } else {
                    //当前只是普通的点击事件，将其他的所有滑动出来的item右侧view归位
                    hideAllRightView();
                }
                break;
        }
        // The handler claims the event only while a drag is active and allowed.
        return (mDragable&&mEnableDrag)||super.onTouchEvent(e);
    }


    /**
     * The header is detected by identity, comparing the header view with the child under the
     * finger.
     */
    private boolean judgeIsHeadView() {
        return mHeadView!=null&&mCurrentItemView == mHeadView;
    }

    private boolean judgeIsFootView() {
        return mFootView!=null&&mCurrentItemView == mFootView;
    }

    /**
     * The opening animation runs from the item's current scroll position to the full width.
     * mIsRightShow becomes true at once, before the animation finishes.
     */
    private void showRight(View view) {
        ScrollHandler handler = new ScrollHandler();
        handler.startScroll(view, view.getScrollX(), mRightViewWidth);
        mIsRightShow = true;
    }


    private void hideRight(View view) {
        ScrollHandler handler = new ScrollHandler();
        handler.startScroll(view, view.getScrollX(), 0);
        mIsRightShow = false;
    }

    /**
     * Resets the scroll instantly, without animation, for cases where the item must close at once.
     */
    private void hideRightWithoutSrcoll(View view) {
        view.scrollTo(0, 0);
        mIsRightShow = false;
    }


    /**
     * Acts only on the last dragged item, and does nothing if no item has been dragged yet.
     */
    public void hideRight() {
        if(mPreItemView!=null){
            hideRight(mPreItemView);
        }
    }

    public void hideRightWithoutScroll() {
        if(mPreItemView!=null){
            hideRightWithoutSrcoll(mPreItemView);
        }
    }

    public void showRight(){
        if(mPreItemView!=null){
            showRight(mPreItemView);
        }
    }


    /**
     * If no adapter is set yet, this creates a wrapper with no inner adapter. The wrapper is
     * attached to the view only later, by setAdapter.
     */
    public void setHeadView(View headView) {
        mHeadView = headView;
        if(mWrapperAdapter == null){
            mWrapperAdapter = new HeadFootAdapter(null);
        }
        mWrapperAdapter.notifyDataSetChanged();
    }

    public void setFootView(View footView) {
        mFootView = footView;
        if(mWrapperAdapter == null){
            mWrapperAdapter = new HeadFootAdapter(null);
        }
        mWrapperAdapter.notifyDataSetChanged();
    }

    public void setRightViewWidth(int rightViewWidth) {
        mRightViewWidth = rightViewWidth;
    }

    public int getRightViewWidth(){
        return mRightViewWidth;
    }


    public void setEnableDrag(boolean enableDrag) {
        mEnableDrag = enableDrag;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // An existing wrapper is reused. The observer is removed from the previous inner adapter
        // so that adapter's changes stop being forwarded.
        if(mWrapperAdapter==null){
            mWrapperAdapter = new HeadFootAdapter(adapter);
        }else{
            if(mWrapperAdapter.mAdapter!=null){
                mWrapperAdapter.mAdapter.unregisterAdapterDataObserver(mWrapperAdapter.dataObserver);
            }

            mWrapperAdapter.mAdapter = adapter;
        }
        // The adapter must not be null, because the observer is registered on it directly.
        adapter.registerAdapterDataObserver(mWrapperAdapter.dataObserver);
        super.setAdapter(mWrapperAdapter);
    }

    /**
     * Animates a view's horizontal scroll in 10 steps spaced 10 ms apart. All progress is stored
     * in the message Bundle, so several animations can run at once.
     */
    private class ScrollHandler extends Handler {
        private static final int WHAT = 1;
        private static final String KEY_STEP_X = "step_x";
        private static final String KEY_STEP_INDEX = "step_index";
        private static final String KEY_STEP_COUNT = "step_count";
        private static final String KEY_FROM_X = "from_x";
        private static final String KEY_TO_X = "to_x";
        private static final int DURATION = 100;
        private static final int DURATION_STEP = 10;

        public void startScroll(View rightView, int fromX, int toX) {
            Message msg = obtainMessage(WHAT);
            int totalX = toX - fromX;
            // The distance is split into ten steps. For example, 0 to 200 gives steps of 20, and
            // 150 to 0 gives steps of -15.
            float step = totalX * DURATION_STEP * 1.0f / DURATION;
            int stepCount = DURATION_STEP;

            Bundle data = new Bundle();
            // Steps are truncated to int, so the last step snaps exactly to toX. For example, 0 to
            // 55 gives steps of 5: 0, 5, ..., 40, then 55.
            data.putInt(KEY_STEP_X, (int) step);
            data.putInt(KEY_STEP_INDEX, 0);
            data.putInt(KEY_STEP_COUNT, stepCount);
            data.putInt(KEY_FROM_X, fromX);
            data.putInt(KEY_TO_X, toX);

            msg.obj = rightView;
            msg.setData(data);
            // The first step is sent without delay. It runs on the looper of the thread that
            // created the handler.
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT:
                    View view = (View) msg.obj;
                    Bundle data = msg.getData();
                    int stepX = data.getInt(KEY_STEP_X);
                    int stepCount = data.getInt(KEY_STEP_COUNT);
                    int fromX = data.getInt(KEY_FROM_X);
                    int toX = data.getInt(KEY_TO_X);
                    int stepIndex = data.getInt(KEY_STEP_INDEX);
                    int targetX = fromX + stepIndex * stepX;
                    // The animation ends on the last index or once it reaches the target. For a
                    // tiny move such as 0 to 5, the step is 0, so the view stays at 0 until the
                    // tenth step jumps to 5.
                    if (stepIndex >= stepCount - 1 || targetX == toX) {
                        view.scrollTo(toX, 0);
                    } else {
                        view.scrollTo(fromX + stepIndex * stepX, 0);
                        // The same Bundle is reused for the next message with only the index
                        // advanced.
                        data.putInt(KEY_STEP_INDEX, stepIndex + 1);
                        Message msgNew = obtainMessage();
                        msgNew.what = WHAT;
                        msgNew.obj = view;
                        msgNew.setData(data);
                        sendMessageDelayed(msgNew, DURATION_STEP);
                    }
                    break;
            }
        }
    }


    /**
     * Adapter that puts the header at position 0 and the footer at the last position, shifting
     * each inner item by headViewCount(). With a header and 3 inner items, inner position 0 is
     * wrapper position 1 and the footer is at 4.
     */
    public class HeadFootAdapter extends Adapter<ViewHolder> {

        private static final int TYPE_HEAD = 0;

        private static final int TYPE_FOOT = 1;

        /**
         * Inner view types are offset by this value so they cannot collide with the header and
         * footer types. For example, inner type 0 becomes 2.
         */
        private static final int TYPE_LIST = 2;

        private Adapter mAdapter;

        /**
         * Forwards the inner adapter's change events with positions shifted past the header. For
         * example, an insert at 3 with a header present is reported at 4.
         */
        private AdapterDataObserver dataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headViewCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headViewCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headViewCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headViewCount(), toPosition + headViewCount());
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headViewCount(), itemCount);
            }
        };


        public HeadFootAdapter(Adapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getItemCount() {
            // Count of inner items plus one for each view that is set.
            int originCount = mAdapter != null ? mAdapter.getItemCount() : 0;
            originCount += mHeadView == null ? 0 : 1;
            originCount += mFootView == null ? 0 : 1;
            return originCount;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder;
            switch (viewType) {
                case TYPE_HEAD:
                    // ViewHolder is abstract, so an empty anonymous subclass wraps the header
                    // view.
                    holder = new ViewHolder(mHeadView) {
                    };
                    break;
                case TYPE_FOOT:
                    holder = new ViewHolder(mFootView) {
                    };
                    break;
                default:
                    // The offset is removed so the inner adapter sees its own view type.
                    holder = mAdapter.onCreateViewHolder(parent,viewType-TYPE_LIST);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer holders are never bound, since their views are supplied
            // ready-made.
            if (getItemViewType(position)>=TYPE_LIST) {
                mAdapter.onBindViewHolder(holder,position-headViewCount());
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (mHeadView != null && position == 0) {
                return TYPE_HEAD;
            } else if (mFootView != null && position == getItemCount() - 1) {
                return TYPE_FOOT;
            }
            return mAdapter.getItemViewType(position - headViewCount()) + TYPE_LIST;
        }

        private int headViewCount() {
            return mHeadView != null ? 1:0;
        }


    }
}

/*
 * A chat list that switches between a normal and an anchor layout and decides which views get
 * touch events. setAnchorMode swaps the height, right margin and bottom margin, tells the adapter,
 * and sets whether dispatchTouchEvent stops the grandparent from intercepting gestures. While
 * setKeyboardShow has marked the keyboard open, onInterceptTouchEvent claims every touch, so list
 * items receive none.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.widget.YzRecyclerView;

public class YzLiveChatRecyclerView extends YzRecyclerView {


    /**
     * Pixel sizes for both modes are fixed once in init: the normal height comes from a dimension
     * resource, the anchor height is half the screen height, and the anchor bottom margin is 29dp.
     */
    private int normalModeHeight;
    private int anchorModeHeight;

    private int normalRightMargin;
    private int anchorRightMargin;

    private int normalBottomMargin;
    private int anchorBottomMargin;

    private boolean anchorMode;


    private ViewGroup.MarginLayoutParams layoutParams;

    private LiveChatRecyclerAdapter recyclerAdapter;
    private boolean keyboardShow;

    /**
     * True in normal mode unless changed through setIntercept; while true, dispatchTouchEvent
     * blocks ancestor interception during a gesture.
     */
    private boolean mIntercept = true;
    public YzLiveChatRecyclerView(Context context) {
        super(context);
        init();
    }

    public YzLiveChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setKeyboardShow(boolean keyboardShow) {
        this.keyboardShow = keyboardShow;
        LogUtils.i("setKeyboardShow："+keyboardShow);
    }

    private void init(){
        normalModeHeight = getResources().getDimensionPixelSize(R.dimen.live_chat_list_height);
        anchorModeHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5f);

        normalRightMargin = getResources().getDimensionPixelSize(R.dimen.live_chat_list_right_margin);
        anchorRightMargin = 0;


        normalBottomMargin =0;
        anchorBottomMargin = DensityUtil.dip2px(getContext(),29);
    }

    public void setAnchorMode(boolean anchoeMode){
        // Acts only on a change, so calling with false first does nothing. The adapter must
        // already be a LiveChatRecyclerAdapter set through setAdapter, because it is called here.
        if (this.anchorMode != anchoeMode){
            this.anchorMode = anchoeMode;
            recyclerAdapter.setAnchorMode(anchoeMode);
            if (anchoeMode){
                mIntercept = false;
                setHeightAndRightMargin(anchorModeHeight,anchorRightMargin,anchorBottomMargin);
            }  else {
                mIntercept = true;
                setHeightAndRightMargin(normalModeHeight,normalRightMargin,normalBottomMargin);
            }
        }

    }


    private void setHeightAndRightMargin(int height,int rightMargion,int bottomMargin){
        // The params are fetched once and cached, so they must be MarginLayoutParams and later
        // changes go to that same object; requestLayout then applies them.
        if (layoutParams == null) {
            layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        }
        layoutParams.height = height;
        layoutParams.rightMargin = rightMargion;
        layoutParams.bottomMargin = bottomMargin;
        requestLayout();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LogUtils.i("当前是键盘" + (keyboardShow ? "展开状态" : "关闭状态"));
        // With the keyboard open, every event is taken by the list itself, so children such as
        // chat items receive no touches.
        if (!keyboardShow) {
            return super.onInterceptTouchEvent(e);
        } else {
            return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.i("YzLiveChatRecyclerView ---->onLayout");
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        LogUtils.i("YzLiveChatRecyclerView:setAdapter");
        // Only a LiveChatRecyclerAdapter is kept for setAnchorMode; any other adapter type leaves
        // the field unchanged.
        if(adapter instanceof LiveChatRecyclerAdapter)
            recyclerAdapter = (LiveChatRecyclerAdapter) adapter;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(mIntercept) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The request goes to the grandparent, and a ViewGroup passes it on to its own
                    // parent, so the direct parent is not affected; the request is withdrawn on UP
                    // or CANCEL.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }else{
            // In anchor mode every event lets the direct parent intercept again.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overrides the mode's choice until the next setAnchorMode call that changes the mode.
     */
    public void setIntercept(boolean intercept) {
        mIntercept = intercept;
    }
}

/*
 * Vertical pager whose user scrolling can be switched off and whose touch handling absorbs
 * exceptions. When mScrollable is false, onTouchEvent and onInterceptTouchEvent return false
 * without calling the parent, so the pager neither moves nor takes touches from its children.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class RoomVerticalViewPager extends VerticalViewPager
{
    private boolean mScrollable = true;

    public RoomVerticalViewPager(Context context)
    {
        super(context);
    }

    public RoomVerticalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any exception thrown by the parent's dispatch is caught, and false is returned, as if
        // the event had not been consumed.
        boolean b = false;
        try {
            b = super.dispatchTouchEvent(event);
        } catch (Exception e) {
        }
        return b;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean b = false;
        try
        {
            if (mScrollable)
            {
                try
                {
                    b = super.onTouchEvent(event);
                } catch (Exception e)
                {

                }
            }
        } catch (Exception e)
        {

        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean b = false;
        try
        {
            if (mScrollable)
            {
                b = super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e)
        {

        }
        return b;
    }

    /**
     * Takes effect on the next touch event. A scroll already in progress is not stopped directly.
     */
    public void setScrollable(boolean scrollable)
    {
        mScrollable = scrollable;
    }

    public boolean getScrollable()
    {
        return mScrollable;
    }
}

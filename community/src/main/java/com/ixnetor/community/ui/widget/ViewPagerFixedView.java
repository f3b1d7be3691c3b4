/*
 * A ViewPager that catches IllegalArgumentException thrown by its own touch handling and prints
 * the stack trace instead of crashing.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixedView extends ViewPager {

  public ViewPagerFixedView(Context context) {
    super(context);
  }

  public ViewPagerFixedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    try {
      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    // After the exception, the event counts as not handled by the pager.
    return false;
  }


  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    // Returning false after the exception means the pager does not intercept, so the touch stays
    // with the child views.
    return false;
  }
}

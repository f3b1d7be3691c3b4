/*
 * Watches every touch passing through this layout and, when a finger lifts below the top of the
 * child with id fr_list, asks the registered listener to hide the input; the touch is then
 * dispatched to the children as usual either way.
 */
package com.ixnetor.community.ui.widget.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class CountrySelectRootViewGroup extends LinearLayout
{

	private ShouldHideInputListener	listener;

	public CountrySelectRootViewGroup(Context context) {
		super(context);
	}

	public CountrySelectRootViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShouldHideInputListener(ShouldHideInputListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				View view = findViewById(R.id.fr_list);
				if (isShouldHideInput(view, ev)) {
					if (listener != null) {
						listener.hideInput();
					}
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * Returns true only when the list view exists and the event's Y is greater than the top Y that
	 * getLocationInWindow reports for it; a missing view gives false.
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		boolean result = false;
		if (v != null) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int top = l[1];
			if (event.getY() > top)
				result = true;
		}
		return result;
	}

	public interface ShouldHideInputListener
	{
		void hideInput();
	}
}

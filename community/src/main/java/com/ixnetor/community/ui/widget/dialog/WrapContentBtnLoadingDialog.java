/*
 * Swaps a button for a loading state in place. initDialog wraps the button in a new FrameLayout at
 * its old index in the parent, blanks its text or image, and centres an animated spinner over it.
 * onDismiss takes the wrapper out and puts the button back at that index. Both methods share the
 * inherited view, parent, index and container fields, so onDismiss relies on initDialog having run
 * first.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.community.R;

public class WrapContentBtnLoadingDialog extends ButtonLoadingDialog {

	public WrapContentBtnLoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void initDialog() {
		setCancelable(false);
		// getWidth and getHeight return the size from the last layout pass, so the params first
		// hold the button's real pixel size.
		orighinalView.getLayoutParams().height = orighinalView.getHeight();
		orighinalView.getLayoutParams().width = orighinalView.getWidth();
		if (orighinalView instanceof TextView) {
			text = ((TextView) orighinalView).getText().toString();
		}
		group = ((ViewGroup) orighinalView.getParent());
		viewChildIndex = group.indexOfChild(orighinalView);
		// A view can have only one parent, so the button must leave the group before it is added
		// to the container.
		group.removeView(orighinalView);
		progressContainer = new FrameLayout(getContext());
		orighinalView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		orighinalView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		// The container reuses the same params object, so it takes the button's slot in the parent
		// with wrap-content width and full height.
		progressContainer.setLayoutParams(orighinalView.getLayoutParams());
		group.addView(progressContainer, viewChildIndex);
		progressContainer.addView(orighinalView);
		if (orighinalView instanceof TextView) {
			((TextView) orighinalView).setText("");
		} else if (orighinalView instanceof ImageView) {
			((ImageView) orighinalView).setImageResource(0);
		}
		ImageView progressBar = new ImageView(getContext());

		progressContainer.addView(progressBar);
		// addView without params gives the spinner FrameLayout default params, which is why this
		// cast holds.
		FrameLayout.LayoutParams progressLayoutParams = (FrameLayout.LayoutParams) progressBar
				.getLayoutParams();
		progressLayoutParams.gravity = Gravity.CENTER;
		// The spinner side is the button height divided by 2.5 and truncated, so a 100 px button
		// gets a 40 px square.
		progressLayoutParams.width = (int) (orighinalView.getHeight() / 2.5);
		progressLayoutParams.height = (int) (orighinalView.getHeight() / 2.5);
		progressBar.setImageResource(R.drawable.button_load_white);
		AnimationDrawable drawable = (AnimationDrawable) progressBar.getDrawable();
		drawable.start();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		group.removeView(progressContainer);
		progressContainer.removeView(orighinalView);
		orighinalView.setLayoutParams(textViewLayoutParams);
		// addView throws if the child still has a parent, so any leftover parent is cleared first.
		ViewParent parent = orighinalView.getParent();
		if (parent != null) {
			((ViewGroup) parent).removeView(orighinalView);
		}
		group.addView(orighinalView, viewChildIndex);
	}

}

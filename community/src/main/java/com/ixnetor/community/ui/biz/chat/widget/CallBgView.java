/*
 * Wraps one ImageView that shows the call background drawable; each constructor stores the context
 * and then calls init, which builds and adds that child.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

/**
 * Shows the call background in an ImageView with 5px side margins.
 */
public class CallBgView extends RelativeLayout {
	private Context context;


	public CallBgView(Context context) {
		super(context);
		// Set before init, which uses this field to create the ImageView.
		this.context = context;
		init();
	}

	public CallBgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public CallBgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init () {
		// The image fills the layout's full height and its width minus both margins.
		LayoutParams tLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Margins are raw pixels, not dp, so their visible size varies with screen density.
		tLayoutParams.leftMargin = 5;
		tLayoutParams.rightMargin = 5;
		ImageView imageView=new ImageView(context);
		imageView.setLayoutParams(tLayoutParams);
		imageView.setBackgroundResource(R.drawable.call_bg);
		addView(imageView);
	}
}

/*
 * Builds a popup in code: a vertical, centred, clickable LinearLayout holding a small black title
 * and a larger message line. The constructor measures that layout once so show() can place the
 * popup directly above an anchor, and callers set the message with setMsgText and receive taps
 * through setOnClickListener. Being focusable and outside touchable with a background set, it
 * closes on a tap outside.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class CommandHongBaoPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
	private Context context;
	private LinearLayout contentView;
	private TextView titleView, msgView;

	public CommandHongBaoPopupWindow(Context context) {
		super(context);
		initView(context);
		// initView must run first, since it creates the contentView set here.
		setContentView(contentView);
		setBackgroundDrawable((context.getResources()
				.getDrawable(R.drawable.shape_transparent)));
		// 以不限制的尺寸测量，供show()计算高度
		contentView.measure(0, 0);
		setFocusable(true);
		setOutsideTouchable(true);
		setOnDismissListener(this);
		setTitleText(ResourceUtils
				.getString(R.string.plz_input_kouling_received_hongbao));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void initView(Context context) {
		this.context = context;
		contentView = new LinearLayout(context);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setGravity(Gravity.CENTER);
		contentView.setBackgroundResource(R.drawable.icon_command_hongbao_popwin_bg);
		// Clickable so taps inside are consumed by the content and go to any listener set through
		// setOnClickListener.
		contentView.setClickable(true);
		titleView = new TextView(context);
		titleView.setTextSize(12);
		titleView.setTextColor(Color.BLACK);
		contentView.addView(titleView);
		msgView = new TextView(context);
		msgView.setTextSize(14);
		msgView.setTextColor(context.getResources().getColor(
				R.color.firefly_text_color));

		contentView.addView(msgView);
	}

	@Override
	public void onDismiss() {
	}

	public void setTitleText(CharSequence text) {
		titleView.setText(text);
	}

	public void setMsgText(CharSequence text) {
		msgView.setText(text);
	}

	public CharSequence getMsgText() {
		return msgView.getText();
	}

	private void background(float alpha, boolean show) {
		Activity activity = (Activity) context;
		activity.getWindow().getAttributes().alpha = alpha;
		if (show) {
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		contentView.setOnClickListener(onClickListener);
	}

	public void show(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Subtracting the measured height puts the popup's bottom at the anchor's top: an anchor
		// at screen y 800 with 200 px tall content gives y 600, while x matches the anchor's left.
		showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
				location[1] - contentView.getMeasuredHeight());
	}

}

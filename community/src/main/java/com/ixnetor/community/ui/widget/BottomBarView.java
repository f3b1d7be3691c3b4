package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 底部红点
 */
public class BottomBarView extends RelativeLayout {

	private TextView bar_num;

	public BottomBarView(Context context) {
		this(context, null);
	}

	public BottomBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.red_point, this);
		bar_num = findViewById(R.id.bar_num);
	}

	/**
	 * 对外展示的方法
	 */
	public void showMessage(int messageCount) {
		setMessageCount(messageCount);
	}

	/**
	 * 清除提示
	 */
	public void clearMessage() {
		setMessageCount(0);
	}

	/**
	 * 设置字号大小
	 */
	public void setTexSize(int textsize) {
		bar_num.setTextSize(textsize);
		invalidate();
	}

	/**
	 * 设置内容
	 */
	private void setMessageCount(int messageCount) {
		if (messageCount == 0) {
			// INVISIBLE rather than GONE, so the badge keeps its layout space.
			bar_num.setVisibility(INVISIBLE);
		} else {
			bar_num.setVisibility(VISIBLE);
			// A negative count falls into this branch and is shown as-is.
			if (messageCount <= 99) {
				bar_num.setText(messageCount + "");
			} else {
				bar_num.setText("99+");
			}
		}
		invalidate();
	}

}

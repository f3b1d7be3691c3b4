package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.TaskRedPointShowHelper;
import com.ixnetor.community.util.ViewUtils;

/**
 * 新任务View
 * 
 */
public class ViewZoneNewTaskItem extends RelativeLayout {
	/**
	 * Task row with a left title, a right icon or image, dividers, and a red-point count.
	 */
	private TextView mLeftTitileTv;
	private TextView mLeftBelowTitileTv;
	public ImageView mRightIconIv;
	public YzImageView mRightIv;
	private View bottmLine;
	private View topLine;
	private int mBottomLineMarginLeft = 0;
	private YzImageView ivRedPoint;
	private TextView tvRedPoint;
	private int redPoint;
	private AnimationDrawable animationDrawable;
	private boolean unRead = false;

	public ViewZoneNewTaskItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		// Shares the Room_Item styleable with ViewZoneItem. Cases for the right text, right color
		// and right drawable read the value but ignore it, because this layout looks up no right
		// text view.
		TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.Room_Item);
		int n = arrays.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = arrays.getIndex(i);
			switch (attr) {
			case 0:
				String content = arrays.getString(attr);
				mLeftTitileTv.setText(content);
				break;
			case 1:
				int marginLeft = (int) arrays.getDimension(attr, 0);
				if (marginLeft != 0) {
					// This cast requires the left title's parent in view_zone_task_item to be a
					// LinearLayout.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLeftTitileTv.getLayoutParams();
					params.setMargins(marginLeft, 0, 0, 0);
				}
				break;

			case 2:
				float size = arrays.getDimension(attr, 0);
				if (0 != size)
					mLeftTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				break;

			case 3:
				arrays.getDimension(attr, 0);
				break;

			case 4:
				arrays.getString(attr);
				break;

			case 5:
				// mLeftBelowTitileTv is never looked up in initView, so it stays null and this
				// case throws if the attribute is set. Case 8 behaves the same way.
				String labContent = arrays.getString(attr);
				if (labContent != null) {
					mLeftBelowTitileTv.setText(labContent);
					mLeftBelowTitileTv.setVisibility(VISIBLE);
				} else {
					mLeftBelowTitileTv.setVisibility(GONE);
				}
				break;

			case 6:
				int letfTitileColor = arrays.getColor(attr, 0);
				mLeftTitileTv.setTextColor(letfTitileColor);
				break;

			case 7:
				arrays.getColor(attr, 0);
				break;

			case 8:
				int labColor = arrays.getColor(attr, 0);
				mLeftBelowTitileTv.setTextColor(labColor);
				break;

			case 9:
				int resourcesID = arrays.getResourceId(attr, 0);
				if (resourcesID != 0)
					mRightIconIv.setImageResource(resourcesID);
				else {
					mRightIconIv.setVisibility(GONE);
				}
				break;

			case 10:
				boolean bottomLineVisiable = arrays.getBoolean(attr, false);
				if (bottomLineVisiable) {
					bottmLine.setVisibility(VISIBLE);
				} else {
					bottmLine.setVisibility(GONE);
				}
				break;

			case 11:
				int bottmLineColor = arrays.getColor(attr, 0);
				if (bottmLineColor != 0)
					bottmLine.setBackgroundColor(bottmLineColor);
				break;

			case 12:
				boolean topLineVisiable = arrays.getBoolean(attr, false);
				if (topLineVisiable) {
					topLine.setVisibility(VISIBLE);
				} else {
					topLine.setVisibility(GONE);
				}
				break;

			case 13:
				// -1 means unset; the value is kept for the right-margin case below.
				mBottomLineMarginLeft = (int) arrays.getDimension(attr, -1);
				if (-1 != mBottomLineMarginLeft) {
					LayoutParams params = (LayoutParams) bottmLine.getLayoutParams();
					params.setMargins(mBottomLineMarginLeft, 0, 0, 0);
				}
				break;

			case 14:
				int bottomLineMarginRight = (int) arrays.getDimension(attr, -1);
				if (-1 != bottomLineMarginRight) {
					LayoutParams params = (LayoutParams) bottmLine.getLayoutParams();
					// setMargins overwrites all four margins, so the stored left margin is passed
					// again here.
					params.setMargins(mBottomLineMarginLeft, 0, bottomLineMarginRight, 0);
				}
				break;

			case 15:
				int topLineMarginLeft = (int) arrays.getDimension(attr, -1);
				if (-1 != topLineMarginLeft) {
					LayoutParams params = (LayoutParams) topLine.getLayoutParams();
					params.setMargins(topLineMarginLeft, 0, 0, 0);
				}
				break;
			case 16:
				int drawableLeft = arrays.getResourceId(attr, 0);
				if (drawableLeft != 0) {
					ViewUtils.setDrawableLeft(mLeftTitileTv, drawableLeft);
				}
				break;
			case 17:
				arrays.getResourceId(attr, 0);
				break;
			}
		}
		arrays.recycle();
	}

	public ViewZoneNewTaskItem(Context context) {
		this(context, null);
	}

	private void initView(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_zone_task_item, this, true);
		mLeftTitileTv = rootView.findViewById(R.id.left_text_content);
		bottmLine = findViewById(R.id.main_item_bottom_line);
		topLine = findViewById(R.id.main_item_top_line);
		ivRedPoint = rootView.findViewById(R.id.iv_red_point);
		mRightIconIv = rootView.findViewById(R.id.right_icon_iv);
		mRightIv = rootView.findViewById(R.id.iv_task);
		tvRedPoint = rootView.findViewById(R.id.tv_red_point);
		// The red-point view is chosen from shared state stored in TaskRedPointShowHelper, where a
		// value of 1 selects VISIBLE.
		int pointShowState = TaskRedPointShowHelper.instance().getShowState();
		if (pointShowState == 1) {
			setIvRedPointVisiable(VISIBLE);
		} else {
			setIvRedPointVisiable(INVISIBLE);
		}

	}

	public int getRedPoint() {
		return redPoint;
	}

	public void setRedPoint(int redPoint) {
		this.redPoint = redPoint;
		// Concatenating with an empty string avoids setText(int), which would treat the count as a
		// string resource ID.
		tvRedPoint.setText("" + redPoint);
	}

	/**
	 * The argument is only logged: the count is always shown, and the shared show state is reset
	 * to 0. Every new instance therefore passes INVISIBLE from here on.
	 */
	public void setIvRedPointVisiable(int visiable) {
		LogUtils.debug("yaoshi ----->setIvRedPointVisiable:" + visiable);
		tvRedPoint.setVisibility(VISIBLE);
		tvRedPoint.setText("" + redPoint);
		TaskRedPointShowHelper.instance().setShowState(0);
	}
}

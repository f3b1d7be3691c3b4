/*
 * A list-row widget that inflates view_zone_item into itself and configures it from XML
 * attributes. The row has a left title with an optional line beneath it, right-hand text, a right
 * icon, a second right image, top and bottom divider lines and a container for caller-supplied
 * views. The constructor must run initView before reading attributes, because every attribute case
 * writes into the child views that initView looks up. After construction, the public setters
 * change the same children's text, visibility, click handling and divider margins.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

public class ViewZoneItem extends RelativeLayout {
	private LinearLayout customContentView;
	private TextView mLeftTitileTv;
	private TextView mLeftBelowTitileTv;
	private ShaderTextView mRightTitileTv;
	public ImageView mRightIconIv;
	public YzImageView imgRight;
	private View bottmLine;
	private View topLine;
	private Paint mPaint = new Paint();
	private int mStartColors = 0;
	private int mEndColors = 0;
	private int mBottomLineMarginLeft = 0;

	public ViewZoneItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		// Each case below matches the index of an attribute within R.styleable.Room_Item, so
		// reordering that styleable changes which child each case configures.
		TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.Room_Item);
		// Only attributes actually set in XML are visited, so a child whose attribute is absent
		// keeps the look defined in the inflated layout.
		int n = arrays.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = arrays.getIndex(i);
			switch (attr) {
			case 0:
				String content = arrays.getString(attr);
				mLeftTitileTv.setText(content);
				break;
			case 1:
				// Dimensions arrive already converted to pixels. A value of 0 is treated as "not
				// set" and leaves the layout margin as it is; the same rule applies to both
				// text-size cases below.
				int marginLeft = (int) arrays.getDimension(attr, 0);
				if (marginLeft != 0) {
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
				float fontSize = arrays.getDimension(attr, 0);
				if (0 != fontSize)
					mRightTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				break;

			case 4:
				String rightContent = arrays.getString(attr);
				mRightTitileTv.setText(rightContent);
				break;

			case 5:
				String labContent = arrays.getString(attr);
				// A null string means the attribute resolved to nothing, and in that case the
				// sub-title is removed from layout with GONE.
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
				int rightColor = arrays.getColor(attr, 0);
				mRightTitileTv.setTextColor(rightColor);
				break;

			case 8:
				int labColor = arrays.getColor(attr, 0);
				mLeftBelowTitileTv.setTextColor(labColor);
				break;

			case 9:
				int resourcesID = arrays.getResourceId(attr, 0);
				// A resource id of 0 means there is no drawable, so the icon is hidden rather than
				// left as an empty slot.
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
				// The left margin is kept in a field so that case 14 can set the right margin
				// without resetting the left margin to zero. If case 13 was never applied, the
				// field stays 0.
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
				int drawableRight = arrays.getResourceId(attr, 0);
				if (drawableRight != 0) {
					ViewUtils.setDrawableLeft(mRightTitileTv, drawableRight);
				}
				break;
			case 18:
				// This case uses INVISIBLE rather than GONE, so a hidden icon still takes up its
				// space and the right text does not shift.
				boolean rightIconVisiable = arrays.getBoolean(attr, true);
				if (rightIconVisiable) {
					mRightIconIv.setVisibility(VISIBLE);
				} else {
					mRightIconIv.setVisibility(INVISIBLE);
				}
				break;
			case 19:
				boolean imgRightVisiable = arrays.getBoolean(attr, false);
				if (imgRightVisiable) {
					imgRight.setVisibility(VISIBLE);
				} else {
					imgRight.setVisibility(GONE);
				}
				break;
			}
		}
		// The TypedArray is returned to its pool once every attribute has been copied into the
		// views.
		arrays.recycle();
	}

	public ShaderTextView getmRightTitileTv() {
		return mRightTitileTv;
	}

	public ViewZoneItem(Context context) {
		this(context, null);
	}

	private void initView(Context context) {
		// Because attachToRoot is true, inflate returns this view, so rootView and this are the
		// same object.
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_zone_item, this, true);
		mRightTitileTv = rootView.findViewById(R.id.right_text_content);
		mRightIconIv = rootView.findViewById(R.id.right_icon_iv);
		mLeftTitileTv = rootView.findViewById(R.id.left_text_content);
		mLeftBelowTitileTv = rootView.findViewById(R.id.left_below_text_content);
		// findViewById on this finds the same children that rootView would.
		bottmLine = findViewById(R.id.main_item_bottom_line);
		topLine = findViewById(R.id.main_item_top_line);
		customContentView = rootView.findViewById(R.id.custom_contentview_layout);
		imgRight = rootView.findViewById(R.id.iv_task);
	}

	/**
	 * Both parts are hidden with INVISIBLE, so the row keeps its width and layout whichever parts
	 * are shown.
	 */
	public void disPlayContent(boolean isDispalyText, boolean isDisplayIcon) {
		if (isDispalyText) {
			mRightTitileTv.setVisibility(VISIBLE);
		} else {
			mRightTitileTv.setVisibility(INVISIBLE);
		}
		if (isDisplayIcon) {
			mRightIconIv.setVisibility(VISIBLE);
		} else {
			mRightIconIv.setVisibility(INVISIBLE);
		}

	}

	public void setRightTextContent(String textContent) {
		if (mRightTitileTv != null) {
			mRightTitileTv.setText(textContent);
		}
	}

	public void setRightTextContent(CharSequence textContent) {
		if (mRightTitileTv != null) {
			mRightTitileTv.setText(textContent);
		}
	}

	public void setRightTextContent(Spanned textContent) {
		if (mRightTitileTv != null) {
			mRightTitileTv.setText(textContent);
		}
	}

	public void setLeftTextContent(String textContent) {
		// Unlike the right-hand setters, this one also makes the title visible again if an earlier
		// call hid it.
		if (mLeftTitileTv != null) {
			mLeftTitileTv.setText(textContent);
			mLeftTitileTv.setVisibility(VISIBLE);
		}
	}

	public void setLeftBelowTextContent(String textContent) {
		if (mLeftBelowTitileTv != null) {
			mLeftBelowTitileTv.setText(textContent);
		}
	}

	public String getLeftBelowTextContent() {
		if (mLeftBelowTitileTv != null) {
			// The text is returned as stored, without trimming. Null is returned only when the
			// child view is missing.
			return mLeftBelowTitileTv.getText().toString();
		}
		return null;

	}

	public void setmRightIconIv(int resurcesId) {
		if (mRightIconIv != null) {
			mRightIconIv.setImageResource(resurcesId);
		}
	}

	/***
	 * 右边图片的点击事件
	 * @param listener
	 * @param viewID
	 */
	public void setRightIconOnClick(OnClickListener listener, int viewID) {
		// The icon's id is replaced with viewID, so a shared listener can tell which row was
		// clicked. After this, a lookup by R.id.right_icon_iv no longer finds the icon.
		if (mRightIconIv != null) {
			mRightIconIv.setId(viewID);
			mRightIconIv.setOnClickListener(listener);
		}
	}

	/***
	 * 右边文字的点击事件
	 * @param listener
	 * @param viewID
	 */
	public void setRightTitleClick(OnClickListener listener, int viewID) {
		if (mRightTitileTv != null) {
			mRightTitileTv.setId(viewID);
			mRightTitileTv.setOnClickListener(listener);
		}
	}

	public String getRightTextContent() {
		if (mRightTitileTv != null) {
			// Leading and trailing whitespace is trimmed, so a value set as " 12 " reads back as
			// "12".
			return mRightTitileTv.getText().toString().trim();
		}
		return null;
	}

	/**
	 * Hidden lines use INVISIBLE, so the row height is the same whether or not the dividers show.
	 */
	public void setDividerLineVisiable(boolean top, boolean bottom, int marginLeft) {
		if (bottom) {
			bottmLine.setVisibility(VISIBLE);
		} else {
			bottmLine.setVisibility(INVISIBLE);
		}
		if (top) {
			topLine.setVisibility(VISIBLE);
		} else {
			topLine.setVisibility(INVISIBLE);
		}

		// Only 0 clears both lines' margins. Any other value leaves the current margins, including
		// those set from XML, unchanged.
		if (marginLeft == 0) {
			LayoutParams bottomParams = (LayoutParams) bottmLine.getLayoutParams();
			LayoutParams topParams = (LayoutParams) topLine.getLayoutParams();
			bottomParams.setMargins(0, 0, 0, 0);
			topParams.setMargins(0, 0, 0, 0);
		}
	}

	/**
	 * Each call appends another child and does not replace earlier ones. Call
	 * removeCustomContentView first to swap the content.
	 */
	public void setCustomContentView(View view) {
		customContentView.setVisibility(VISIBLE);
		customContentView.addView(view);
	}

	public void removeCustomContentView() {
		// The container's visibility is left as it is, so an emptied container that was shown
		// stays visible.
		customContentView.removeAllViews();

	}

	/**
	 * Stores the two colors and gives mPaint a bold default typeface and a text size taken from
	 * R.dimen.size_big_16sp; the child views are not changed.
	 */
	public void setColors(int startColors, int endColors) {
		mStartColors = startColors;
		mEndColors = endColors;
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_big_16sp));
	}

}

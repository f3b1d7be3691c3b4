/*
 * Profile stats strip with four tappable areas (fans, following, level and live time) and a top
 * divider line whose visibility comes from an XML attribute. Construction inflates the layout and
 * then reads the attributes. Afterwards callers fill in values through initLeveAndLiveTime and
 * initZhaiYouCareAbout and attach a single click listener to all four areas.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;

public class ZoneTimeZhaiYouCareLayoutView extends LinearLayout {
	private LinearLayout mZhaiYouLayout;
	private LinearLayout mCareAboutLayout;
	private LinearLayout mOnLineLayout;
	private LinearLayout mLiveLayout;
	private TextView mLevelTv;
	private TextView mLiveTimeTv;
	private TextView mFenSiCount;
	private TextView mCareAbout;
	private View mTopLine;
	/**
	 * Holds the listener most recently given to setMyOnClickListener.
	 */
	private OnClickListener mOnClickListener;

	public ZoneTimeZhaiYouCareLayoutView(Context context) {
		this(context, null);
	}

	public ZoneTimeZhaiYouCareLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		parseAttrs(context, attrs);
	}

	/**
	 * One listener serves all four areas and receives the tapped layout, so it must tell them
	 * apart by view id; calling this again replaces the listener on every area.
	 */
	public void setMyOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
		mZhaiYouLayout.setOnClickListener(mOnClickListener);
		mCareAboutLayout.setOnClickListener(mOnClickListener);
		mOnLineLayout.setOnClickListener(mOnClickListener);
		mLiveLayout.setOnClickListener(mOnClickListener);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_zone_time_layout, this, true);
		mLevelTv = view.findViewById(R.id.on_level_tv);
		mLiveTimeTv = view.findViewById(R.id.live_time_tv);
		mFenSiCount = view.findViewById(R.id.fensi_count);
		mCareAbout = view.findViewById(R.id.care_about);
		mTopLine = view.findViewById(R.id.top_line);

		// mZhaiYouLayout holds the fans area, and mOnLineLayout holds the level area.
		mZhaiYouLayout = view.findViewById(R.id.fensi_layout);
		mCareAboutLayout = view.findViewById(R.id.care_about_layout);
		mOnLineLayout = view.findViewById(R.id.level_layout);
		mLiveLayout = view.findViewById(R.id.live_layout);
	}

	private void parseAttrs(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoneTimeView);
		int count = typedArray.getIndexCount();
		// Only attributes actually set are visited, so without the top-line attribute the line
		// keeps the visibility set in the layout.
		for (int i = 0; i < count; i++) {
			int attr = typedArray.getIndex(i);
			switch (attr) {
			case 0: // whether the top line is shown
				boolean is_top = typedArray.getBoolean(attr, false);
				if (is_top) {
					mTopLine.setVisibility(View.VISIBLE);
				} else {
					// GONE rather than INVISIBLE, so the hidden line takes up no space.
					mTopLine.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
		}
		// Returns the array to the framework; it must not be read after this call.
		typedArray.recycle();
	}

	public void initLeveAndLiveTime(int onLevel, float onLiveime) {
		// Concatenating with an empty string turns whatever seconds2Hour returns into text; the
		// input is treated as seconds.
		String onMicroTime = "" + TimeUtils.seconds2Hour(onLiveime);
		// For example, onLevel 5 is shown as Lv.5.
		mLevelTv.setText("Lv." + onLevel);
		mLiveTimeTv.setText(onMicroTime);

	}

	public void initZhaiYouCareAbout(int zhaiyouCount, int careAboutCount) {
		// Counts are shown as plain decimal text without grouping, so 1200 becomes "1200".
		mFenSiCount.setText(zhaiyouCount + "");
		mCareAbout.setText(careAboutCount + "");
	}
}

/*
 * Compound widget showing an icon and a label inside an inner LinearLayout. The icon, label text,
 * background colour and text colour are set from XML attributes at construction, and the label can
 * be changed later. The constructor inflates the layout first so that parseAttrs has the child
 * views to write into.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class ZhaiYouTopItemView extends LinearLayout {
	private ImageView mIconImage;
	private TextView mItemName;
	/**
	 * Inner layout that the background-colour attribute colours; this outer view's own background
	 * is left untouched.
	 */
	private LinearLayout linearLayout;

	public ZhaiYouTopItemView(Context context) {
		this(context, null);
	}

	/**
	 * initView must run before parseAttrs, because parseAttrs writes into the views that initView
	 * looks up; the one-argument constructor arrives here with null attrs.
	 */
	public ZhaiYouTopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		parseAttrs(context, attrs);
	}

	private void initView(Context context) {
		// With attachToRoot true the inflated children are added to this view, so the lookups
		// below search this widget.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_zhaiyou_top_item_view, this, true);
		mIconImage = view.findViewById(R.id.icon_iv);
		mItemName = view.findViewById(R.id.item_name);
		linearLayout = view.findViewById(R.id.ll_top_view);
	}

	private void parseAttrs(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZhaiYouTopItemView);
		// getIndexCount counts only attributes actually given, so unset ones keep the layout's
		// defaults.
		int count = typedArray.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = typedArray.getIndex(i);
			// getIndex yields positions in the styleable array, so the case numbers follow the
			// order in which the attributes are declared in that styleable.
			switch (attr) {
			case 0: { // icon
				int resource_id = typedArray.getResourceId(attr, 0);
				// A zero id means no resource was given, so the layout's own icon is kept.
				if (resource_id != 0) {
					mIconImage.setImageResource(resource_id);
				}
				break;
			}
			case 1: { // item name text
				String item_name = typedArray.getString(attr);
				mItemName.setText(item_name);
				break;
			}
			case 2: { // background color
				int resource_id = typedArray.getResourceId(attr, 0);
				if (resource_id != 0) {
					// getColor resolves the id to a colour value; a raw colour literal has no
					// resource id, reads as 0 and is skipped.
					linearLayout.setBackgroundColor(getResources().getColor(resource_id));
				}
				break;
			}
			case 3: { // item name text color
				int resource_id = typedArray.getResourceId(attr, 0);
				if (resource_id != 0) {
					mItemName.setTextColor(getResources().getColor(resource_id));
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Returned as a View, so callers get only View methods without a cast.
	 */
	public View getIconImage() {
		return mIconImage;
	}

	public void setmItemName(String msg) {
		mItemName.setText(msg);
	}

}

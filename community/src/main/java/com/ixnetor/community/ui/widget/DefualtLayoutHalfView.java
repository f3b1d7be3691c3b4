/*
 * Placeholder view that inflates a fixed layout with a background image, a tip line and a tip
 * button. It reads up to four styled attributes to fill these in at inflate time. The setters
 * change them later and skip empty text, so existing content is never cleared. Supplying a click
 * listener also makes the button visible.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * <p/>
 * 
 * 对ListView、ScrollView、RecycleView 等默认布局的封装
 * 
 * <p/>
 * 
 */

public class DefualtLayoutHalfView extends RelativeLayout {

	private YzImageView mBg;

	private YzTextView mTips;

	private YzTextView mTipsBtn;

	/**
	 * This constructor inflates the layout without any styled attributes.
	 */
	public DefualtLayoutHalfView(Context context) {
		super(context, null);
		initView(context, null);
	}

	public DefualtLayoutHalfView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

		View rootView = LayoutInflater.from(context).inflate(R.layout.view_half_default_layout, this, true);

		mBg = rootView.findViewById(R.id.img_bg);

		mTips = rootView.findViewById(R.id.tv_tips);
		mTipsBtn = rootView.findViewById(R.id.tv_btn);

		// The case labels below are indices into the DefualtLayoutView styleable array, so they
		// follow that array's attribute order.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DefualtLayoutView);

		int count = ta.getIndexCount();

		for (int i = 0; i < count; i++) {

			int attr = ta.getIndex(i);

			switch (attr) {
			case 0:

				// A resource id of 0 means no image was set, so the image from the layout is kept.
				int emptyImgResId = ta.getResourceId(attr, 0);
				if (emptyImgResId != 0) {
					mBg.setImageResource(emptyImgResId);
				}
				break;

			case 1:
				String tipsText = ta.getString(attr);
				mTips.setText(tipsText);
				break;

			case 2:
				String tipsButtonText = ta.getString(attr);
				mTipsBtn.setText(tipsButtonText);
				break;

			case 3:
				// When the attribute is present but false, the button is hidden with GONE, so it
				// takes no space.
				boolean isVisibility = ta.getBoolean(attr, false);
				if (isVisibility) {
					mTipsBtn.setVisibility(VISIBLE);
				} else {
					mTipsBtn.setVisibility(GONE);
				}
				break;

			}
		}

		// Recycling is done after the loop; ta must not be read after this.
		ta.recycle();

	}

	public void setEmptyResource(int emptyResId) {

		if (this.mBg != null) {
			this.mBg.setImageResource(emptyResId);
		}
	}

	public void setTipsContent(String tipsText) {
		// Null or empty text is ignored, so this cannot clear the tip; the previous text stays.
		if (this.mTips != null && StringUtils.isNotEmpty(tipsText)) {
			this.mTips.setText(tipsText);
		}
	}

	public void setBtnContent(String btnText) {

		if (this.mTipsBtn != null && StringUtils.isNotEmpty(btnText)) {
			this.mTipsBtn.setText(btnText);
		}
	}

	public void setBtnOnClick(OnClickListener onClick) {

		if (this.mTipsBtn != null) {
			// Setting a listener forces the button visible, even if XML or setTipsBtnVisibility
			// hid it earlier.
			this.mTipsBtn.setVisibility(VISIBLE);
			this.mTipsBtn.setOnClickListener(onClick);
		}
	}

	public void setTipsBtnVisibility(boolean visibility) {

		// This has no null check; both constructors inflate the layout first.
		mTipsBtn.setVisibility(visibility ? VISIBLE : GONE);
	}
}

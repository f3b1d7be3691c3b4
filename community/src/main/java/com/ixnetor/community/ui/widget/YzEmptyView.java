/*
 * A placeholder layout for empty screens. It inflates an image, a hint text and a button, fills
 * the text and image from styled attributes when they are present, and sets layout params that
 * fill the parent and center. Setters change the text, the image and the button's visibility
 * afterwards. setOnClickListener goes to the button rather than the whole view.
 * setEmptyWithNoButton applies a default text and image and hides the button.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class YzEmptyView extends RelativeLayout{
	
	private ImageView mIvDescription;
	private TextView mTvDescription;
	
	private TextView mButton;
	
	public YzEmptyView(Context context) {
		super(context);
		init(context,null);
	}

	public YzEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context,attrs);
	}

	public YzEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}
	
	private String mStrDescription;
	private Drawable mDrawableDescription;
	@SuppressWarnings("unused")
	private boolean mIsButtonVisible;
	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YzEmptyView);
		mStrDescription = typedArray.getString(0);
		mDrawableDescription = typedArray.getDrawable(1);
		mIsButtonVisible = typedArray.getBoolean(2, true);
		typedArray.recycle();
		inflate(context, R.layout.layout_empty_view, this);
		mIvDescription = findViewById(R.id.iv_sad);
		mTvDescription = findViewById(R.id.tv_tips);
		mButton = findViewById(R.id.ib_gogo_invite);
		//初始赋值
		if(!TextUtils.isEmpty(mStrDescription)){
			mTvDescription.setText(mStrDescription);
		}
		if(mDrawableDescription != null){
			mIvDescription.setImageDrawable(mDrawableDescription);
		}
		// These are RelativeLayout.LayoutParams, the type setTopMargin casts the current params
		// back to.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(CENTER_IN_PARENT, TRUE);
		setLayoutParams(params);
	}
	
	/** 获取默认不包含titlebar的高度 */
	@SuppressWarnings("unused")
	private int getDefaultHeightWithoutTitleBar(Context context){
		return ScreenUtils.getScreenHeight(context) 
				- DensityUtil.dip2px(context, getResources().getDimension(R.dimen.topbar_height));
	}
	
	/**
	 * 设置原来的layoutParams TopMargin
	 * @param topMargin
	 */
	public void setTopMargin(int topMargin){
		// The cast needs the current params to be RelativeLayout.LayoutParams; null params are
		// skipped and no margin is set.
		RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
		if(params != null){
			params.topMargin = topMargin;
			setLayoutParams(params);
		}
	}
	
	/**
	 * 设置中间文字提示信息
	 * @param textDescription
	 */
	public void setTextDescription(String textDescription){
		mTvDescription.setText(textDescription);
	}
	
	/**
	 * 设置图片信息
	 * @param resId
	 */
	public void setImageDescription(int resId){
		mIvDescription.setImageResource(resId);
	}
	
	/**
	 * 设置图片
	 * @param drawable
	 */
	public void setImageDescription(Drawable drawable){
		mIvDescription.setImageDrawable(drawable);
	}
	
	/**
	 * 设置按钮可见性
	 * @param visibility
	 */
	public void setButtonVisible(int visibility){
		mButton.setVisibility(visibility);
	}
	
	@Override
	public void setOnClickListener(OnClickListener onClickListener){
		// Only the button gets the listener; taps elsewhere on the empty view are not delivered to
		// it.
		mButton.setOnClickListener(onClickListener);
	}

	/**
	 * The order doesn't matter; GONE removes the button from layout, so the text and image take
	 * its space.
	 */
	public void setEmptyWithNoButton(){
		setTextDescription(getContext().getString(R.string.empty_tips));
		setButtonVisible(View.GONE);
		setImageDescription(R.mipmap.icon_empty_view);
	}
}

/*
 * Builds one bottom navigation item by inflating an icon, a small dot and a red point into itself,
 * then applying XML attributes for the icon image and the dot's visibility. After that, the public
 * setters replace the icon or switch either indicator on and off.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

/**
 * 首页底部导航栏 单个item自定义
 */
public class HomePageBottomItemView extends RelativeLayout {
	// 定义自定view私有变量
	private YzImageView mItemIcon, mDotIv;
	
	private View redPoint;

	public HomePageBottomItemView(Context context) {
		this(context, null);
	}

	public HomePageBottomItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initView must run before parseAttr, because parseAttr writes into mItemIcon and mDotIv,
		// which are null until the layout is inflated.
		initView(context);
		parseAttr(context, attrs);
	}

	private void initView(Context context) {
		View containerView = LayoutInflater.from(context).inflate(
				R.layout.view_homepage_bottom_item, this, true);
		// 取控件
		mItemIcon = containerView.findViewById(R.id.item_icon);
		mDotIv = containerView.findViewById(R.id.firefly_dot);
		
		redPoint = containerView.findViewById(R.id.red_point);
	}

	/** 把自定义中相关属性值的获取出来 */
	private void parseAttr(Context context, AttributeSet attrs) {
		// The attributes are read by index: 0 is taken as the icon resource and 2 as the dot flag,
		// so these indexes follow the order of the attributes in the HomePageBottomItemView
		// styleable.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.HomePageBottomItemView);
		// 取资源id
		int buttonIconId = ta.getResourceId(0, 0);
		// A resource id of 0 means the attribute was not given, so the icon from the inflated
		// layout is kept.
		if (buttonIconId != 0) {
			mItemIcon.setImageResource(buttonIconId);
		}
		// 是否显示萤火虫
		boolean fireFlyDotVisible = ta.getBoolean(2, false);
		// The default is false, so the dot is hidden unless the attribute turns it on; INVISIBLE
		// still keeps its space in the layout.
		if(fireFlyDotVisible){
			mDotIv.setVisibility(View.VISIBLE);
		}else{
			mDotIv.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置自定义图片
	 * 
	 * @param bitmap
	 */
	public void setItemBitmap(Bitmap bitmap) {
		// A null bitmap is ignored and the current icon stays.
		if (bitmap != null) {
			mItemIcon.setImageBitmap(bitmap);
		}
	}
	
	public YzImageView getItemIcon(){
		return mItemIcon;
	}

	/** 设置自定图片 */
	public void setItemRes(int recourceID) {
		mItemIcon.setImageResource(recourceID);
	}

	/** 设置萤火虫是否显示 */
	public void setFireFlyDotVisible(boolean isVisible) {
		if (isVisible) {
			mDotIv.setVisibility(View.VISIBLE);
		} else {
			mDotIv.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 设置是否显示红点
	 */
	public void setRedPointVisiable(int visiable){
		// The argument is passed straight to setVisibility, so callers give a View constant such
		// as View.VISIBLE or View.GONE.
		redPoint.setVisibility(visiable);
	}
}

package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

/**
 * 图片的父类
 */
public abstract class BasePictureImageView extends RelativeLayout {

	protected ChatImageView mPicImage;
	protected ImageView mIvFailed;
	
	private Context context;

	public BasePictureImageView(Context context) {
		super(context);
		initView(context);
	}

	public BasePictureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	

	/**
	 * 初始化
	 */
	private void initView(Context context) {
		this.context = context;
		// Runs from the super constructor path, so getLayout is called before subclass fields are
		// set.
		LayoutInflater.from(context).inflate(getLayout(), this, true);
		mPicImage = findViewById(R.id.send_pic_image_iv);
		mIvFailed = findViewById(R.id.iv_failed);
	}

	/**
	 * 给父类定义一个获取布局的方法
	 */
	protected abstract int getLayout();
	
	
	/**
	 * 设置百分比
	 * 
	 * @param percent
	 */
	public void setPercent(float percent) {
		// Showing a percentage also marks the image as combined.
		mPicImage.setShow(true); // 显示百分比
		mPicImage.setCombine(true); // 是合成过的
		mPicImage.setPercent(percent);
	}

	/**
	 * 不显示百分比
	 */
	public void showPercent(boolean show) {
		mPicImage.setShow(show);
	}

	/**
	 * 设置为一张资源图片,不同于常规的图片，需要把背景设置为透明，希望在渐变的时候不白屏
	 * 
	 * @param res
	 */
	public void showImageResource(int res) {
		// A resource image turns off both the combined state and the percentage display.
		mPicImage.setCombine(false);
		mPicImage.setShow(false); // 不显示百分比
		mPicImage.setBackgroundResource(R.color.transparent);
		mPicImage.setImageResource(res);
	}

	/**
	 * 设置背景
	 * 
	 * @param res
	 */
	public void setImageBackground(int res) {
		mPicImage.setBackgroundResource(res);
	}

	/**
	 * 设置合成的图片
	 * 
	 * @param bitmap
	 */
	public void setCombineBitmap(Bitmap bitmap) {
		mPicImage.setCombine(true);
		mPicImage.setCombineImageBitmap(bitmap);
	}

	
	/**
	 * 设置重新发送的按钮的点击事件
	 * 
	 * @param listener
	 */
	public void setOnFailedClickListener(View.OnClickListener listener) {
		mIvFailed.setOnClickListener(listener);
	}
	
	/**
	 * 设置重新发送的按钮的tag
	 */
	public void setFailedButtonTag(Object tag) {
		mIvFailed.setTag(tag);
	}


	/**
	 * 将销毁逻辑暴露出来
	 */
	public abstract void showDestroyed();

	/**
	 * 显示重发
	 */
	public abstract void showResending();
	
	/**
	 * 显示重试
	 */
	public abstract void showReloading();

	public ChatImageView getPicImage() {
		return mPicImage;
	}
	
	/**
	 * 隐藏重发键
	 */
	public void hideResending() {
		mIvFailed.setVisibility(View.GONE);
	}
}

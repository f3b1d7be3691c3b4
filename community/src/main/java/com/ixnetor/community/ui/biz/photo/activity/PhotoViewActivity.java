/*
 * Full-screen viewer for one image described by a PhotoViewExtra read from "extra_photo_view".
 * While the large image loads through ImageLoaderHelper, a cached blurred thumbnail and a progress
 * animation are shown. The loaded image goes into a zoomable view, rotated by the extra's angle. A
 * failed load shows a retry view, and the loading flag keeps retries from starting a second load.
 * Saving to the gallery can start from the download icon or from a long-press popup.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevo.utils.LogUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityPhotoViewBinding;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.ui.widget.popupwindow.BigImagePopupWindow;
import com.ixnetor.community.util.YzToastUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding,NullModel,NullPresenter>
		implements BigImagePopupWindow.BigImageSaveListener {
	/**
	 * Stays null until initData sets it, and the download icon ignores clicks while it is null.
	 */
	private String bigImgUrl = null;
	private PhotoViewExtra extra;
	private AnimationDrawable animationDrawable;//加载动画
	/**
	 * Set when a load starts and cleared only in its ready or failed callback, so retry taps
	 * during a load do nothing.
	 */
	private boolean loading;
	private BigImagePopupWindow bigImagePopupWindow;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_photo_view;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		extra = getIntent().getParcelableExtra("extra_photo_view");
		// Without an extra, setup stops here and the popup is never created, which is why
		// onDestroy checks it for null.
		if(extra== null){
			return;
		}
		bigImagePopupWindow = new BigImagePopupWindow(getContext());

		PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(binding.ivOriginalPhoto);

		// A single tap closes the viewer; double taps keep the library's default zoom steps.
		photoViewAttacher.setOnDoubleTapListener(new DefaultOnDoubleTapListener(photoViewAttacher){

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				finish();
				return super.onSingleTapConfirmed(e);
			}
		});

		photoViewAttacher.setMaximumScale(8.0f);
		//设置加载动画
		animationDrawable = (AnimationDrawable)binding.imageDownload.getDrawable();
		// initData runs after animationDrawable is assigned because it may start the animation.
		initData();

		//限制点击 300ms 内不可重复点击
		RxView.clicks(binding.reReceivePic)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						loadBigImage();
					}
				});

		binding.ivDownloadImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bigImgUrl!=null) {
					DownloadImage();
				}
			}
		});

		//长按弹出保存图片菜单
		photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The listener is attached before every show and cleared again in onDestroy.
				bigImagePopupWindow.setVideoOperateListener(PhotoViewActivity.this);
				bigImagePopupWindow.showPopupWindow();
				return true;
			}
		});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bigImagePopupWindow != null) {
			bigImagePopupWindow.setVideoOperateListener(null);
		}
	}

	/*** 下载图片  */
	public  void  DownloadImage(){

		// Fetches the image again by URL, turns it into a bitmap, saves it to the gallery and
		// shows a toast on success or failure; any exception is only printed.
		ImageLoaderHelper.getInstance().loadImageView(getContext(), bigImgUrl, new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
				try {
					Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
					if (ImageUtil.saveImageToGallery(getContext(),bitmap)) {
						YzToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_success));
					}else {
						YzToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_fail));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	private void initData(){

		// State 0 uses bigimgPath as a URL as it is and starts the animation; any state other than
		// 0 or 1 leaves bigImgUrl null.
		if (extra.send_receive_state==0){
			bigImgUrl = extra.bigimgPath;
			animationDrawable.start();
		}else if (1==extra.send_receive_state){
			//本地文件路径转为文件地址
			bigImgUrl = AndroidUrlUtils.getFileUrl(extra.bigimgPath);
		}

		// The blur cache is keyed by smallimgPath; on a miss the blur view keeps whatever the
		// layout gives it.
		Bitmap smallBitmap = BlurImageCache.getInstance().get(extra.smallimgPath);
		if(smallBitmap != null){
			binding.ivBlurPhoto.setImageBitmap(smallBitmap);
		}

		loadBigImage();
	}

	private void loadBigImage(){
		if(!loading){
			loading = true;
			ImageLoaderHelper.getInstance().loadImageView(PhotoViewActivity.this, bigImgUrl, new SimpleTarget<GlideDrawable>() {
				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
					LogUtils.debug("SimpleTarget onResourceReady");
					binding.imageDownload.setVisibility(View.GONE);
					binding.ivBlurPhoto.setVisibility(View.GONE);
					binding.ivOriginalPhoto.setVisibility(View.VISIBLE);
					binding.imageDownload.setBackgroundResource(0);
					// The loaded drawable is turned into a bitmap and rotated by extra.rotation
					// degrees before it is shown.
					binding.ivOriginalPhoto.setImageBitmap(ImageUtil.rotateBitmapByDegree(ImageUtil.drawableToBitmap(resource),extra.rotation));
					binding.reReceivePic.setVisibility(View.GONE);
					animationDrawable.stop();
					loading = false;
					binding.ivDownloadImage.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadStarted(Drawable placeholder) {
					super.onLoadStarted(placeholder);
					LogUtils.debug("SimpleTarget onLoadStarted");
					// Shows the progress view but does not start its animation; only initData
					// starts it.
					binding.imageDownload.setVisibility(View.VISIBLE);
					binding.reReceivePic.setVisibility(View.GONE);
				}

				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
					super.onLoadFailed(e, errorDrawable);
					LogUtils.debug("SimpleTarget onLoadFailed");
					// Shows the retry view, and clearing loading lets a tap on it start a new
					// load.
					binding.reReceivePic.setVisibility(View.VISIBLE);
					binding.imageDownload.setVisibility(View.GONE);
					animationDrawable.stop();
					loading = false;
				}
			});
		}
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public void saveImage() {
		// The popup's save action takes the same path as the download icon.
		DownloadImage();
	}

	/**
	 * Carries the viewer's input across the intent. The parcel must be written and read in the
	 * same order: int, three strings, int.
	 */
	public  static  class  PhotoViewExtra implements Parcelable{

		public int send_receive_state;//发送状态
		public String smallimgPath = "";//模糊图片连接
		public String bigimgPath = "";//原图连接
		public String imgKey;//图片唯一主键
		public int rotation = 0;//旋转角度

		/**
		 * Empty constructor for callers that fill the public fields directly.
		 */
		public PhotoViewExtra(){

		}

		protected PhotoViewExtra(Parcel in) {
			send_receive_state = in.readInt();
			smallimgPath = in.readString();
			bigimgPath = in.readString();
			imgKey = in.readString();
			rotation = in.readInt();
		}

		public static final Creator<PhotoViewExtra> CREATOR = new Creator<PhotoViewExtra>() {
			@Override
			public PhotoViewExtra createFromParcel(Parcel in) {
				return new PhotoViewExtra(in);
			}

			@Override
			public PhotoViewExtra[] newArray(int size) {
				return new PhotoViewExtra[size];
			}
		};

		@Override
		public int describeContents() {
			// Returns 0 because no field is a file descriptor.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(send_receive_state);
			dest.writeString(smallimgPath);
			dest.writeString(bigimgPath);
			dest.writeString(imgKey);
			dest.writeInt(rotation);
		}
	}
}

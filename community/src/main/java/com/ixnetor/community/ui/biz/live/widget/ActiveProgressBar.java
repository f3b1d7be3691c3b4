/*
 * Shows a circular progress ring with an image drawn inside it, both taken from one inflated
 * layout; callers update the ring and the image together through a single call.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;

public class ActiveProgressBar extends FrameLayout {

	private SimpleCircleProgressBar circlebar;
	private YzImageView iv_image;

	public ActiveProgressBar(Context context) {
		super(context);
		init();
	}

	public ActiveProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Both constructors run this, so the ring and image children are bound before any call to
	 * setBitmapProgress.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_active_progressbar, this);
		circlebar = findViewById(R.id.circlebar);
		iv_image = findViewById(R.id.iv_image);
	}


	/**
	 * The progress is always applied, but an empty or null url skips the image load and leaves the
	 * image already shown in place.
	 */
	public void setBitmapProgress(String url, int progress){
		circlebar.setProgress(progress);
		if (!StringUtils.isEmpty(url)) {
			//设置头像
			ImageLoaderHelper.getInstance().showFixImage(url, iv_image, 100, 100,
				R.mipmap.default_place_holder_circle);
		}
	}
}

/*
 * A full-screen photo page that wraps its image view in a PhotoViewAttacher, which allows pinch
 * zoom up to 8x, and keeps an animated loading indicator hidden until setLoadingImagVisiable shows
 * it. The loadImage overloads hand a path to the shared image loader with -1 for every size
 * argument. One overload also forwards a bitmap listener. A tap detected by the attacher is passed
 * to the listener stored by the overridden setOnClickListener, with the inner image view as the
 * clicked view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.PhotoEntity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPreview extends LinearLayout implements PhotoViewAttacher.OnViewTapListener {

    private ImageView mImgLoading;
    private YzPhotoView ivContent;
    private AnimationDrawable mAnimationDrawable;
    private View.OnClickListener clickListener;

    public PhotoPreview(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_photo_preview, this, true);
        mImgLoading = findViewById(R.id.img_loading);
        mImgLoading.setImageResource(R.drawable.button_load_white);
        // The cast holds because the resource set on the line above is an animation drawable. That
        // drawable is started and stopped in setLoadingImagVisiable.
        mAnimationDrawable = (AnimationDrawable) mImgLoading.getDrawable();
        ivContent = findViewById(R.id.iv_content_vpp);
        final PhotoViewAttacher mAttacher = new PhotoViewAttacher(ivContent);
        // 设置最大缩放倍数
        mAttacher.setMaximumScale(8);
        // View.setLayerType exists only from API 11, so older devices skip the software-layer
        // switch.
        if (Build.VERSION.SDK_INT >= 11){
            // 使用软件绘制图片
            ivContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mImgLoading.setVisibility(GONE);

        mAttacher.setOnViewTapListener(this);
    }

    public void setLoadingImagVisiable(boolean isVisiable){
        if (isVisiable) {
            mImgLoading.setVisibility(VISIBLE);
            mAnimationDrawable.start();
        } else {
            mAnimationDrawable.stop();
            mImgLoading.setVisibility(GONE);
        }
    }

    /**
     * Both XML constructors ignore the attributes and the style and build the view exactly as the
     * context-only constructor does.
     */
    public PhotoPreview(Context context,AttributeSet attrs ,int defaultStyle){
        this(context);
    }

    public PhotoPreview(Context context,AttributeSet attrs){
        this(context);
    }


    public void loadImage(PhotoEntity photoModel){
        loadImage(photoModel.getOriginalPath());
    }

    public void loadImage(String path){
        ImageLoaderHelper.getInstance().showFixImage(path,ivContent,-1,-1,-1);
    }

    public void loadImage(String path, IBitmapListener listener){
        ImageLoaderHelper.getInstance().showFixImage(path,ivContent,-1,-1,-1,listener);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored and not registered on the layout, so plain clicks on this view
        // reach nothing and only taps seen by the attacher call it.
        this.clickListener = l;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The callback receives the inner image view, not this layout.
        if (view.getId()==R.id.iv_content_vpp&&clickListener!=null){
            clickListener.onClick(ivContent);
        }
    }
}

/*
 * Builds each page of a swipeable image viewer as a frame that holds a looping loading animation,
 * with a zoomable image view stacked on top of it. When the processed image string contains
 * "http", the image is fetched through LoadImageHelper and shown from the returned local path, or
 * a placeholder is shown on failure. Any other string is shown at once as a URI. Once an image is
 * set, the animation is hidden by making the frame's first child GONE. Every image view forwards
 * taps to the one listener given to the constructor.
 */
package com.ixnetor.community.ui.biz.album.Adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;

public class AlbumAdapter extends PagerAdapter {
    private ArrayList<String> images;
    private Context mContext;
    private onPhotoClicklistener mClicklistener;

    public AlbumAdapter(ArrayList<String> images, Context mContext, onPhotoClicklistener mClicklistener) {
        this.images = images;
        this.mContext = mContext;
        this.mClicklistener = mClicklistener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's first child must be an ImageView whose drawable is an AnimationDrawable, or
        // the two casts below fail.
        final FrameLayout frameLayout = (FrameLayout) View.inflate(mContext, R.layout.album_load_dialog, null);
        ImageView load_img = (ImageView) frameLayout.getChildAt(0);
        AnimationDrawable animationDrawable = (AnimationDrawable) load_img.getDrawable();
        container.addView(frameLayout);
        animationDrawable.start();
        // 清理缓存
        if (FileUtil.getFileNumber(LoadImageHelper.oldPicPath) == 40) {
            LoadImageHelper.clearCacheAlbum();
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(mContext);
        imageView.setZoomEnabled(true);
        imageView.setMaxScale(7f);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClicklistener.onClick();
            }
        });
        imageView.setLayoutParams(layoutParams);

        // Only the processed string picks the branch; the local branch below passes the raw list
        // entry to ImageSource.uri.
        String imgUrl = UiTool.getSrcPic(images.get(position));
        if (imgUrl.contains("http")) {
            LoadImageHelper.load(imgUrl, new LoadImageHelper.OnLoadImageListener() {

                @Override
                public void onSuccess(String path) {
                    imageView.setImage(ImageSource.uri(path));
                    cansalAnimationDrawable(frameLayout);
                }

                @Override
                public void onFailure() {
                    imageView.setImage(ImageSource.resource(R.mipmap.icon_placeholder_face));
                    cansalAnimationDrawable(frameLayout);
                }
            });
            // The image view is added right away, stacked above the loading image, and the
            // callback later only fills in its content.
            addViewToFrameLayout(frameLayout, imageView);

        } else {
            imageView.setImage(ImageSource.uri(images.get(position)));
            addViewToFrameLayout(frameLayout, imageView);
            cansalAnimationDrawable(frameLayout);

        }
        return frameLayout;
    }

    private void addViewToFrameLayout(FrameLayout frameLayout, View imageView) {
        frameLayout.addView(imageView);
    }

    /**
     * Index 0 is the loading ImageView, because the image view is always appended after the
     * inflated children.
     */
    private void cansalAnimationDrawable(FrameLayout frameLayout) {
        frameLayout.getChildAt(0).setVisibility(View.GONE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the frame returned by instantiateItem, so removing it drops the whole
        // page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and rebuild every page on
        // notifyDataSetChanged, so edits to the images list show up.
        return POSITION_NONE;
    }

    public interface onPhotoClicklistener {
        void onClick();
    }
}

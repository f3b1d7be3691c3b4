package com.ixnetor.community.ui.biz.photo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.widget.PhotoPreview;

import java.util.List;

/**
 * Pages of the photo preview: one zoomable {@link PhotoPreview} per photo; a tap on a photo goes
 * to the listener set with {@link #setOnPhotoItemClickListener}.
 */
public class PreviewPhotoPagerAdapter extends PagerAdapter {

    private final List<PhotoEntity> photos;
    private View.OnClickListener onPhotoItemClickListener;

    public PreviewPhotoPagerAdapter(List<PhotoEntity> photos) {
        this.photos = photos;
    }

    public void setOnPhotoItemClickListener(View.OnClickListener listener) {
        this.onPhotoItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoPreview photoPreview = new PhotoPreview(container.getContext());
        photoPreview.loadImage("file://" + photos.get(position).getOriginalPath());
        photoPreview.setOnClickListener(v -> {
            if (onPhotoItemClickListener != null) {
                onPhotoItemClickListener.onClick(v);
            }
        });
        container.addView(photoPreview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoPreview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

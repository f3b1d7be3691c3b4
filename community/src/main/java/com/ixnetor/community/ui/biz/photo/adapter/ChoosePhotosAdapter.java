package com.ixnetor.community.ui.biz.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.YzBaseAdapter;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.widget.PhotoItemView;

import java.util.List;

/**
 * The photo grid of the picker: one {@link PhotoItemView} per photo, all sharing the selection
 * list, the limit and its tip.
 */
public class ChoosePhotosAdapter extends YzBaseAdapter<PhotoEntity> {

    private final List<PhotoEntity> selectedPhotos;
    private final int maxCount;
    private final String maxTips;
    private final PhotoItemView.OnSelectResultListener listener;

    public ChoosePhotosAdapter(Context context, List<PhotoEntity> photos, List<PhotoEntity> selectedPhotos,
                               int maxCount, String maxTips, PhotoItemView.OnSelectResultListener listener) {
        super(context, photos);
        this.selectedPhotos = selectedPhotos;
        this.maxCount = maxCount;
        this.maxTips = maxTips;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItemView itemView;
        if (convertView instanceof PhotoItemView) {
            itemView = (PhotoItemView) convertView;
        } else {
            itemView = new PhotoItemView(context, listener, selectedPhotos);
            itemView.setMaxCountAndTips(maxCount, maxTips);
        }
        itemView.setCurrentIndex(position);
        itemView.setImageDrawable(getItem(position));
        itemView.setSelectStateWhenScroll();
        return itemView;
    }
}

/*
 * Shows report photos in a four-column grid in which the last list entry is always drawn as an
 * add-photo cell and earlier entries as thumbnails loaded from their cached URL. Clicks on either
 * kind of cell, and long clicks on thumbnails, are passed with the position and the entry's url to
 * listeners the caller registers. Cell height is fixed from the screen width when each view is
 * created.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ReportPhotoBean;

import java.util.List;

public class ReportPhotoAdaper extends BaseRecyclerAdapter<ReportPhotoBean> {

    private int mItemWidth = 0;
    private final int COLUMN_COUNT = 4; // 列数

    public ReportPhotoAdaper(Context context, List<ReportPhotoBean> photoList) {
        super(context);
        // The caller's list becomes the backing data directly, and whatever element sits last is
        // rendered as the add cell.
        mData = photoList;
        Drawable itemDivider = ResourceUtils.getDrawable(R.drawable.item_recyclerview_divider_report_photo_album);
        int dividerWidth = itemDivider.getIntrinsicWidth();
        // Subtracts five dividers (COLUMN_COUNT + 1, which includes both edges) before splitting.
        // For example, a 1080 px screen with 8 px dividers gives (1080 - 40) / 4 = 260 px.
        mItemWidth = (ScreenUtils.getScreenWidth(context) - dividerWidth * (COLUMN_COUNT + 1)) / COLUMN_COUNT;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        View view;
        int layoutId;
        // Type 2 is the add cell and type 1 a thumbnail, matching getItemViewType.
        if (viewType == 2) {
            layoutId = R.layout.item_report_photo_add_icon_recyclerview_layout;
        } else {
            layoutId = R.layout.item_report_photo_recyclerview_layout;
        }
        view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        View photoItem = view.findViewById(R.id.photo_item);
        // Only the height is set to the column width, which makes the photo cell square within the
        // row.
        photoItem.getLayoutParams().height = mItemWidth;
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ReportPhotoBean url, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                YzImageView photo = (YzImageView) holder.get(R.id.photo_item);
                ImageLoaderHelper.getInstance().showMiddleImage(url.getCacheUrl(), photo);
                // Each bind creates new RxView subscriptions whose lambdas capture that bind's
                // position and bean.
                RxView.clicks(photo).subscribe(o -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, url.getUrl());
                    }
                });
                RxView.longClicks(photo).subscribe(o -> {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onLongClick(position, url.getUrl());
                    }
                });
                break;
            case 2:
                YzImageView addPhoto = (YzImageView) holder.get(R.id.photo_item);
                // The add cell reports through the same click listener as thumbnails, passing the
                // last position and the url of the last entry.
                RxView.clicks(addPhoto).subscribe(o -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, url.getUrl());
                    }
                });
                break;
        }
    }

    private OnItemLongClickListener onItemLongClickListener;

    @Override
    public int getItemViewType(int position) {
        // The last index is the add cell, so with a single entry, position 0 shows only the add
        // cell.
        return position == this.mData.size() - 1 ? 2 : 1;
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, String url);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }

}

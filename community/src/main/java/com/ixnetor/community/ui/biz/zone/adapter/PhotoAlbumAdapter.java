/*
 * Shows a personal photo album as a grid of square thumbnails in three columns, sized from the
 * screen width. When isFromMyZone is true, position 0 uses an add-photo icon layout and is never
 * loaded as an image. Every other position loads the string at that index of mData as a picture.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * 个人相册适配器
 */
public class PhotoAlbumAdapter extends BaseRecyclerAdapter<String> {

    private final int COLUMN_COUNT = 3; // 列数
    private int mItemWidth = 0;
    private final int ADD_PHOTO_ICON_VIEW = 1;
    private final int PHOTO_ITEM_VIEW = 2;
    private boolean isFromMyZone;

    public PhotoAlbumAdapter(Context context, boolean isFromMyZone) {
        super(context);
        Drawable itemDivider = ResourceUtils.getDrawable(R.drawable.item_recyclerview_divider_zone_photo_album);
        int dividerWidth = itemDivider.getIntrinsicWidth();
        // Removes the two dividers between three columns before splitting. For example, a 1080 px
        // screen with 6 px dividers gives (1080 - 12) / 3 = 356 px, and integer division drops any
        // remainder.
        mItemWidth = (ScreenUtils.getScreenWidth(context) - dividerWidth * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
        this.isFromMyZone = isFromMyZone;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position gets the add-icon type, and only in own-zone mode.
        return position == 0 && isFromMyZone ? ADD_PHOTO_ICON_VIEW : PHOTO_ITEM_VIEW;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ADD_PHOTO_ICON_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_photo_album_addphoto_iconview_layout, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_photo_album_layout, null);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String item, int position) {
        View photo = holder.get(R.id.photo_item);
        // Skips image loading for the add-icon cell and reads the picture from mData by position.
        if (!(position == 0 && isFromMyZone)) {
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(mData.get(position)), (YzImageView) photo);
        }
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        View photo = holder.get(R.id.photo_item);
        // Setting the height equal to the computed width makes each cell square. This runs once
        // per holder creation, not on every bind.
        photo.getLayoutParams().height = mItemWidth;
    }
}

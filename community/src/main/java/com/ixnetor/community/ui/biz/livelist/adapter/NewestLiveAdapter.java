/*
 * Shows the newest rooms in a grid of square cells, with the column count given at construction.
 * onCreateViewHolder sizes each cell once. onBindViewHolder then loads the room's face image into
 * the cell, using the image view's layout params as the requested size.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemNewestLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class NewestLiveAdapter extends BaseLiveAdapter {

    private int mColumnCount;//列
    public NewestLiveAdapter(List<RoomEntity> roomEntities,int column, CommonPresenter presenter) {
        super(presenter, roomEntities);
        this.mColumnCount = column;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest2);
        // Dividers sit only between columns, so there are cols - 1 of them. For example, 1080 px,
        // a 6 px divider and 3 columns give (1080 - 12) / 3 = 356 px. A column count of 0 would
        // divide by zero.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) -mDivider.getIntrinsicWidth() * (mColumnCount-1) ) / mColumnCount;
        int height = width;
        // The root and the image share the same height. With the column width above, this makes
        // each cell square.
        viewHolder.binding.getRoot().getLayoutParams().height = height;
        ((ItemNewestLiveRecyclerviewBinding)viewHolder.binding).itemImageview.getLayoutParams().height = width;
        return viewHolder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_newest_live_recyclerview;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemNewestLiveRecyclerviewBinding tempBinding = (ItemNewestLiveRecyclerviewBinding) holder.binding;
        String url = mRoomList.get(position).getFaceimg();
        // The width comes from the inflated layout, because only the height is set in
        // onCreateViewHolder.
        int width = tempBinding.itemImageview.getLayoutParams().width;
        int height = tempBinding.itemImageview.getLayoutParams().height;
        // Face URLs that contain the boy or girl icon marker show the small avatar placeholder
        // instead of loading a remote image.
        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
            ImageLoaderHelper.getInstance().showFixImage("", tempBinding.itemImageview, width, height,R.mipmap.square_header_avatar_placeholder_small);
        }else {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(url),tempBinding.itemImageview,width,height,R.mipmap.icon_placeholder_face);
        }
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }

}

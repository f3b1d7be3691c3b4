/*
 * Lays out newly started shows in a fixed two-column grid. Each holder's image height and total
 * row height are set once, when the holder is created. Binding and image loading are left to
 * BaseLiveAdapter.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemNewShowLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

import java.util.List;

public class NewShowAdapter extends BaseLiveAdapter {

    public NewShowAdapter(CommonPresenter presenter, List<RoomEntity> mRoomList) {
        super(presenter, mRoomList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_new_show_live_recyclerview;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest);
        // Two columns with three dividers: left, middle and right. For example, 1080 px and a 20
        // px divider give (1080 - 60) / 2 = 510 px for the square image.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * 3) / 2;
        ((ItemNewShowLiveRecyclerviewBinding) viewHolder.binding).itemImageview.getLayoutParams().height = width;
        // The row is the image height plus 30 dp for the content below the image.
        int height = width + DensityUtil.dip2px( 30);
        viewHolder.binding.getRoot().getLayoutParams().height = height;
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mRoomList != null ? mRoomList.size() : 0;
    }
}

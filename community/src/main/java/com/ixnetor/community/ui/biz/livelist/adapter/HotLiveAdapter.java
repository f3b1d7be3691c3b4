/*
 * Supplies room rows for a live list that shows either a grid or a single column, chosen by the
 * column count set through setmColumn. getItemViewType picks a type code per position from the
 * column count and the room's type, and getItemLayoutId maps that code to one of three layouts.
 * onCreateViewHolder sizes the cover image once per holder. onBindViewHolder then loads the cover
 * image at that stored size for the two single-column layouts. Rows are read from mRoomList, which
 * the base adapter holds.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewForeignBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewMultiColumnBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewThemeBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class HotLiveAdapter extends BaseLiveAdapter {
    /**
     * Column count: 1 or less means single column, and anything above 1 switches every row to the
     * multi-column type.
     */
    private int mColumn = 1;
    /**
     * View-type codes returned by getItemViewType and mapped back to layouts in getItemLayoutId.
     */
    private final int SINGLE_COLUMN_TYPE = 2;
    private final int MULTI_COLUMN_TYPE =  3;
    private final int SINGLE_COLUMN_THEME_TYPE = 22;

    /**
     * Changes which view type getItemViewType returns, so holders created after the change use the
     * other layout and sizing.
     */
    public void setmColumn(int mColumn) {
        this.mColumn = mColumn;
    }

    public HotLiveAdapter(CommonPresenter presenter, List<RoomEntity> mRoomList) {
        super(presenter, mRoomList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 3 gives the multi-column layout, 22 gives the theme layout, and any other code,
        // including 2, gives the foreign layout.
        return  viewType == MULTI_COLUMN_TYPE ? R.layout.item_hot_live_recyclerview_multi_column : viewType==SINGLE_COLUMN_THEME_TYPE?R.layout.item_hot_live_recyclerview_theme:R.layout.item_hot_live_recyclerview_foreign;
    }

    @Override
    public int getItemViewType(int position) {
        // In multi-column mode the room type is ignored. In single-column mode a room whose
        // getRoomType() is 2 gets the theme type, and every other room gets the plain
        // single-column type.
        return isMultiColumn() ? MULTI_COLUMN_TYPE : mRoomList.get(position).getRoomType()==2?SINGLE_COLUMN_THEME_TYPE:SINGLE_COLUMN_TYPE;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (isMultiColumn()) {
            Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest_white);
            // Each column gets the screen width minus one divider per column, split evenly. For
            // example, a 1080 px screen, a 10 px divider and 2 columns give (1080 - 20) / 2 = 530
            // px, which becomes the cover height.
            int width = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * mColumn) / mColumn;
            ((ItemHotLiveRecyclerviewMultiColumnBinding) viewHolder.binding).coverFace.getLayoutParams().height = width;
        } else {
            // single column: square cover as wide as the screen
            int width = ScreenUtils.getScreenWidth(YzApplication.context);
            // Theme and foreign holders use different binding classes, so the cover's layout
            // params are cast from whichever binding this view type inflated.
            RelativeLayout.LayoutParams layoutParams;
            if (viewType == SINGLE_COLUMN_THEME_TYPE){
                 layoutParams = (RelativeLayout.LayoutParams) ((ItemHotLiveRecyclerviewThemeBinding) viewHolder.binding).coverFace.getLayoutParams();
            }else{
                 layoutParams = (RelativeLayout.LayoutParams) ((ItemHotLiveRecyclerviewForeignBinding) viewHolder.binding).coverFace.getLayoutParams();
            }
            layoutParams.width = width;
            layoutParams.height = width;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only single-column holders load an image here. The image is requested at the width and
        // height set in onCreateViewHolder.
        if (holder.binding instanceof ItemHotLiveRecyclerviewForeignBinding) {
            ItemHotLiveRecyclerviewForeignBinding tempBinding = (ItemHotLiveRecyclerviewForeignBinding) holder.binding;
            int width = tempBinding.coverFace.getLayoutParams().width;
            int height = tempBinding.coverFace.getLayoutParams().height;
            String url = mRoomList.get(position).getFaceimg();
            // A face URL containing the built-in boy or girl icon marker is not fetched. An empty
            // URL is passed instead, so the small avatar placeholder is shown.
            if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
                ImageLoaderHelper.getInstance().showFixImage("", tempBinding.coverFace, width, height,R.mipmap.square_header_avatar_placeholder_small);
            }else {
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(url),tempBinding.coverFace,width,height,R.mipmap.icon_placeholder_face);
            }
        }else if (holder.binding instanceof ItemHotLiveRecyclerviewThemeBinding){
            // Same image handling as the foreign branch, applied to the theme layout's cover.
            ItemHotLiveRecyclerviewThemeBinding tempBinding = (ItemHotLiveRecyclerviewThemeBinding) holder.binding;
            int width = tempBinding.coverFace.getLayoutParams().width;
            int height = tempBinding.coverFace.getLayoutParams().height;
            String url = mRoomList.get(position).getFaceimg();
            if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
                ImageLoaderHelper.getInstance().showFixImage("", tempBinding.coverFace, width, height,R.mipmap.square_header_avatar_placeholder_small);
            }else {
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(url),tempBinding.coverFace,width,height,R.mipmap.icon_placeholder_face);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mRoomList == null ? 0 : mRoomList.size();
    }

    /**
     * Decides the layout mode for every row.
     */
    private boolean isMultiColumn() {
        return mColumn > 1;
    }
}

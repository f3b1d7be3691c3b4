/*
 * Adapter for followed live rooms, built on the base live adapter, that picks a row layout from
 * the view type and whether the list is opened from the zone fragment. getItemViewType returns 2
 * for every position, which selects the care-row layout; the foreign hot-room layout with a square
 * screen-width cover applies only to other view types outside the zone fragment. onBindViewHolder
 * first runs the base binding, then sets up the row by its binding class: care rows get a
 * never-live label, a divider and an animated live icon, and foreign rows get their cover image
 * loaded at the cover's size.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemCareLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewForeignBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class CareLiveAdapter extends BaseLiveAdapter{

    private boolean isFromZoneFragment;

    public CareLiveAdapter(List<RoomEntity> mRoomList, CommonPresenter presenter , boolean isFromZoneFragment) {
        super(presenter , mRoomList);
        this.isFromZoneFragment = isFromZoneFragment;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The cover is made square at the screen width; the height set on the next line is set
        // again on the same params object below.
        if (viewType == 1 && !isFromZoneFragment) {
            ((ItemHotLiveRecyclerviewForeignBinding) holder.binding).coverFace.getLayoutParams().height = ScreenUtils.getScreenWidth(parent.getContext());

            int screenWidth = ScreenUtils.getScreenWidth(YzApplication.context);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ItemHotLiveRecyclerviewForeignBinding) holder.binding).coverFace.getLayoutParams();

            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;

        }

        return holder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Truth table: view type 2 always gives the care layout; any other type gives the foreign
        // layout unless opened from the zone fragment.
        return 2 != viewType && !isFromZoneFragment  ? R.layout.item_hot_live_recyclerview_foreign : R.layout.item_care_live_recyclerview;

    }

    @Override
    public int getItemViewType(int position) {

        return 2;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RoomEntity roomEntity = mRoomList.get(position);

        if(holder.binding instanceof ItemCareLiveRecyclerviewBinding) {
            ItemCareLiveRecyclerviewBinding tempBinding = (ItemCareLiveRecyclerviewBinding)holder.binding;
            // A last-live time of 0 is read as the anchor never having gone live, which shows the
            // never-live text and the live layout.
            if (0 == roomEntity.getLastLiveTime()) {
                //主播没有开播过
                tempBinding.lastTimeDesc.setText(R.string.have_not_live);
                tempBinding.liveLayout.setVisibility(View.VISIBLE);
                tempBinding.ivLiveStatus.setImageResource(R.drawable.anim_live_status);
            }


            // Position 0 never gets a divider; later rows show it only when their online state is
            // 1.
            if (position >= 1 && roomEntity.getOnlineState() == 1) {
                tempBinding.headerDivider.getRoot().setVisibility(View.VISIBLE);
            }else {
                tempBinding.headerDivider.getRoot().setVisibility(View.GONE);
            }
            if (roomEntity.getHaveMC() == 1) {

                tempBinding.ivLiveStatus.setVisibility(View.VISIBLE);
                tempBinding.ivLiveStatus.setImageResource(R.drawable.anim_live_status);
                // The status drawable is cast to AnimationDrawable and started, since a frame
                // animation does not run until started.
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) tempBinding.ivLiveStatus.getDrawable();
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }

            }else {
                tempBinding.ivLiveStatus.setVisibility(View.GONE);

            }

        }else if(holder.binding instanceof ItemHotLiveRecyclerviewForeignBinding){
            ItemHotLiveRecyclerviewForeignBinding tempBinding = (ItemHotLiveRecyclerviewForeignBinding)holder.binding;
            // The cover's size comes from its layout params, e.g. 1080 by 1080 when
            // onCreateViewHolder made it square, so the image is loaded at exactly that size.
            int width =tempBinding.coverFace.getLayoutParams().width;
            int height = tempBinding.coverFace.getLayoutParams().height;

            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(roomEntity.getFaceimg()) , tempBinding.coverFace ,width ,height, R.mipmap.icon_placeholder_face);
        }

    }

    @Override
    public int getItemCount() {
        // A null room list reports no rows.
        return mRoomList == null ? 0 : mRoomList.size();
    }

}

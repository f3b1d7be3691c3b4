/*
 * Binds comment records to list rows. Each row shows the commenter's face image, nickname, call
 * time, comment time and star level. getItemViewType returns one layout resource id for every
 * position, so all rows share a single view type. onCreateView hands creation to the base class
 * unchanged.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveCommentRecordBean;
import com.ixnetor.community.util.UiTool;

public class ZoneAnchorCreditAdapter extends BaseRecyclerAdapter<RespSingleLiveCommentRecordBean.DataBean.CommentRecord> {
    
    public ZoneAnchorCreditAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespSingleLiveCommentRecordBean.DataBean.CommentRecord object, int position) {
        // These casts expect the item layout to hold these ids with exactly these widget types; a
        // different widget type fails with a ClassCastException when the row is bound.
        YzImageView yzivFace = (YzImageView) holder.get(R.id.yziv_face);
        YzTextView yztvNickname = (YzTextView) holder.get(R.id.yztv_nickname);
        YzTextView yztvVideoDuration = (YzTextView) holder.get(R.id.yztv_video_duration);
        CustomStarBar customStarBar = (CustomStarBar) holder.get(R.id.custom_star_bar);
        YzTextView yztvVideoDate = (YzTextView) holder.get(R.id.yztv_video_date);

        yztvNickname.setText(object.getNickname());
        yztvVideoDuration.setText(object.getCallTime());
        yztvVideoDate.setText(object.getCommentTime());
        customStarBar.setStarMark(object.getLevel());
        // The face path is resolved through UiTool.getSrcPic before it is loaded as a small image.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(object.getFaceimg()), yzivFace);
    }
    


    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {

        return  super.onCreateView(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A layout id used as the view type gives every row the same type and layout.
        return R.layout.view_zone_anchor_credit_item;
    }
}

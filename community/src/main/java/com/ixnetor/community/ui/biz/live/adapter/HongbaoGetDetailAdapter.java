/*
 * Shows a detail list as a header row followed by one row per claimed entry. getItemViewType marks
 * position 0 as type 0 (header) and every later position as type 1. onCreateViewHolder inflates a
 * layout for that type, and onBindViewHolder fills it from the shared mDetailList. Its info
 * summarises the sender and totals, and its list holds the entries. Row positions are offset by
 * one against list indexes because the header takes position 0.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.util.UiTool;

public class HongbaoGetDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The bind methods read info and list without null checks. They only run when getItemCount is
     * above zero, which needs a non-null, non-empty list.
     */
    private RespHongbaoDetailList                  mDetailList;
    private Context mContext;
    public HongbaoGetDetailAdapter(Context context , RespHongbaoDetailList detailList){
        mContext = context;
        mDetailList = detailList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                // With a null parent, the layout params on the layout's root are not applied to
                // the inflated view.
                view = View.inflate(mContext, R.layout.view_hongbao_detail_msg,null);
                break;
            case 1:
                view = View.inflate(mContext,R.layout.view_hongbao_detail_item,null);
                break;
            default:
                break;
        }

        // getItemViewType only returns 0 or 1, so the default branch is not reached here.
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {

            case 0:
                setMsgView(view);
                break;

            case 1:
                setItemView(view,position);
                break;

            default:
                break;
        }
    }

    private void setMsgView(View view) {
        //头部内容：发送者、领取结果（正常领取、被抢完、红包过期）、总数提示
        YzTextView ytv_hongbao_sender_name_msg = view.findViewById(R.id.ytv_hongbao_sender_name_msg);
        YzTextView ytv_hongbao_congratulation = view.findViewById(R.id.ytv_hongbao_congratulation);
        YzTextView ytv_diamond_count_hint = view.findViewById(R.id.ytv_diamond_count_hint);
        YzImageView yiv_hongbao_sender_avatar = view.findViewById(R.id.yiv_hongbao_sender_avatar);
        ytv_hongbao_sender_name_msg.setText(ResourceUtils.getString(R.string.nicknameroom_hongbao_from_who_text).replace("#nickname", mDetailList.info.title));
        // A zero getnum picks one of two messages. If fewer entries exist than num, the expired
        // text is shown. For example, num 10 with 7 entries shows the expired text, while 10
        // entries shows the all-taken text.
        if (mDetailList.info.getnum == 0){
            if (mDetailList.list.size()<mDetailList.info.num){//红包过期
                ytv_hongbao_congratulation.setText(R.string.hongbao_expire);
            } else {
                ytv_hongbao_congratulation.setText(R.string.room_hongbao_lost_by_all_have_been_get);
            }
        } else {//正常领取
            // For example, a getnum of 5 turns "#count" into "5" in the received-amount text.
            ytv_hongbao_congratulation.setText(ResourceUtils.getString(R.string.room_hongbao_get_diamond_text).replace("#count", String.valueOf(mDetailList.info.getnum)));
        }
        ytv_diamond_count_hint.setText(ResourceUtils.getString(R.string.room_hongbao_sum_detail).replace("#sum", String.valueOf(mDetailList.info.num)).replace("#diamond", String.valueOf(mDetailList.info.diamond)));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mDetailList.info.face),yiv_hongbao_sender_avatar,R.mipmap.default_place_holder_circle);
    }

    private void setItemView(View view, int position) {
        /**
         * 获取对应的数据，进行item显示
         *
         */
        //实际对应的条目减1.因为存在头部view
        RespHongbaoDetailList.ListBean bean = mDetailList.list.get(position -1);
        //头像，统一用小图显示
        YzImageView yiv_user_avatar = view.findViewById(R.id.yiv_user_avatar);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.face), yiv_user_avatar, R.mipmap.default_place_holder_circle);
        YzTextView ytv_user_nickname = view.findViewById(R.id.ytv_user_nickname);
        ytv_user_nickname.setText(bean.nickname);
        //钻石个数
        YzTextView ytv_diamond_get_count = view.findViewById(R.id.ytv_diamond_get_count);
        ytv_diamond_get_count.setText(ResourceUtils.getString(R.string.room_hongbao_count_text).replace("#count", String.valueOf(bean.num)));
        //幸运儿，
        YzTextView ytv_luckiest_hint = view.findViewById(R.id.ytv_luckiest_hint);

        // The hint is shown only on position 1, and only when the entry count equals num. For
        // example, num 5 with 5 entries shows it, but 3 entries hide it. The else branch resets
        // visibility because recycled views keep their old state.
        if (position == 1 && mDetailList.list.size() == mDetailList.info.num){//第一个条目，且红包已全部领完
            ytv_luckiest_hint.setVisibility(View.VISIBLE);
        } else {
            ytv_luckiest_hint.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // For example, 3 entries give 4 rows. A null or empty list gives 0 rows, so the header is
        // not shown by itself.
        return mDetailList!= null &&mDetailList.list!= null && !mDetailList.list.isEmpty() ? mDetailList.list.size() + 1 :0;
    }

    /**
     * 第一个view 是头部view ,特殊处理
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0?0:1;
    }

    /**
     * The holder keeps no view references, so each bind looks its views up again with
     * findViewById.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lists the users who received a room red packet; each row shows the received count followed by a
 * string resource, a nickname and an avatar. addGetterUser appends each batch to an internal list
 * that starts empty, so repeated calls accumulate rather than replace, and a null batch is
 * ignored. View lookups happen once in onCreateViewHolder and are kept on the holder, so binding
 * only sets values.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespRoomHongbaoDetail;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class RoomHongbaoGetterUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so getItemCount needs no null check.
     */
    private List<RespRoomHongbaoDetail.GetterUser> getterUsers = new ArrayList<>();

    public void addGetterUser(List<RespRoomHongbaoDetail.GetterUser> getterUsers) {
        if (getterUsers != null) {
            this.getterUsers.addAll(getterUsers);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_hongbao_detail, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        myViewHolder.chengzuan_count = view.findViewById(R.id.tv_chengzuan_count);
        myViewHolder.tv_name = view.findViewById(R.id.tv_name);
        myViewHolder.faceview = view.findViewById(R.id.faceview);
        myViewHolder.yz_imageview = view.findViewById(R.id.yz_imageview);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RespRoomHongbaoDetail.GetterUser getterUser = getterUsers.get(position);
        MyViewHolder myViewHolder = ((MyViewHolder) holder);
        // num is joined directly with the unit string; for example, 20 is followed immediately by
        // the text of R.string.yz_orange_diamond.
        myViewHolder.chengzuan_count.setText(getterUser.num + ResourceUtils.getString(R.string.yz_orange_diamond));
        myViewHolder.tv_name.setText(getterUser.nickname);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(getterUser.face), myViewHolder.yz_imageview);

    }

    @Override
    public int getItemCount() {
        return getterUsers.size();
    }


    /**
     * A plain field holder; its fields are filled by onCreateViewHolder, not by its constructor.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        YzImageView yz_imageview;
        RichBgWithIconView faceview;
        TextView tv_name;
        TextView chengzuan_count;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

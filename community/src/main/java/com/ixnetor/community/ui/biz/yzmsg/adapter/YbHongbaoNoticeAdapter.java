/*
 * Fills a RecyclerView list of notice rows, one custom item view per message, built in code rather
 * than inflated. onCreateView makes a full-width, wrap-height item view. onBindViewHolder fills
 * the time and, when both diamond and nickname exist, the diamond and room text plus the tips
 * click listener given earlier through setTipsOnClickListener. updateItem swaps an element of the
 * base adapter's data list in place.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.ui.widget.yazhaimsg.YbHongbaoNoticeItemView;

public class YbHongbaoNoticeAdapter extends BaseRecyclerAdapter<YbHongbaoNoticeMessage> {
    /**
     * Shared by every bound row; it stays null until setTipsOnClickListener is called, and binding
     * skips it while it is null.
     */
    private View.OnClickListener listener;
    public YbHongbaoNoticeAdapter(Context context) {
        super(context);
    }

    public void setTipsOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, YbHongbaoNoticeMessage item, int position) {
        // A row missing diamond or nickname shows only its time; the diamond and room text are
        // cleared so a recycled view does not keep what it showed before.
        if(StringUtils.isNotEmpty(item.diamond) && StringUtils.isNotEmpty(item.nickname)){
            YbHongbaoNoticeItemView itemView = (YbHongbaoNoticeItemView) holder.itemView;
            itemView.setYzMsgTime(DateUtils.formatDateTime(item.msgTime));
            // The amount is joined to a localized suffix with no separator, so diamond "20" gives
            // "20" followed directly by the suffix text.
            itemView.setDiamondNum(item.diamond+ ResourceUtils.getString(R.string.yz_orange_diamond));
            itemView.setRoomName(item.nickname + ResourceUtils.getString(R.string.zhaixin_hongbao_list_live_room));
            if(null != listener){
                itemView.setTipsOnClickListener(listener);
            }
        } else {
            YbHongbaoNoticeItemView itemView = (YbHongbaoNoticeItemView) holder.itemView;
            itemView.setYzMsgTime(DateUtils.formatDateTime(item.msgTime));
            itemView.setDiamondNum("");
            itemView.setRoomName("");
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        View view = new YbHongbaoNoticeItemView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Removing then adding at the same index keeps the list size and order unchanged. An index
     * outside the list throws IndexOutOfBoundsException from the list, and no notify call is made
     * here, so the caller must refresh the row.
     */
    public void updateItem(int index, YbHongbaoNoticeMessage message) {
        mData.remove(index);
        mData.add(index,message);
    }
}

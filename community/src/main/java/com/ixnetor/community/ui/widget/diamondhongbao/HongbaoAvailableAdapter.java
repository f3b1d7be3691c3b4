/*
 * Feeds a RecyclerView with one DiamondHongbaoListItemView per entry of the red packet list, and
 * gives each row the shared callback at bind time. The presenter's current room id lets a
 * cross-room packet that is in this room be shown and handled as an ordinary one.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

public class HongbaoAvailableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  private RespHongbaoList mHongbaoList;
  private ToGetHongbaoCallback mCallback;
  private BaseLiveContract.BaseLivePresent mPresent;

  /**
   * 构造方法
   */
  public HongbaoAvailableAdapter(Context context, ToGetHongbaoCallback callback,
      RespHongbaoList hongbaoList, BaseLiveContract.BaseLivePresent present) {
    this.mContext = context;
    this.mCallback = callback;
    this.mHongbaoList = hongbaoList;
    this.mPresent = present;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    DiamondHongbaoListItemView view = new DiamondHongbaoListItemView(mContext);
    return new MyViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DiamondHongbaoListItemView itemView = (DiamondHongbaoListItemView) holder.itemView;
    // The callback is set on every bind because rows are recycled.
    itemView.setCallBack(mCallback);
    RespHongbaoList.ListBean bean = mHongbaoList.list.get(position);
    // 2表示可以从其他房间抢，若就在当前房间则按普通红包处理
    if (bean.rtype == 2 && mPresent.getRoomId() == bean.room) {
      bean.rtype = 1;
    }
    itemView.setItemBean(bean);
  }

  @Override public int getItemCount() {
    // A null response, a null list or an empty list all give zero rows.
    return (null == mHongbaoList || null == mHongbaoList.list || mHongbaoList.list.isEmpty())
        ? 0 : mHongbaoList.list.size();
  }

  private static class MyViewHolder extends RecyclerView.ViewHolder {

    public MyViewHolder(View itemView) {
      super(itemView);
    }
  }
}

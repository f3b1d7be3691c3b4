/*
 * Row view for one red packet in the list. It inflates its layout, fills the count and button text
 * according to the packet's rtype, and reports any tap through ToGetHongbaoCallback. Rows with
 * rtype 1 offer a grab in the current room and call showGetHongbaoView. Rows with rtype 2 also
 * show the title and call showGoToOtherRoomDialog with the packet's room. setItemBean must run
 * before a tap, since onClick reads the stored bean.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespHongbaoList;

/**
 * recyclerview
 * item 表示为一个红包，有两种状态，1,普通的可领取 2,全局的可领取
 * 2 表示可以从其他房间抢，需要跳转
 * 点击领取时通知外界（DiamondHongbaoDialog）。
 */

public class DiamondHongbaoListItemView extends FrameLayout implements View.OnClickListener {

  /**
   * This token is replaced with the diamond count in the count strings.
   */
  private static final String REPLACE_DIAMOND_TEXT = "#count";
  private static final String REPLACE_FROM_WHITCH_ROOMT = "#nickname";
  /**
   * These strings are read once when the class loads and are shared by every row.
   */
  private static final String DIAMOND_TEXT = ResourceUtils.getString(R.string.count_diamond);
  private static final String DIAMOND_TEXT_NORMAL = ResourceUtils.getString(R.string.count_diamond_hongbao_start);
  private static final String FROM_WHITCH_ROOM = ResourceUtils.getString(R.string.nickname_room);

  private TextView tv_diamond_count;
  private YzTextView ytv_from_which_room;
  private TextView tv_to_get_hongbao;

  private RespHongbaoList.ListBean mItemBean;
  private ToGetHongbaoCallback mCallback;

  public DiamondHongbaoListItemView(@NonNull Context context) {
    super(context);
    init();
  }

  public DiamondHongbaoListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_list_item, this);
    tv_diamond_count = findViewById(R.id.tv_diamond_count);
    ytv_from_which_room = findViewById(R.id.ytv_from_which_room);
    tv_to_get_hongbao = findViewById(R.id.tv_to_get_hongbao);
    this.setOnClickListener(this);
  }

  public void setCallBack(ToGetHongbaoCallback callBack) {
    this.mCallback = callBack;
  }

  private void setNormalType(int count) {
    ytv_from_which_room.setVisibility(GONE);
    // Every #count is replaced with the count in decimal, so a count of 50 puts 50 where the token
    // stood.
    tv_diamond_count.setText(DIAMOND_TEXT_NORMAL.replace(REPLACE_DIAMOND_TEXT, String.valueOf(count)));
    tv_to_get_hongbao.setText(R.string.room_hongbao_to_get_normal);
  }

  private void setGlobalType(int count, String nickname) {
    // A null title returns before any view is touched, so the row keeps whatever it showed before.
    if (null == nickname) return;
    ytv_from_which_room.setVisibility(VISIBLE);
    tv_diamond_count.setText(DIAMOND_TEXT.replace(REPLACE_DIAMOND_TEXT, String.valueOf(count)));
    tv_to_get_hongbao.setText(R.string.room_hongbao_to_get_global);
    ytv_from_which_room.setText(nickname);
  }

  public void setItemBean(RespHongbaoList.ListBean bean) {
    this.mItemBean = bean;
    // An rtype other than 1 or 2 leaves the row's texts as they were.
    switch (bean.rtype) {
      case 1:
        setNormalType(bean.diamond);
        break;
      case 2:
        setGlobalType(bean.diamond, bean.title);
        break;
    }
  }

  /**
   * Any tap on the row lands here; with no callback set, or an unknown rtype, nothing happens.
   */
  @Override public void onClick(View v) {
    switch (mItemBean.rtype) {
      case 1:
        if (null != mCallback) {
          mCallback.showGetHongbaoView(mItemBean);
        }
        break;
      case 2:
        if (null != mCallback) {
          mCallback.showGoToOtherRoomDialog(mItemBean.room);
        }
        break;
    }
  }
}

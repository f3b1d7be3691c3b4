/*
 * Renders one row of a guard ranking list (position, nickname with level and rich badge, score and
 * avatar) and opens that user's zone page on click. setData stores the entity that onClick later
 * reads, so a click before the first setData does nothing.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

public class ViewGuardItem extends BaseCommonItemView {

  private BaseView                    baseView;
  private YzTextView                  ytv_rank_top_num;
  private NickNameLevelView           ytv_rank_name;
  private RichBgWithIconView          rich_bg_with_icon;
  private YzTextView                  ytv_rank_score;
  private YzImageView                 yiv_rank_face;
  private GuardDataListEntity.DataEntity guardEntity;

  /**
   * Only this constructor sets baseView; views built from XML keep it null, and that null is what
   * goZonePage then receives.
   */
  public ViewGuardItem(Context context, BaseView baseView) {
    super(context);
    this.baseView = baseView;
  }

  public ViewGuardItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_zone_guard_item_layout;
  }

  @Override
  public void init() {
    ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
    ytv_rank_name = findViewById(R.id.ytv_rank_name);
    ytv_rank_score = findViewById(R.id.ytv_rank_score);
    yiv_rank_face = findViewById(R.id.yiv_rank_face);
    rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
    registerClick();
  }

  @Override
  public void setData(Object data, int i) {
    if (data == null) return;
    // The cast requires list data of type GuardDataListEntity.DataEntity; any other type throws
    // ClassCastException.
    guardEntity = (GuardDataListEntity.DataEntity) data;
    // The index is zero-based and the expression is evaluated left to right, so position 0 is
    // first added to 1 and then converted, giving "1".
    ytv_rank_top_num.setText(i + 1 + "");
    ytv_rank_name.initData(guardEntity.getNickname(), guardEntity.getLevel(),
        guardEntity.getPrivilege().richPower);
    ytv_rank_score.setText(guardEntity.getNum() + "");
    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(guardEntity.getFace()),
        yiv_rank_face,R.mipmap.default_place_holder_circle);
  }



  @Override
  public void onClick(View v) {
    if (guardEntity != null) {
      BusinessHelper.getInstance().goZonePage(baseView, guardEntity.getUid());
    }
  }

}

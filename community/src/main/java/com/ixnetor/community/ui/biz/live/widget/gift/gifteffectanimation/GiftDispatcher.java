/*
 * Gifts are offered with enqueue and pulled out with dispatch. After a successful dispatch,
 * intercept decides whether later dispatchers in a group are told via onIntercepted.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import com.ixnetor.community.entity.biz.UserGiftBean;

public interface GiftDispatcher {
  /**
   * 分发器入队
   */
  boolean enqueue(UserGiftBean userGiftBean);

  /**
   * 待分发队列是否为空
   */
  boolean isEmpty();

  /**
   * 分发器出队
   */
  boolean dispatch();

  /**
   * 分发成功后是否拦截其后的分发器
   */
  boolean intercept();

  void onIntercepted();

  void hide();

  void resume();

  void clear();
}

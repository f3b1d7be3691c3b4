/*
 * Message class for MSG_TYPE_HONG_BAO. It extends BaseSingleMessage directly, not the content
 * base, so it declares its own non-transient nickname and content. The TYPE_ codes (1 to 4) and
 * the STATE_ codes (0 to 3) are separate numeric sets.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleHongBaoMessage extends BaseSingleMessage{
  //没有用指令
  public static final int TYPE_COMMON = 1;
  //有指令
  public static final int TYPE_COMMAND = 2;
  //被别人抢了
  public static final int TYPE_GRABBED_BY_OTHER = 3;
  //被我抢了
  public static final int TYPE_GRABBED_BY_ME = 4;

  public static final int STATE_READY_FOR_GRAB = 0;

  public static final int STATE_GRABBED_BY_ME = 1;

  public static final int STATE_GRABBED_BY_OTHER = 2;

  public static final int STATE_EXPIRY = 3;

  public int type;

  public int state;

  public String b_id;

  public String nickname;
  public float diamond;
  public String command;

  public String content;
  public SingleHongBaoMessage(){
    super();
    msgType = MSG_TYPE_HONG_BAO;
  }

}

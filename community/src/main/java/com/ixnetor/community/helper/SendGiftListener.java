/*
 * Callback that receives the chosen gift, how many to send and the dialog helper the choice came
 * from.
 */
package com.ixnetor.community.helper;

import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;

/** 聊天内的礼物发送回调 */
public interface SendGiftListener {
	public void setGiftData(GiftBean giftBean,int sendGiftNum,ChatGiftRechargeDialogUtils giftDialogUtils);
}

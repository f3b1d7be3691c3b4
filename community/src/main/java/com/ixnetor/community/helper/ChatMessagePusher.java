/*
 * Turns incoming single-chat payloads into stored chat messages. The two receive methods parse a
 * JSON string into a received-message bean, build a message entity stamped with the current time
 * through SingleMessageBuildHelper, and add it to ChatMessageManager. Official-account messages
 * are stored together with a ChatInfo made from the sender's avatar and nickname. pushSingleMsg
 * stores a message that is already built.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 *         接收消息后，改变每个聊天消息记录
 */
public class ChatMessagePusher {

	private static String WEIXIN = "微信";
	private static String qq = "qq";
	private static String QQ = "QQ";

	/**
	 * 文字消息处理类
	 */
	public static void pushSingleTextMsg(String data, long isAgainConnection) {
		LogUtils.i("接收到聊填文字消息：" + data);
		// Every branch below reads the sender uid from the parsed bean's userinfo.
		ReceiveSingleTextMsg singleTxtMsg = JsonUtils.getBean(ReceiveSingleTextMsg.class, data);
		// Friend messages and official-account messages are each stored; a message that is both is
		// stored once, as an official-account message.
		if (singleTxtMsg.isFriend == 1) {
			// A message flagged as from a friend takes the sender's uid off the deleted-friend
			// list, even when the sender is an official account and the message is stored by the
			// branch below.
			DeletFriendListUtils.getInstance().removeDeletItem(singleTxtMsg.userinfo.uid);
			if (!YzBusinessUtils.isOfficialUid(singleTxtMsg.userinfo.uid)) {
				SingleTextMessage messageEntity = SingleMessageBuildHelper.buildTextMessage(singleTxtMsg, System.currentTimeMillis());
				ChatMessageManager.getInstance().addSingleChatMessage(messageEntity, true);
			}
		}
		// Only official accounts get a ChatInfo carrying avatar and nickname.
		if (YzBusinessUtils.isOfficialUid(singleTxtMsg.userinfo.uid)) {
			SingleTextMessage messageEntity = SingleMessageBuildHelper.buildTextMessage(singleTxtMsg, System.currentTimeMillis());
			// The ChatInfo reuses the send state of the entity just built, so the stored message
			// and its ChatInfo agree.
			ChatMessageManager.getInstance().addSingleChatMessage(messageEntity, true,
					new ChatInfo(messageEntity.sendState, singleTxtMsg.userinfo.face, singleTxtMsg.userinfo.nickname));
		}
	}

	/**
	 * 保存消息到消息列表
	 */
	public static void pushSingleMsg(BaseSingleMessage baseSingleMessage) {
		// A null message is ignored and nothing is stored.
		if (baseSingleMessage != null) {
			ChatMessageManager.getInstance().addSingleChatMessage(baseSingleMessage, true);
		}
	}

	/**
	 * 图片消息处理类
	 */
	public static void pushSinglePicMsg(String data, long isAgainConnection) {
		ReceiveSingleObjMsg receiveSinglePicMsg = JsonUtils.getBean(ReceiveSingleObjMsg.class, data);
		// Picture messages are stored only when the sender is an official account, and are dropped
		// otherwise.
		if (YzBusinessUtils.isOfficialUid(receiveSinglePicMsg.userinfo.uid)) {
			// Unlike text messages, the friend flag plays no part here; only the official-uid
			// check decides.
			SinglePictureMessage singlePictureMessage = SingleMessageBuildHelper.buildPictureMessage(receiveSinglePicMsg, System.currentTimeMillis());
			ChatMessageManager.getInstance().addSingleChatMessage(singlePictureMessage, true,
					new ChatInfo(singlePictureMessage.sendState, receiveSinglePicMsg.userinfo.face, receiveSinglePicMsg.userinfo.nickname));
		}
	}

}

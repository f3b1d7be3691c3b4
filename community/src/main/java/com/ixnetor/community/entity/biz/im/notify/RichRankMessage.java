/*
 * RankMessage subclass adding nothing; its bean constructor hands parsing to RankMessage.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 富豪排行
 */
public class RichRankMessage extends RankMessage {
	public RichRankMessage() {
	}

	public RichRankMessage(YzNotifyMessage.PushInfoEntity bean) {
		super(bean);
	}

}

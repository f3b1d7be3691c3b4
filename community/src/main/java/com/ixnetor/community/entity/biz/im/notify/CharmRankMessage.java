/*
 * RankMessage subclass adding nothing; its bean constructor hands parsing to RankMessage.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 魅力排行榜
 */
public class CharmRankMessage extends RankMessage {
	public CharmRankMessage() {
	}

	public CharmRankMessage(YzNotifyMessage.PushInfoEntity bean) {
		super(bean);
	}
}

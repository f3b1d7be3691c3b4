/*
 * Keeps one shared instance that stores and reads notify messages through its DAO. A successful
 * insert posts a NotifyEvent with code 1 on the EventBus. Reads return either a recent page or one
 * row by msgid, each rebuilt with fromYzNotifyBean.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.dao.yznotify.YzNotifyMessageDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzNotifyMessageManager {

	private static YzNotifyMessageManager instance;

	private YzNotifyMessageDAO mMessageDAO;

	private YzNotifyMessageManager() {
		mMessageDAO = new YzNotifyMessageDAO();
	}

	public static YzNotifyMessageManager getInstance() {
		if (instance == null)
			synchronized (YzNotifyMessageManager.class) {
				if (instance == null)
					instance = new YzNotifyMessageManager();
			}
		return instance;
	}

	/**
	 * Null input returns false without touching the database; the event is posted only when insert
	 * reports a positive count.
	 */
	public boolean addMessage(YzNotifyMessage msg) {
		boolean result = false;
		if (msg != null) {
			result = mMessageDAO.insert(msg.toYzNotifyBean()) > 0;
			if (result)
				EventBus.get().post(new NotifyEvent(1, msg));
		}
		return result;
	}

	public YzNotifyMessage getMessageByMsgid(String msgid) {
		Table.YzNotifyBean bean = mMessageDAO.queryByMsgid(msgid);
		return bean != null ? YzNotifyMessage.fromYzNotifyBean(bean) : null;
	}

	/**
	 * @param position
	 *            开始位置
	 * @param pageCount
	 *            页面大小
	 * @return 历史消息列表
	 */
	public List<YzNotifyMessage> getPagedMessages(int position, int pageCount) {
		List<Table.YzNotifyBean> beans = mMessageDAO.queryRecent(position, pageCount);
		return getFromDbBeans(beans);
	}

	/**
	 * Gives null for null or empty input. Each row goes through fromYzNotifyBean, and its json
	 * field is only logged here, after conversion.
	 */
	private List<YzNotifyMessage> getFromDbBeans(List<Table.YzNotifyBean> beans) {
		List<YzNotifyMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans)) {
			messages = new ArrayList<YzNotifyMessage>(beans.size());
			for (Table.YzNotifyBean bean : beans) {
				messages.add(YzNotifyMessage.fromYzNotifyBean(bean));
				LogUtils.i("寨信通知json" +bean.json);
			}
		}
		return messages;
	}
}

/*
 * Keeps one shared instance that stores and reads messages through its DAO. A successful insert
 * posts a NotifyEvent with code 0 on the EventBus, and reads return either a page filtered by
 * message type or a single row found by msgid.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.dao.yzgf.YzGfMessageDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzGfMessageManager {

	private static YzGfMessageManager instance;

	private YzGfMessageDAO mMessageDAO;

	private YzGfMessageManager() {
		mMessageDAO = new YzGfMessageDAO();
	}

	public static YzGfMessageManager getInstance() {
		if (instance == null)
			synchronized (YzGfMessageManager.class) {
				if (instance == null)
					instance = new YzGfMessageManager();
			}
		return instance;
	}

	/**
	 * Null input gives false with no write. The event is posted only when the insert reports at
	 * least one row, so listeners never hear of a failed insert.
	 */
	public boolean addMessage(YzGfMessage msg) {
		boolean result = false;
		if (msg != null) {
			result = mMessageDAO.insert(msg.toYzGfBean()) > 0;
			if (result)
				EventBus.get().post(new NotifyEvent(0, msg));
		}
		return result;
	}

	/**
	 * @param position
	 *            开始位置
	 * @param pageCount
	 *            页面大小
	 * @return 历史消息列表
	 */
	public List<YzGfMessage> getMessages(int position, int pageCount, int yzMsgType) {
		List<Table.YzGfBean> beans = mMessageDAO.queryRecent(position, pageCount, yzMsgType);
		return getFromDbBeans(beans);
	}

	/**
	 * Builds the message with fromYzGfBean rather than parsing the json, unlike the paged read; a
	 * missing row gives null.
	 */
	public YzGfMessage getMessageByMsgid(String msgid) {
		Table.YzGfBean bean = mMessageDAO.queryByMsgid(msgid);
		return bean != null ? YzGfMessage.fromYzGfBean(bean) : null;
	}

	/**
	 * Gives null for null or empty input, otherwise one entry per row, each parsed from that row's
	 * json whether or not the json is empty.
	 */
	private List<YzGfMessage> getFromDbBeans(List<Table.YzGfBean> beans) {
		List<YzGfMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans)) {
			messages = new ArrayList<YzGfMessage>(beans.size());
			for (Table.YzGfBean bean : beans) {
				LogUtils.i("JSON："+bean.json);
				YzGfMessage message = JsonUtils.getBean(YzGfMessage.class, bean.json);
				messages.add(message);
			}
		}
		return messages;
	}
}

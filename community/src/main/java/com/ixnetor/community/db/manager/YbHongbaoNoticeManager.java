/*
 * Keeps one shared instance that reads stored notice rows through its DAO, a page at a time or as
 * the whole new-user push set, and rebuilds each row's json into a message object. It also writes
 * message beans back onto rows by msgid.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.db.dao.ybhongbao.YbHongbaoNoticeDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YbHongbaoNoticeManager {

	private static YbHongbaoNoticeManager instance;

	private YbHongbaoNoticeDAO mHongbaoNoticeDAO;

	private YbHongbaoNoticeManager() {
		mHongbaoNoticeDAO = new YbHongbaoNoticeDAO();
	}

	/**
	 * Double-checked: the second null test inside the lock keeps two racing callers from both
	 * constructing a manager.
	 */
	public static YbHongbaoNoticeManager getInstance() {
		if (instance == null)
			synchronized (YbHongbaoNoticeManager.class) {
				if (instance == null)
					instance = new YbHongbaoNoticeManager();
			}
		return instance;
	}

	/**
	 * Pairs msgids and msgBeans by index. With 3 ids and 2 beans the size check fails and 0 is
	 * returned with no write. With 2 ids and 3 beans, two rows are updated and the third bean is
	 * ignored. Only the last update call's result is returned.
	 */
	public int updateNewUserHongbaoPush(List<String> msgids, List<YbHongbaoNoticeMessage> msgBeans) {
		int result = 0;
		if (CollectionsUtils.isNotEmpty(msgids) && CollectionsUtils.isNotEmpty(msgBeans)
				&& msgBeans.size() >= msgids.size()) {
			for (int i = 0; i < msgids.size(); i++) {
				result = mHongbaoNoticeDAO.update(msgids.get(i), msgBeans.get(i).toYzGfBean());
			}
		}
		return result;
	}

	/**
	 * @param position 开始位置
	 * @param pageCount 页面大小
	 * @return 历史消息列表
	 */
	public List<YbHongbaoNoticeMessage> getYbHongbaoNotices(int position,  int pageCount) {
		List<Table.YbHongbaoNoticeBean> beans = mHongbaoNoticeDAO.queryRecentNotice(position, pageCount);
		return getFromDbBeans(beans);
	}

	public List<YbHongbaoNoticeMessage> queryAllNewUserHongbaoPushMsg() {
		List<Table.YbHongbaoNoticeBean> beans = mHongbaoNoticeDAO.queryAllNewUserHongbaoPushMsg();
		return getFromDbBeans(beans);
	}

	/**
	 * Returns null, not an empty list, for null or empty input. Rows with empty json are skipped,
	 * so the result can be shorter than the input.
	 */
	private List<YbHongbaoNoticeMessage> getFromDbBeans(List<Table.YbHongbaoNoticeBean> beans) {
		List<YbHongbaoNoticeMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans)) {
			messages = new ArrayList<YbHongbaoNoticeMessage>(beans.size());
			for (Table.YbHongbaoNoticeBean bean : beans) {
				LogUtils.i("JSON："+bean.json);
				if(!StringUtils.isEmpty(bean.json)){
					YbHongbaoNoticeMessage hongbaoNoticeMessage=JsonUtils.getBean(YbHongbaoNoticeMessage.class,bean.json);
					messages.add(hongbaoNoticeMessage);
				}
			}
		}
		return messages;
	}
}

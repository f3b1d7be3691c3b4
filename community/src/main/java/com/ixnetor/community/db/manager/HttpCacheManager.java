/*
 * Stores JSON responses in a database table through HttpCacheDAO, keyed by request key and stamped
 * with the save time. saveCache overwrites an existing row or inserts a new one, and
 * getCacheByHttpKey reads it back.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.community.db.dao.HttpCacheDAO;
import com.ixnetor.community.entity.db.Table;

/**
 * Http 数据缓存
 */
public class HttpCacheManager {

	private static HttpCacheManager instance;
	private HttpCacheDAO dao = new HttpCacheDAO();

	private HttpCacheManager() {
	}

	public static HttpCacheManager getInstance() {
		if (instance == null) {
			synchronized (HttpCacheManager.class) {
				if (instance == null) {
					instance = new HttpCacheManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 保存一条Http缓存到数据
	 * 
	 * @param httpKey
	 *            http的key
	 * @param json
	 *            缓存的json数据
	 * @return
	 */
	public boolean saveCache(String httpKey, String json) {
		boolean flag;
		Table.HttpCacheBean oldhttpCache = getCacheByHttpKey(httpKey);
		// An existing key is overwritten with the new JSON and a fresh timestamp.
		if (oldhttpCache != null) {
			Table.HttpCacheBean item = new Table.HttpCacheBean(httpKey, System.currentTimeMillis(), json);
			flag = dao.updateItemByKey(item, httpKey);
		} else {
			// When the row count exceeds 5000, the whole table is wiped before the new row is
			// inserted.
			if (dao.getTableRawNumber(httpKey) > 5000) {
				// 清理缓存
				dao.delete();
			}
			flag = dao.insert(new Table.HttpCacheBean(httpKey, System.currentTimeMillis(), json)) > 0;
		}
		return flag;
	}

	/**
	 * 获取数据
	 * 
	 * @param httpKey
	 */
	public Table.HttpCacheBean getCacheByHttpKey(String httpKey) {
		return dao.queryByKey(httpKey);
	}
}

/*
 * Stores cached HTTP JSON responses in the http_cache_2 table, one bean per http_url_key with a
 * time and the JSON text, through the BaseSingleTableDAO helpers.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class HttpCacheDAO extends BaseSingleTableDAO<Table.HttpCacheBean> {

	public Table.HttpCacheBean queryByKey(String httpKey) {
		String whereClause = "http_url_key = ?";
		String[] whereArgs = new String[]{httpKey};
		// Returns the first row whose key equals httpKey, or null when there is none.
		return commonQuery(whereClause, whereArgs);
	}

	/**
	 * 统计表的项目数
	 *
	 * @return 项目数
	 */
	public int getTableRawNumber(String httpKey) {
		int num = 0;
		// Counts every row of the table by loading each one as a bean; a null list gives 0.
		List<Table.HttpCacheBean> itemList = commondQueryList(null, null);
		if (itemList != null) {
			num = itemList.size();
		}
		return num;
	}

	public boolean updateItemByKey(Table.HttpCacheBean bean, String httpKey) {
		String whereClause = "http_url_key=?";
		String[] whereArgs = new String[]{httpKey};
		int rowNumber = commonUpdate(bean, whereClause, whereArgs);
		// True only when at least one row with that key was changed; an unknown key leaves the
		// table as it was and returns false.
		return rowNumber > 0;

	}

	@Override
	protected Table.HttpCacheBean itemFromCursor(Cursor cursor) {
		Table.HttpCacheBean bean = null;
		String httpKey = getString(cursor, "http_url_key");
		Long time = getLong(cursor, "http_time");
		String jsonData = getString(cursor, "http_json_data");
		bean = new Table.HttpCacheBean(httpKey, time, jsonData);
		return bean;
	}

	@Override
	protected ContentValues getContentValues(Table.HttpCacheBean bean) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("http_url_key", bean.getHttpKey());
		contentValues.put("http_time", bean.getTime());
		contentValues.put("http_json_data", bean.getJsonData());
		return contentValues;
	}

	@Override
	protected String getTableName() {
		return "http_cache_2";
	}
}

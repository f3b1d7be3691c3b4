/*
 * Keeps one configuration row per friend in friend_config_table, keyed by uid and holding a draft
 * text. Lookups, updates and deletes all match on the uid column, and inserts and updates log the
 * bean before writing.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class FriendConfigDAO extends BaseSingleTableDAO<Table.FriendConfigBean> {

	/**
	 * 根据uid查询
	 */
	public Table.FriendConfigBean queryByUid(String uid) {
		String queryFriendByKey = null
		;
		String[] selectionArgs = null;
		queryFriendByKey = "uid=?";
		selectionArgs = new String[]{uid};
		Cursor c = query(getTableName(), queryFriendByKey, selectionArgs);
		Table.FriendConfigBean FriendConfigBean = null;
		try {
			// Only the first row with this uid is read; no row gives null.
			if (null != c && c.moveToFirst()) {
				FriendConfigBean = itemFromCursor(c);
			}
		} finally {
			if (null != c) {
				c.close();
			}
		}
		return FriendConfigBean;
	}

	/**
	 * 根据uid更新 draft
	 */
	public int update(Table.FriendConfigBean friendConfigBean) {
		LogUtils.i("updateFriendConfigDAO：" + friendConfigBean.toString());
		SQLiteDatabase db = getReadableDatabase();
		String whereClause = "uid=?";
		String[] whereArgs = {friendConfigBean.uid};
		// Returns how many rows with this uid changed. A result of 0 means no config row exists
		// yet for the uid, so the first write for a friend must go through insert.
		return db.update(getTableName(), getContentValues(friendConfigBean), whereClause, whereArgs);
	}

	/**
	 * 插入
	 */
	@Override
	public synchronized int insert(Table.FriendConfigBean friendConfigBean) {
		LogUtils.i("insertFriendConfigDAO：" + friendConfigBean.toString());
		return super.insert(friendConfigBean);
	}

	@Override
	protected ContentValues getContentValues(Table.FriendConfigBean friendConfigBean) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", friendConfigBean.uid);
		// A null draft is left out of the values, so an update keeps the stored draft instead of
		// clearing it, and an insert leaves that column unset.
		if (friendConfigBean.draft != null) {
			contentValues.put("friend_config_draft", friendConfigBean.draft);
		}
		return contentValues;
	}

	@Override
	protected Table.FriendConfigBean itemFromCursor(Cursor c) {
		Table.FriendConfigBean FriendConfigBean;
		FriendConfigBean = new Table.FriendConfigBean();
		FriendConfigBean.uid = getString(c, "uid");
		// A draft stored as SQL NULL comes back as null, while a null cursor would give "" through
		// BaseDAO.getString.
		FriendConfigBean.draft = getString(c, "friend_config_draft");
		return FriendConfigBean;
	}

	/**
	 * 根据uid删除配置
	 */
	public int deleteByUid(String uid) {
		String whereClause = "uid=?";
		String[] whereArgs = {uid};
		// Returns the number of config rows removed for this uid.
		return delete(whereClause, whereArgs);
	}

	@Override
	protected String getTableName() {
		return "friend_config_table";
	}


}

/*
 * Maps friend records to and from the friend_info table. Each FriendBean field is stored in a
 * column prefixed friend_, and rows are updated or deleted by matching friend_uid.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class FriendDAO extends BaseSingleTableDAO<Table.FriendBean> {

	public int update(String uid, Table.FriendBean friendBean) {
		String whereClause = "friend_uid=?";
		String[] whereArgs = new String[]{uid};
		// All ten columns are written, friend_uid included, so a bean whose uid differs from the
		// uid argument moves that row to the bean's uid.
		return update(getTableName(), getContentValues(friendBean), whereClause, whereArgs);
	}

	/**
	 * 根据uid删除好友
	 */
	public int deleteByUid(String uid) {
		String whereClause = "friend_uid=?";
		String[] whereArgs = {uid};
		// Returns the number of friend_info rows removed for that uid.
		return delete(whereClause, whereArgs);
	}

	@Override
	protected ContentValues getContentValues(Table.FriendBean friendBean) {
		ContentValues contentValues = new ContentValues();
		// Every field is put even when it is null, so a null string field clears the stored value
		// on update.
		contentValues.put("friend_uid", friendBean.uid);
		contentValues.put("friend_remark_name", friendBean.remarkName);
		contentValues.put("friend_nickname", friendBean.nickname);
		contentValues.put("friend_face", friendBean.face);
		contentValues.put("friend_sex", friendBean.sex);
		contentValues.put("friend_age", friendBean.age);
		contentValues.put("friend_level", friendBean.level);
		contentValues.put("friend_lev", friendBean.lev);
		contentValues.put("friend_constellation", friendBean.constellation);
		contentValues.put("friend_setid", friendBean.setId);

		return contentValues;
	}

	@Override
	protected Table.FriendBean itemFromCursor(Cursor c) {
		Table.FriendBean friendBean = new Table.FriendBean();
		friendBean.uid = getString(c, "friend_uid");
		friendBean.remarkName = getString(c, "friend_remark_name");
		friendBean.nickname = getString(c, "friend_nickname");
		friendBean.face = getString(c, "friend_face");
		// The four int columns are read back with getInt, and each read looks up its column by
		// name, so the order of reads need not match the table's column order.
		friendBean.sex = getInt(c, "friend_sex");
		friendBean.age = getInt(c, "friend_age");
		friendBean.level = getInt(c, "friend_level");
		friendBean.lev = getInt(c, "friend_lev");
		friendBean.constellation = getString(c, "friend_constellation");
		friendBean.setId = getString(c, "friend_setid");
		return friendBean;
	}

	@Override
	protected String getTableName() {
		return "friend_info";
	}
}

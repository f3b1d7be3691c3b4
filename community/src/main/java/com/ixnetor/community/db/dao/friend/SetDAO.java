/*
 * Maps friend sets, each an id and a name, to the friend_set table, and updates or looks them up
 * by set_id.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class SetDAO extends BaseSingleTableDAO<Table.SetBean> {


	public int update(String setId, Table.SetBean setBean) {
		String whereClause = "set_id=?";
		String[] whereArgs = new String[]{setId};
		// Both columns are written, so the set id itself changes when setBean.setId differs from
		// setId; returns the number of rows changed.
		return update(getTableName(), getContentValues(setBean), whereClause, whereArgs);
	}

	public Table.SetBean queryBySetId(String setId) {
		String queryStrByKey = "set_id=?";
		String[] selectionArgs = new String[]{setId};
		// Returns the first set with this id, or null if none exists.
		return commonQuery(queryStrByKey, selectionArgs);
	}

	@Override
	protected ContentValues getContentValues(Table.SetBean Set) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("set_id", Set.setId);
		contentValues.put("set_name", Set.setName);
		return contentValues;
	}

	@Override
	protected Table.SetBean itemFromCursor(Cursor c) {
		Table.SetBean Set = new Table.SetBean();
		Set.setId = getString(c, "set_id");
		Set.setName = getString(c, "set_name");
		return Set;
	}

	@Override
	protected String getTableName() {
		return "friend_set";
	}
}

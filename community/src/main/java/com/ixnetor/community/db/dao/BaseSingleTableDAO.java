/*
 * Builds typed access to one table on top of BaseDAO. A subclass supplies the table name and two
 * mappings: itemFromCursor reads a row into T, and getContentValues writes T into a row. The
 * shared methods run queries, inserts, updates and deletes against that table through those
 * mappings. Single-item reads take only the first row; list reads return an empty list when
 * nothing matches and null when no cursor was obtained. The query methods close their cursor
 * before returning.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtevo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSingleTableDAO<T> extends BaseDAO {

	protected T commonQuery(String whereClause, String[] whereArgs) {
		Cursor cursor = query(getTableName(), whereClause, whereArgs);
		T item = null;

		try {
			// Only the first matching row is mapped; later matches are ignored, and no match
			// leaves the result null.
			if (null != cursor && cursor.moveToFirst()) {
				item = itemFromCursor(cursor);
			}

		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return item;
	}

	protected List<T> commondQueryList(String whereClause, String[] whereArgs) {
		return commondQueryList(whereClause, whereArgs, null);
	}

	protected List<T> commondQueryList(String whereClause, String[] whereArgs, String orderBy) {
		return commondQueryList(whereClause, whereArgs, orderBy, null);
	}

	protected List<T> commondQueryList(String whereClause, String[] whereArgs, String orderBy, String limit) {
		Cursor cursor = query(getTableName(), whereClause, whereArgs, orderBy, limit);
		List<T> friends = null;

		try {
			// A null cursor, which BaseDAO gives when no database was available, returns null; an
			// empty result returns an empty list.
			if (null != cursor) {
				friends = new ArrayList<>();
				while (cursor.moveToNext()) {
					friends.add(itemFromCursor(cursor));
				}
			}

		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		return friends;
	}

	protected T commonRawQuery(String sql, String[] selectionArgs) {
		T item = null;
		Cursor cursor = null;
		try {
			cursor = rawQuery(sql, selectionArgs);

			if (null != cursor && cursor.moveToFirst()) {
				item = itemFromCursor(cursor);
			}
		} catch (Exception e) {
			LogUtils.e(e + " BaseSingleTableDAO");
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return item;
	}

	protected List<T> commonRawQueryList(String sql, String[] selectionArgs) {
		List<T> items = null;
		Cursor cursor = null;
		try {
			cursor = rawQuery(sql, selectionArgs);
			if (null != cursor) {
				items = new ArrayList<>();
				while (cursor.moveToNext()) {
					items.add(itemFromCursor(cursor));
				}
			}
		} catch (Exception e) {
			LogUtils.e(e + " BaseSingleTableDAO");
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return items;
	}

	/**
	 * common update
	 */
	protected int commonUpdate(T item, String whereClause, String[] whereArgs) {
		return update(getTableName(), getContentValues(item), whereClause, whereArgs);
	}

	/**
	 * Synchronized on this DAO instance; maps SQLite's result to a count, 0 when the row id came
	 * back as -1, for example on a constraint failure, and 1 otherwise.
	 */
	public synchronized int insert(T t) {
		long id = insert(getTableName(), getContentValues(t));
		if ((int) id == -1) {
			return 0;
		}
		return 1;
	}

	/**
	 * 批量插入，返回成功插入的条数
	 */
	public synchronized int insertItems(List<T> items) {
		int count = 0;
		SQLiteDatabase db = getWritableDatabase();
		// Every insert of the batch runs between beginTransaction and endTransaction; the work is
		// committed only if setTransactionSuccessful is reached after the whole loop.
		db.beginTransaction();
		try {
			for (T item : items) {
				int rowNumber = insert(item);
				// A failed insert is left out of the count but does not stop the batch: three
				// items with one insert returning 0 give 2.
				if (rowNumber > 0) {
					count++;
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtils.e(e + " BaseSingleTableDAO");
			// The finally block still ends the transaction, and without setTransactionSuccessful
			// it is rolled back; the caller gets 0 even if some rows had been counted.
			return 0;
		} finally {
			db.endTransaction();
		}
		return count;
	}

	public List<T> queryAll() {
		List<T> items = null;
		Cursor cursor = query(getTableName(), null, null);
		if (cursor != null) {
			items = new ArrayList<>();
			while (cursor.moveToNext()) {
				items.add(itemFromCursor(cursor));
			}
			cursor.close();
		}
		return items;
	}

	/**
	 * 按条件删除
	 */
	public int delete(String whereClause, String[] whererArgs) {
		return delete(getTableName(), whereClause, whererArgs);
	}


	/**
	 * 清空表
	 */
	public int delete() {
		return delete(getTableName(), null, null);
	}

	protected abstract T itemFromCursor(Cursor cursor);

	protected abstract ContentValues getContentValues(T t);

	protected abstract String getTableName();
}

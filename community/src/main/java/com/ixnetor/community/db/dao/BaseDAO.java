/*
 * Wraps Android SQLite calls so subclasses can read, write and map rows without repeating null
 * handling, using the database from the UserDatabaseOpenHelper singleton. Each write fetches the
 * writable database and each read fetches the readable one, on every call. When that database is
 * null, writes return 0 and reads return a null cursor instead of throwing. The shorter query
 * overloads fill in null for the missing order and limit, and all of them end in the six-argument
 * form. The cursor getters return defaults for a null cursor, and the putters skip a null column
 * or null ContentValues.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnetor.community.db.UserDatabaseOpenHelper;

public abstract class BaseDAO {
	public SQLiteDatabase getWritableDatabase() {
		return UserDatabaseOpenHelper.getInstance().getWritableDatabase();
	}

	public SQLiteDatabase getReadableDatabase() {
		return UserDatabaseOpenHelper.getInstance().getReadableDatabase();
	}

	public int update(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		return null == db ? 0 : db.update(tableName, contentValues, whereClause, whereArgs);
	}

	public Cursor query(String tableName, String whereClause, String[] whereArgs) {
		return query(tableName, whereClause, whereArgs, null);
	}

	public Cursor query(String tableName, String whereClause, String[] whereArgs, String orderBy) {
		return query(tableName, whereClause, whereArgs, orderBy, null);
	}

	public Cursor query(String tableName, String whereClause, String[] whereArgs, String orderBy, String limit) {
		return query(tableName, null, whereClause, whereArgs, orderBy, limit);
	}

	public Cursor query(String tableName, String[] columns, String whereClause, String[] whereArgs, String orderBy, String limit) {
		SQLiteDatabase db = getReadableDatabase();
		// Group-by and having are always null, and a null where clause matches every row, so
		// query(table, null, null) reads the whole table.
		return db == null ? null : db.query(tableName, null, whereClause, whereArgs, null, null, orderBy, limit);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		SQLiteDatabase db = getReadableDatabase();
		return null == db ? null : db.rawQuery(sql, selectionArgs);
	}

	public int delete(String tableName, String whereClause, String[] whererArgs) {
		SQLiteDatabase db = getWritableDatabase();
		return db == null ? 0 : db.delete(tableName, whereClause, whererArgs);
	}

	public int insert(String tableName, ContentValues values) {
		SQLiteDatabase db = getWritableDatabase();
		// SQLiteDatabase.insert returns the new row id as a long, or -1 when the insert fails; the
		// cast keeps -1 as -1, which BaseSingleTableDAO.insert checks for.
		return null == db ? 0 : (int) db.insert(tableName, null, values);
	}

	public int getInt(Cursor cursor, String string) {
		// The column is looked up by name, so it must be part of the cursor's result set; a null
		// cursor gives 0 here, "" in getString and 0 in getLong.
		return null != cursor ? cursor.getInt(cursor.getColumnIndex(string)) : 0;
	}

	public String getString(Cursor cursor, String name) {
		return null != cursor ? cursor.getString(cursor.getColumnIndex(name)) : "";
	}

	public long getLong(Cursor cursor, String name) {
		return null != cursor ? cursor.getLong(cursor.getColumnIndex(name)) : 0;
	}

	public void put(ContentValues cv, String column, int value) {
		if (column != null && cv != null) {
			cv.put(column, value);
		}
	}

	public void put(ContentValues cv, String column, long value) {
		if (column != null && cv != null) {
			cv.put(column, value);
		}
	}

	public void put(ContentValues cv, String column, String value) {
		if (column != null && cv != null) {
			cv.put(column, value);
		}
	}

	public void close(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}

/*
 * Keeps one SQLite database per signed-in user: a lazily built singleton helper whose file is
 * named after the current uid, or test.db when there is none, at schema version 23. It caches one
 * writable and one readable SQLiteDatabase until closeAllDbConnection closes them and drops the
 * singleton, so the next getInstance opens the file for whoever is then signed in. onCreate builds
 * the fixed tables, while onUpgrade migrates older versions and then reruns the same CREATE TABLE
 * IF NOT EXISTS statements. Per-contact message tables are created, dropped and listed by a shared
 * name prefix.
 */
package com.ixnetor.community.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.YzApplication;

import java.util.ArrayList;
import java.util.List;

public class UserDatabaseOpenHelper extends SQLiteOpenHelper {
	/**
	 * Null until first use and again after closeAllDbConnection.
	 */
	private static UserDatabaseOpenHelper instance;
	/**
	 * Cached so repeated calls reuse one connection instead of reopening it.
	 */
	private SQLiteDatabase writableDatabase;
	private SQLiteDatabase readableDatabase;

	public UserDatabaseOpenHelper(String name) {
		// The version 23 drives onUpgrade: raising it needs a matching case in updateTable
		// whenever existing columns change.
		super(YzApplication.context, name, null, 23);
	}

	public static UserDatabaseOpenHelper getInstance() {
		// The file name is fixed when the instance is built; a later uid change has no effect
		// until closeAllDbConnection clears the instance.
		if (instance == null) {
			synchronized (UserDatabaseOpenHelper.class) {
				if (instance == null) {
					String name = "test.db";
					if (StringUtils.isNotEmpty(AccountInfoUtils.getCurrentUid())) {
						name = AccountInfoUtils.getCurrentUid() + ".db";
					}
					instance = new UserDatabaseOpenHelper(name);
					LogUtils.i("实例化数据库连接 -->> ");
				}
			}
		}
		return instance;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		try {
			LogUtils.i("获得数据库写入实例");
			// On failure nothing is cached and null is returned, so callers must handle null and
			// the next call tries again.
			if (writableDatabase == null) {
				LogUtils.i("重新获得数据库写入实例");
				writableDatabase = super.getWritableDatabase();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return writableDatabase;
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		try {
			LogUtils.i("获得数据库读取实例");
			// If opening fails, the exception is printed and the current cache is returned, which
			// is null on a first failure.
			if (readableDatabase == null) {
				readableDatabase = super.getReadableDatabase();
				LogUtils.i("重新获得数据库读取实例");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return readableDatabase;
	}

	/**
	 * 关闭所有连接
	 */
	public synchronized void closeAllDbConnection() {
		// The null check makes a second call a no-op; nulling instance forces the next getInstance
		// to build a new helper, possibly for a different uid file.
		if (instance != null) {
			if (writableDatabase != null) {
				writableDatabase.close();
				writableDatabase = null;
			}
			if (readableDatabase != null) {
				readableDatabase.close();
				readableDatabase = null;
			}
			instance.close();
			instance = null;
			LogUtils.i("关闭数据库 -->> ");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Called only when the database file is new, so every fixed table is built here.
		createTable(db);
	}

	private void createTable(SQLiteDatabase db) {
		LogUtils.i("数据库创建表");
		String httpCache = "CREATE TABLE IF NOT EXISTS http_cache_2 "
				+ "(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "http_url_key VARCHAR,"
				+ "http_json_data VARCHAR," + "http_time LONG" + ")";
		db.execSQL(httpCache);

		String friendInfo = "CREATE TABLE IF NOT EXISTS friend_info" + " (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "friend_uid VARCHAR UNIQUE NOT NULL," + "friend_remark_name VARCHAR," + "friend_face VARCHAR,"
				+ "friend_nickname VARCHAR," + "friend_sex INTEGER," + "friend_age INTEGER,"
				+ "friend_level INTEGER," + "friend_lev INTEGER," + "friend_constellation VARCHAR,"
				+ "friend_setid VARCHAR" + ")";
		db.execSQL(friendInfo);

		String friendConfigTable = "CREATE TABLE IF NOT EXISTS friend_config_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,uid VARCHAR UNIQUE NOT NULL,"
				+ "friend_config_draft VARCHAR)";
		db.execSQL(friendConfigTable);

		String friendSet = "CREATE TABLE IF NOT EXISTS friend_set (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "set_id VARCHAR," + "set_name VARCHAR" + ")";
		db.execSQL(friendSet);
		String friendApplication = "CREATE TABLE IF NOT EXISTS " + "friend_application" + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid VARCHAR," + "face VARCHAR," + "nickname VARCHAR,"
				+ "sex INTEGER," + "age INTEGER," + "lev INTEGER," + "constellation VARCHAR,"
				+ "is_deadline INTEGER," + "access_state INTEGER," + "read_state INTEGER," + "type INTEGER,"
				+ "apply_way INTEGER," + "reason VARCHAR," + "set_id INTEGER," + "time INTEGER" + ")";
		db.execSQL(friendApplication);

		String recentTable = "CREATE TABLE IF NOT EXISTS recent_table (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "recent_chatType INTEGER," + "recent_uid VARCHAR," + "recent_time INTEGER,"
				+ "recent_content VARCHAR," + "recent_json VARCHAR," + "recent_unread_count INTEGER" + ")";
		db.execSQL(recentTable);

		// The default of 14 matches the column that updateToVersion22 adds, so new and upgraded
		// databases end up with the same schema.
		String fireflyMsgTable = "CREATE TABLE IF NOT EXISTS yz_gf_msg_table (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yz_msg_type INTEGER DEFAULT 14,"
				+ "yz_msg_id VARCHAR," + "yz_msg_json VARCHAR," + "yz_msg_time INTEGER" + ")";
		db.execSQL(fireflyMsgTable);

		String fireflyNotifyTable = "CREATE TABLE IF NOT EXISTS yz_notify_table (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yz_notify_msgid VARCHAR," + "yz_notify_json VARCHAR," + "yz_notify_time INTEGER" + ")";
		db.execSQL(fireflyNotifyTable);

		String YBhongbaoNoticeTable = "CREATE TABLE IF NOT EXISTS yb_hongbao_notice_table (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yb_hongbao_msgid VARCHAR," + "hongbao_key VARCHAR," + "yb_hongbao_json VARCHAR," + "yb_hongbao_time INTEGER" + ")";
		db.execSQL(YBhongbaoNoticeTable);
	}

	/**
	 * 创建单聊记录表
	 * 
	 * @param uid
	 *            对方的Uid
	 */
	public void createSingleMessageTable(String uid) {
		SQLiteDatabase db = getWritableDatabase();
		// The table name is the yz_single_message_table_ prefix followed by the uid, which
		// getAllSingleMessageTableFids undoes by stripping that prefix.
		String singleMessageTable = StringUtils.format("CREATE TABLE IF NOT EXISTS yz_single_message_table_{0} (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "from_uid VARCHAR," + "msgid VARCHAR," + "msg_time INTEGER," + "msg_type INTEGER," + "time_state INTEGER,"
				+ "read_status INTEGER," + "json VARCHAR" + ")", uid);
		db.execSQL(singleMessageTable);

	}

	/**
	 * 删除单聊记录表
	 * 
	 * @param fromid
	 *            对方的Uid
	 */
	public void deleteSingleMessageTable(String fromid) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			// IF EXISTS lets a missing table be dropped without error.
			db.execSQL(StringUtils.format("DROP TABLE IF EXISTS yz_single_message_table_{0}", fromid));
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 修改表 </br>
	 * 如果版本号再增加，如增加一张新的表，就不用给这段代码加case了， 直接在创建表的sql中加，直接创建表，不用修改字段，
	 * 因为如果表不存在会创建表的 了，升级就是针对老的用户更新就变成新的了，没有做出一些列的改变
	 * 
	 * @param db
	 * @param oldVersion
	 */
	private void updateTable(SQLiteDatabase db, int oldVersion) {
		// Cases fall through: oldVersion 7 or 8 runs both migrations, 22 runs only
		// updateToVersion23, and any other oldVersion skips migration and only gets the create
		// step in onUpgrade.
		switch (oldVersion) {
		case 7:
		case 8:
			updateToVersion22(db);
		case 22:
			updateToVersion23(db);
		}
	}

	/**
	 * 更新数据库从版本7到版本22
	 */
	private void updateToVersion22(SQLiteDatabase db) {
		// SQLite rejects this ALTER if the column already exists, so it may run only on databases
		// from before the column.
		String addRowSql = "ALTER TABLE yz_gf_msg_table ADD yz_msg_type INTEGER DEFAULT 14";
		db.execSQL(addRowSql);
		LogUtils.i("数据库升级" + addRowSql);
	}

	/**
	 * 更新数据库从版本低于22到版本23
	 * 版本23清空通知表、官方消息表以及对应类型的最近会话 */
	private void updateToVersion23(SQLiteDatabase db) {
		// Every row of the notice and official-message tables is removed, not only the rows of one
		// type.
		db.execSQL("DELETE FROM yz_notify_table");
		db.execSQL("DELETE FROM yz_gf_msg_table");
		db.execSQL("DELETE FROM recent_table WHERE recent_chatType = 14");
		db.execSQL("DELETE FROM recent_table WHERE recent_chatType = 20");
		LogUtils.i("数据库版本低于22清空Firefly通知数据库DELETE FROM yz_notify_table  清空Firefly官方消息数据库DELETE FROM yz_gf_msg_table");
	}

	/**
	 * 获取所有单聊消息表对应的对方Uid
	 * 
	 * @return List<String> 由单聊消息表名去掉前缀得到的Uid列表
	 */
	public synchronized List<String> getAllSingleMessageTableFids() {

		List<String> fids = new ArrayList<>();
		try {

			SQLiteDatabase db = getWritableDatabase();

			// In LIKE the underscore matches any single character and ASCII case is ignored, so
			// the Java check below narrows the result to names that contain the exact prefix.
			Cursor cursor = db.rawQuery("SELECT name from sqlite_master WHERE type='table' and name like 'yz_single_message_table%'", null);

			while (cursor.moveToNext()) {

				String tableName = cursor.getString(0);

				LogUtils.i("所有单聊消息记录表的表名：" + tableName);

				if (tableName.indexOf("yz_single_message_table_") != -1) {

					// replace removes every occurrence of the prefix; for example
					// yz_single_message_table_1001 yields 1001.
					String fid = tableName.replace("yz_single_message_table_", "");

					fids.add(fid);
				}
			}

		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return fids;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Migration runs first so the ALTER works on the old tables; createTable then adds any
		// tables the old version lacked.
		updateTable(db, oldVersion);
		createTable(db);

		LogUtils.i("数据库升级,newVersion：" + newVersion);

		LogUtils.i("数据库升级,oldVersion：" + oldVersion);
	}
}

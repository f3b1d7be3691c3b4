/*
 * Upgrades version 11 to 12 by removing duplicate rows from two tables on the gid and packageName
 * pair, then indexing that pair as unique.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * - 清除脏数据
 * * - 给表加唯一索引，以gid和packageName
 *
 */
public final class MetaDatabase_Migration_11_12 extends Migration {

    public MetaDatabase_Migration_11_12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // In each gid and packageName group only the row with the largest _id survives, so ids 3,
        // 7 and 9 sharing a pair leave just 9. This must run before the index, because CREATE
        // UNIQUE INDEX fails while duplicates exist.
        supportSQLiteDatabase.execSQL("DELETE FROM table_meta_app_info WHERE _id NOT IN (SELECT t.max_id FROM (SELECT max(_id) AS max_id FROM table_meta_app_info GROUP BY gid,packageName) AS t)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_meta_app_info_gid_packageName` ON `table_meta_app_info` (`gid`, `packageName`)");

        supportSQLiteDatabase.execSQL("DELETE FROM play_record_info WHERE _id NOT IN (SELECT t.max_id FROM (SELECT max(_id) AS max_id FROM play_record_info GROUP BY gid,packageName) AS t)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_record_info_gid_packageName` ON `play_record_info` (`gid`, `packageName`)");
    }
}

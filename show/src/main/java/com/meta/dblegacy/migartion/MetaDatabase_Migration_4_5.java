/*
 * Upgrades version 4 to 5 by creating the empty child table table_lock_event with key, event and
 * cd, which cascades on its parent key, and by rebuilding table_lock_info keyed on key alone, with
 * params added and event and cd removed.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * 添加params参数
 *
 */
public final class MetaDatabase_Migration_4_5 extends Migration {

    public MetaDatabase_Migration_4_5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_lock_event` (`key` TEXT NOT NULL, `event` TEXT NOT NULL, `cd` INTEGER NOT NULL, PRIMARY KEY(`key`, `event`), FOREIGN KEY(`key`) REFERENCES `table_lock_info`(`key`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_lock_info_MERGE_TABLE` (`key` TEXT NOT NULL, `isHit` INTEGER NOT NULL, `params` TEXT NOT NULL, `lastRequestTimestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The old table had one row per key and event pair, so INSERT OR REPLACE collapses them to
        // one row per key and keeps whichever row is inserted last; params gets a literal empty
        // string because the column is NOT NULL.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO `table_lock_info_MERGE_TABLE` (`key`,`isHit`,`lastRequestTimestamp`,`params`) SELECT `table_lock_info`.`key`,`table_lock_info`.`isHit`,`table_lock_info`.`lastRequestTimestamp`,'' FROM `table_lock_info`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_lock_info`");
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_lock_info_MERGE_TABLE` RENAME TO `table_lock_info`");
    }
}

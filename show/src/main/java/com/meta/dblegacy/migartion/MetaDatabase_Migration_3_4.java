/*
 * Upgrades version 3 to 4 by creating table_lock_info keyed on the key and event pair, so each key
 * may have one row per event and a repeated pair is rejected.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新建事件上报拦截控制表
 *
 */
public final class MetaDatabase_Migration_3_4 extends Migration {

    public MetaDatabase_Migration_3_4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_lock_info` (`key` TEXT NOT NULL, `event` TEXT NOT NULL, `isHit` INTEGER NOT NULL, `cd` INTEGER NOT NULL, `lastRequestTimestamp` INTEGER NOT NULL, PRIMARY KEY(`key`, `event`))");
    }
}

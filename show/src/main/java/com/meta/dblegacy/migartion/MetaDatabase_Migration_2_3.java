/*
 * Upgrades version 2 to 3 by creating analytics_chain_info, where map is the only nullable column
 * and each row holds a kind, a desc, a timestamp and an elapsed-realtime value.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 插一张分析事件记录表
 */
public final class MetaDatabase_Migration_2_3 extends Migration {

    public MetaDatabase_Migration_2_3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `analytics_chain_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kind` TEXT NOT NULL, `desc` TEXT NOT NULL, `map` TEXT, `timeStamp` INTEGER NOT NULL, `elapsedRealtime` INTEGER NOT NULL)");
    }
}

/*
 * Upgrades version 9 to 10 by adding a non-null integer column to analytics_chain_info, where
 * DEFAULT 0 fills the rows already present.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 给分析事件表加字段retrySend
 */
public final class MetaDatabase_Migration_9_10 extends Migration {

    public MetaDatabase_Migration_9_10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `analytics_chain_info` ADD `retrySend` INTEGER NOT NULL DEFAULT 0");
    }
}

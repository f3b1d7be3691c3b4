/*
 * Upgrades version 12 to 13 by adding a nullable text column to table_meta_app_info; rows already
 * present read it as NULL, so they need no backfill.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * 添加icon角标
 *
 */
public final class MetaDatabase_Migration_12_13 extends Migration {

    public MetaDatabase_Migration_12_13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `iconHeadTag` TEXT DEFAULT NULL");
    }
}

/*
 * Upgrades schema version 10 to 11 by adding a non-null integer column to table_meta_app_info;
 * DEFAULT 0 fills the rows already present so that the constraint holds for them.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 给表添加一个字段isStudyModel
 */
public final class MetaDatabase_Migration_10_11 extends Migration {

    public MetaDatabase_Migration_10_11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `isStudyModel` INTEGER NOT NULL DEFAULT 0");
    }
}

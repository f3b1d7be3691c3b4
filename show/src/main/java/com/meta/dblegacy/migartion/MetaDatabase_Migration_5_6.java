/*
 * Upgrades version 5 to 6 by adding two non-null integer columns to table_meta_app_info, both
 * starting at 0.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 添加字段：下载时间和existApk，existApk取isInstalled的值
 */
public final class MetaDatabase_Migration_5_6 extends Migration {

    public MetaDatabase_Migration_5_6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `downloadTime` INTEGER NOT NULL DEFAULT 0");
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `existApk` INTEGER NOT NULL DEFAULT 0");
        // This runs after both ALTERs so that existApk exists; a row with isInstalled 1 ends up
        // with existApk 1, while its downloadTime stays 0.
        supportSQLiteDatabase.execSQL("UPDATE `table_meta_app_info` SET `existApk` = `table_meta_app_info`.`isInstalled`");
    }
}

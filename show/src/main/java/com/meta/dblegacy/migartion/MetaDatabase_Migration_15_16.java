/*
 * Upgrades version 15 to 16 by creating plugin_ad_event_record_entity and adding a non-null
 * gameFlag integer to table_meta_app_info.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * *
 * 新建广告事件记录表，给表添加字段gameFlag
 */
public final class MetaDatabase_Migration_15_16 extends Migration {

    public MetaDatabase_Migration_15_16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        // Every column except the autoincrement _id is NOT NULL, so each insert must supply all
        // ten of them.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `plugin_ad_event_record_entity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `unitId` TEXT NOT NULL, `provider` TEXT NOT NULL, `adLibType` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `strategyType` TEXT NOT NULL, `price` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL)");

        // SQLite refuses to add a NOT NULL column without a non-null default, which is why DEFAULT
        // 0 is present.
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `gameFlag` INTEGER NOT NULL DEFAULT 0");
    }
}

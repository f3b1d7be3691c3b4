/*
 * Upgrades version 16 to 17 by replacing plugin_ad_event_record_entity with a newly created, empty
 * plugin_ad_event_record.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * 以相同结构新建plugin_ad_event_record表，并删除plugin_ad_event_record_entity表
 */
public final class MetaDatabase_Migration_16_17 extends Migration {

    public MetaDatabase_Migration_16_17() {
        super(16, 17);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        // No rows are copied from the old table before the drop, so any ad event records present
        // at version 16 are discarded.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `plugin_ad_event_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `unitId` TEXT NOT NULL, `provider` TEXT NOT NULL, `adLibType` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `strategyType` TEXT NOT NULL, `price` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `plugin_ad_event_record_entity`");
    }
}

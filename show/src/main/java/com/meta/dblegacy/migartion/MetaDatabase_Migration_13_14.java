/*
 * Upgrades version 13 to 14 by dropping the unique gid and packageName index on play_record_info,
 * after which that pair may repeat again.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * 删除游戏历史表的索引
 *
 */
public final class MetaDatabase_Migration_13_14 extends Migration {

    public MetaDatabase_Migration_13_14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP INDEX IF EXISTS index_play_record_info_gid_packageName");
    }
}

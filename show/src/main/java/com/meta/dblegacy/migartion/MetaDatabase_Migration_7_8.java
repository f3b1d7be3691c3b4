/*
 * Upgrades version 7 to 8 by adding a non-null eventId text column to analytics_chain_info, which
 * its declared empty default fills for rows already present.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MetaDatabase_Migration_7_8 extends Migration {

    public MetaDatabase_Migration_7_8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `analytics_chain_info` ADD `eventId` TEXT NOT NULL DEFAULT ''");
    }
}

/*
 * Upgrades version 6 to 7 by adding a nullable text column installEnvStatus to
 * table_meta_app_info; rows already present read it as NULL.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MetaDatabase_Migration_6_7 extends Migration {

    public MetaDatabase_Migration_6_7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `installEnvStatus` TEXT DEFAULT NULL");
    }
}

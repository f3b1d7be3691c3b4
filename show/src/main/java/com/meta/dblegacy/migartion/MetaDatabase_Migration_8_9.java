/*
 * Upgrades version 8 to 9 by adding a nullable text column na to table_meta_app_info; rows already
 * present get NULL.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MetaDatabase_Migration_8_9 extends Migration {

   public MetaDatabase_Migration_8_9() {
       super(8, 9);
   }

   @Override
   public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
       supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info` ADD `na` TEXT DEFAULT NULL");
   }
}

/*
 * Upgrades version 14 to 15 by creating screen_record_video_info with an autoincrement _id and
 * non-null game, name, path and duration columns; IF NOT EXISTS makes a second run harmless.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * * 新建录屏信息表
 *
 */
public final class MetaDatabase_Migration_14_15 extends Migration {

  public MetaDatabase_Migration_14_15() {
    super(14, 15);
  }

  @Override
  public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `screen_record_video_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `recordPath` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL)");
  }
}

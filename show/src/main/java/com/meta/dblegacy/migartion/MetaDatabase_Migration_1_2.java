/*
 * Upgrades version 1 to 2. It first creates play_record_info, then rebuilds table_meta_app_info by
 * copying it into a new table, dropping it and renaming the copy, which is the usual SQLite way to
 * change a table's definition, since ALTER TABLE cannot alter existing columns. The last four
 * statements must run in this order.
 */
package com.meta.dblegacy.migartion;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新建游戏时长记录表
 * 重建游戏信息表
 */
public final class MetaDatabase_Migration_1_2 extends Migration {

    public MetaDatabase_Migration_1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // gid, beginPlayTime and playTime are NOT NULL, while packageName may be NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `play_record_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `packageName` TEXT, `beginPlayTime` INTEGER NOT NULL, `playTime` INTEGER NOT NULL)");
        // The new definition is created under a temporary name so that the old table stays
        // readable for the copy.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_meta_app_info_MERGE_TABLE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `appName` TEXT, `displayName` TEXT, `packageName` TEXT, `apkUrl` TEXT, `cdnUrl` TEXT, `appVersionCode` INTEGER NOT NULL, `appVersionName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `iconUrl` TEXT, `briefIntro` TEXT, `description` TEXT, `imageUrls` TEXT, `videos` TEXT, `tags` TEXT, `updateTime` INTEGER NOT NULL, `appDownCount` INTEGER NOT NULL, `rating` TEXT, `commentCount` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `isMyPlayed` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `playCount` INTEGER NOT NULL)");
        // Columns are copied by name, including _id, so row ids are kept and AUTOINCREMENT
        // continues above them; an old row holding NULL in any column declared NOT NULL here makes
        // the insert fail.
        supportSQLiteDatabase.execSQL("INSERT INTO `table_meta_app_info_MERGE_TABLE` (`gid`,`appName`,`displayName`,`packageName`,`apkUrl`,`cdnUrl`,`appVersionCode`,`appVersionName`,`fileSize`,`iconUrl`,`briefIntro`,`description`,`imageUrls`,`videos`,`tags`,`updateTime`,`appDownCount`,`rating`,`commentCount`,`updateTimestamp`,`isMyPlayed`,`isInstalled`,`totalPlayTime`,`playCount`,`_id`) SELECT `table_meta_app_info`.`gid`,`table_meta_app_info`.`appName`,`table_meta_app_info`.`displayName`,`table_meta_app_info`.`packageName`,`table_meta_app_info`.`apkUrl`,`table_meta_app_info`.`cdnUrl`,`table_meta_app_info`.`appVersionCode`,`table_meta_app_info`.`appVersionName`,`table_meta_app_info`.`fileSize`,`table_meta_app_info`.`iconUrl`,`table_meta_app_info`.`briefIntro`,`table_meta_app_info`.`description`,`table_meta_app_info`.`imageUrls`,`table_meta_app_info`.`videos`,`table_meta_app_info`.`tags`,`table_meta_app_info`.`updateTime`,`table_meta_app_info`.`appDownCount`,`table_meta_app_info`.`rating`,`table_meta_app_info`.`commentCount`,`table_meta_app_info`.`updateTimestamp`,`table_meta_app_info`.`isMyPlayed`,`table_meta_app_info`.`isInstalled`,`table_meta_app_info`.`totalPlayTime`,`table_meta_app_info`.`playCount`,`table_meta_app_info`.`_id` FROM `table_meta_app_info`");
        // Dropping the old table before the rename frees the name table_meta_app_info for the
        // rebuilt copy.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_meta_app_info`");
        supportSQLiteDatabase.execSQL("ALTER TABLE `table_meta_app_info_MERGE_TABLE` RENAME TO `table_meta_app_info`");
    }
}

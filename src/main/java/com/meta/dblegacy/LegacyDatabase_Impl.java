/*
 * Implements the database by writing out the SQL and metadata that Room needs for the seven
 * tables. clearAllTables empties every table in one transaction, and a() builds the change tracker
 * over the same table names. b() wraps an anonymous delegate in a RoomOpenHelper and turns it into
 * the platform open helper, and the delegate creates, drops, validates and opens the schema while
 * forwarding each lifecycle step to the inherited callback list h. The table list is repeated in
 * clearAllTables, the tracker, the create step, the drop step and the validator, so a new entity
 * table has to be added in all five places. The create SQL and the validator must describe
 * identical columns or validation reports a mismatch when the file is opened.
 */
package com.meta.dblegacy;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.base.legacydb.dao.LegacyDao;
import app.base.legacydb.dao.LegacyDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LegacyDatabase_Impl extends LegacyDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked first check in getDao sees a fully built
     * object even when another thread created it.
     */
    public volatile LegacyDao dao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // builder, and this happens before any table is touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        boolean supportsDeferForeignKeys = true;
        try {
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (supportsDeferForeignKeys) {
                // With checks deferred until commit, the order of the deletes below does not
                // matter while rows of table_lock_event still point at rows of table_lock_info.
                // Both tables end up empty, so the check at commit passes.
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Rows are deleted rather than tables dropped, so the schema, the index and the
            // room_master_table identity row all stay in place.
            writableDatabase.execSQL("DELETE FROM `table_meta_app_info`");
            writableDatabase.execSQL("DELETE FROM `play_record_info`");
            writableDatabase.execSQL("DELETE FROM `analytics_chain_info`");
            writableDatabase.execSQL("DELETE FROM `table_lock_info`");
            writableDatabase.execSQL("DELETE FROM `table_lock_event`");
            writableDatabase.execSQL("DELETE FROM `screen_record_video_info`");
            writableDatabase.execSQL("DELETE FROM `plugin_ad_event_record`");
            // Without this call endTransaction rolls the work back, so either every delete is kept
            // or none is.
            super.setTransactionSuccessful();
        } finally {
            // This runs even when a delete throws, so the transaction is always closed before the
            // cleanup statements run.
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full write-ahead-log checkpoint so that the deletions reach the main
            // database file. The cursor is closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open. Otherwise it shrinks the file after the mass delete.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    // Creates the invalidation tracker for all tables of this database
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker a() {
        // There are no shadow tables and no views, so both maps stay empty and the tracker watches
        // exactly the seven table names passed after them.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "table_meta_app_info", "play_record_info", "analytics_chain_info", "table_lock_info", "table_lock_event", "screen_record_video_info", "plugin_ad_event_record");
    }

    // Creates the open helper that creates, opens and validates the schema
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper b(DatabaseConfiguration databaseConfiguration) {
        // 17 is the schema version the open helper works with, and it matches the @Database
        // annotation. The first string after the delegate must equal the identity hash inserted
        // into room_master_table in the create step, or a file created by this code fails Room's
        // identity check when it is reopened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(17) {
            // Creates all tables and stores the identity hash
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void a(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every CREATE uses IF NOT EXISTS so that running on a file that already has some
                // tables does not fail. The column names, types and NOT NULL flags here must match
                // what g() expects, column by column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_meta_app_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `appName` TEXT, `displayName` TEXT, `packageName` TEXT, `apkUrl` TEXT, `na` TEXT, `cdnUrl` TEXT, `appVersionCode` INTEGER NOT NULL, `appVersionName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `iconUrl` TEXT, `briefIntro` TEXT, `description` TEXT, `imageUrls` TEXT, `videos` TEXT, `tags` TEXT, `updateTime` INTEGER NOT NULL, `appDownCount` INTEGER NOT NULL, `rating` TEXT, `commentCount` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `isMyPlayed` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `downloadTime` INTEGER NOT NULL, `existApk` INTEGER NOT NULL, `installEnvStatus` TEXT, `isStudyModel` INTEGER NOT NULL, `iconHeadTag` TEXT, `gameFlag` INTEGER NOT NULL)");
                // The index is unique over the pair (gid, packageName), so a second row with the
                // same gid and packageName is rejected. Because SQLite treats NULLs as distinct in
                // unique indexes, rows whose packageName is NULL do not collide.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_meta_app_info_gid_packageName` ON `table_meta_app_info` (`gid`, `packageName`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `play_record_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `packageName` TEXT, `beginPlayTime` INTEGER NOT NULL, `playTime` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `analytics_chain_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kind` TEXT NOT NULL, `desc` TEXT NOT NULL, `map` TEXT, `timeStamp` INTEGER NOT NULL, `elapsedRealtime` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `retrySend` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_lock_info` (`key` TEXT NOT NULL, `isHit` INTEGER NOT NULL, `params` TEXT NOT NULL, `lastRequestTimestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                // The composite key (key, event) allows several events per key. Updating or
                // deleting a key in table_lock_info cascades to its events, but only while foreign
                // keys are switched on for the connection, as d() does.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_lock_event` (`key` TEXT NOT NULL, `event` TEXT NOT NULL, `cd` INTEGER NOT NULL, PRIMARY KEY(`key`, `event`), FOREIGN KEY(`key`) REFERENCES `table_lock_info`(`key`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `screen_record_video_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `recordPath` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `plugin_ad_event_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `unitId` TEXT NOT NULL, `provider` TEXT NOT NULL, `adLibType` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `strategyType` TEXT NOT NULL, `price` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL)");
                // Row 42 holds the identity hash that Room compares on later opens. INSERT OR
                // REPLACE lets a repeated create overwrite the row instead of failing on the
                // primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b13a2fa89e6975ee58b5b9e4094b4302')");
            }

            // Drops all tables and notifies the destructive migration callbacks
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void b(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF EXISTS lets the drop run on a file where some of the tables are missing. The
                // drop order does not matter here because no table is recreated until the create
                // step runs again.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_meta_app_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `play_record_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `analytics_chain_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_lock_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_lock_event`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `screen_record_video_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `plugin_ad_event_record`");
                // h is the inherited callback list and is null when no callbacks were registered,
                // so every notifying loop checks it before reading its size.
                List<RoomDatabase.Callback> list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // The size is taken once before the loop while each element is read
                        // through the field again, so the list is expected to keep its length
                        // while the callbacks run.
                        LegacyDatabase_Impl.this.h.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Notifies the create callbacks
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void c(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<RoomDatabase.Callback> list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in registration order and receive the same database handle
                        // that the tables were created on.
                        LegacyDatabase_Impl.this.h.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Keeps the opened database, enables foreign keys and notifies the open callbacks
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void d(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open database is stored in the inherited field a_4 before anything else, so
                // the field is already set when e() and the onOpen callbacks run.
                LegacyDatabase_Impl.this.a_4 = supportSQLiteDatabase;
                // SQLite starts every connection with foreign keys off, so this has to run on each
                // open for the CASCADE rules of table_lock_event to take effect.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // This inherited call comes after foreign keys are enabled and before any onOpen
                // callback, and that order is kept on every open.
                LegacyDatabase_Impl.this.e(supportSQLiteDatabase);
                List<RoomDatabase.Callback> list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LegacyDatabase_Impl.this.h.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Intentionally empty
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void e(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Drops the FTS sync triggers
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void f(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Validates each table against its expected schema
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacity of 32 equals the number of columns in the create statement. Each
                // entry gives the name, the declared type, the NOT NULL flag and the position in
                // the primary key, which is 0 for columns outside the key, followed by a null
                // default.
                HashMap<String, TableInfo.Column> appInfoColumns = new HashMap<>(32);
                // _id gets NOT NULL true and primary key position 1, which mirrors INTEGER PRIMARY
                // KEY AUTOINCREMENT NOT NULL. A nullable TEXT column such as appName gets false
                // and 0.
                appInfoColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                appInfoColumns.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                appInfoColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                appInfoColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                appInfoColumns.put("apkUrl", new TableInfo.Column("apkUrl", "TEXT", false, 0, null, 1));
                appInfoColumns.put("na", new TableInfo.Column("na", "TEXT", false, 0, null, 1));
                appInfoColumns.put("cdnUrl", new TableInfo.Column("cdnUrl", "TEXT", false, 0, null, 1));
                appInfoColumns.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, 1));
                // appVersionName is the only TEXT column in this table declared NOT NULL, so it is
                // the only TEXT entry here marked true.
                appInfoColumns.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", true, 0, null, 1));
                appInfoColumns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                appInfoColumns.put("briefIntro", new TableInfo.Column("briefIntro", "TEXT", false, 0, null, 1));
                appInfoColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                appInfoColumns.put("imageUrls", new TableInfo.Column("imageUrls", "TEXT", false, 0, null, 1));
                appInfoColumns.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
                appInfoColumns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                appInfoColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("appDownCount", new TableInfo.Column("appDownCount", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                appInfoColumns.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("isMyPlayed", new TableInfo.Column("isMyPlayed", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("isInstalled", new TableInfo.Column("isInstalled", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("existApk", new TableInfo.Column("existApk", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("installEnvStatus", new TableInfo.Column("installEnvStatus", "TEXT", false, 0, null, 1));
                appInfoColumns.put("isStudyModel", new TableInfo.Column("isStudyModel", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("iconHeadTag", new TableInfo.Column("iconHeadTag", "TEXT", false, 0, null, 1));
                appInfoColumns.put("gameFlag", new TableInfo.Column("gameFlag", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> appInfoForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> appInfoIndices = new HashSet<>(1);
                // The expected index has its name, the unique flag set to true and the columns in
                // the order gid then packageName. A non-unique index or a reversed column order
                // would not match.
                appInfoIndices.add(new TableInfo.Index("index_table_meta_app_info_gid_packageName", true, Arrays.asList("gid", "packageName")));
                TableInfo appInfoExpected = new TableInfo("table_meta_app_info", appInfoColumns, appInfoForeignKeys, appInfoIndices);
                // Reads the columns, foreign keys and indices that actually exist for the table in
                // the open file.
                TableInfo appInfoFound = TableInfo.read(supportSQLiteDatabase, "table_meta_app_info");
                // The comparison is structural. The first table that differs returns false with
                // both descriptions, and the tables after it are not checked.
                if (!appInfoExpected.equals(appInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_meta_app_info(com.meta.dblegacy.entity.MetaAppInfoEntity).\n Expected:\n" + appInfoExpected + "\n Found:\n" + appInfoFound);
                }
                // Of the five columns, only packageName is nullable, so it is the only entry
                // marked false. gid, beginPlayTime and playTime are NOT NULL.
                HashMap<String, TableInfo.Column> playRecordColumns = new HashMap<>(5);
                playRecordColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                playRecordColumns.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, 1));
                playRecordColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                playRecordColumns.put("beginPlayTime", new TableInfo.Column("beginPlayTime", "INTEGER", true, 0, null, 1));
                playRecordColumns.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> playRecordForeignKeys = new HashSet<>(0);
                // No foreign keys or indices are declared for play_record_info, so both sets stay
                // empty and an extra index found in the file would not match.
                HashSet<TableInfo.Index> playRecordIndices = new HashSet<>(0);
                TableInfo playRecordExpected = new TableInfo("play_record_info", playRecordColumns, playRecordForeignKeys, playRecordIndices);
                TableInfo playRecordFound = TableInfo.read(supportSQLiteDatabase, "play_record_info");
                if (!playRecordExpected.equals(playRecordFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "play_record_info(com.meta.dblegacy.entity.PlayRecordEntity).\n Expected:\n" + playRecordExpected + "\n Found:\n" + playRecordFound);
                }
                // map is the only nullable column in analytics_chain_info. The TEXT columns kind,
                // desc and eventId are all NOT NULL and so are marked true.
                HashMap<String, TableInfo.Column> analyticsChainColumns = new HashMap<>(8);
                analyticsChainColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                analyticsChainColumns.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
                analyticsChainColumns.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                analyticsChainColumns.put("map", new TableInfo.Column("map", "TEXT", false, 0, null, 1));
                analyticsChainColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                analyticsChainColumns.put("elapsedRealtime", new TableInfo.Column("elapsedRealtime", "INTEGER", true, 0, null, 1));
                analyticsChainColumns.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, 1));
                analyticsChainColumns.put("retrySend", new TableInfo.Column("retrySend", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> analyticsChainForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> analyticsChainIndices = new HashSet<>(0);
                TableInfo analyticsChainExpected = new TableInfo("analytics_chain_info", analyticsChainColumns, analyticsChainForeignKeys, analyticsChainIndices);
                TableInfo analyticsChainFound = TableInfo.read(supportSQLiteDatabase, "analytics_chain_info");
                if (!analyticsChainExpected.equals(analyticsChainFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "analytics_chain_info(com.meta.dblegacy.entity.AnalyticsChainEntity).\n Expected:\n" + analyticsChainExpected + "\n Found:\n" + analyticsChainFound);
                }
                HashMap<String, TableInfo.Column> lockInfoColumns = new HashMap<>(4);
                // key is a TEXT primary key rather than an auto-increment id. It takes primary key
                // position 1 and must be NOT NULL.
                lockInfoColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                lockInfoColumns.put("isHit", new TableInfo.Column("isHit", "INTEGER", true, 0, null, 1));
                lockInfoColumns.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                lockInfoColumns.put("lastRequestTimestamp", new TableInfo.Column("lastRequestTimestamp", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> lockInfoForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> lockInfoIndices = new HashSet<>(0);
                TableInfo lockInfoExpected = new TableInfo("table_lock_info", lockInfoColumns, lockInfoForeignKeys, lockInfoIndices);
                TableInfo lockInfoFound = TableInfo.read(supportSQLiteDatabase, "table_lock_info");
                if (!lockInfoExpected.equals(lockInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_lock_info(com.meta.dblegacy.entity.LockInfoEntity).\n Expected:\n" + lockInfoExpected + "\n Found:\n" + lockInfoFound);
                }
                HashMap<String, TableInfo.Column> lockEventColumns = new HashMap<>(3);
                // Positions 1 and 2 encode the order of the composite key (key, event). Swapping
                // them would no longer match PRIMARY KEY(`key`, `event`) in the create step.
                lockEventColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                lockEventColumns.put("event", new TableInfo.Column("event", "TEXT", true, 2, null, 1));
                lockEventColumns.put("cd", new TableInfo.Column("cd", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> lockEventForeignKeys = new HashSet<>(1);
                // The arguments are the referenced table, the delete action, the update action,
                // the local columns and the referenced columns, so CASCADE applies to both deletes
                // and updates of table_lock_info.key.
                lockEventForeignKeys.add(new TableInfo.ForeignKey("table_lock_info", "CASCADE", "CASCADE", Arrays.asList("key"), Arrays.asList("key")));
                HashSet<TableInfo.Index> lockEventIndices = new HashSet<>(0);
                TableInfo lockEventExpected = new TableInfo("table_lock_event", lockEventColumns, lockEventForeignKeys, lockEventIndices);
                TableInfo lockEventFound = TableInfo.read(supportSQLiteDatabase, "table_lock_event");
                if (!lockEventExpected.equals(lockEventFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_lock_event(com.meta.dblegacy.entity.LockEventEntity).\n Expected:\n" + lockEventExpected + "\n Found:\n" + lockEventFound);
                }
                // All six columns of screen_record_video_info are NOT NULL, so every entry passes
                // true, and only _id carries a primary key position.
                HashMap<String, TableInfo.Column> recordVideoColumns = new HashMap<>(6);
                recordVideoColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                recordVideoColumns.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1));
                recordVideoColumns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                recordVideoColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                recordVideoColumns.put("recordPath", new TableInfo.Column("recordPath", "TEXT", true, 0, null, 1));
                recordVideoColumns.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> recordVideoForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> recordVideoIndices = new HashSet<>(0);
                TableInfo recordVideoExpected = new TableInfo("screen_record_video_info", recordVideoColumns, recordVideoForeignKeys, recordVideoIndices);
                TableInfo recordVideoFound = TableInfo.read(supportSQLiteDatabase, "screen_record_video_info");
                if (!recordVideoExpected.equals(recordVideoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "screen_record_video_info(com.meta.dblegacy.entity.RecordVideoEntity).\n Expected:\n" + recordVideoExpected + "\n Found:\n" + recordVideoFound);
                }
                // All eleven columns are NOT NULL. The TEXT column id is separate from the
                // auto-increment _id, and only _id holds primary key position 1.
                HashMap<String, TableInfo.Column> adEventRecordColumns = new HashMap<>(11);
                adEventRecordColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                adEventRecordColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                adEventRecordColumns.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, null, 1));
                adEventRecordColumns.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                adEventRecordColumns.put("adLibType", new TableInfo.Column("adLibType", "INTEGER", true, 0, null, 1));
                adEventRecordColumns.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
                adEventRecordColumns.put("strategyType", new TableInfo.Column("strategyType", "TEXT", true, 0, null, 1));
                adEventRecordColumns.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                adEventRecordColumns.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, 1));
                adEventRecordColumns.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, 1));
                adEventRecordColumns.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> adEventRecordForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> adEventRecordIndices = new HashSet<>(0);
                TableInfo adEventRecordExpected = new TableInfo("plugin_ad_event_record", adEventRecordColumns, adEventRecordForeignKeys, adEventRecordIndices);
                TableInfo adEventRecordFound = TableInfo.read(supportSQLiteDatabase, "plugin_ad_event_record");
                if (!adEventRecordExpected.equals(adEventRecordFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "plugin_ad_event_record(com.meta.dblegacy.entity.AdEventRecordEntity).\n Expected:\n" + adEventRecordExpected + "\n Found:\n" + adEventRecordFound);
                }
                // This is reached only when all seven tables match, and a null message marks
                // success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b13a2fa89e6975ee58b5b9e4094b4302", "9911890145c2402b4a96221b3107f25e");
        // The configuration is built from the context and file name in the Room configuration,
        // with the RoomOpenHelper as callback, so the factory's helper passes its create, upgrade
        // and open events into the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    // Maps each DAO to the type converters it requires
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> c() {
        // LegacyDao is mapped to an empty list because it needs no converters of its own. The
        // converters for the whole database come from the annotation on the parent class.
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(LegacyDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.meta.dblegacy.LegacyDatabase
    public LegacyDao getDao() {
        LegacyDao legacyDao;
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (this.dao != null) {
            return this.dao;
        }
        // Locking on this database and checking again means concurrent first calls create only one
        // LegacyDaoImpl, so every caller gets the same instance.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new LegacyDaoImpl(this);
            }
            legacyDao = this.dao;
        }
        return legacyDao;
    }
}

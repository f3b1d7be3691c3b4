package com.meta.dblegacy.migartion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetaDatabaseMigrationTest {

    /** A version-1 database: the app info table with the columns the 1 to 2 migration copies. */
    private static SupportSQLiteDatabase openVersionOne() {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE `table_meta_app_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `appName` TEXT, `displayName` TEXT, `packageName` TEXT, `apkUrl` TEXT, `cdnUrl` TEXT, `appVersionCode` INTEGER NOT NULL, `appVersionName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `iconUrl` TEXT, `briefIntro` TEXT, `description` TEXT, `imageUrls` TEXT, `videos` TEXT, `tags` TEXT, `updateTime` INTEGER NOT NULL, `appDownCount` INTEGER NOT NULL, `rating` TEXT, `commentCount` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `isMyPlayed` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `playCount` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build())
                .getWritableDatabase();
    }

    private static void insertApp(SupportSQLiteDatabase db, long id, long gid, String packageName) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("gid", gid);
        values.put("appName", "Game " + gid);
        values.put("packageName", packageName);
        values.put("appVersionCode", 3);
        values.put("appVersionName", "1.2");
        values.put("fileSize", 1024);
        values.put("updateTime", 0);
        values.put("appDownCount", 10);
        values.put("commentCount", 0);
        values.put("updateTimestamp", 0);
        values.put("isMyPlayed", 1);
        values.put("isInstalled", 0);
        values.put("totalPlayTime", 60);
        values.put("playCount", 2);
        db.insert("table_meta_app_info", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Test
    public void upgradeFromVersionOneKeepsEveryAppRowWithItsId() throws Exception {
        SupportSQLiteDatabase db = openVersionOne();
        insertApp(db, 3, 1001, "com.game.a");
        insertApp(db, 7, 1002, "com.game.b");

        new MetaDatabase_Migration_1_2().migrate(db);

        Cursor cursor = db.query("SELECT `_id`, `gid`, `packageName` FROM `table_meta_app_info` ORDER BY `_id`");
        assertTrue(cursor.moveToNext());
        assertEquals(3, cursor.getLong(0));
        assertEquals(1001, cursor.getLong(1));
        assertEquals("com.game.a", cursor.getString(2));
        assertTrue(cursor.moveToNext());
        assertEquals(7, cursor.getLong(0));
        assertEquals(1002, cursor.getLong(1));
        assertEquals("com.game.b", cursor.getString(2));
        assertFalse(cursor.moveToNext());
        cursor.close();
        db.close();
    }
}

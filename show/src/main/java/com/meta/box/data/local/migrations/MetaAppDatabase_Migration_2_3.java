/*
 * Room migration from schema 2 to 3 that adds a nullable resType text column to meta_app.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_2_3 extends Migration {
    public MetaAppDatabase_Migration_2_3() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
        // The column is nullable with no default, so existing rows read NULL. SQLite refuses to
        // add a NOT NULL column that has no default.
        supportSQLiteDatabase.execSQL("ALTER TABLE `meta_app` ADD COLUMN resType TEXT");
    }
}

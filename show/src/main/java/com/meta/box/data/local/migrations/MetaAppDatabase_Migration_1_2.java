/*
 * Room migration from schema 1 to 2 that adds the meta_im_user table. It is keyed by a non-null
 * text uuid, has a required integer gender, and has nullable text profile fields.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_1_2 extends Migration {
    public MetaAppDatabase_Migration_1_2() {
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
        // IF NOT EXISTS stops this step from failing when the table is already present.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `meta_im_user` (`uuid` TEXT PRIMARY KEY NOT NULL, `avatar` TEXT, `gender` INTEGER NOT NULL, `metaNumber` TEXT, `nickname` TEXT, `remark` TEXT )");
    }
}

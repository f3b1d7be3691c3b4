/*
 * Opens the "yz_contact" database at version 1 and creates the contact table on first open. The
 * readable and writable handles are each stored after the first request, so later calls return the
 * same object.
 */
package com.allen.contact.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ContactDBOpenHelper extends SQLiteOpenHelper {

    private SQLiteDatabase readableDatabase;
    private SQLiteDatabase writableDatabase;

    public ContactDBOpenHelper(Context context) {
        super(context, "yz_contact", null, 1);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        if (readableDatabase == null) {
            readableDatabase = super.getReadableDatabase();
        }
        return readableDatabase;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (writableDatabase == null) {
            writableDatabase = super.getWritableDatabase();
        }
        return writableDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = "CREATE TABLE IF NOT EXISTS contact(contact_id INTEGER PRIMARY KEY, phone_number VARCHAR, display_name VARCHAR)";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * The version is 1, so nothing upgrades; raising it without adding code here leaves the table
     * as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}

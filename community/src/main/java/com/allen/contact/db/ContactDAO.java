/*
 * Stores and reads contact rows in one SQLite table through a single shared instance. Callers get
 * the instance, call init once with a Context, then use replaceContacts, queryAll or deleteAll,
 * each of which throws IllegalArgumentException before init. Contacts become column values on
 * write and are rebuilt from cursor columns on read, with contact_id as the key.
 */
package com.allen.contact.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.allen.contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDAO {

    private ContactDBOpenHelper openHelper;

    private boolean inited;

    private static ContactDAO instance;

    /**
     * Keeps the application context, not the given one; calling init again replaces the helper.
     */
    public void init(Context context) {
        inited = true;
        openHelper = new ContactDBOpenHelper(context.getApplicationContext());
    }

    /**
     * The lock is taken only while the instance is still null, and the second check stops two
     * threads that both saw null from each creating one.
     */
    public static ContactDAO getInstance() {
        if (instance == null) {
            synchronized (ContactDAO.class) {
                if (instance == null) {
                    instance = new ContactDAO();
                }
            }
        }
        return instance;
    }

    /**
     * Writes every contact in one transaction and returns how many rows were written.
     */
    public int replaceContacts(List<Contact> list) {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        int count = 0;
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            for (Contact contact: list) {
                // replace inserts, or overwrites the row with the same contact_id; it returns -1
                // on failure, so that row is not counted.
                long rs = writableDatabase.replace(getTableName(), null, getContentValues(contact));
                if (rs > 0) {
                    ++count;
                }
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception cause) {
            // the transaction is rolled back; the count so far is returned
        } finally {
            writableDatabase.endTransaction();
        }
        return count;
    }

    /**
     * Returns null if the query throws before the list exists, a shortened list if it throws
     * partway, and an empty list for an empty table.
     */
    public List<Contact> queryAll() {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        List<Contact> ret = null;
        Cursor cursor = null;
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        try {
            cursor = readableDatabase.query(getTableName(), null, null, null, null, null, null, null);
            if (cursor != null) {
                ret = new ArrayList<Contact>();
                while (cursor.moveToNext()) {
                    ret.add(getContact(cursor));
                }
            }
        } catch (Exception e) {
            Log.e("contact", e + "");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public int deleteAll() {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        return writableDatabase.delete(getTableName(), null, null);
    }

    private ContentValues getContentValues(Contact contact) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("contact_id", Long.valueOf(contact.contactsId));
        contentValues.put("phone_number", contact.phoneNumber);
        contentValues.put("display_name", contact.displayName);
        return contentValues;
    }

    /**
     * Positions 0, 1, 2 work because the query selects all columns and the table declares
     * contact_id, phone_number, display_name in that order.
     */
    private Contact getContact(Cursor cursor) {
        Contact contact = new Contact();
        contact.contactsId = cursor.getInt(0);
        contact.phoneNumber = cursor.getString(1);
        contact.displayName = cursor.getString(2);
        return contact;
    }

    private String getTableName() {
        return "contact";
    }
}

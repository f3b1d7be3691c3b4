package com.ixnetor.community.ui.biz.chat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media store ("media" authority), which Robolectric does not have: the images a test
 * puts on the device, newest first, filtered by the "column=?" / "column!=?" selections the
 * program's pickers use.
 */
public class MediaStoreRows extends ContentProvider {

    private static final List<ContentValues> IMAGES = new ArrayList<>();

    /** Registers the media store for this test with the image at the path in it. */
    public static void put(String path, String mimeType) {
        IMAGES.clear();
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, new java.io.File(path).getParentFile().getName());
        IMAGES.add(0, row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        for (ContentValues row : IMAGES) {
            if (selection != null) {
                boolean not = selection.contains("!=");
                String column = selection.split("!?=")[0].trim();
                if (args[0].equals(row.getAsString(column)) == not) {
                    continue;
                }
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

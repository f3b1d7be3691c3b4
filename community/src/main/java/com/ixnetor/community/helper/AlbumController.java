package com.ixnetor.community.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The phone's picture albums from the media store: the recent photos (the newest
 * {@link #RECENT_PHOTO_COUNT}), the photos of one album (by its folder name) and the album list,
 * led by the recent-photos album. Callers run it off the main thread.
 */
public class AlbumController {

    public static final int RECENT_PHOTO_COUNT = 100;

    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

    public static List<PhotoEntity> getRecentAlbumPhotos() {
        ArrayList<PhotoEntity> photos = new ArrayList<>();
        Cursor cursor = query(null, null);
        try {
            while (cursor != null && cursor.moveToNext() && photos.size() < RECENT_PHOTO_COUNT) {
                addIfExists(photos, cursor.getString(0));
            }
        } finally {
            close(cursor);
        }
        return photos;
    }

    public static List<PhotoEntity> getAssignedAlbumPhotos(String albumName) {
        ArrayList<PhotoEntity> photos = new ArrayList<>();
        Cursor cursor = query(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?", new String[]{albumName});
        try {
            while (cursor != null && cursor.moveToNext()) {
                addIfExists(photos, cursor.getString(0));
            }
        } finally {
            close(cursor);
        }
        return photos;
    }

    public static List<AlbumEntity> getAllAlbum() {
        List<AlbumEntity> albums = new ArrayList<>();
        albums.add(new AlbumEntity(ResourceUtils.getString(R.string.recent_album_photo)));
        Set<String> names = new LinkedHashSet<>();
        Cursor cursor = query(null, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                if (!TextUtils.isEmpty(name)) {
                    names.add(name);
                }
            }
        } finally {
            close(cursor);
        }
        for (String name : names) {
            albums.add(new AlbumEntity(name));
        }
        return albums;
    }

    private static Cursor query(String selection, String[] args) {
        try {
            ContentResolver resolver = BaseApplication.context.getContentResolver();
            return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, args,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        } catch (Exception e) {
            return null;
        }
    }

    private static void addIfExists(List<PhotoEntity> photos, String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            photos.add(new PhotoEntity(path));
        }
    }

    private static void close(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}

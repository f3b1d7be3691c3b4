package com.ixnetor.community.helper;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地相册: reads the device's pictures (type 1, GIFs only when isGif), videos (2) or audio (3)
 * off the main thread, newest first, and hands back the folders they are in, led by one folder
 * holding them all. The result is delivered on the main thread.
 */
public class LocalAlbumHelper {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public interface LocalAlbumLoadListener {
        void loadComplete(List<LocalAlbumFolderEntity> list);
    }

    private final int type;
    private final boolean isGif;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocalAlbumHelper(int type, boolean isGif, Activity activity) {
        this.type = type;
        this.isGif = isGif;
        this.activity = activity;
    }

    public void loadAllMedia(final LocalAlbumLoadListener listener) {
        new Thread(() -> {
            final List<LocalAlbumFolderEntity> folders = load();
            handler.post(() -> listener.loadComplete(folders));
        }, "local-album").start();
    }

    private List<LocalAlbumFolderEntity> load() {
        Uri uri;
        String[] projection;
        String selection = null;
        String[] selectionArgs = null;
        if (type == TYPE_VIDEO) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION};
        } else if (type == TYPE_AUDIO) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.DURATION};
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATE_ADDED};
            if (!isGif) {
                selection = MediaStore.MediaColumns.MIME_TYPE + "!=?";
                selectionArgs = new String[]{"image/gif"};
            }
        }
        int mimeType = type == TYPE_VIDEO ? TYPE_VIDEO : type == TYPE_AUDIO ? TYPE_AUDIO : TYPE_IMAGE;
        LocalAlbumFolderEntity all = new LocalAlbumFolderEntity();
        Map<String, LocalAlbumFolderEntity> folders = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, selection, selectionArgs,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                String pictureType = cursor.getString(1);
                long addTime = cursor.getLong(2);
                long duration = projection.length > 3 ? cursor.getLong(3) : 0;
                AlbumPhotoEntity photo = new AlbumPhotoEntity(path, mimeType, pictureType, duration, addTime);
                File parent = new File(path).getParentFile();
                String folderName = parent == null ? "" : parent.getName();
                LocalAlbumFolderEntity folder = folders.get(folderName);
                if (folder == null) {
                    folder = new LocalAlbumFolderEntity();
                    folder.setName(folderName);
                    folder.setFirstImagePath(path);
                    folders.put(folderName, folder);
                }
                folder.getImages().add(photo);
                if (all.getImages().isEmpty()) {
                    all.setFirstImagePath(path);
                }
                all.getImages().add(photo);
            }
        } catch (Exception e) {
            // no media permission or no media store: no pictures
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LocalAlbumFolderEntity> result = new ArrayList<>();
        if (!all.getImages().isEmpty()) {
            all.setName(activity.getString(type == TYPE_VIDEO ? R.string.album_all_videos
                    : type == TYPE_AUDIO ? R.string.album_all_audios : R.string.album_all_photos));
            result.add(all);
            result.addAll(folders.values());
        }
        return result;
    }
}

package com.ixnetor.community.ui.biz.zone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A video on the device, as the host has it: the file, its row in the media store's video table
 * (the only row), and what the device's codecs read from it (duration, size, a frame, playback).
 */
public class DeviceVideo extends ContentProvider {

    /** The device's SurfaceView: its holder has a surface (Robolectric's has none). */
    @Implements(SurfaceView.class)
    public static class Surfaces extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface();

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private static File video;
    private static long millis;

    /** Puts a video of this many milliseconds on the device and returns its file. */
    public static File put(String name, long duration) throws IOException {
        video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(("video " + name).getBytes());
        }
        millis = duration;
        codecs(video.getPath(), duration);
        Robolectric.setupContentProvider(DeviceVideo.class, MediaStore.AUTHORITY);
        return video;
    }

    /** What the device's encoder leaves at the path a recorder was given: a video of this many milliseconds. */
    public static void recorded(String path, long duration) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("recorded " + file.getName()).getBytes());
        }
        codecs(path, duration);
    }

    /** What the device's codecs read from the video at this path: duration, size, a frame, playback. */
    private static void codecs(String path, long duration) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF2060C0);
        ShadowMediaMetadataRetriever.addFrame(path, duration * 1000 / 2, frame);
        // The player plays it wherever the program keeps it (also a copy it downloaded).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA:
                        row[i] = video.getPath();
                        break;
                    case MediaStore.MediaColumns.MIME_TYPE:
                        row[i] = "video/mp4";
                        break;
                    case MediaStore.MediaColumns.DATE_ADDED:
                        row[i] = System.currentTimeMillis() / 1000;
                        break;
                    default:
                        row[i] = millis;
                }
            }
            cursor.addRow(row);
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

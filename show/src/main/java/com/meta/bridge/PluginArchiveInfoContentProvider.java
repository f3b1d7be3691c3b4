/*
 * Returns a cached PackageInfo to callers in other processes through ContentProvider.call, and
 * also parses archive files into PackageInfo. The query, insert, update, delete and getType entry
 * points do nothing and return null or zero. call can only answer after cachedPackageName and
 * cachedPackageInfo have both been set.
 */
package com.meta.bridge;

import timber.log.Timber;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;


import java.util.Objects;

import shared.app.util.Utils;

public final class PluginArchiveInfoContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        String taskId = Utils.getLogSuffix();
        Timber.d("call " + method + " " + arg + " " + taskId, new Object[0]);

        // Only the get-plugin-package-info method with a non-empty arg is handled here; any other
        // method, a null or empty arg, or a name that does not match the cache falls through to
        // the default ContentProvider.call.
        if (Objects.equals(method, "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO") && !(arg == null || arg.length() == 0)) {
            // The static field is read once into a local variable, so the null check and the
            // bundled value refer to the same object even if another thread replaces the field in
            // between.
            PackageInfo packageInfo = cachedPackageInfo;
            if (Objects.equals(cachedPackageName, arg) && packageInfo != null) {
                Timber.d("call " + Utils.getLogSuffix());
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_PLUGIN_PACKAGE_INFO", packageInfo);
                return bundle;
            }
        }
        return super.call(method, arg, extras);
    }

    public static String cachedPackageName = "";
    public static PackageInfo cachedPackageInfo = null;

    /**
     * Parses the archive file at path archivePath. It throws NullPointerException instead of returning
     * null when the file cannot be read as a package.
     */
    public static PackageInfo getArchiveInfo(final Context applicationContext, final String archivePath) {
        String logSuffix = Utils.getLogSuffix();
        Timber.d("getPkgArchiveInfoInternal " + logSuffix, new Object[0]);
        PackageInfo packageArchiveInfo = applicationContext.getPackageManager().getPackageArchiveInfo(archivePath, 141);
        if (packageArchiveInfo != null) {
            return packageArchiveInfo;
        }
        throw new NullPointerException("getPackageArchiveInfo null at " + archivePath);
    }

}

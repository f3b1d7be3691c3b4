/*
 * Exposes no data and serves two side effects instead. On creation it records the application on
 * the shared ad callback holder. Its call method turns the activity start and stop method names
 * into session tasks run through ThreadHelper. The query, insert, update, delete and type methods
 * are inert stubs that return null or 0.
 */
package com.meta.android.jerry.session;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import common.sdk.core.base.ad.callback.AdCallbackHolder;
import common.sdk.core.base.session.ActivityStartTask;
import common.sdk.core.base.session.ActivityStopTask;
import common.sdk.core.base.session.SessionManager;
import common.sdk.core.base.thread.ThreadHelper;

import java.util.Objects;

public class CommonSessionProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        AdCallbackHolder adCallbackHolder = ((AdCallbackHolder.Holder) null).INSTANCE;
        // Fills in the application only when none is set yet; the cast assumes the provider's
        // context is the Application.
        if (adCallbackHolder.application == null) {
            adCallbackHolder.application = (Application) getContext();
        }
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        if ("METHOD_ON_ACTIVITY_START".equals(method)) {
            SessionManager sessionManager = SessionManager.getInstance();
            // A null session manager throws here, before any task is queued.
            Objects.requireNonNull(sessionManager);
            ThreadHelper.execute(new ActivityStartTask(sessionManager, null));
        } else if ("METHOD_ON_ACTIVITY_STOP".equals(method)) {
            SessionManager sessionManager = SessionManager.getInstance();
            // The stop call needs non-null extras; an absent flag reads as false.
            boolean isBackPressed = extras.getBoolean("EXTRA_IS_BACK_PRESSED");
            Objects.requireNonNull(sessionManager);
            ThreadHelper.execute(new ActivityStopTask(sessionManager, null, isBackPressed));
        }
        // Always an empty bundle, including for unknown method names; the session tasks report
        // nothing back.
        return bundle;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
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
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}

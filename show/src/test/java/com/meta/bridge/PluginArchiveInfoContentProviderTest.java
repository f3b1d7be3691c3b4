package com.meta.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A game run by the virtual-app engine asks the provider the manifest declares for its package
 * info. The engine (not rebuilt) parses a game's archive when it launches it and caches it; the
 * test does that part with a real archive, the resource APK the build packs.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginArchiveInfoContentProviderTest {

    private static final Uri PROVIDER = Uri.parse("content://com.telriro.show.PluginArchiveInfoContentProvider");
    private static final String METHOD = "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO";

    @After
    public void forget() {
        PluginArchiveInfoContentProvider.cachedPackageName = "";
        PluginArchiveInfoContentProvider.cachedPackageInfo = null;
    }

    @Test
    public void answersOnlyThePackageItsArchiveWasParsedFor() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        String archive = new File("target/resources.ap_").getAbsolutePath();

        PackageInfo parsed = PluginArchiveInfoContentProvider.getArchiveInfo(app, archive);
        PluginArchiveInfoContentProvider.cachedPackageName = parsed.packageName;
        PluginArchiveInfoContentProvider.cachedPackageInfo = parsed;

        Bundle answer = resolver.call(PROVIDER, METHOD, parsed.packageName, null);
        PackageInfo info = answer.getParcelable("KEY_PLUGIN_PACKAGE_INFO");
        assertEquals(parsed.packageName, info.packageName);
        assertEquals(parsed.versionCode, info.versionCode);

        assertNull(resolver.call(PROVIDER, METHOD, "com.example.other", null));
        assertNull(resolver.call(PROVIDER, METHOD, "", null));
        assertNull(resolver.call(PROVIDER, "OTHER_METHOD", parsed.packageName, null));
        // a file that is no package
        assertThrows(NullPointerException.class, () -> PluginArchiveInfoContentProvider.getArchiveInfo(app, new File(archive + ".none").getPath()));
    }
}

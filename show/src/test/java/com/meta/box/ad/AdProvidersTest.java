package com.meta.box.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.meta.android.jerry.session.CommonSessionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import common.sdk.core.base.ad.callback.AdCallbackHolder;

/** The ad layer's providers as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class AdProvidersTest {

    @Test
    public void theFileProvidersShareAdFilesAndTheSessionProviderKeepsTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Map<String, String> providers = new LinkedHashMap<>();
        providers.put("com.telriro.show.TTFileProvider", "com.meta.box.ad.provider.TTFileProvider");
        providers.put("com.telriro.show.BobtailProvider", "com.meta.box.ad.provider.BobtailProvider");
        providers.put("com.telriro.show.bobtail.BobtailProvider", "com.meta.android.bobtail.common.provider.BobtailProvider");
        providers.put("com.telriro.show.klevin.fileProvider", "com.meta.android.jerry.wrapper.klevin.FileProvider");
        File apk = new File(app.getFilesDir(), "ad.apk");
        for (Map.Entry<String, String> p : providers.entrySet()) {
            assertEquals(p.getValue(), pm.resolveContentProvider(p.getKey(), 0).name);
            Uri uri = FileProvider.getUriForFile(app, p.getKey(), apk);
            assertEquals("content://" + p.getKey() + "/files/ad.apk", uri.toString());
        }

        ProviderInfo session = pm.resolveContentProvider("com.telriro.show.jerry.CommonSessionProvider", 0);
        assertEquals(CommonSessionProvider.class.getName(), session.name);
        // the host creates the manifest's providers when the app starts
        new CommonSessionProvider().attachInfo(app, session);
        assertNotNull(AdCallbackHolder.Holder.INSTANCE.application);
    }
}

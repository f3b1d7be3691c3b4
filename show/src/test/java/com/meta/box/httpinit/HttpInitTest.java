package com.meta.box.httpinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.provider.Settings;


import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpInitTest {

    @Test
    public void commonParamsCarryTheDeviceInfoTheAppProvides() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        Map<String, Object> params = HttpInit.getCommonParams(false);

        assertEquals("a1b2c3", params.get("android_id"));
        assertEquals(context.getPackageName(), params.get("selfPackageName"));
        assertEquals("LOGOUT_SUCCESS", params.get("userStatus"));
        assertEquals("", params.get("uuid"));
        // the installation id is made once and kept
        assertNotEquals("", params.get("installationId"));
        assertEquals(params.get("installationId"), HttpInit.getCommonParams(true).get("installationId"));
    }
}

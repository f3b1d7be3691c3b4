package com.meta.box.app.initialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.meta.box.ui.crash.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiskStorageCheckTaskTest {

    private static void freeBytes(long bytes) {
        // 4 KiB blocks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, (int) (bytes / 4096), (int) (bytes / 4096));
    }

    @Test
    public void aResumedScreenWarnsOnlyWhenStorageIsLow() {
        freeBytes(1024L * 1024 * 1024);
        Robolectric.buildActivity(CrashActivity.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());

        freeBytes(50L * 1024 * 1024);
        Robolectric.buildActivity(CrashActivity.class).setup();
        assertEquals("手机存储空间不足，可能影响游戏下载和运行，请及时清理", ShadowToast.getTextOfLatestToast());
    }
}

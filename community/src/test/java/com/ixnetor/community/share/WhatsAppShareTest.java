package com.ixnetor.community.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ixnetor.community.helper.whatsapp.WhatsAppShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppShareTest {

    /**
     * Sharing a text to WhatsApp: without the app the user is told to install it; with it, WhatsApp
     * is asked to send the text from its last link on.
     */
    @Test
    public void textGoesToWhatsAppFromItsLastLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String text = "來看我的直播 http://old.example/1 http://live.example/room/9";

        WhatsAppShare.getInstance().share(activity, "text", text);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装WhatsApp客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        WhatsAppShare.getInstance().share(activity, "text", text);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("http://live.example/room/9", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}

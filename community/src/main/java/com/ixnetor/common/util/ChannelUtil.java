package com.ixnetor.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixtevo.utils.LogUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The distribution channel the package was built for: the name after "META-INF/channel_" of an
 * entry in the installed APK, or the given default when the APK has none. Read once per process.
 */
public class ChannelUtil {

    private static final String CHANNEL_ENTRY = "META-INF/channel_";
    private static String channel;

    public static String getChannel(Context context, String defaultChannel) {
        if (channel == null) {
            String found = readChannel(context.getApplicationInfo().sourceDir);
            channel = TextUtils.isEmpty(found) ? defaultChannel : found;
        }
        return channel;
    }

    private static String readChannel(String apkPath) {
        if (apkPath == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_ENTRY)) {
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (IOException e) {
            LogUtils.e("channel not readable: " + e);
        }
        return null;
    }
}

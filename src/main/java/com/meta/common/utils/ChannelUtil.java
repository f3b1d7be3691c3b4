/*
 * Returns the APK channel string. The static getApkChannel forwards to the shared companion
 * instance, which takes an Android Context from a global holder and passes it to
 * ChannelReader.readChannel.
 */
package com.meta.common.utils;

import kotlin.jvm.internal.Reflection;

import android.content.Context;

import androidx.annotation.Keep;

import app.base.common.channel.ChannelReader;

import l0.u.d.f;

@Keep
public final class ChannelUtil {
    public static final ChannelUtilCompanion Companion = new ChannelUtilCompanion(null);

    public static final String getApkChannel() {
        return Companion.getChannel();
    }

    public static final class ChannelUtilCompanion {
        public ChannelUtilCompanion(f marker) {
        }

        // Reads the channel using the application Context held by the global Koin container
        public final String getChannel() {
            r0.c.c.a application = r0.c.c.e.a.a;
            // The holder stays null until that container has been started, so any call made before
            // startup throws IllegalStateException instead of reading a channel.
            if (application == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            return ChannelReader.readChannel((Context) application.a.a().a(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
    }
}

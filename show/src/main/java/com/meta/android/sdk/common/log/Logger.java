package com.meta.android.sdk.common.log;

/**
 * The shared logger of the ad SDKs, got from {@link LoggerHelper#getInstance()}: a tag and the
 * pieces of the message.
 */
public interface Logger {

    void d(String tag, Object... msg);

    void e(String tag, Object... msg);
}

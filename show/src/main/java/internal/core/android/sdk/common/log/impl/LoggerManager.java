package internal.core.android.sdk.common.log.impl;

import com.meta.android.sdk.common.log.Logger;

import timber.log.Timber;

/** The logger behind LoggerHelper: the message pieces joined by spaces, written through Timber. */
public final class LoggerManager implements Logger {

    public static final class Holder {
        public static final Logger instance = new LoggerManager();
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }

    @Override
    public void d(String tag, Object... msg) {
        Timber.tag(tag).d("%s", join(msg));
    }

    @Override
    public void e(String tag, Object... msg) {
        Timber.tag(tag).e("%s", join(msg));
    }
}

// Plain stand-in for the real-name SDK's entry (the games' real-name SDK, see metax.lib.sdk.MetaX;
// not rebuilt here). The app never initialises it (initialized stays false), so the real-name
// service (com.meta.realname.service.RealNameService) answers games "not init", as the SDK does
// before its init.
package app.base.realname;

import android.app.Application;
import android.content.Context;

import app.base.realname.check.RealNameChecker;
import app.base.realname.impl.RealNameHandler;
import app.base.realname.listener.RealNameListener;

public final class RealNameSdk {
    public static boolean initialized;
    public static Application application;
    public static Context hostContext;
    public static RealNameChecker checker;
    public static RealNameHandler realNameImpl;
    public static RealNameListener listener;

    private RealNameSdk() {
    }

    /** Opens the SDK's real-name screen; the SDK has none before its init. */
    public static void showRealName(Context hostContext, Application application, String id, String token, int from) {
    }
}

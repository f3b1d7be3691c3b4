package com.ixnetor.community;

import android.os.Handler;
import android.os.Looper;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.LanguageHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.open.install.OpenInstallUtils;

/**
 * The community application: sets up the app-wide helpers once per process.
 */
public class YzApplication extends BaseApplication {

    /** Runs work on the main thread. */
    public static Handler commonHandler;
    /** Set when the app restarts or the account changes; the chat lists are checked once then. */
    public static boolean RESTART_OR_RELOGIN = true;
    /** 2 after a logout. */
    public static int loginState;

    @Override
    public void onCreate() {
        super.onCreate();
        commonHandler = new Handler(Looper.getMainLooper());
        // The app's language: the one the user picked, else the system's when the app has it.
        LanguageHelper.getInstance().init(this);
        LanguageHelper.getInstance().loadLanguage(AccountInfoUtils.getCurrentLanguage(), this);
        // Router, host list and its sync, HTTP connection, image loading, account store, hot data,
        // the loop broadcast.
        YzConfig.getInstance().start(this);
        // The private chat SDK.
        SingleChatUtils.instance().init(this);
        OpenInstallUtils.init(this);
    }
}

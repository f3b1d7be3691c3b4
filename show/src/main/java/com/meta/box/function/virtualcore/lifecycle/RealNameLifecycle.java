/*
 * Drives real-name checks for the running game and shows the popup that the result calls for.
 * Before the game's Application is created, it wires itself into ProcessController, but only when
 * an intercept callback is enabled or the process is the app's main process. It hands
 * ProcessController a function reference to handleRealName and then starts it. Each resumed
 * activity sets mCurPackageName and ProcessController's current activity, so handleRealName sees a
 * null package name until the first resume. handleRealName asks RealNameViewModelV3 to check,
 * passing a main-looper Handler; messages with what 4 that carry a RealNameDisplayBean become
 * dialogs in handleMessage.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.data.interactor.AccountInteractor;
import app.core.main.data.kv.AppKV;
import com.meta.box.data.kv.GameIdStore;
import app.core.main.data.kv.RealNameKV;
import com.meta.box.function.analytics.AnalyticsEvents;
import app.core.main.function.virtual.intercept.GameInterceptCallback;
import app.core.main.ui.realname.CommonDialog;
import app.core.main.ui.realname.GuideClickCallback;
import app.core.main.ui.realname.GuideDialog;
import app.core.main.ui.realname.ProcessController;
import app.core.main.ui.realname.RealNameDialog;
import app.core.main.ui.realname.RealNameStrings;
import app.core.main.util.ProcessUtils;

import com.meta.box.data.model.realname.RealNameDisplayBean;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.realname.RealNameViewModelV3;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import unnamed.PopupCallback;

import timber.log.Timber;

public final class RealNameLifecycle extends VirtualLifecycle {
    public static final Companion Companion = new Companion(null);
    /**
     * The only message code handleMessage acts on; messages with any other what are logged and
     * ignored.
     */
    public static final int WHAT_NO_TIME = 4;
    /**
     * Package of the game in front, taken from the intercept callback when there is one, else from
     * the resumed activity; null until onActivityResumed first runs.
     */
    private String mCurPackageName;
    private final Application metaApp;
    private final GameInterceptCallback interceptCallback;
    /**
     * Resolved on first getMetaKV call, not at construction.
     */
    private final Lazy metaKVDelegate;
    /**
     * Resolved on first getViewModelV3 call; ViewModelProvider throws IllegalStateException if
     * Koin has not started by then.
     */
    private final Lazy viewModelV3Delegate;
    /**
     * Bound to the main looper, so handleMessage and the dialogs it shows always run on the main
     * thread.
     */
    private final Handler mHandler;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    // Kotlin default-argument constructor: bit 2 of the mask leaves interceptCallback null.
    public RealNameLifecycle(Application application, GameInterceptCallback interceptCallback, int mask, DefaultConstructorMarker marker) {
        this(application, (mask & 2) != 0 ? null : interceptCallback);
    }

    /**
     * Reruns the real-name check only when the game changes: with "a" stored and "b" current, it
     * stores "b", resets ProcessController and calls handleRealName, and a second call with "b"
     * does nothing.
     */
    private void check() {
        StringBuilder sb = new StringBuilder();
        sb.append("real-name getLastGamePkgName = ");
        String string = getMetaKV().getRealNameKV().mmkv.getString("real_name_last_game", "");
        // A null read is turned into an empty string so the log line never prints "null" for the
        // stored value.
        if (string == null) {
            string = "";
        }
        sb.append(string);
        sb.append(", ");
        sb.append("mCurPackageName = ");
        sb.append(this.mCurPackageName);
        String sb2 = sb.toString();
        Object[] objArr = new Object[0];
        Timber.d(sb2, objArr);
        String str2 = "";
        // Read again for the comparison, with the same null-to-empty handling.
        String string2 = getMetaKV().getRealNameKV().mmkv.getString("real_name_last_game", "");
        if (string2 != null) {
            str2 = string2;
        }
        String str3 = this.mCurPackageName;
        if (!Intrinsics.areEqual(str2, str3)) {
            RealNameKV realNameKV = getMetaKV().getRealNameKV();
            // Storing the new name first makes any later call for the same package a no-op.
            realNameKV.mmkv.putString("real_name_last_game", this.mCurPackageName);
            ProcessController processController = ProcessController.INSTANCE;
            // The reset comes before handleRealName so the new check starts from a fresh
            // ProcessController state.
            processController.resetState();
            handleRealName();
        }
    }

    /**
     * Prefers the intercept callback's package name, falling back to the context's own package
     * when no callback was given.
     */
    private String getCurGamePkg(Context context) {
        GameInterceptCallback callback = this.interceptCallback;
        if (callback != null) {
            return callback.getPkgName();
        }
        String packageName = context.getPackageName();
        return packageName;
    }

    private AppKV getMetaKV() {
        return (AppKV) metaKVDelegate.getValue();
    }

    private RealNameViewModelV3 getViewModelV3() {
        return (RealNameViewModelV3) viewModelV3Delegate.getValue();
    }

    /**
     * Resolves the game id for mCurPackageName and starts the view model's real-name check for it.
     */
    private void handleRealName() {
        GameIdStore gameIdStore = getMetaKV().getGameIdStore();
        String str = this.mCurPackageName;
        ResIdBean resIdBean = gameIdStore.getResIdBean(str);
        if (resIdBean == null) {
            // A package with no stored bean gets an empty bean, whose missing game id sends it
            // into the fallback below.
            resIdBean = new ResIdBean();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("real-name  handleRealName() gameId ");
        sb.append(resIdBean.gameId);
        String sb2 = sb.toString();
        Object[] objArr = new Object[0];
        Timber.d(sb2, objArr);
        String gameId = resIdBean.gameId;
        // gameId fallback order: stored bean, then the intercept callback, then "0" when there is
        // no callback. A bean's unset game id reads as "".
        if (gameId == null || gameId.isEmpty()) {
            GameInterceptCallback callback = this.interceptCallback;
            if (callback == null) {
                gameId = "0";
            } else {
                gameId = callback.getGameId();
            }
        }
        RealNameViewModelV3 realNameViewModelV3 = getViewModelV3();
        Handler handler = this.mHandler;
        String str2 = this.mCurPackageName;
        // The handler is passed along, so messages posted to it reach handleMessage on the main
        // thread.
        realNameViewModelV3.checkRealName(handler, str2, gameId);
    }

    // Shows the real-name popup that matches the type of the posted bean.
    private static boolean handleMessage(Message message) {
        String text = "real-name handleMessage what = " + message.what;
        Object[] objArr = new Object[0];
        Timber.d(text, objArr);
        // Only WHAT_NO_TIME messages are handled; a message whose obj is not a RealNameDisplayBean
        // shows nothing.
        if (message.what == WHAT_NO_TIME) {
            Object obj = message.obj;
            RealNameDisplayBean bean;
            if (obj instanceof RealNameDisplayBean) {
                bean = (RealNameDisplayBean) obj;
            } else {
                bean = null;
            }
            if (bean != null) {
                RealNameStrings realNameStrings = RealNameStrings.INSTANCE;
                Timber.d("real-name showRealName - bean = " + bean);
                // Picks the dialog by bean type; an unknown type hits the default branch and
                // nothing is shown.
                switch (bean.getType()) {
                    // Game-limit popup: the left button is wired to GAME_LIMIT_QUIT, the right one
                    // to GAME_LIMIT_PATRIARCH, and the bean's message is the body.
                    case "patriarch_game_popup":
                        {
                            CommonDialog.Builder builder = new CommonDialog.Builder();
                            builder.title(RealNameStrings.getString(com.telriro.show.R.string.real_name_game_limit));
                            builder.content(bean.getMessage());
                            builder.leftButton(RealNameStrings.getString(com.telriro.show.R.string.real_name_btn_quit));
                            PopupCallback quitCallback = PopupCallback.GAME_LIMIT_QUIT;
                            builder.leftCallback = quitCallback;
                            builder.rightButton(RealNameStrings.getString(com.telriro.show.R.string.real_name_btn_patriarch));
                            builder.setRightCallback(PopupCallback.GAME_LIMIT_PATRIARCH);
                            builder.build().show();
                            break;
                        }
                    // Same layout as the game-limit popup, but with the time-limit title and the
                    // TIME_LIMIT callbacks.
                    case "patriarch_time_popup":
                        {
                            CommonDialog.Builder builder = new CommonDialog.Builder();
                            builder.title(RealNameStrings.getString(com.telriro.show.R.string.real_name_time_limit));
                            builder.content(bean.getMessage());
                            builder.leftButton(RealNameStrings.getString(com.telriro.show.R.string.real_name_btn_quit));
                            PopupCallback quitCallback = PopupCallback.TIME_LIMIT_QUIT;
                            builder.leftCallback = quitCallback;
                            builder.rightButton(RealNameStrings.getString(com.telriro.show.R.string.real_name_btn_patriarch));
                            builder.setRightCallback(PopupCallback.TIME_LIMIT_PATRIARCH);
                            builder.build().show();
                            break;
                        }
                    case "realname_popup":
                        {
                            StringBuilder sb = new StringBuilder("real-name showRealName - isRealLogin=");
                            Lazy accountInteractor = RealNameStrings.accountInteractor;
                            StringBuilder sb1 = sb.append(((AccountInteractor) accountInteractor.getValue()).isRealLogin())
                                    .append(", guidePandora=");
                            PandoraToggle toggle = PandoraToggle.INSTANCE;
                            Timber.d(sb1.append(toggle.getRealNameLoginGuide()).toString());
                            // The login guide replaces the real-name dialog only for a user who is
                            // not really logged in while the guide toggle is on; a logged-in user
                            // or a disabled toggle falls through to RealNameDialog.
                            if (!((AccountInteractor) accountInteractor.getValue()).isRealLogin() && toggle.getRealNameLoginGuide()) {
                                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                                AnalyticsEvent event = AnalyticsEvents.REAL_NAME_LOGIN_GUIDE_SHOW;
                                // The guide-show event is tracked before the dialog is built, once
                                // for each guide shown.
                                Analytics.INSTANCE.track(event).send();
                                GuideDialog.Builder guideBuilder = new GuideDialog.Builder();
                                guideBuilder.iconRes = com.telriro.show.R.drawable.icon_no_real_name_tips;
                                guideBuilder.content = RealNameStrings.getString(com.telriro.show.R.string.real_name_guide_text);
                                guideBuilder.showContent = true;
                                guideBuilder.subContent = null;
                                guideBuilder.showSubContent = false;
                                guideBuilder.leftText = RealNameStrings.getString(com.telriro.show.R.string.real_name_guide_login);
                                guideBuilder.showLeft = true;
                                guideBuilder.leftHighlight = false;
                                guideBuilder.leftTextColor = com.telriro.show.R.color.white;
                                PopupCallback loginCallback = PopupCallback.GUIDE_LOGIN;
                                guideBuilder.leftCallback = loginCallback;
                                guideBuilder.rightText = RealNameStrings.getString(com.telriro.show.R.string.real_name_guide_auth);
                                guideBuilder.showRight = true;
                                guideBuilder.rightHighlight = true;
                                guideBuilder.rightTextColor = com.telriro.show.R.color.color_004B96;
                                // The auth button keeps the bean, so the auth path gets the same
                                // display data the real-name dialog would have used.
                                GuideClickCallback authCallback = new GuideClickCallback(bean);
                                guideBuilder.rightCallback = authCallback;
                                // The break skips the plain RealNameDialog, so only one of the two
                                // dialogs appears.
                                new GuideDialog(guideBuilder).show();
                                break;
                            }
                            new RealNameDialog(bean).show();
                            break;
                        }
                    // A child-limit bean goes straight to RealNameDialog with no login check.
                    case "child_limit_popup":
                        Timber.d("real-name RealNameVDialog");
                        new RealNameDialog(bean).show();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        GameInterceptCallback callback = this.interceptCallback;
        String str;
        if (callback == null) {
            str = activity.getPackageName();
        } else {
            // The intercept callback's package name takes precedence over the activity's own
            // package.
            str = callback.getPkgName();
        }
        this.mCurPackageName = str;
        Object[] objArr = new Object[0];
        Timber.d("real-name onActivityResumed()", objArr);
        ProcessController processController = ProcessController.INSTANCE;
        processController.setCurrentActivity(activity);
    }

    @Override
    public void onBeforeApplicationCreated(Application application) {
        super.onBeforeApplicationCreated(application);
        Timber.d("real-name onBeforeApplicationCreated - app.packageName = " + application.getPackageName(), new Object[0]);
        Timber.d("real-name isMain " + TextUtils.equals(ProcessUtils.getProcessName(application), application.getPackageName()));
        GameInterceptCallback callback = this.interceptCallback;
        // Without an enabled callback, only the main process goes on: a process named "pkg:remote"
        // in app "pkg" returns here and wires nothing.
        if (!(callback != null && callback.isEnabled()) && !TextUtils.equals(ProcessUtils.getProcessName(application), application.getPackageName())) {
            return;
        }
        ProcessController processController = ProcessController.INSTANCE;
        // Both static ProcessController fields, the intercept callback and realNameCallback, are
        // assigned ahead of start().
        ProcessController.interceptCallback = this.interceptCallback;
        processController.init(this.metaApp);
        // Wraps handleRealName as a no-argument Kotlin function that returns Unit, so
        // ProcessController can call back into this lifecycle.
        final class HandleRealNameCallback extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                ((RealNameLifecycle) receiver).handleRealName();
                return Unit.INSTANCE;
            }

            public HandleRealNameCallback(RealNameLifecycle lifecycle) {
                super(0, lifecycle, RealNameLifecycle.class, "handleRealName", "handleRealName()V", 0);
            }
        }
        ProcessController.realNameCallback = new HandleRealNameCallback(this);
        processController.start();
    }

    public RealNameLifecycle(Application application, GameInterceptCallback interceptCallback) {
        this.metaApp = application;
        this.interceptCallback = interceptCallback;
        // Both delegates are lazy, so Koin need only be ready when the KV store or view model is
        // first used, not at construction.
        this.metaKVDelegate = CoroutineUtils.lazy(AppKVProvider.INSTANCE);
        this.viewModelV3Delegate = CoroutineUtils.lazy(ViewModelProvider.INSTANCE);
        // The lambda sends every message on this handler to the static handleMessage.
        this.mHandler = new Handler(Looper.getMainLooper(), message -> handleMessage(message));
    }
}

/*
 * Logs the current user out and restarts the app from the splash screen. exitLogin shows a
 * progress dialog and logs out of chat through SingleChatUtils. Only after that callback succeeds
 * does it clear the account, tear down caches, services and activities through rebootApp, and
 * close the user databases. Errors other than code 212 end with a toast, and the dialog is
 * dismissed.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.DBCacheManager;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;

public class YzUtils {
    public static void exitLogin(final BaseView view, final boolean isNormalLogout) {

        // The dialog is shown only when the view is backed by an Activity that is not finishing;
        // the same check guards each cancelDialog below.
        if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity) {
            Activity activity = (Activity) view.getBaseActivity();
            if (!activity.isFinishing()) {
                view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext(), ResourceUtils.getString(R
                        .string.exiting)), DialogID.EXIT_APP_PROGRESS);
            }
        }

        YzConfig.userOffline = false;

        SingleChatUtils.instance().logout(true, new SingleChatUtils.LoginStateCallback() {

            @Override
            public void onSuccess() {
                if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity) {
                    Activity activity = (Activity) view.getBaseActivity();
                    if (!activity.isFinishing()) {
                        view.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                    }
                }
                // The server exit request runs only for a normal logout and nothing waits for it:
                // its outcome is only logged, and the local teardown below goes ahead whatever it
                // returns.
                if(isNormalLogout)
                HttpUtils.exitYz().compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    public void onComplete() {
                        LogUtils.e("exitLogin...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("exitLogin failed-->> " + e);

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogUtils.e("exitLogin success");
                    }
                });

                AccountInfoUtils.exitCurrentUser();
                // rebootApp runs before loginState is set and the databases are closed, so those
                // two steps run after the splash screen has been requested.
                YzUtils.rebootApp(view.getContext());

                YzApplication.loginState = 2;
                UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int error, String message) {


                try {
                    LogUtils.i("exit login error:" + error + " msg : " + message);
                } catch (Exception e) {

                }
                // Error 212 retries the chat logout with false instead of reporting failure; the
                // retry reports back to this same callback.
                if (error == 212) {
                    SingleChatUtils.instance().logout(false, this);
                } else {
                    // None of the local teardown runs on this path, only the toast and the dialog
                    // dismissal.
                    YzToastUtils.show(R.string.exit_fail);
                    if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity) {
                        Activity activity = (Activity) view.getBaseActivity();
                        if (!activity.isFinishing()) {
                            view.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the database cache and stops the background and socket services; activities and
     * account data are left alone.
     */
    public static void clearMemoryData() {
        DBCacheManager.getInstance().cleanCache();
        stopAllService(YzApplication.context);
    }

    /**
     * The cache and services go first, then every tracked activity is finished, and then
     * SplashActivity is started from the given context.
     */
    public static void rebootApp(Context context) {
        clearMemoryData();
        finishAllActivity();
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    private static void stopAllService(Context context) {
        LogUtils.logIm("stopAllService");
        // The Intent is built with the passed context, but stopService is called on the
        // application context; both are the same object when reached through clearMemoryData.
        getContext().stopService(new Intent(context, YzService.class));
        MySocketService.stopMySocketService();
    }

    private static Context getContext() {
        return YzApplication.context;
    }

    public static void finishAllActivity() {
        // Only activities held in YzApplication's stack are finished.
        for (Activity activity : YzApplication.getActivityStacks()) {
            activity.finish();
        }
    }
}

/*
 * Routes each start intent, by its action string, to one background job: post-login setup, friend
 * sync, hot-data or patch checks, an icon change, startup music, opening a file, an APK download,
 * or turning a notification tap into a MainActivity launch. The APK download runs on a worker
 * thread and reports through one notification with id 101. Its success and fail callbacks post
 * back to the main looper, where hasDownloadApk is cleared and the final notification is shown.
 * The finished-download notification re-enters this service with the OPEN_FILE action.
 */
package com.ixnetor.community.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.HotFixManager;
import com.ixnetor.community.helper.LocationHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.SoundPlayUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class YzService extends Service {

    private NotificationManager notificationManager;
    private Notification.Builder notifiBuilder;
    boolean hasDownloadApk = false;

    private ContactsSyncHelper contactsSyncHelper;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                // SERVICE_START runs the post-login set in this order: profile sync, hot-data
                // check, config sync, socket, location and gift start, ad check, customer-service
                // chat seeding for a logged-in account, then contact sync.
                case "com.ixnetor.community.service.SERVICE_START":
                    // onSuccess is empty, so nothing in this service acts on the returned
                    // RespSyncMe.
                    SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                        @Override
                        public void onSuccess(RespSyncMe bean) {

                        }
                    });
                    HotDataUpdateHelper.getInstance().checkUpdate();
                    UserConfigHelper.getInstance().startSyncConfig(null);
                    doSomethingAfterLogin();
                    AdvertisePicHelper.getInstance().verifyAdPic();
                    if (AccountInfoUtils.isHasLoginAccount()) {
                        // Seeding needs a logged-in account because the welcome message is built
                        // with the current uid as its sender.
                        buildCustomerService();
                    }
                    LogUtils.i("syncContacts-start");
                    syncContacts();
                    LogUtils.i("syncContacts-end");
                    break;
                case "com.ixnetor.community.service.SYNC_FRIENDS":
                    SyncFriendsHelper.getInstance().startSync();
                    break;
                case "com.ixnetor.community.service.DOWNLOAD_NEW_VERSION":
                    Bundle bundle = intent.getExtras();
                    // A second download request while one is running is dropped inside
                    // downloadNewVersionApk.
                    String downloadUrl = bundle.getString("extra_download_url");
                    downloadNewVersionApk(downloadUrl);
                    break;
                case "com.ixnetor.community.service.STARTUP_MUSIC":
                    SoundPlayUtils.playStartupMusic(this, R.raw.startup);
                    break;
                case "com.ixnetor.community.service.UPDATE_HOT_DATA":
                    HotDataUpdateHelper.getInstance().checkUpdate();
                    break;
                case "com.ixnetor.community.service.GET_HOT_FIX_PATCH":
                    HotFixManager.INSTANCE.checkHotFixPatch();
                    break;
                case "com.ixnetor.community.service.VERIFY_CHANGE_ICON":
                    DynamicIconHelper.INSTANCE.getChangeIcon();
                    break;
                case "com.ixnetor.community.service.OPEN_FILE":
                    // This is also the action of the intent attached to the download-finished
                    // notification, so tapping that notification reopens the saved APK.
                    String filePath = intent.getStringExtra("extra_file_path");
                    FileUtil.openFile(new File(filePath), this);
                    break;
                case "com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION":

                    // live state 2: the user is currently broadcasting
                    if (BaseLivePresentImpl.getLiveState() == 2) {
                        YzToastUtils.show(R.string.is_living_now);
                        break;
                    }
                    // Without a FragmentIntent extra the tap does nothing. With a logged-in
                    // session, the target is forwarded to MainActivity's SingleChat action;
                    // otherwise MainActivity opens on User_Guide and the target is dropped.
                    FragmentIntent fragmentIntent = intent.getParcelableExtra("extra_fragment_intent");
                    if (fragmentIntent != null) {
                        if (AccountManager.getInstance().initLogin()) {
                            Intent actionIntent = new Intent(YzApplication.context, MainActivity.class);
                            actionIntent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                            actionIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                            // NEW_TASK is required because a Service context has no activity task
                            // to launch into.
                            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            actionIntent.putExtra("extra_fragment_intent", fragmentIntent);
                            startActivity(actionIntent);
                        } else {
                            Intent actionIntent = new Intent(YzApplication.context, MainActivity.class);
                            actionIntent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                            actionIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(actionIntent);
                        }
                    }
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. It may then
        // call this method with a null intent, which the null check above ignores.
        return START_STICKY;
    }

    /**
     * Creates the built-in customer-service conversation once. If RecentChatManager has no entry
     * for (21, "1000"), it adds one named with the localized customer-service string and holding
     * the tip text, then stores that tip as a text message from the current user to "1000". An
     * existing entry is left as is, so repeated SERVICE_START commands add no duplicate.
     */
    private void buildCustomerService() {
        RecentChat recentChat = RecentChatManager.getInstance().getRecentChat(21, "1000");
        if (recentChat == null) {
            ChatInfo info = new ChatInfo();
            info.setName(ResourceUtils.getString(R.string.on_line_customer_services));
            String onNoticeText = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips);
            RecentChatManager.getInstance().addOrUpdate(21,
                    "1000", -1L, onNoticeText, JsonUtils.formatToJson(info), false, false);
            ChatMessageManager.getInstance().addMessage("1000", SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), "1000", onNoticeText));
        }
    }

    /**
     * The helper is fetched lazily and kept in the field, so later SERVICE_START commands call
     * syncContacts on the same reference.
     */
    private void syncContacts() {
        if (contactsSyncHelper == null) {
            contactsSyncHelper = ContactsSyncHelper.getInstace();
        }
        contactsSyncHelper.syncContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls startImSocket and then afterLogin in that order, then starts location and gift
     * downloads. It runs on every SERVICE_START, not only the first.
     */
    private void doSomethingAfterLogin() {
        LogUtils.logIm("doSomethingAfterLogin");
        MySocketService.startImSocket();

        MySocketService.afterLogin();
        LocationHelper.getInstance().startLocation();
        GiftDownLoadTimeUtils.instance().downLoadGift();

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * hasDownloadApk blocks parallel downloads. It is set here on the main thread and cleared only
     * in the success and fail callbacks, which post to the main looper, so the flag is only
     * touched from one thread.
     */
    private void downloadNewVersionApk(String urlKey) {
        if (hasDownloadApk) {
            LogUtils.i("正在下载了");
        } else {
            hasDownloadApk = true;
            // The 0% notification is shown before the thread starts, so notifiBuilder and
            // notificationManager exist before progressUpdateNotification is first called.
            showNotification(101, ResourceUtils.getString(R.string.new_version_downloading), ResourceUtils.getString(R.string.app_name), ResourceUtils.getString(R.string.new_version_download) + " 0%"
                    , null, 0, R.mipmap.ic_launcher);
            new Thread() {
                @Override
                public void run() {
                    // The file name comes from MD5Utils.getMD5Str16byte of the URL, so the same
                    // URL always maps to the same file in the public new-APK folder.
                    final File file = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_NEW_APK) + "/" + MD5Utils.getMD5Str16byte(urlKey) + ".apk");
                    FileUtil.downloadFile(file, urlKey, new FileUtil.FileDownloadListener() {
                        // updateCount is the next percent at which the notification is refreshed;
                        // downloadSpeed is the step between thresholds.
                        int updateCount = 0;
                        int downloadSpeed = 1;

                        @Override
                        public void success() {
                            // downloadFile runs on the worker thread, so the flag and notification
                            // changes are posted back to the main looper.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    hasDownloadApk = false;
                                    Intent intent = new Intent(YzService.this, YzService.class);
                                    intent.putExtra("extra_file_path", file.getAbsolutePath());
                                    intent.setAction("com.ixnetor.community.service.OPEN_FILE");
                                    showNotification(101, ResourceUtils.getString(R.string.new_version),
                                            ResourceUtils.getString(R.string.app_name),
                                            ResourceUtils.getString(R.string.download_succ_click_install),
                                            intent, 1, R.mipmap.ic_launcher);
                                    // The installer is also opened right away; the notification's
                                    // OPEN_FILE intent only lets the user reopen it later.
                                    FileUtil.openFile(file, YzService.this);
                                }
                            });
                        }

                        @Override
                        public void onProgressUpdate(long allSize, long downloadedSize) {
                            // Example: 512 of 1024 bytes gives 50. When allSize is 0, the double
                            // division yields Infinity or NaN, which the int cast turns into
                            // Integer.MAX_VALUE or 0.
                            int percent = (int) (downloadedSize * 1.0 / allSize * 100.0);
                            // The first call always refreshes and sets the threshold to 1. After
                            // that, a repeated percent below the threshold is skipped. After a
                            // jump, for example from threshold 3 to 20, every callback refreshes
                            // and raises the threshold by one until it passes the current percent.
                            if (updateCount == 0 || percent >= updateCount) {
                                updateCount += downloadSpeed;
                                progressUpdateNotification(101,
                                        ResourceUtils.getString(R.string.new_version_download) + percent + "%");
                            }
                        }

                        @Override
                        public void onFail() {
                            // Clearing the flag lets a later DOWNLOAD_NEW_VERSION command retry.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    hasDownloadApk = false;
                                    showNotification(101, ResourceUtils.getString(R.string.new_version),
                                            ResourceUtils.getString(R.string.download_fail),
                                            ResourceUtils.getString(R.string.download_fail),
                                            null, 0, R.mipmap.ic_launcher);
                                }
                            });
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Builds a new auto-cancelling notification and keeps its builder in notifiBuilder for
     * progressUpdateNotification to reuse. requestCode is the notify id, so repeated calls with
     * 101 replace one notification.
     */
    private void showNotification(int requestCode, String tickerText, String contentTitle, String content, android.content.Intent intent, int stopType, int iconId) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // stopType 0 opens an activity, 1 starts a service
        PendingIntent pi = null;
        // With a null intent, or any stopType other than 0 or 1, pi stays null and the
        // notification has no tap action.
        if (intent != null && stopType == 0) {
            pi = PendingIntent.getActivity(YzApplication.context, 0, intent, 0);
        } else if (intent != null && stopType == 1) {
            pi = PendingIntent.getService(YzApplication.context, 0, intent, 0);
        }

        notifiBuilder = new Notification.Builder(YzApplication.context);
        notifiBuilder.setWhen(System.currentTimeMillis());
        notifiBuilder.setSmallIcon(iconId);
        notifiBuilder.setTicker(tickerText);
        notifiBuilder.setContentTitle(contentTitle);
        notifiBuilder.setContentText(content);
        notifiBuilder.setContentIntent(pi);
        Notification notification = notifiBuilder.getNotification();
        // FLAG_AUTO_CANCEL is set on the built Notification, so a tap dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(requestCode, notification);
    }


    /**
     * Changes only the text of the builder from the last showNotification call and reposts it
     * under the same id. Both fields must already be set by showNotification, which
     * downloadNewVersionApk ensures by showing the 0% notification first.
     */
    public void progressUpdateNotification(int requestCode, String content) {
        notifiBuilder.setContentText(content);
        notificationManager.notify(requestCode, notifiBuilder.getNotification());
    }
}

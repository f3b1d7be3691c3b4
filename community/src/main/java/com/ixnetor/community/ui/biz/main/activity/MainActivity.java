/*
 * Hosts the app's fragment stack and routes each launch intent to a fragment. onCreate registers
 * for EventBus and headset-plug broadcasts, routes the intent, asks YzService to refresh hot data,
 * fetch a patch and verify the icon, and then sets the static instance. onDestroy clears the
 * instance, the bus registration and the receiver. Intents from both onCreate and onNewIntent go
 * through yzPush, which sends a logged-out user to the user guide and otherwise switches on the
 * action. onResume refreshes the loop broadcast when more than 30 minutes have passed and checks
 * gift downloads.
 */
package com.ixnetor.community.ui.biz.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.broadcast.HeadsetDetectReceiver;
import com.ixnetor.community.databinding.ActivityMainBinding;
import com.ixnetor.community.entity.net.RoomInfoEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.fcm.FCMHelper;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.LoopBroadcastHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.facebook.FaceBookLoginHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.pay.googlepay.GooglePayHelper;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<ActivityMainBinding, NullModel, NullPresenter> {

    /**
     * Set at the end of onCreate and cleared in onDestroy.
     */
    private static MainActivity instance;
    /**
     * Held so that onDestroy can unregister the same receiver object that onCreate registered.
     */
    private HeadsetDetectReceiver headsetDetectReceiver;

    /**
     * This overload and the others only set the action and extras; yzPush later chooses the target
     * fragment from the action.
     */
    public static void start(Context context,String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }
    /**
     * The Parcelable is stored under "extra_room_id", the key the enter_room and enter_zone cases
     * read back as a RoomInfoEntity.
     */
    public static void start(Context context,String action,Parcelable infoEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        intent.putExtra("extra_room_id",infoEntity);
        context.startActivity(intent);
    }

    /**
     * A null bundle is skipped, so the intent then carries only the action.
     */
    public static void start(Context context,String action,Bundle bunlde) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        if(bunlde != null){
            intent.putExtras(bunlde);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the 30-minute rule in getLoopBroadcastNow stops it from fetching
        // each time.
        getLoopBroadcastNow();
        GiftDownLoadTimeUtils.instance().checkNeedToDownLoadGift();
    }

    /**
     * Set from the "newTask" extra only for SingleChatCall intents; other actions leave the
     * previous value in place.
     */
    public boolean isNewTask = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy; this registration is what lets onEvent
        // receive FragmentIntent events.
        EventBus.get().register(this);
        registerHeadsetDetectReceiver();
        initIntent(getIntent());
        updateHotData();
        getHotFixPatch();
        getChangeIconInfo();
        instance = this;

        // A one-shot check after 5*1000 ms, run on the Timer's own thread rather than the UI
        // thread. It shows the auth-fail dialog if YzConfig.userOffline is true by then.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if(YzConfig.userOffline){
                    BusinessHelper.getInstance().showAuthFailDialog();
                }
            }
        },5*1000);
        if(GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)){
        }
        // The callback is null, so nothing here acts on the result of the phone-state request.
        PermissionMananger.getInstances().requestReadPhoneState(null);
    }

    public void registerHeadsetDetectReceiver(){
        headsetDetectReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches headset plug events only.
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        getBaseActivity().registerReceiver(headsetDetectReceiver,intentFilter);
    }

    private void updateHotData() {
        // This method, getChangeIconInfo and getHotFixPatch only start YzService with an action
        // string; the work itself happens in the service.
        startService(new Intent(this, YzService.class).setAction("com.ixnetor.community.service.UPDATE_HOT_DATA"));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        if (name.equals(TwinklingRefreshLayout.class.getName())) {
            TwinklingRefreshLayout twRefresh = new TwinklingRefreshLayout(context, attrs);
            twRefresh.setHeaderView(new YzHeaderView(context));
            twRefresh.setAutoLoadMore(false);
            twRefresh.setEnableLoadmore(false);
            twRefresh.setEnableOverScroll(false);
            view = twRefresh;
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to both helpers without filtering by request code.
        GooglePayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity routes the new intent the same way onCreate does.
        initIntent(intent);
    }

    void getChangeIconInfo() {
        startService(new Intent(this, YzService.class).setAction("com.ixnetor.community.service.VERIFY_CHANGE_ICON"));
    }

    void getHotFixPatch() {
        startService(new Intent(this, YzService.class).setAction("com.ixnetor.community.service.GET_HOT_FIX_PATCH"));
    }

    private void initIntent(Intent intent) {
        String action = intent.getAction();
        // Routing depends entirely on the action string and on whether the user is logged in.
        yzPush(intent,action);
        isTaskRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    private void getLoopBroadcast() {
        LoopBroadcastHelper.getInstance().getLoopBroadcast();
    }

    private boolean getLoopBroadcastNow() {
        // Uses the helper's in-memory time and falls back to the saved "lastgetBroadcastTime" when
        // that is 0. A fetch starts only when more than 1800000 ms (30 minutes) have passed. With
        // the last fetch at 10:00, a resume at 10:31 fetches but one at 10:20 does not. If both
        // sources are 0, the interval is the full current epoch time, so it fetches.
        long beginTimer = LoopBroadcastHelper.getInstance().getLastTime();
        if (beginTimer == 0) {
            beginTimer = SharedPrefUtils.readLong("lastgetBroadcastTime");
        }
        long endTimer = System.currentTimeMillis();
        // 获取计时器间隔
        long intervalTimer = endTimer - beginTimer;
        if (intervalTimer > 1800000L) {
            getLoopBroadcast();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        EventBus.get().unregister(this);
        unregisterReceiver(headsetDetectReceiver);
    }

    @Subscribe
    public void onEvent(FragmentIntent event) {
        // Null events from the bus are ignored.
        if (event != null) {
            startFragment(event);
        }

    }

    private void yzPush(Intent intent,String action) {
        // A user who is not logged in always lands on UserGuideFragment, whatever the action.
        if (!AccountManager.getInstance().initLogin()) {
            startFragment(UserGuideFragment.class);
        } else {
            switch (action) {
                case "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat":
                    FragmentIntent fi = intent.getParcelableExtra("extra_fragment_intent");
                    // For a chat fragment, notification 100 is cleared first. If a call screen is
                    // open, nothing is started. Otherwise an open SingleChatModifyFragemt is
                    // finished so the new one replaces it.
                    if (fi != null && fi.cls == SingleChatModifyFragemt.class) {
                        NotificationHelper.removeNotifycation(100);
                        if(SingleChatCallFragment.getInstance() != null){
                            break;
                        }
                        if (SingleChatModifyFragemt.getInstance() != null) {
                            SingleChatModifyFragemt.getInstance().finish();
                        }
                    }
                    // Any other fragment carried in the extra is started directly.
                    if (fi != null) {
                        startFragment(fi);
                    }
                    break;
                case "com.ixnetor.community.ui.biz.main.activity.MainActivity.Main":
                    FragmentIntent mainFragmentIntent = new FragmentIntent(MainFragment.class);
                    // Main and FCM launch MainFragment with FLAG_SINGLE_TASK and pass the extras
                    // under "fcminfo".
                    mainFragmentIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TASK);
                    if (intent.getExtras() != null)
                        mainFragmentIntent.putBundle("fcminfo", intent.getExtras());
                    startFragment(mainFragmentIntent);
                    break;
                case "com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide":
                    startFragment(UserGuideFragment.class);
                    break;

                case "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall":
                    isNewTask = intent.getBooleanExtra("newTask",false);
                    FragmentIntent fi_call = intent.getParcelableExtra("extra_fragment_intent");
                    // Calling is set to false until camera and audio permission is granted; on a
                    // grant it becomes true and the call fragment opens. On denial, command 16 is
                    // sent to the "uid" argument if this user is the caller, command 20 otherwise,
                    // and a toast asks for the permission.
                    MessageRecevieUtil.getInstance().setCalling(false);
                    PermissionMananger.getInstances().requestCameraAndRecordAudio(granted -> {
                        if(granted){
                            MessageRecevieUtil.getInstance().setCalling(true);
                            startFragment(fi_call);
                        }else{
                            boolean isCaller = fi_call.getBoolean("isCaller");
                            String fromUid = fi_call.getString("uid");
                            if(isCaller){
                                CallUtils.sendCmdMessage(16,fromUid);
                            }else{
                                CallUtils.sendCmdMessage(20,fromUid);
                            }
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, this);
                    break;
                case "com.ixnetor.community.ui.biz.main.activity.MainActivity.FCM":
                    // If MainFragment already exists, the extras go straight to FCMHelper.
                    // Otherwise MainFragment opens as in the Main action, with the extras under
                    // "fcminfo".
                    if (MainFragment.isExisted()) {
                        FCMHelper.getInstance().toTargetFragment(intent.getExtras(), MainActivity.this);
                    } else {
                        FragmentIntent fcmFragmentIntent = new FragmentIntent(MainFragment.class);
                        fcmFragmentIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TASK);
                        if (intent.getExtras() != null)
                            fcmFragmentIntent.putBundle("fcminfo", intent.getExtras());
                        startFragment(fcmFragmentIntent);
                    }
                    break;
                // This action is accepted but does nothing here.
                case "com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION":
                    break;
                case "com.ixnetor.community.enter_room":
                    RoomInfoEntity roomInfoEntity =  intent.getParcelableExtra("extra_room_id");
                    if(roomInfoEntity != null){
                        // Only the entity's room id and bitmap are passed on; the other
                        // goNormalRoom arguments are fixed.
                        BusinessHelper.getInstance().goNormalRoom(this,new RoomLiveEntity.Builder().roomId(roomInfoEntity.getRoomId()).build(),"",roomInfoEntity.getLoadBitmap(),null,0,false);
                    }
                    break;
                case "com.ixnetor.community.enter_zone":
                    roomInfoEntity =  intent.getParcelableExtra("extra_room_id");
                    if(roomInfoEntity != null){
                        FragmentIntent ohterZoneIntent = new FragmentIntent(OtherZonePageFragment.class);
                        // The zone page receives the room id as the "user_id" string, so room id
                        // 1024 becomes "1024".
                        ohterZoneIntent.getArguments().putString("user_id",roomInfoEntity.getRoomId()+"");
                        startFragment(ohterZoneIntent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}

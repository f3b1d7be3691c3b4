package com.ixnetor.community.ui.biz.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.LayoutSlidingContentBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.ModifyAvatarAndNickNameEvent;
import com.ixnetor.community.entity.eventbus.OnAnchorReconmmendEnvent;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.eventbus.TaskCompleteEvent;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.fcm.FCMHelper;
import com.ixnetor.community.fcm.SendFCMTokenCallbackSubscriber;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.BindingAccountHelper;
import com.ixnetor.community.helper.FansFollowManager;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.LogRecorderHelper;
import com.ixnetor.community.helper.SoundPoolManager;
import com.ixnetor.community.helper.SyncCommonInfoHelper;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.TaskRedPointShowHelper;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveContainerFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.LiveListContainerFragment;
import com.ixnetor.community.ui.biz.main.contract.MainContract;
import com.ixnetor.community.ui.biz.main.model.MainModel;
import com.ixnetor.community.ui.biz.main.presenter.MainPresenter;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.other.fragment.NotifyRecommendAnchorFragmentContainer;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.HotVideoLiveFragment;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.BadgeView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MainFragment extends YzBaseFragment<LayoutSlidingContentBinding, MainModel, MainPresenter> implements
        MainContract.View {
    /**
     * Static flag, true between this fragment's onCreate and onDestroy, read through isExisted().
     * It is shared by all instances.
     */
    private static boolean sExisted = false;
    public static int SHOW_VIDEO_CHAT = 1;//Video
    private SparseArray<Fragment> mFragments;
    private int currentIndex = -1;
    private long lastClickTime = 0;
    private boolean isFirstClick = false;
    private FCMRunnable mFCMRunnable;

    /***
     * Switches the bottom tab and reports the tab click
     */
    public View.OnClickListener switchTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stays empty for ids not handled below. For the slot 1 item, the reported name
            // depends on which fragment currently fills slot 1.
            String tabType = "";
            switch (v.getId()) {
                case R.id.live_item:
                    presenter.switchTab(0);
                    tabType = "tab_home";
                    break;
                case R.id.singlelive_item:
                    presenter.switchTab(1);
                    if (mFragments.get(1) instanceof HotVideoLiveFragment) {
                        tabType = "tab_1v1";
                    }
                    if (mFragments.get(1) instanceof CareAboutLiveContainerFragment) {
                        tabType = "tab_follow";
                    }
                    break;
                case R.id.message_item:
                    presenter.switchTab(3);
                    tabType = "tab_message";
                    break;
                case R.id.mine_item:
                    presenter.switchTab(4);
                    tabType = "tab_me";
                    break;
                case R.id.btn_room:
                    presenter.switchTab(2);
                    goStartLive();
                    tabType = "tab_startstream";
                    break;
                default:
                    break;
            }
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), tabType);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initPresenter() {
        // The binding is inflated here rather than from getLayoutId, and every tab view shares one
        // listener that dispatches on view id.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_sliding_content, null, false);
        binding.setOnClickListener(switchTabOnClickListener);
        binding.liveItem.setOnClickListener(switchTabOnClickListener);
        binding.singleliveItem.setOnClickListener(switchTabOnClickListener);
        binding.btnRoom.setOnClickListener(switchTabOnClickListener);
        binding.messageItem.setOnClickListener(switchTabOnClickListener);
        binding.mineItem.setOnClickListener(switchTabOnClickListener);
    }

    private BaseFragment mMyInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sExisted = true;
        EventBus.get().register(this);
        // Token registration and FCM jumps run only when Google Play services are available. The
        // 1000 ms delay defers the jump from onCreate.
        if (GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)) {
            registerFCMToken();
            if (getIntent() != null) {
                processFCMTarget(getIntent().getBundle("fcminfo"), 1000);
            }
        }
        FALogEvenHelper.logLoginEvent(getContext(), "auto", AccountInfoUtils.getCurrentUid());
    }

    @Override
    protected void initView(Bundle savedInstance) {
        registerEventBus();
        fragmentManager = getChildFragmentManager();
        LogUtils.debug("-----MainFragment-----initView()--" + savedInstance);
        // Must run before the config callback and switchTab(0) below, because both read
        // mFragments.
        initSubFragments();
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                //Whether the home page shows the video chat tab
                setVideoChat(userConfig.showMediaHome == SHOW_VIDEO_CHAT);
            }

            @Override
            public void onFail() {
                setVideoChat(false);
            }
        });
        startYzService();
        doSthAfterLoginUI();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fills the message badge only while a friend sync is in progress. Afterwards RecentEvent
        // keeps it current.
        if (SyncFriendsHelper.getInstance().getIsSyncing()) {
            setZhaiXinUnread(RecentChatManager.getInstance().getAllUnreadCount());
        }
        //////// Sync my information totals
        setMyInfoUnread(FansFollowManager.getInstance().getFansFollowUnReadNum());
        //////// Set default display
        presenter.switchTab(0);
        // The rating dialog is offered only on a fresh start, not after state restoration.
        if (savedInstance == null)
            presenter.showAppAppraiseDialog(this);
    }

    private void doSthAfterLoginUI() {
        new UpdateHelper().startCheckVersionUpdate(getBaseActivity(), new UpdateHelper.CheckVersionListener() {
            @Override
            public void userContinue() {
            }
        }, false);
        BindingAccountHelper.newInstance(getContext()).showBindingAccountDialog();
        SyncCommonInfoHelper.newInstance().syncLiveStatus(manage, new SyncCommonInfoHelper.SyncCommonListener() {
            @Override
            public void onSyncSuccess(SyncCommonInfoEntity bean) {
                // A live state of 1 offers to resume the live session. Slot 0 is cast to
                // LiveListContainerFragment, which initSubFragments always puts there.
                if (bean.livedata.livestate == 1) {
                    presenter.showAgainLiveDialog(bean);
                }
                // A missing agent flag is treated as not an agent, so the share button is hidden.
                if (bean.isagent != null) {
                    ((LiveListContainerFragment) mFragments.get(0)).showShareInviteBtn(bean.isagent == 1);

                } else {
                    ((LiveListContainerFragment) mFragments.get(0)).showShareInviteBtn(false);
                }
            }

            @Override
            public void onSyncFail() {
                ((LiveListContainerFragment) mFragments.get(0)).showShareInviteBtn(false);
            }

            @Override
            public void showThirdInviteDialong(boolean isShow) {
                if (isShow && YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).getInt("my_info_icon_click_data") == 0) {
                    showInviteRedPoint(View.VISIBLE);
                } else {
                    showInviteRedPoint(View.GONE);
                }
            }

            @Override
            public void showInviteShare(boolean isShow) {
            }
        });


    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        if (mMyInfo != null) {
            mMyInfo.onResumeInMyTask();
        }
        GiftDownLoadTimeUtils.instance().checkNeedToDownLoadGift();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogRecorderHelper.getInstance().logNormal(getContext(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sExisted = false;
    }


    private void startYzService() {
        Intent intent = new Intent(YzApplication.context, YzService.class);
        intent.setAction("com.ixnetor.community.service.SERVICE_START");
        getBaseActivity().startService(intent);
    }

    /**
     * Two presses less than 1500 ms apart send the task to the background instead of closing. For
     * example, presses at t=0 and t=1200 move the task back. Presses at t=0 and t=1600 only show
     * the tip again. The time is recorded on every press. Returning true always consumes the
     * event.
     */
    @Override
    public boolean onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1500) {
            getActivity().moveTaskToBack(true);
        } else {
            YzToastUtils.show(R.string.tips_double_click_back_to_desktop);
        }
        lastClickTime = now;
        return true;
    }

    @Override
    public void onNewIntent(Bundle args) {
        FragmentIntent intent = getIntent();
        if (intent != null && intent.getAction() != null)
            switch (intent.getAction()) {
                case "com.ixnetor.community.ACTION_SWITCH_FRAGMENT":
                    presenter.switchTab(args.getInt("extra_fragment_index"));
                    break;
            }

        // Re-delivered intents may carry a new FCM target. It goes through the same delayed path,
        // which replaces any pending jump.
        if (intent != null && GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)) {
            processFCMTarget(getIntent().getBundle("fcminfo"), 1000);//Jump to target page
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Looks each child up by its class-name tag first, so a recreated fragment manager reuses the
     * restored children instead of adding duplicates. Slot 1 starts as the follow list;
     * setVideoChat may replace it later.
     */
    private void initSubFragments() {
        mFragments = new SparseArray<>();
        Fragment zhaiRelatedFragment = fragmentManager.findFragmentByTag(ZhaiRelatedMainFragment.class.getName());
        if (zhaiRelatedFragment == null) {
            zhaiRelatedFragment = new ZhaiRelatedMainFragment();
        }
        mFragments.put(3, zhaiRelatedFragment);

        Fragment myInfoFragment = fragmentManager.findFragmentByTag(MyInfoFragment.class.getName());
        if (myInfoFragment == null) {
            // mMyInfo is assigned only when a new instance is created. After a restore it stays
            // null, and onResumeInMyTask then skips forwarding.
            MyInfoFragment newMyInfoFragment = new MyInfoFragment();
            mMyInfo = newMyInfoFragment;
            myInfoFragment = newMyInfoFragment;
        }
        mFragments.put(4, myInfoFragment);

        Fragment liveListFragment = fragmentManager.findFragmentByTag(LiveListContainerFragment.class.getName());
        if (liveListFragment == null) {
            liveListFragment = new LiveListContainerFragment();
        }
        mFragments.put(0, liveListFragment);

        CareAboutLiveContainerFragment careAboutLiveContainerFragment = (CareAboutLiveContainerFragment) fragmentManager.findFragmentByTag(CareAboutLiveContainerFragment.class.getName());
        if (careAboutLiveContainerFragment == null) {
            careAboutLiveContainerFragment = new CareAboutLiveContainerFragment();
        }
        // Go to livelist page
        careAboutLiveContainerFragment.setGoHotLiveListener(new CareAboutLiveContainerFragment.GoHotLiveListener() {
            @Override
            public void goHotLiveList() {
                presenter.switchTab(0);
            }
        });
        mFragments.put(1, careAboutLiveContainerFragment);
    }


    /***
     * Switches to the fragment at the given index
     *
     * @param index index of the fragment
     */
    @Override
    public void switchTab(int index) {
        // Skips all work when the tab is already current, so repeat taps cause no flicker, sound
        // or animation. Slot keys are 0 (live list), 1 (follow or video chat), 3 (messages) and 4
        // (mine). Key 2 is the start-live button and has no fragment. For index 2 nothing is shown
        // or hidden, but the button state and currentIndex still move to 2. The later checks for
        // `currentIndex == 2` depend on this.
        if (currentIndex != index) {
            //Hide unwanted fragment
            if (mFragments.get(index) != null) {
                // Hides every other registered slot by key, not by position, because the keys are
                // sparse (there is no 2).
                for (int i = 0; i < mFragments.size(); i++) {
                    int key = mFragments.keyAt(i);
                    if (key != index) {
                        hideFragment(mFragments.get(key));
                    }
                }
                //Show fragment
                showFragment(mFragments.get(index));
            }
            //Update button status
            changeBtnState(index);
            // Set only after changeBtnState, because changeBtnState still needs the previous index
            // to decide whether to undo the start-live emphasis.
            currentIndex = index;
        }
    }

    /***
     * Shows the fragment in the fragment container
     *
     * @param fragment fragment
     */
    private void showFragment(Fragment fragment) {
        showFragment(fragment, R.id.fl_fragment_container);
    }


    /***
     * Start streaming
     */
    private long mLastTime = 0;

    /**
     * Presses within 1000 ms of the last accepted one are ignored. The screen opens 500 ms later,
     * and this runs through getView(), so the view must exist.
     */
    private void goStartLive() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastTime > 1000) {
            mLastTime = System.currentTimeMillis();
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    StartStreamFragment.startNormalStreaming(MainFragment.this);
                }
            }, 500);
        }
    }

    /***
     * Switch the tab icons to the downloaded bitmaps
     */
    private void changeIconZone() {
        binding.btnRoom.setTag(false);
        binding.mineItem.setItemBitmap(presenter.zoneSelBitmap);
        binding.messageItem.setItemBitmap(presenter.chatDefBitmap);
        binding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
    }

    private void changeIconLive() {
        binding.btnRoom.setTag(true);
        binding.btnRoom.setImageBitmap(presenter.liveSelBitmap);
        binding.messageItem.setItemBitmap(presenter.chatDefBitmap);
        binding.mineItem.setItemBitmap(presenter.zoneDefBitmap);
    }

    private void changeIconChat() {
        binding.btnRoom.setTag(false);
        binding.messageItem.setItemBitmap(presenter.chatSelBitmap);
        binding.mineItem.setItemBitmap(presenter.zoneDefBitmap);
        binding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
    }

    private void changeIconVoiceLive() {
        binding.btnRoom.setTag(false);
    }

    private void changeIconVideoLive() {
        binding.btnRoom.setTag(false);
    }


    /***
     * Updates the tab icons
     *
     * @param index index of the fragment
     */
    private void changeBtnState(int index) {
        binding.messageItem.setItemRes(R.mipmap.zhaixin_btn_1);
        binding.mineItem.setItemRes(R.mipmap.mine_btn_1);
        binding.liveItem.setItemRes(R.mipmap.live_btn_selected_1);
        //Default display
        setCareOrVideoState();
        // The presenter may have downloaded replacement bitmaps for the tab icons. When all of
        // them are available, each case applies those bitmaps and skips the built-in sound and
        // animation.
        presenter.verifyBottomChangeIcon();
        boolean isOpenSound = SettingManager.getInstance().isHomePageMenuPressSound();
        selectTv(index);
        switch (index) {
            case 0:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconVideoLive();
                    return;
                }
                // isFirstClick is still false during the default switchTab(0) in initView. So no
                // sound plays at startup, only on later selections of this tab.
                if (isOpenSound && isFirstClick)
                    SoundPoolManager.getInstance().play(2);
                isFirstClick = true;
                startScaleAnimator(binding.liveItem.getItemIcon());
                selectLiveAnimate(true);
                // Reverts the start-live button emphasis only when leaving index 2.
                if (currentIndex == 2)
                    selectRoomAnimate(false);
                break;
            case 1:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconVoiceLive();
                } else {
                    if (isOpenSound)
                        SoundPoolManager.getInstance().play(3);
                    startScaleAnimator(binding.singleliveItem.getItemIcon());
                    selectPrivateLiveAnimate(true);
                    if (currentIndex == 2)
                        selectRoomAnimate(false);
                }
                binding.singleliveItem.setRedPointVisiable(View.GONE);
                break;
            case 2:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconLive();
                    return;
                }
                if (isOpenSound)
                    SoundPoolManager.getInstance().play(4);
                selectRoomAnimate(true);
                break;
            case 3:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconChat();
                    return;
                }
                if (isOpenSound)
                    SoundPoolManager.getInstance().play(5);
                startScaleAnimator(binding.messageItem.getItemIcon());
                selectMsgAnimate(true);
                if (currentIndex == 2)
                    selectRoomAnimate(false);
                break;
            case 4:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconZone();
                } else {
                    if (isOpenSound)
                        SoundPoolManager.getInstance().play(6);
                    startScaleAnimator(binding.mineItem.getItemIcon());
                    selectMineAnimate(true);
                    if (currentIndex == 2)
                        selectRoomAnimate(false);
                }
                binding.mineItem.setRedPointVisiable(View.GONE);
                // Records that the mine tab was opened. showThirdInviteDialong shows the invite
                // red point only while this stored value is 0, so once it is 1 the point stays
                // off.
                YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).write("my_info_icon_click_data", 1);

                break;
        }
    }

    /***
     * Emphasize button
     */
    private void selectRoomAnimate(boolean toLive) {
        binding.btnRoom.setTag(toLive);//点击图标设置tag
        if (toLive) {
            binding.btnRoom.setBackgroundResource(R.mipmap.icon_live_0);
        } else {
            binding.btnRoom.setBackgroundResource(R.mipmap.icon_live_0);
        }
    }

    /**
     * The flag picks the highlighted live icon. changeBtnState only passes true.
     */
    private void selectLiveAnimate(boolean toVoiceLive) {
        if (toVoiceLive) {
            binding.liveItem.getItemIcon().setImageResource(R.mipmap.live_btn_selected_2);
        } else {
            binding.liveItem.getItemIcon().setImageResource(R.mipmap.live_btn_selected_1);
        }
    }


    /**
     * true shows the highlighted icon for whichever fragment fills slot 1. false returns to the
     * plain icon.
     */
    private void selectPrivateLiveAnimate(boolean toVideoLive) {
        if (toVideoLive) {
            setCareOrVideoStateAnima();
        } else {
            setCareOrVideoState();
        }
    }

    private void selectMsgAnimate(boolean toMsg) {
        if (toMsg) {
            binding.messageItem.getItemIcon().setImageResource(R.mipmap.zhaixin_btn_16);
        } else {
            binding.messageItem.getItemIcon().setImageResource(R.mipmap.zhaixin_btn_1);
        }
    }

    private void selectMineAnimate(boolean toMine) {

        if (toMine) {
            binding.mineItem.getItemIcon().setImageResource(R.mipmap.mine_btn_18);
        } else {
            binding.mineItem.getItemIcon().setBackgroundResource(R.mipmap.mine_btn_1);
        }

    }


    @Subscribe
    public void onEventMainThread(RecentEvent bus) {
        if (bus != null) {
            LogUtils.debug("--------------------接收到信息, 类型为：" + bus.recentType);
        }
        setZhaiXinUnread(RecentChatManager.getInstance().getAllUnreadCount());

    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        switch (event.type) {
            case 30:
                // Event type 30 carries the mine tab count. Negative values are clamped to 0
                // before badging.
                setMyInfoUnread(event.integerValue > 0 ? event.integerValue : 0);
                break;
        }
    }


    private BadgeView mZhaiXinBadgeView;
    private BadgeView mMyInfoBadgeView;

    private void setZhaiXinUnread(int unread) {

        // The badge is created once and then reused. Later calls only change the count.
        if (mZhaiXinBadgeView == null) {
            mZhaiXinBadgeView = new BadgeView(getContext());
            mZhaiXinBadgeView.setTargetView(binding.messageItem);
            mZhaiXinBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            mZhaiXinBadgeView.setBadgeMargin(0, 15, 12, 0);
        }
        mZhaiXinBadgeView.setBadgeCount(unread);

    }

    private void setMyInfoUnread(int unread) {
        if (mMyInfoBadgeView == null) {
            mMyInfoBadgeView = new BadgeView(getContext());
            mMyInfoBadgeView.setTargetView(binding.mineItem);
            mMyInfoBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            mMyInfoBadgeView.setBadgeMargin(0, 15, 15, 0);
        }
        mMyInfoBadgeView.setBadgeCount(unread);
    }

    private boolean isShow = false;

    private void showInviteRedPoint(int visible) {
        binding.mineItem.setRedPointVisiable(visible);
    }

    /**
     * Shows a recommended anchor, or a red point on the private live tab while live
     *
     * @param event
     */
    @Subscribe
    public void onEvent(OnAnchorReconmmendEnvent event) {
        // Ignored while the app is in the background. A live state of 1 marks the slot 1 tab
        // instead of opening the recommendation page, so a running live session is not
        // interrupted.
        if (event != null && SystemTool.isAppOnForeground(getActivity())) {
            switch (BaseLivePresentImpl.getLiveState()) {
                case 1:
                    binding.singleliveItem.setRedPointVisiable(View.VISIBLE);
                    break;
                default:
                    FragmentIntent intent = new FragmentIntent(NotifyRecommendAnchorFragmentContainer.class);
                    intent.putString("json_key", event.dataJson);
                    startFragment(intent);
                    break;

            }
        }

    }

    /**
     * Shows the red point on the mine tab when a task is completed
     *
     * @param event
     */
    @Subscribe
    public void onEvent(TaskCompleteEvent event) {
        if (event != null) {
            TaskRedPointShowHelper.instance().setShowState(1);
            // The red point is skipped when the mine tab is already showing. The helper state is
            // still set to 1 either way.
            if (currentIndex != 4) {
                showInviteRedPoint(View.VISIBLE);
                LogUtils.debug("yaoshi ----> mainfragment:redpoint");
            }
        }

    }

    @Subscribe
    public void onEvent(ModifyAvatarAndNickNameEvent event) {
        if (event != null) {
            // isShow is only ever set to true, so this fragment instance shows the nickname dialog
            // at most once.
            if (!isShow) {
                isShow = true;
                presenter.showModifyNickNameDialog(this);
            }
        }


    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
    }

    private void startScaleAnimator(View targetView) {
        // Scale keyframes 1 → 0.95 → 1.05 → 0.95 → 1 over 500 ms with linear timing. Each of the
        // four steps takes 125 ms.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(
                "scaleX", 1f, 0.95f, 1.05f, 0.95f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(
                "scaleY", 1f, 0.95f, 1.05f, 0.95f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView, pvhX, pvhY).setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    private void registerFCMToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // No request is sent while the token is empty or null. The log prints only its length.
        if (!TextUtils.isEmpty(token)) {
            LogUtils.debug("fcmlog: MainFragment registerFCMToken: - " + token.length());
            HttpUtils.requestSendFCMToken(token).subscribeUiHttpRequest(new SendFCMTokenCallbackSubscriber());
        }
    }

    /***
     * Go to specified page with fcm
     * @param extras
     * @param delay delay in milliseconds, <= 0 to go at once
     */
    private void processFCMTarget(Bundle extras, long delay) {
        // Does nothing unless the bundle carries FCM data. A positive delay shows a loading dialog
        // and defers the jump. FCMRunnable closes that dialog after navigating.
        if (FCMHelper.getInstance().hasMyFCMData(extras)) {
            if (delay <= 0) {
                FCMHelper.getInstance().toTargetFragment(extras, this);
            } else {
                // Cancels a still-pending jump, so only the latest FCM target is opened and only
                // one runnable owns the loading dialog.
                if (mFCMRunnable != null) {
                    YzApplication.commonHandler.removeCallbacks(mFCMRunnable);
                }
                showDialog(CustomDialogUtils.showCommonLoadingDialog(getBaseActivity()), DialogID.LOADING);
                mFCMRunnable = new FCMRunnable(extras);
                YzApplication.commonHandler.postDelayed(mFCMRunnable, delay);
            }
        }

    }

    public static boolean isExisted() {
        return sExisted;
    }

    private void selectTv(int select) {
        binding.liveItem.setFireFlyDotVisible(false);
        binding.singleliveItem.setFireFlyDotVisible(false);
        binding.messageItem.setFireFlyDotVisible(false);
        binding.mineItem.setFireFlyDotVisible(false);
    }

    /**
     * Only a true value changes anything. On false, slot 1 keeps the follow list.
     */
    private void setVideoChat(boolean isShowVideoChat) {
        if (isShowVideoChat) {
            binding.singleliveItem.setRedPointVisiable(View.GONE);
            // If a HotVideoLiveFragment already exists under its tag, it is put into slot 1, the
            // slot 1 icon is refreshed and the method returns here.
            Fragment fragment = fragmentManager.findFragmentByTag(HotVideoLiveFragment.class.getName());
            if (fragment == null) {
                fragment = new HotVideoLiveFragment();
            } else if (fragment instanceof HotVideoLiveFragment) {
                if (mFragments != null) {
                    mFragments.put(1, fragment);
                }
                setCareOrVideoState();
                return;
            }
            //Default display
            setCareOrVideoState();
            // mFragments can be null if the config callback arrives before initSubFragments has
            // run.
            if (mFragments != null) {
                mFragments.put(1, fragment);
            }
            setCareOrVideoState();
        }
    }

    /**
     * The slot 1 icon follows the current occupant: the video chat icon for HotVideoLiveFragment,
     * otherwise the follow icon.
     */
    private void setCareOrVideoState() {
        Fragment fragment = mFragments.get(1);
        if (fragment instanceof HotVideoLiveFragment) {
            binding.singleliveItem.setItemRes(R.mipmap.private_live_btn_2);
        } else {
            binding.singleliveItem.setItemRes(R.mipmap.private_live_btn_1);
        }
    }

    private void setCareOrVideoStateAnima() {
        Fragment fragment = mFragments.get(1);
        if (fragment instanceof HotVideoLiveFragment) {
            binding.singleliveItem.getItemIcon().setImageResource(R.mipmap.private_video_btn_10);
        } else {
            binding.singleliveItem.getItemIcon().setImageResource(R.mipmap.private_live_btn_1);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent intent) {
        super.onFragmentResult(requestCode, resultCode, intent);
        // Only this request code triggers the start-live tip check.
        if (requestCode == 9001) {
            presenter.checkShowTipsStartLive();
        }
    }

    private SmartPopupWindow startLiveTipsPopupWindow;

    @Override
    public void showTipsStartLive() {
        LiveListContainerFragment liveListContainerFragment = (LiveListContainerFragment) fragmentManager.findFragmentByTag(LiveListContainerFragment.class.getName());
        if (liveListContainerFragment != null) {
            liveListContainerFragment.showTitleNavigationBar();
        }
        View view = View.inflate(getContext(), R.layout.popu_tips_start_live, null);
        startLiveTipsPopupWindow = SmartPopupWindow.Builder.build(getActivity(), view)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        // Not focusable, so the tip does not take input focus from the screen beneath it.
        startLiveTipsPopupWindow.setFocusable(false);
        view.setOnClickListener((v) -> hideTipsStartLive());
        //When the title bar is shown, wait a moment before anchoring the tip
        if (liveListContainerFragment != null && liveListContainerFragment.titleNavigationBarIsShow()) {
            ObservableWrapper.just("").delay(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> startLiveTipsPopupWindow.showAtAnchorView(binding.btnRoom, 1, 0));
        } else {
            startLiveTipsPopupWindow.showAtAnchorView(binding.btnRoom, 1, 0);
        }
        startTipsAnim(view);
        // The tip dismisses itself after 3 seconds. A tap or hiding this fragment closes it
        // sooner.
        ObservableWrapper.just("")
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> hideTipsStartLive());
    }

    public void hideTipsStartLive() {
        // Safe to call before any tip was created, and it also stops the tip's animation.
        if (startLiveTipsPopupWindow != null) {
            startLiveTipsPopupWindow.dismiss();
            startLiveTipsPopupWindow.getContentView().clearAnimation();
        }
    }

    private void startTipsAnim(View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_popu_tips);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        view.startAnimation(animation);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes the tip whenever this fragment is hidden, so it does not float over another
        // screen.
        if (hidden)
            hideTipsStartLive();
    }

    /**
     * Holds the bundle for one deferred jump. processFCMTarget keeps it in mFCMRunnable so it can
     * be cancelled.
     */
    private class FCMRunnable implements Runnable {
        private Bundle extras;

        public FCMRunnable(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public void run() {
            FCMHelper.getInstance().toTargetFragment(extras, MainFragment.this);
            cancelDialog(DialogID.LOADING);
        }
    }

}

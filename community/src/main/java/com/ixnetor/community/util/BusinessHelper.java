/*
 * Central navigation helper: a lazily created shared instance whose methods move a BaseView to
 * zone pages, live rooms, private rooms and the VIP page, and that shows the forced-offline
 * dialog. Room entry first checks global state: BaseLivePresentImpl.getLiveState(), where 2 is
 * treated as broadcasting, and CallService.getServiceState(), where 1 is treated as an ongoing
 * call. Depending on that state it shows a toast, or a confirm dialog that hangs up the call
 * before going on. The two goNormalRoom overloads, goNormalRoomByModifyRawList and
 * showCallingDialog chain into one path that ends in BaseLiveFragment.startFragment.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.dialog.ServiceDialogActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusinessHelper {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static BusinessHelper instance;

    public static BusinessHelper getInstance() {
        if (null == instance) {
            instance = new BusinessHelper();
        }
        return instance;
    }

    /**
     * 去我的个人空间
     */
    @Deprecated
    public void goMyZone(BaseView view) {
        // A null view is silently ignored; no extras are passed to the page.
        if (null != view) {
            view.startFragment(MyZonePageFragment.class);
        }
    }

    /**
     * The type is passed under the key "singleLiveType"; a null view does nothing.
     */
    public void goMyZone(BaseView view, int singleLiveType) {
        if (null != view) {
            FragmentIntent intent = new FragmentIntent(MyZonePageFragment.class);
            intent.putInt("singleLiveType", singleLiveType);
            view.startFragment(intent);
        }
    }

    /**
     * 进入他人的个人空间
     */
    @Deprecated
    public void goOtherZone(BaseView view, String uid) {
        // A null view or empty uid does nothing; the uid is passed under "user_id".
        if (null != view && !StringUtils.isEmpty(uid)) {
            FragmentIntent intent = new FragmentIntent(OtherZonePageFragment.class);
            intent.putString("user_id", uid);
            view.startFragment(intent);
        }
    }

    /**
     * 根据自己和他人的不同类型，分别进入不同的页面
     */
    public void goZonePage(BaseView view, String uid) {
        // The uid is compared with the current account's uid: one's own uid goes to the extra-free
        // my-zone page, any other uid to the other-user zone page.
        if (null != view && !StringUtils.isEmpty(uid)) {
            if (uid.equals(AccountInfoUtils.getCurrentUid())) {
                goMyZone(view);
            } else {
                goOtherZone(view, uid);
            }
        }
    }

    /**
     * Makes the same own-or-other choice as goZonePage, but both pages get "user_id" and
     * "is_from_liveroom_singlechat" = true and are started for result, so the caller gets
     * requestCode back.
     */
    public void goZone_forResult(BaseView view, String uid, int requestCode) {
        if (null != view && !StringUtils.isEmpty(uid)) {
            FragmentIntent intent = null;
            if (uid.equals(AccountInfoUtils.getCurrentUid())) {
                intent = new FragmentIntent(MyZonePageFragment.class);
            } else {
                intent = new FragmentIntent(OtherZonePageFragment.class);
            }
            intent.putString("user_id", uid);
            intent.putBoolean("is_from_liveroom_singlechat", true);
            view.startFragmentForResult(intent, requestCode);
        }
    }

    /**
     * 显示账号被登出的对话框
     */
    public boolean showAuthFailDialog() {
        // If a call is in progress it is hung up before the offline notice is shown.
        if (CallService.getServiceState() == 1) {
            CallUtils.hangUpVideoCall(9);
            LogUtils.debug("yaoshi -----> showAuthFailDialog+ 账号被 登出");
        }
        String content = ResourceUtils.getString(R.string.force_offline_tips);
        // The flag is set before any activity is searched for, so it is set even when no dialog is
        // shown.
        YzConfig.userOffline = true;
        boolean showDialogSuccess = false;
        List<Activity> list = YzApplication.getActivityStacks();
        Iterator<Activity> iterator = list.iterator();
        // The dialog is started from the application context once per MainActivity found in the
        // stack; the method returns true if at least one was found.
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next.getClass() == MainActivity.class)
            {
                ServiceDialogActivity.start(YzApplication.context, null, content);
                showDialogSuccess = true;
            }
        }
        return showDialogSuccess;
    }

    /**
     * 自己与他人的正常房间
     */
    public void goNormalRoom(BaseView view, RoomLiveEntity roomEntity, String introduce, Bitmap loadingBitmap,
                             List<RoomEntity> roomList, int position, boolean finishHost) {
        // Without a task argument, -1 is passed.
        goNormalRoom(view, roomEntity, introduce, loadingBitmap, roomList, position, finishHost, -1);
    }

    public void goNormalRoom(BaseView view, RoomLiveEntity roomEntity, String introduce, Bitmap loadingBitmap,
                             List<RoomEntity> roomList, int position, boolean finishHost, int task) {
        if (BaseLivePresentImpl.getLiveState() == 2) {// 当前正在主播中，直接返回
            YzToastUtils.show(R.string.is_living_now);
            return;
        }
        // A bitmap larger than 100 px on either side is zoomed to 100×100; 200×50 is scaled
        // because its width exceeds 100, while 100×100 is kept as is.
        if (loadingBitmap != null && (loadingBitmap.getWidth() > 100 || loadingBitmap.getHeight() > 100)) {
            loadingBitmap = ImageUtil.zoomBitmap(loadingBitmap, 100, 100);
        }
        // The room id is checked against the account; for one's own room startLive runs instead of
        // opening the live fragment, and finishHost has no effect.
        if (AccountInfoUtils.isMe(roomEntity.getRoomId())) {// 自己的房间，继续开播
            LiveManager.getInstance().startLive(view);
        } else {
            if (CallService.getServiceState() == 1) {
                // An effectively final copy is needed for the lambda because loadingBitmap may be
                // reassigned above.
                Bitmap finalLoadingBitmap = loadingBitmap;
                // During a call, navigation is deferred into the dialog's confirm action, which
                // hangs up first; the other button leaves the user on the current page.
                showCallingDialog(view,
                        v -> {
                            BaseLiveFragment.startFragment(view, roomEntity,
                                    null, 0, finalLoadingBitmap, (ArrayList) roomList, position,task);
                            if (finishHost) {
                                view.finish();
                            }
                        });
            } else {
                BaseLiveFragment.startFragment(view, roomEntity,
                        null, 0, loadingBitmap, (ArrayList) roomList, position,task);
                if (finishHost) {
                    view.finish();
                }
            }
        }
    }

    public void showCallingDialog(BaseView view,
                                  View.OnClickListener confirmListener) {
        // Shows a two-button dialog registered under WHILE_CALLING_DIALOG. The first listener only
        // closes it; the second closes it, hangs up the video call and then runs confirmListener.
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(
                view.getContext(),
                ResourceUtils.getString(R.string.while_calling_hint),
                v -> {
                    view.cancelDialog(DialogID.WHILE_CALLING_DIALOG);
                },
                v -> {
                    view.cancelDialog(DialogID.WHILE_CALLING_DIALOG);
                    CallUtils.hangUpVideoCall(0);
                    LogUtils.debug("yaoshi -----> showCallingDialog+ 结束通话");
                    confirmListener.onClick(v);
                }
        ), DialogID.WHILE_CALLING_DIALOG);
    }


    /**
     * 去大厅看主播；只在有主播的房间中定位当前房间并进入
     */
    public void goNormalRoomByModifyRawList(BaseView view, RoomLiveEntity roomEntity, String introduce, Bitmap loadingBitmap,
                                            List<RoomEntity> roomList) {
        // Only rooms with getHaveMC() == 1 are kept, so the position passed on indexes this
        // filtered list rather than the caller's list.
        List<RoomEntity> livingList = new ArrayList<>();
        for (RoomEntity entity : roomList) {
            if (entity.getHaveMC() == 1) {
                livingList.add(entity);
            }
        }
        // With rooms [A (haveMC 1), B (0), C (1)] and target C, livingList is [A, C] and findPos
        // becomes 1.
        int findPos = -1;
        for (int i = 0; i < livingList.size(); i++) {
            if (livingList.get(i).getRoomId() == roomEntity.getRoomId()) {
                findPos = i;
                break;
            }
        }
        // If the target is not among the live rooms, an error toast is shown and nothing is
        // opened.
        if (findPos == -1) {
            YzToastUtils.show(ResourceUtils.getResource().getString(R.string.home_room_list_error));
        } else {
            // Goes through the shorter overload, so finishHost is false and task is -1.
            goNormalRoom(view, roomEntity, introduce, loadingBitmap, livingList, findPos, false);
        }
    }

    /**
     * 去开大厅的房间
     */
    public ObservableWrapper<RespCreateRoom> createNormalRoom(String introduce, int liveway) {
        // Only builds the create-room request through HttpUtils; no navigation happens here.
        return HttpUtils.requestCreateLive(introduce, liveway);
    }


    /**
     * 去私密房间
     */
    public void goPrivateRoom(BaseView view, int roomId, String roomKey, Bitmap loadingBitmap) {
        switch (BaseLivePresentImpl.getLiveState()) {
            case 0:// 只有未直播时，才可以进入
                // Unlike goNormalRoom, an active call here only shows a toast and offers no way to
                // hang up.
                if (CallService.getServiceState() == 1) {
                    YzToastUtils.show(R.string.while_calling_hint);
                } else {
                    // The private room opens with roomKey and mode 1, with no room list and
                    // position 0, through the overload without a task.
                    BaseLiveFragment.startFragment(view, new RoomLiveEntity.Builder().roomId(roomId).build(), roomKey,
                            1, loadingBitmap, null, 0);
                }
                break;
            case 1:// 正在围观私密房间
                YzToastUtils.show(R.string.live_state_hint_watching);
                break;
            case 2:// 正在直播
                YzToastUtils.show(R.string.live_state_hint_living);
                break;
            default:
                break;
        }
    }

    /**
     * 始终返回 false
     */
    public boolean hasWatching() {
        return false;
    }

    /**
     * 跳转到vip中心页面
     */
    public void goVIP_forResult(BaseView view, int requestCode, String uid) {
        // A null view is ignored.
        if (null != view) {
            VipFragment.start(view, requestCode, uid);
        }
    }


}

/*
 * Presenter for another user's zone page. It loads the profile and its media through the model,
 * and lets the viewer follow or unfollow, open a chat or a friend request, blacklist the user or
 * lift the block, report the user, and pick voice or video one-to-one live. Network results come
 * back through subscriber callbacks and go to view methods. operatedMore builds the bottom menu
 * and stores the target uid and nickname in fields. chooseReport and chooseBlackMark read those
 * fields and dismiss that same menu dialog, so operatedMore must run before either one. The class
 * is also the listener for the single-live popup it creates.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSettingPopupWindow;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSingleLivePopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class OhterZoneInfoPresenter extends OtherZoneContract.Presenter implements OtherZoneSettingPopupWindow.OtherZoneSettingChooseLisenter, OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {


    /**
     * Target uid and nickname, set by operatedMore and read later by chooseReport and
     * chooseBlackMark.
     */
    private String mUid;
    private String mNickName;
    /**
     * The bottom menu dialog built in operatedMore; it is also dismissed when a blacklist request
     * completes and when report is chosen.
     */
    private CustomDialog mCustomDialog;
    /**
     * A new popup replaces this one on every singleLiveChoose call.
     */
    private OtherZoneSingleLivePopupWindow otherZoneSingleLivePopupWindow;

    /**
     * Loads the zone home-page data; the subscriber can be called once with cached data and once
     * with network data, and the loading dialog is dismissed on completion or on exception.
     */
    public void requestZoneData(String userID) {
        model.requestData(userID).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<OtherZoneHamePageDataEntity>() {
            @Override
            public void onRequestAndCache(boolean fromCache, OtherZoneHamePageDataEntity bean) {
                // A cached result is dropped when isNetBeforeCache() is true; otherwise the bean
                // goes to the view, whether it is cached or fresh.
                if (fromCache && isNetBeforeCache()) {

                } else {
                    view.requestDataSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.requestDataFailed(msg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // An exception reports the generic network-error string instead of a server
                // message.
                view.requestDataFailed(ResourceUtils.getString(R.string.net_error));
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getZoneOtherData(String fid) {
        model.getZoneOtherData(fid).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
            @Override
            public void onSuccess(RespZonePersonalInfoEntityV1 bean) {
                view.requestMediaAndPhotoDataSuc(bean);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.requestMediaDataFail(msg);
            }
        });
    }


    /**
     * 进入单聊
     */
    public void go2SingleChat(BaseFragment baseView, boolean isOtherFriend, String userID) {
        // Opens the chat screen for userID; the launch flag depends on whether the target is a
        // friend.
        FragmentIntent intent = new FragmentIntent(SingleChatModifyFragemt.class);
        if (isOtherFriend) {
            // A friend gets a new chat screen on top; anyone else reuses a chat screen on top.
            intent.setLaunchFlag(FragmentIntent.FLAG_STANDARD);
        } else {
            intent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        }
        // With a null userID nothing is started.
        if (userID != null) {
            intent.putString("uid", userID);
            baseView.startFragment(intent);
        }
    }


    /**
     * 加好友，发送好友申请
     */
    public void go2AddFriend(BaseFragment baseView, String userID) {
        // Logs the add-friend analytics event before opening the verification screen with the
        // target uid.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_addfriend");
        FragmentIntent intent_AddFriend = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        intent_AddFriend.putString("uid", userID);
        baseView.startFragment(intent_AddFriend);
    }

    /**
     * 点击更多小弹窗
     */

    public void operatedMore(Fragment fragment, boolean isBlack, boolean isFriend, String friendNickName, String userID) {
        // Store the target for chooseReport and chooseBlackMark, which run later from the menu.
        this.mNickName = friendNickName;
        this.mUid = userID;
        View.OnClickListener report = v -> {
            chooseReport();
        };
        // Tapping the blacklist entry: if the user is already blacklisted, the block is lifted at
        // once with chooseBlackMark(false); otherwise the menu closes and a confirmation dialog
        // under DialogID.BLACK_FRIEND asks first.
        View.OnClickListener blackListener = v -> {
            if (isBlack) {
                chooseBlackMark(isBlack ? false : true);
            } else {
                mCustomDialog.dismiss();
                view.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(view.getContext(), true,
                        ResourceUtils.getString(R.string.black_mark) + mNickName, ResourceUtils.getString(R.string.black_tips),
                        ResourceUtils.getString(R.string.cancel),
                        ResourceUtils.getString(R.string.confirm), v1 -> {
                            // Confirming closes the confirmation dialog and then calls
                            // chooseBlackMark(true).
                            view.cancelDialog(DialogID.BLACK_FRIEND);
                            chooseBlackMark(isBlack ? false : true);
                        }), DialogID.BLACK_FRIEND);
            }
        };
        View.OnClickListener cancelListener = v -> mCustomDialog.dismiss();

        // The first entry reads cancel-blacklist or blacklist according to isBlack.
        String blackOrCancelBlack;
        if (isBlack) {
            blackOrCancelBlack = fragment.getString(R.string.cancel_black);
        } else {
            blackOrCancelBlack = fragment.getString(R.string.black_mark);
        }
        // For a non-friend the label is passed as null, whatever isBlack was.
        if (!isFriend) {
            blackOrCancelBlack = null;
        }
        // Entries run top to bottom as blacklist, report, cancel, in the same order as the
        // listeners; the dialog is kept in mCustomDialog so later steps can dismiss it.
        mCustomDialog = CustomDialogUtils.showVerticalTextThreeDialog(fragment.getActivity(),
                blackOrCancelBlack,
                ResourceUtils.getString(R.string.report),
                ResourceUtils.getString(R.string.cancel),
                blackListener, report, cancelListener);
        // Anchors the menu to the bottom of the screen.
        mCustomDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 点击关注或取消关注
     */
    public void switchCareAbout(int careAbout, String roomID) {
        // careAbout 1 means the room is already followed, so it is unliked; any other value likes
        // it. On success either branch posts a FollowEvent on the EventBus with the new state.
        if (1 == careAbout) {
            //关注了，取消
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_cancelfollow");
            HttpUtils.unlikeRoom(roomID).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    // Unlike success also needs code 1 in the body; any other code shows the
                    // body's own detail toast and leaves the view unchanged.
                    if (result.getCode() == 1) {
                        view.unCareSuc();
                        YzToastUtils.show(getContext().getString(R.string.already_cancel_attention));
                        EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW));
                    } else {
                        result.toastDetail();
                    }
                }

                @Override
                public void onException(Throwable e) {
                    YzToastUtils.showNetWorkError();
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    view.cancelFail(msg);
                }
            });
        } else {
            //未关注，去关注
            HttpUtils.likeRoom(roomID).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    // Like success is taken from onSuccess alone, with no code check, and notifies
                    // both the view and the event bus.
                    view.careSuc();
                    EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED));
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    YzToastUtils.showNetWorkError();
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    view.careFail(msg);
                }
            });
        }

    }

    /**
     * Likes the room like the follow branch of switchCareAbout, but posts no FollowEvent and logs
     * no analytics event.
     */
    public void followAnchor(String roomId) {
        HttpUtils.likeRoom(roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.careSuc();
            }

            @Override
            public void onException(Throwable e) {
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.careFail(msg);
            }
        });
    }

    /**
     * Opens a fresh single-live popup priced from chatAccompanyVo's video price, which must be
     * non-null. This presenter is the listener, so the choice comes back through chooseVoiceLive
     * or chooseVideoLive.
     */
    public void singleLiveChoose(BaseFragment fragment, ZoneDataEntityV1.ChatAccompanyVo chatAccompanyVo) {
        otherZoneSingleLivePopupWindow = new OtherZoneSingleLivePopupWindow(getContext());
        otherZoneSingleLivePopupWindow.setVideoLivePrice(chatAccompanyVo.getVideoPrice());
        otherZoneSingleLivePopupWindow.setSingleLiveChooseLisenter(this);
        otherZoneSingleLivePopupWindow.showPopupWindow();
    }


    @Override
    public void chooseVoiceLive() {
        // Reports choice 1, voice live, to the view.
        view.chooseSingleLive(1);
    }

    @Override
    public void chooseVideoLive() {
        // Reports choice 2, video live, to the view.
        view.chooseSingleLive(2);
    }

    @Override
    public void chooseBlackMark(boolean isBlackable) {
        // isBlackable true blacklists mUid and false lifts the block; the flag picks which view
        // callbacks get the outcome. The menu dialog is dismissed on completion, so mCustomDialog
        // must already exist.
        model.blackOperattion(mUid, isBlackable).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCancelDefriend>() {

            @Override
            public void onSuccess(RespCancelDefriend bean) {
                // A delivered response can still carry a failure, which goes to the view with the
                // body's msg.
                if (bean.httpRequestSuccess()) {
                    if (isBlackable) {
                        view.blackSuc();
                    } else {
                        view.cancelSuc(bean);
                    }
                } else {
                    if (isBlackable) {
                        view.blackFail(bean.msg);
                    } else {
                        view.cancelFail(bean.msg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A transport failure has no message, so the view gets null.
                super.onFailed(e);
                if (isBlackable) {
                    view.blackFail(null);
                } else {
                    view.cancelFail(null);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mCustomDialog.dismiss();
            }
        });
    }

    @Override
    public void chooseReport() {
        // Closes the menu and opens the report screen, titled with the stored nickname and
        // carrying the stored uid under user_id.
        mCustomDialog.dismiss();
        FragmentIntent intent = new FragmentIntent(ReportFragment.class);
        intent.putString("title", ResourceUtils.getString(R.string.report) + " " + mNickName);
        intent.putString("user_id", mUid);
        view.startFragment(intent);
    }
}

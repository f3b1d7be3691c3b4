/*
 * Fetches the user's common sync info through SyncInfoUtils.syncCommonInfo and turns its fields
 * into calls on a SyncCommonListener. Those calls say whether to show the third-party invite
 * dialog (starting or destroying the InviteCodeDownCountHelper countdown to match) and whether to
 * show invite sharing, and a TaskCompleteEvent is posted when a task prize is flagged. On every
 * successful response the location state is written to shared preferences. A second method asks
 * the server to leave a live room and then shows CancelLiveDialog with the end-of-live data. The
 * shared instance keeps the last listener passed in, so each new sync replaces the one before it.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.TaskCompleteEvent;
import com.ixnetor.community.entity.im.msgpush.TaskCompleteBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.widget.CancelLiveDialog;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 同步自己的基础信息，如：是否需要显示三方填码绑定和邀请分享，通过 SyncCommonListener 回调结果。
 */

public class SyncCommonInfoHelper {

    /**
     * Created lazily in newInstance without any locking; despite that method's name, every call
     * after the first returns this same object.
     */
    private static SyncCommonInfoHelper instance;
    /**
     * Replaced on each syncLiveStatus call. The response callbacks read this field, not the
     * argument, so a later call redirects the results of an earlier request still in flight to the
     * newer listener.
     */
    private SyncCommonListener mSyncCommonListener;

    private SyncCommonInfoHelper() {
    }

    public static SyncCommonInfoHelper newInstance() {
        if (instance == null) {
            instance = new SyncCommonInfoHelper();
        }

        return instance;
    }

    /**
     * 同步基础信息，结果通过 listener 回调；listener 为空时不做请求
     */
    public void syncLiveStatus(RxManage rxManage, SyncCommonListener listener) {
        // A null listener skips the request entirely, so the location-state preference is not
        // written either.
        if (listener != null) {
            mSyncCommonListener = listener;

            // Adding the subscription to rxManage lets the caller dispose of it together with its
            // other requests.
            rxManage.add(
                    SyncInfoUtils.syncCommonInfo()
                            .subscribeUiHttpRequest(new RxCallbackSubscriber<SyncCommonInfoEntity>() {
                                @Override
                                public void onSuccess(SyncCommonInfoEntity bean) {
                                    // A response that arrives but reports a server-side failure
                                    // goes to onSyncFail, the same as a failed request.
                                    if (bean.httpRequestSuccess()) {
                                        if (mSyncCommonListener != null) {
                                            // onSyncSuccess runs before the show callbacks, so the
                                            // listener sees the whole bean before the individual
                                            // decisions.
                                            mSyncCommonListener.onSyncSuccess(bean);
                                            //用户登录、与注册时填写的推广员code是否有效
                                            if (bean.bindagent != null && bean.bindagent == 1) {
                                                //显示三方绑定的dialog
                                                mSyncCommonListener.showThirdInviteDialong(true);
                                                // Only bindagent exactly 1 starts the countdown from
                                                // bindagenttime; null or any other value hides the
                                                // dialog and destroys the countdown.
                                                InviteCodeDownCountHelper.instance().setDownCountTime(bean.bindagenttime);
                                            } else {
                                                mSyncCommonListener.showThirdInviteDialong(false);
                                                //销毁倒计时
                                                InviteCodeDownCountHelper.instance().destroy();
                                            }
                                            //是否是代理商代理的，显示邀请分享的内容
                                            if (bean.isagent != null && bean.isagent.intValue() == 1) {
                                                // isagent is null-checked before intValue, so null
                                                // and every value other than 1 both hide the share
                                                // content.
                                                mSyncCommonListener.showInviteShare(true);
                                            } else {
                                                mSyncCommonListener.showInviteShare(false);
                                            }
                                            //有任务奖励时发送任务完成事件
                                            if (bean.taskprize.intValue() == 1) {
                                                LogUtils.debug("yaoshi ----> taskprize:1");
                                                // The posted TaskCompleteBean is freshly constructed
                                                // and carries no data from this response.
                                                EventBus.get().post(new TaskCompleteEvent(new TaskCompleteBean()));
                                            }
                                        }
                                        //保存定位状态以供后期使用
                                        YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).write("my_location_state", bean.locatstate.intValue());
                                    } else {
                                        if (mSyncCommonListener != null) {
                                            mSyncCommonListener.onSyncFail();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {
                                    // The base class handles the error first; only then is the
                                    // listener told the sync failed.
                                    super.onFailed(errorCode, errorMsg);
                                    if (mSyncCommonListener != null) {
                                        mSyncCommonListener.onSyncFail();
                                    }
                                }

                            })
            );
        }

    }

    // 退出直播房间
    public void exitRoom(BaseView baseView, RxManage rxManage, SyncCommonInfoEntity bean) {
        // Parses the current uid as an int and sends it with 0 and the room's vdoid, so bean and
        // bean.livedata must not be null.
        rxManage.add(
                HttpUtils.requestExitRoom(Integer.parseInt(AccountInfoUtils.getCurrentUid()), 0, bean.livedata.vdoid)
                        .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLeaveRoom>() {
                            @Override
                            public void onSuccess(RespLeaveRoom baseBean) {
                                // This checks the leave-room response, so the dialog depends on
                                // the leave-room result.
                                if (baseBean.httpRequestSuccess()) {
                                    // The dialog is built for baseView, given the EndLive
                                    // converted from the response with both arguments null, and
                                    // shown under CANCEL_LIVE_DIALOG.
                                    CancelLiveDialog dialog = CancelLiveDialog.getInstance(baseView);
                                    EndLive endLive = baseBean.transToEndLive(null, null);
                                    dialog.setEndLive(endLive);
                                    baseView.showDialog(dialog, DialogID.CANCEL_LIVE_DIALOG);
                                } else {
                                    // A failed leave response shows its own detail toast and no
                                    // dialog appears.
                                    baseBean.toastDetail();
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                super.onFailed(e);
                                // A request that fails outright shows a generic network error
                                // toast after the base class runs.
                                YzToastUtils.showNetWorkError();
                            }
                        })
        );
    }

    /**
     * 同步的回调接口
     */
    public interface SyncCommonListener {
        /**
         * 是否去弹出显示三方填邀请码的dialog
         *
         * @param show 是否去显示
         */
        void showThirdInviteDialong(boolean show);

        /**
         * 代理商代理，显示邀请分享的内容
         *
         * @param show 是否去显示
         */
        void showInviteShare(boolean show);

        /**
         * 同步成功
         */
        void onSyncSuccess(SyncCommonInfoEntity bean);

        /**
         * Called both when the response reports failure and when the request itself fails.
         */
        void onSyncFail();
    }


}

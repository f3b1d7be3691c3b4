/*
 * Shows a gift dialog for a live room, a single chat or a two-person call, turns the dialog's send
 * callbacks into server requests and reacts to each result code. showGiftDialog builds or reuses
 * the dialog and wires one shared CommonOnSendGiftListener into it. That listener records the
 * recipient uid and sends either a bag gift or a normal gift carrying the gift-list md5 values it
 * holds. Responses update the account, the dialog's last-gift data and the combo counter, then
 * reach the success, fail and send-state listeners set by the caller. The dialog, the recipient
 * uid and the last-gift fields are shared state, and mToUid is only set by showGiftDialog or by a
 * send from the dialog.
 */
package com.ixnetor.community.util;

import android.content.DialogInterface;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.AccountSycnHelper;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.dew.fragment.DewFragment;
import com.ixnetor.community.ui.biz.live.widget.CDGiftButton;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.ChatGiftRechargeRoomLiveDialog;
import com.ixnetor.community.ui.widget.ChatGiftRechargeSingleCallDialog;
import com.ixnetor.community.ui.widget.ChatGiftRechargeSingleChatDialog;

/**
 * Holds one gift dialog at a time and routes its send requests by origin: 1 is a live room, 2 a
 * single chat, 3 a two-person call. Any other value builds a live-room dialog, yet no send request
 * is made for it.
 */
public class ChatGiftRechargeDialogUtils {
    /**
     * The one dialog held at a time. dismiss and hideDialog set it to null, and showGiftDialog
     * builds a new one only when it is null; every async callback checks it for null because it
     * can be dropped while a request is in flight.
     */
    private ChatGiftRechargeBaseDialog       dialog;
    /**
     * Created on the first showGiftDialog and kept for the object's life, so its md5 values are
     * overwritten on each show and after each gift-list reload.
     */
    private CommonOnSendGiftListener         listener;
    private BaseView                         baseView;
    /**
     * Recipient uid for normal gift requests. showGiftDialog sets it from a non-null target, each
     * dialog send sets it again, and the private sendGift reads it.
     */
    private long                             mToUid;
    /**
     * lastGiftTime, lastGiftNumber and lastGift hold the combo state of getContinueSendNum;
     * neither reSetLastGift nor showGiftDialog clears them.
     */
    private long                             lastGiftTime;
    private int                              lastGiftNumber;
    private GiftBean                         lastGift;
    /**
     * Passed only to live-room requests; the constructor sets it to 0 and no method here changes
     * it.
     */
    private int                              livingType;
    /**
     * Gift of the last successful send, returned by getLastSendGift and always paired with
     * lastSendGiftNum.
     */
    private GiftBean lastGiftBean;

    private OnSendGiftSuccessListener onSendGiftSuccessListener;

    /**
     * The fail listener is called with the response code whenever a send response reports an
     * unsuccessful HTTP request, for normal and bag gifts alike.
     */
    public void setOnSendGiftFailListener(OnSendGiftOnFailListener onSendGiftFailListener) {
        this.onSendGiftOnFailListener = onSendGiftFailListener;
    }

    private OnSendGiftOnFailListener onSendGiftOnFailListener;
    /**
     * Told true after each successful send. showGiftDialog sets it to null, so a caller must set
     * it again after every show.
     */
    private CDGiftButton.SendGiftStateListener sendGiftStateListener;
    /**
     * -1 means no repeatable last send; it is reset whenever a dialog is shown or the last gift is
     * cleared.
     */
    private int                              lastSendGiftNum = -1;

    public ChatGiftRechargeDialogUtils(BaseView baseView) {
        this.baseView = baseView;
        livingType = 0;
    }

    /**
     * Values 2 and 3 pick the chat and call dialogs; every other value, 1 included, falls to the
     * live-room dialog.
     */
    private ChatGiftRechargeBaseDialog getChatGiftDialog(int from, boolean isCurrentuserZhuBo) {
        ChatGiftRechargeBaseDialog dialog;
        switch (from) {
            //单聊
            case 2:
                dialog = new ChatGiftRechargeSingleChatDialog(baseView, from);
                break;
            //恋爱（双人约聊）
            case 3:
                dialog = new ChatGiftRechargeSingleCallDialog(baseView, from);
                break;
            //直播
            default:
                dialog = new ChatGiftRechargeRoomLiveDialog(baseView, from, isCurrentuserZhuBo);
                break;
        }
        return dialog;
    }

    /**
     * Reuses the held dialog if there is one, so from and isCurrentuserZhuBo only take effect when
     * a new dialog is built. hotData_room must not be null, since its md5 values are read
     * unconditionally.
     */
    public ChatGiftRechargeBaseDialog showGiftDialog(ChatGiftRechargeBaseDialog.GiftTarget giftTarget, RespGiftList hotData_room, int from, boolean isFirstCharge, FirstRechargeVisibleStateListener firstRechargeVisibleStateListener, boolean isCurrentuserZhuBo) {
        // Only the first show after construction, dismiss or hideDialog builds a dialog and
        // attaches the shared listener to it.
        if (dialog == null) {
            dialog = getChatGiftDialog(from, isCurrentuserZhuBo);
            // The listener keeps the from of the first dialog it was made for, even after later
            // dialogs with a different from reuse it.
            if (listener == null) {
                listener = new CommonOnSendGiftListener(from);
            }
            dialog.setOnSendGiftListener(listener);
        }
        // The cast only holds while from 1 maps to the live-room dialog in getChatGiftDialog.
        if (from == 1) {
            ((ChatGiftRechargeRoomLiveDialog) dialog).setFirstChargeListener(firstRechargeVisibleStateListener);
            ((ChatGiftRechargeRoomLiveDialog) dialog).setFirstCharge(isFirstCharge);

            // The room_gift analytics event is logged on every live-room show, including shows
            // that reuse a held dialog.
            TalkingDataHelper.getINSTANCE().onEvent(dialog.getContext(), "room_gift");
        }
        // A null target keeps the previous recipient uid, so a send may still go to the last user.
        if (giftTarget != null) mToUid = giftTarget.getUid();
        // The gift data and both md5 values come from the same RespGiftList, so a later send
        // reports the md5 of the list the dialog displays.
        dialog.setGiftDataByCategory(hotData_room);
        listener.setMd5(hotData_room.getMd5());
        listener.setCategorymd5(hotData_room.getCategoryMd5());
        dialog.setGiftTarget(giftTarget);
        dialog.show();
        dialog.isHide = false;
        // Each show starts with no repeatable last gift, so a send from a previous showing is not
        // offered again.
        lastGiftBean = null;
        sendGiftStateListener = null;
        lastSendGiftNum = -1;
        return dialog;
    }

    /**
     * 热数据调用
     */
    private void updateGiftDialog(final int type) {
        LogUtils.debug("chenhj, hotData -> update begin");
        // A loading dialog under DialogID.LOADING covers the reload, and both callbacks cancel it.
        baseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.room_gift_updating)), DialogID.LOADING);

        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList data) {
                LogUtils.debug("chenhj, hotData -> 送礼接口触发的热数据更新成功");
                LogUtils.debug("chenhj, hotData -> RespGiftList update - " + data.getMd5() + " - " + data.getCategoryMd5());
                baseView.cancelDialog(DialogID.LOADING);
                // If the dialog was dismissed while loading, the new data is dropped and the md5
                // values are not updated.
                if (dialog != null) {
                    ToastUtils.show(R.string.room_gift_update_complete);
                    if (listener != null) {
                        LogUtils.debug("chenhj, hotData -> RespGiftList set - " + data.getMd5() + " - " + data.getCategoryMd5());
                        listener.setMd5(data.getMd5());
                        listener.setCategorymd5(data.getCategoryMd5());
                    }

                    // Type 1 (the live room) replaces the data by category; any other type
                    // replaces only the resource list.
                    switch (type) {
                        case 1:
                            dialog.setGiftDataByCategory(data);
                            break;
                        default:
                            dialog.setGiftData(data.getResourceList());
                            break;
                    }

                    // The dialog is dismissed after its data is refreshed, so the user reopens it
                    // with the new list.
                    dismiss();
                }

            }

            @Override
            public void onDataError(String info, boolean fromLocal, int responseCode) {
                // On error only the loading dialog is closed. The dialog keeps its old data and
                // md5 values, so the next send can get -201 again.
                baseView.cancelDialog(DialogID.LOADING);
            }

        }, true, type, RespGiftList.class);
    }

    public void setOnSendGiftSuccessListener(OnSendGiftSuccessListener onSendGiftSuccessListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener;
    }

    /**
     * 发送礼物
     */
    public void sendGift(final GiftBean gift, final int from, final int num, final String md5, final String categorymd5, final ChatGiftRechargeBaseDialog.GiftTarget target, final boolean fromLiveRoom4AnchorCDBtn) {
        // gift and target must not be null: gift.gid and target's preId are read here, and
        // target's uid is read again in the success path.
        sendGift(from, gift.gid, num, md5, categorymd5, target.getPreId())
                .compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendGift>() {
                    @Override
                    public void onSuccess(RespSendGift data) {
                        // The fail listener is told first, yet the switch below still runs for
                        // every code, so a failing code reaches both the listener and its own
                        // branch.
                        if (!data.httpRequestSuccess()) {
                            if (onSendGiftOnFailListener != null){
                                onSendGiftOnFailListener.onSendGift(data.code);
                            }
                        }
                        switch (data.code) {
                            case 1:// 数据 更新
                                // These values are what getLastSendGift and getLastSendGiftNum
                                // return, so a caller can repeat this send with the same count.
                                lastGiftBean = gift;
                                lastSendGiftNum = num;
                                // The dialog may have been dismissed before the response arrived.
                                if (dialog != null)
                                    dialog.setLastGiftData(gift, num);
                                //区分礼物的包，如果更新过则 更新本地的钻石 金币 用户的等级
                                if (AccountSycnHelper.instance().checkLastSyncTime(data.cv.lastTime)) {
                                    // checkLastSyncTime gates the account update. A response whose
                                    // cv.lastTime fails the check leaves diamond, chip, level and
                                    // rich unchanged, posts no event and does not move the level
                                    // bar.
                                    AccountInfoUtils.updateAccount(data.cv.changed.diamond, data.cv.changed.chip, data.cv.changed.level,data.rich);
                                    EventBus.get().post(new UpdateAccountEvent(603));
                                    //更新本地CV
                                    updateRichProgressView(from);
                                }
                                if (onSendGiftSuccessListener != null) {
                                    // The count passed on is the combo count from
                                    // getContinueSendNum, not num.
                                    onSendGiftSuccessListener.onSendGift(dialog, target.getUid(), gift, getContinueSendNum(gift), data, md5, fromLiveRoom4AnchorCDBtn);
                                    // The balance is refreshed only when a success listener is
                                    // set. It is read from the current user, which updateAccount
                                    // above may have just changed.
                                    if (dialog != null)
                                        dialog.refreshDiamondAndCoin(AccountInfoUtils.getCurrentUser().diamond, AccountInfoUtils.getCurrentUser().chip);
                                }
                                // Only code 1 reaches this call, so the state listener is never
                                // told false by this class.
                                if (sendGiftStateListener != null) {
                                    sendGiftStateListener.sendGiftState(true);
                                }
                                break;
                            case -100:// 钻石不足
                                // Dismisses the gift dialog before showing the prompt, so both
                                // dialogs are not on screen together. The -101 branch does not
                                // dismiss.
                                dismiss();
                                // Both buttons of the diamond prompt only close it.
                                baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(baseView.getBaseActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    }
                                }, baseView.getResString(R.string.diamond_insufficient_cannot_gift)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                break;
                            case -101://银币不足
                                LogUtils.debug("银币不足");
                                // Unlike the other prompts, this one is built from getContext. Its
                                // button closes the prompt and then opens the coin web page.
                                baseView.showDialog(CustomDialogUtils.showYinbiNotEnoughDialogInRoom(baseView.getContext(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseView.cancelDialog(DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                                        String goWebUrl2 = "/withdraw/coin.html";
                                        GoWebHelper.getInstance().goWebShare(baseView, goWebUrl2, true, false);
                                    }
                                }), DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                                break;
                            case -116://余额不足
                                dismiss();
                                // Closes the gift dialog first; the exchange action then closes
                                // the prompt and starts DewFragment.
                                baseView.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(baseView.getContext(), true, ResourceUtils.getString(R.string.chip_no_enough),
                                        ResourceUtils.getString(R.string.chip_not_enough_tips), null, ResourceUtils.getString(R.string.exchange), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                baseView.cancelDialog(DialogID.CHIP_NOT_ENOUGH_TO_SEND);
                                                baseView.startFragment(DewFragment.class);
                                            }
                                        }), DialogID.CHIP_NOT_ENOUGH_TO_SEND);
                                break;
                            case -201://礼物数据与本地不一致
                                // The from value is passed as the reload type, so only the live
                                // room (1) reloads by category.
                                updateGiftDialog(from);
                                break;
                            default:
                                // Any other code, including unknown ones, is shown through the
                                // response's own toast.
                                data.toastDetail();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Transport failures and error details both end in the no-network toast
                        // only. The fail listener and the send-state listener are not called.
                        YzToastUtils.show(ResourceUtils.getString(R.string.no_network));
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String msg) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.no_network));
                    }
                });
    }

    private void updateRichProgressView(int from) {
        if (dialog != null)
            if (from == 1) {
                // Only the live-room dialog shows a level progress bar.
                dialog.changeLevelprogress();
            }
    }

    /**
     * A dialog set here gets no send listener and no md5 values from this class; only dismiss or
     * hideDialog release it.
     */
    public void setDialog(ChatGiftRechargeBaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shared send listener. It routes a dialog send to the bag-gift or the normal-gift request,
     * using the md5 values last stored by showGiftDialog or by a reload.
     */
    private class CommonOnSendGiftListener implements ChatGiftRechargeBaseDialog.OnSendGiftListener {
        private java.lang.String md5;
        private java.lang.String categorymd5;
        /**
         * Fixed at creation and used for every normal send, whatever dialog later holds this
         * listener.
         */
        private int from;

        public CommonOnSendGiftListener(int from) {
            this.from = from;
        }

        public void setCategorymd5(java.lang.String categorymd5) {
            this.categorymd5 = categorymd5;
        }

        public void setMd5(java.lang.String md5) {
            this.md5 = md5;
        }

        @Override
        public void onSendGift(ChatGiftRechargeBaseDialog.GiftTarget target, GiftBean gift, int num) {
            // Stored before the request so the private sendGift addresses this target. Bag gifts
            // pass the uid to the request directly.
            mToUid = target.getUid();
            if (dialog != null) {
                dialog.autoDismissContinueSendButton = true;
            }
            // 3 为背包礼物
            if (gift.gifttype == 3) {
                // The sender is the current uid parsed as a long, and sends from the dialog always
                // pass false for fromLiveRoom4AnchorCDBtn.
                sendBagGift(Long.parseLong(AccountInfoUtils.getCurrentUid()), target.getUid(), gift.gid, num, gift, false);
            } else {
                sendGift(gift, from, num, md5, categorymd5, target, false);
            }
        }

    }

    /**
     * 获得连续赠送的数量
     */
    private int getContinueSendNum(GiftBean gift) {
        // Example: the same gift sent at 0 ms gives 1, at 2000 ms gives 2, and at 4500 ms gives 3,
        // since each gap is under 3000. At 8000 ms the 3500 ms gap resets the count to 1, and a
        // different gift always restarts at 1.
        long now = System.currentTimeMillis();
        // equals decides what counts as the same gift, so a combo depends on GiftBean equality.
        if (lastGift != null && lastGift.equals(gift)) {
            if (now - lastGiftTime < 3000)
                lastGiftNumber++;
            else {
                lastGiftTime = 0;
                lastGiftNumber = 1;
            }
        } else {
            lastGiftTime = 0;
            lastGiftNumber = 1;
        }
        // The time is saved on every call, so the 3000 ms window is measured from the previous
        // send, not from the first send of the combo.
        lastGiftTime = now;
        lastGift = gift;
        return lastGiftNumber;
    }

    /**
     * 发送礼物
     */
    private ObservableWrapper<RespSendGift> sendGift(int from, int gid, int num, String md5, String categorymd5, String preid) {
        // Live-room requests send num, livingType and both md5 values. Chat and call requests send
        // only gid and md5, so num and categorymd5 are dropped for them.
        ObservableWrapper<RespSendGift> observable = null;
        switch (from) {
            case 1:
                LogUtils.debug("chenhj, hotData -> RespGiftList send - " + md5 + " - " + categorymd5);
                observable = HttpUtils.requestSendGift(mToUid, gid, num, null, 1, 0, livingType, md5, categorymd5);
                break;
            case 2:
                observable = HttpUtils.requestSendGift_IM(mToUid, gid, md5);
                break;
            case 3:
                // preid is converted to an int, with -1 as the fallback value.
                observable = HttpUtils.requestSendGift_SingleCall(mToUid, StringUtils.toInt(preid, -1), gid, md5);
                break;
        }
        return observable;
    }

    /**
     * 隐藏dialog监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Applies only to the dialog held now; a dialog built by a later showGiftDialog does not
        // get this listener.
        if (dialog != null) dialog.setOnDismissListener(dismissListener);
    }

    public void setonHideDialogListener(ChatGiftRechargeBaseDialog.HideDialogListener listener) {
        // The same limit applies here, and dismiss sets the hide listener back to null.
        if (dialog != null) dialog.setHideDialogListener(listener);

    }

    /**
     * Only a showing dialog is released. A hidden one stays held and is reused by showGiftDialog.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.setHideDialogListener(null);
            dialog = null;
        }
    }

    /**
     * Unlike dismiss, this always drops the reference, even when the dialog is not showing.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.hide();
        dialog = null;
    }

    /**
     * num is the combo count from getContinueSendNum. For bag gifts, gift and respSendGift are
     * null and md5 is the gift's darkMd5.
     */
    public interface OnSendGiftSuccessListener {
        void onSendGift(ChatGiftRechargeBaseDialog dialog, long tuid, GiftBean gift, int num, RespSendGift respSendGift, String md5, boolean fromLiveRoom4AnchorCDBtn);
    }

    public interface OnSendGiftOnFailListener {
        void onSendGift(int code);
    }

    public GiftBean getLastSendGift() {
        return lastGiftBean;
    }

    /**
     * Returns -1 when there is nothing to repeat, or when the last bag gift ran out of stock.
     */
    public int getLastSendGiftNum() {
        return lastSendGiftNum;
    }

    public void setGiftNum(int num) {
        if (dialog != null) dialog.setGiftNum(num);
        // Setting a count clears the last-gift data in the dialog.
        resetDialogData();
    }

    /**
     * 发送背包礼物
     */
    public void sendBagGift(long fromId, final long toId, final int gid, final int num, final GiftBean gift, final boolean fromLiveRoom4AnchorCDBtn) {
        // Bag gifts go to toId directly and use neither mToUid nor the md5 values. fromId is the
        // sender uid.
        HttpUtils.requestSendBagGift(fromId, toId, gid, num)
                .compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendGift>() {
                    @Override
                    public void onSuccess(RespSendGift data) {
                        if (!data.httpRequestSuccess()) {
                            if (onSendGiftOnFailListener != null){
                                onSendGiftOnFailListener.onSendGift(data.code);
                            }
                        }
                        // Only codes 1 and -104 are handled. Any other code goes only to the fail
                        // listener, with no toast or prompt.
                        switch (data.code) {
                            case 1:// 数据 更新
                                // When the stock runs out, the gift is kept but the count is set
                                // to -1, so it cannot be repeated.
                                if (data.cv.inventory > 0) {
                                    lastGiftBean = gift;
                                    lastSendGiftNum = num;
                                } else {
                                    lastGiftBean = gift;
                                    lastSendGiftNum = -1;
                                }
                                // Only the rich value is updated; diamond, chip and level are
                                // passed as null. Unlike normal gifts, no checkLastSyncTime gate
                                // is applied.
                                AccountInfoUtils.updateAccount(null, null, null, data.rich);
                                EventBus.get().post(new UpdateAccountEvent(603));
                                //更新本地CV
                                updateRichProgressView(1);
                                // This cast assumes bag gifts are only sent from the live-room
                                // dialog.
                                if (dialog != null) {
                                    ((ChatGiftRechargeRoomLiveDialog) dialog).updataBagGiftData(data.cv.giftid, data.cv.inventory);
                                }
                                if (onSendGiftSuccessListener != null)
                                    onSendGiftSuccessListener.onSendGift(dialog, toId, null, getContinueSendNum(gift), null, gift.darkMd5, fromLiveRoom4AnchorCDBtn);
                                if (sendGiftStateListener != null) {
                                    sendGiftStateListener.sendGiftState(true);
                                }

                                break;
                            // For code -104 the dialog is refreshed with the stock count the
                            // server returns.
                            case -104:
                                if (dialog != null) {
                                    ((ChatGiftRechargeRoomLiveDialog) dialog).updataBagGiftData(data.cv.giftid, data.cv.inventory);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.show(ResourceUtils.getString(R.string.no_network));
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String msg) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.no_network));
                    }
                });
    }

    public void setSendGiftStateListener(CDGiftButton.SendGiftStateListener listener) {
        this.sendGiftStateListener = listener;
    }

    /**
     * Clears only the dialog's last-gift display. lastGiftBean and lastSendGiftNum are kept.
     */
    public void resetDialogData() {
        if (dialog != null) dialog.setLastGiftData(null, -1);
    }

    /**
     * Clears the repeat data but leaves the dialog display and the combo state as they are.
     */
    public void reSetLastGift() {
        lastGiftBean = null;
        lastSendGiftNum = -1;
    }
}

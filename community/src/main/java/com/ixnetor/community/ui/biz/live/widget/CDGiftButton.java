/*
 * Implements a round gift shortcut button whose ring counts down and hides the button when it
 * empties. Tapping the ring while armed sends the held gift through ChatGiftRechargeDialogUtils.
 * showGiftButton stores the gift and count and arms the button (state 3). setState chooses the
 * ring style and posts the countdown start to a Handler. The Handler lowers the ring every 200 ms
 * until it reaches zero, then sets the button to GONE. A successful send calls showGiftButton
 * again, which rearms the countdown. Bag gifts (gifttype 3) with no stock left release the button
 * instead. setLiveContentCenterView must be called before the first tap, because onClick and
 * sendGift read that view.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class CDGiftButton extends FrameLayout implements View.OnClickListener {
    private CircleProgressBarViewGroup circle_progressbar;
    private YzImageView giftIv;
    /**
     * Values used are 1 (idle, empty ring, no countdown), 2 (countdown from a given percentage)
     * and 3 (full countdown with shadow; tapping sends the gift).
     */
    private int likeBtnState = 1;
    private Context context;
    private LiveContentCenterView liveContentCenterView;

    public CDGiftButton(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CDGiftButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Also resets the button to state 1 and stops any running countdown.
     */
    public void setLiveContentCenterView(LiveContentCenterView liveContentCenterView) {
        this.liveContentCenterView = liveContentCenterView;
        setState(1, true);
    }

    /**
     * Returns true while the ring still has progress left, meaning the countdown has not run out.
     */
    public boolean progressEnd() {
        return circle_progressbar.getProgress() > 0;
    }

    public void setState(int state, boolean forceRefresh) {
        setState(state, forceRefresh, null);
    }

    /**
     * Does nothing when the state is unchanged, unless forceRefresh is set. Passing 3 with
     * forceRefresh restarts the countdown from 100.
     */
    public void setState(int state, boolean forceRefresh, Integer currentGiftSec) {
        if (forceRefresh || state != likeBtnState) {
            int per = 100;
            // Converts seconds into a starting percentage against a 30-second scale. For example,
            // 15 seconds gives 15*100/30 + 1 = 51. When currentGiftSec is null, state 2 starts
            // from 100.
            if (currentGiftSec != null && state == 2) {
                per = currentGiftSec * 100 / RefreshCountdownProgressHandler.COUNTDOWN_SECONDS + 1;
                circle_progressbar.setProgress(per);
            }
            likeBtnState = state;
            switch (likeBtnState) {
                case 1:
                    // Pending ticks must be cleared first, or a queued tick would keep lowering
                    // the ring and later hide the button.
                    handler.removeCallbacksAndMessages(null);
                    circle_progressbar.setProgress(0f);
                    circle_progressbar.setShadowColor(0);
                    circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                    break;
                case 2:
                    resetProgressCountdown(per);
                    circle_progressbar.setShadowColor(0);
                    circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                    break;
                case 3:
                    resetProgressCountdown();
                    circle_progressbar.setShadowColor(getContext().getResources().getColor(R.color.like_progress_shadow));
                    circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.gift_progress_width));
                    break;
            }
        }
    }

    private RefreshCountdownProgressHandler handler;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cd_gift_button, this);
        circle_progressbar = findViewById(R.id.circle_progressbar);
        giftIv = findViewById(R.id.icon_gift);
        handler = new RefreshCountdownProgressHandler(circle_progressbar, this);
        circle_progressbar.setOnClickListener(this);
    }

    private GiftBean gift;
    private ChatGiftRechargeDialogUtils mGiftDialogUtils;
    private int mGiftNum;

    /**
     * Counts of 1 or less, and null, are stored as 1. A null bean changes nothing.
     */
    public void showGiftButton(GiftBean bean, Integer giftNum, ChatGiftRechargeDialogUtils giftDialogUtils) {
        if (giftNum != null && giftNum > 1) {
            if (giftNum >= 10000 && giftNum < 100000) {

            }
            mGiftNum = giftNum;
        } else {
            mGiftNum = 1;
        }
        if (bean != null) {
            // A bag gift with total 0 releases the button only if it matches the held gift's gid
            // or nothing is held. An empty bag gift with a different gid falls through and is
            // shown.
            if (this.gift != null && bean.gifttype==3&&bean.getGid()==this.gift.getGid()&&bean.total==0){
                release();
            }else if (this.gift == null&& bean.gifttype==3&&bean.total==0){
                release();
            }else {
                if (getVisibility() == View.GONE) {
                    setVisibility(View.VISIBLE);
                }
                this.gift = bean;
                this.mGiftDialogUtils = giftDialogUtils;
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.getResource()), giftIv);
                // Forced state 3 restarts the countdown from full on each call, including the call
                // made after a successful send.
                setState(3, true);
            }
        }
    }

    public void resetProgressCountdown() {
        resetProgressCountdown(100);
    }

    /**
     * Any queued ticks are removed before the new start value is posted, so only one countdown
     * chain runs at a time.
     */
    public void resetProgressCountdown(int per) {
        handler.removeCallbacksAndMessages(null);
        final Message msg = handler.obtainMessage();
        msg.what = RefreshCountdownProgressHandler.UPDATE_NUM;
        msg.arg1 = per;
        handler.sendMessage(msg);
    }

    //销毁
    public void release() {
        // setState(1, false) acts only when the state is not already 1. The handler is cleared
        // again below for that case.
        setState(1, false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        gift = null;
        mGiftDialogUtils = null;
        if (customDialog != null) {
            customDialog.dismiss();
        }
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_progressbar:
                // Taps are ignored while the room-entry result is missing. In state 2 a tap does
                // nothing.
                if (!liveContentCenterView.isEnterRoomResultNull()) {
                    LogUtils.i("Click likeBtnState:" + likeBtnState);
                    switch (likeBtnState) {
                        case 3:
                            sendGift();
                            break;
                        case 1:
                            setVisibility(View.GONE);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * The countdown restarts before the gift list is fetched, so a pending send cannot be cut off
     * by the button hiding itself. Everything below runs only if gift dialog utils were supplied
     * with the gift.
     */
    private void sendGift() {
        resetProgressCountdown();
        ResourceListUpdateHelper.getInstance().<RespGiftList>getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(final RespGiftList resourceList) {
                if (mGiftDialogUtils != null) {
                    mGiftDialogUtils.setOnSendGiftFailListener(new ChatGiftRechargeDialogUtils.OnSendGiftOnFailListener() {
                        @Override
                        public void onSendGift(int code) {

                        }
                    });
                        // On success the current gift and count are passed back into
                        // showGiftButton, which rearms the button or releases it when a bag gift
                        // is now empty.
                        mGiftDialogUtils.setSendGiftStateListener(new SendGiftStateListener() {
                            @Override
                            public void sendGiftState(boolean sucess) {
                                if (sucess) {
                                    showGiftButton(gift, mGiftNum, mGiftDialogUtils);
                                }
                            }
                        });
                       // Bag gifts are checked against the stock the bean reports. For example, a
                       // total of 3 with a count of 10 shows the shortage dialog, and confirming
                       // sends all 3 and then releases the button.
                       if (gift.gifttype==3){
                           if (gift.total==0){
                               YzToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
                               release();
                               return;
                           }else{
                               if (gift.total<mGiftNum){
                                   dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(context, false, "", ResourceUtils.getString(R.string.bag_gift_not_enough) + gift.total, null, ResourceUtils.getString(R.string.all_send), v -> {
                                       dialog.dismiss();
                                       mGiftDialogUtils.sendBagGift(Long.parseLong(AccountInfoUtils.getCurrentUid()), liveContentCenterView.getGiftTarget().getUid(), gift.gid, gift.total, gift, true);
                                       release();
                                   });
                                   dialog.show();
                               }else{
                                   mGiftDialogUtils.sendBagGift(Long.parseLong(AccountInfoUtils.getCurrentUid()), liveContentCenterView.getGiftTarget().getUid(), gift.gid, mGiftNum,gift, true);
                               }
                           }

                       }else {
                           // Gifts that are not from the bag are sent with the resource list's md5
                           // values and the current gift target.
                           mGiftDialogUtils.sendGift(gift, 1, mGiftNum,  resourceList.getMd5(), resourceList.getCategoryMd5(), liveContentCenterView.getGiftTarget(),true);
                       }

                }
            }

            @Override
            public void onDataError(String msg, boolean isCache, int failType) {

            }
        }, false, 1, RespGiftList.class);
    }
   CustomDialog dialog;
    private CustomDialog customDialog;



    /**
     * A static nested class that holds the progress bar and the button it hides, so the countdown
     * logic lives outside the view's own fields.
     */
    private static class RefreshCountdownProgressHandler extends Handler {

        private CircleProgressBarViewGroup progressBar;
        private CDGiftButton likeButton;

        private RefreshCountdownProgressHandler(CircleProgressBarViewGroup progressBar, CDGiftButton mLikeButton) {
            this.likeButton = mLikeButton;
            this.progressBar = progressBar;
        }

        public static final int UPDATE_NUM = 0;
        public static final int CLICK_DELAY = 1;

        /**
         * Used only as the scale when converting remaining seconds into a starting percentage.
         */
        public static final int COUNTDOWN_SECONDS = 30;
        // progress removed on every 200 ms tick
        static final float PROGRESS_STEP = 0.6f;
        float exPro;
        float nowPro;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_NUM:
                    int per = msg.arg1;
                    progressBar.setProgress(per);
                    // The first decrement comes 200 ms after the start value is shown.
                    sendEmptyMessageDelayed(CLICK_DELAY, 200);
                    break;
                case CLICK_DELAY:

                    exPro = progressBar.getProgress();
                    // Each tick removes 0.6 from the ring. Starting from 100, about 167 ticks,
                    // roughly 33 seconds, pass before progress drops to zero or below.
                    nowPro = exPro - PROGRESS_STEP;
                    LogUtils.debug("yaoshi -------->cdgift nowPro:" + nowPro + "     exPro:" + exPro);
                    progressBar.setProgress(nowPro);
                    if (nowPro > 0) {
                        sendEmptyMessageDelayed(CLICK_DELAY, 200);
                    } else {
                        // When the ring empties, only the visibility changes. The state and gift
                        // stay as they were.
                        likeButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setViewWrapContent(View view) {
        //根据view自身的layoutparams，重新设置view的宽高，wrap_content
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Called by the gift dialog utils once a send completes, with whether it succeeded.
     */
    public interface SendGiftStateListener{
        void sendGiftState(boolean sucess);
    }
}

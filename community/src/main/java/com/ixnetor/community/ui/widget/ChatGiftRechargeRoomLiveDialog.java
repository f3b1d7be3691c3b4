package com.ixnetor.community.ui.widget;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.widget.giftLevelProgress.LevelProgressView;
import com.ixnetor.community.util.VersionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播间礼物面板: the live room's gift dialog. It shows the room's gifts this app version can
 * play, the first-charge entry while the user has not charged yet (the room is told whether that
 * entry shows), sends the chosen gift (the give and continuous-send buttons), opens the diamond
 * purchase from the balance and recharge views, and keeps the bag counts the server reports after a bag gift is sent (a bag gift
 * whose stock is used up leaves the list).
 */
public class ChatGiftRechargeRoomLiveDialog extends ChatGiftRechargeBaseDialog {

    private FirstRechargeVisibleStateListener firstChargeListener;
    private boolean firstCharge;
    private View firstChargeEntry;

    public ChatGiftRechargeRoomLiveDialog(BaseView baseView, int from, boolean isAnchor) {
        super(baseView, from, isAnchor);
    }

    public void setFirstChargeListener(FirstRechargeVisibleStateListener firstChargeListener) {
        this.firstChargeListener = firstChargeListener;
    }

    /** Whether the user may still take the first-charge offer. */
    public void setFirstCharge(boolean firstCharge) {
        this.firstCharge = firstCharge;
        isFirstRecharge = firstCharge;
        updateFirstChargeEntry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container_gift_send_number = findViewById(R.id.container_gift_send_number);
        ytv_gift_send_number = (YzTextView) findViewById(R.id.ytv_gift_send_number);
        firstChargeEntry = findViewById(R.id.sd_first_charge);
        levelProgressView = (LevelProgressView) findViewById(R.id.level_progress_view);
        if (firstChargeEntry != null) {
            firstChargeEntry.setOnClickListener(this);
        }
        updateFirstChargeEntry();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateUi();
    }

    @Override
    public void updateUi() {
        vpChat.setDataList(playableGifts(dataList));
        super.updateUi();
        oval_indicator.indicate(vpChat.getPages() != null && !vpChat.getPages().isEmpty() ? vpChat.getPages().get(0) : 0);
        oval_indicator.onPageSelected(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_chat_give:
                sendGiftState(ytv_gift_send_number.getText().toString().trim());
                break;
            case R.id.btn_continuous:
                if (currentGift != null && giftTarget != null) {
                    mBtnContinousSend.playAnimatorOnClick();
                    sendGift(giftTarget, getGiftNum());
                }
                break;
            case R.id.diamond_count_iv:
            case R.id.diamond_count_tv:
            case R.id.coin_count_iv:
            case R.id.container_charge:
            case R.id.tv_charge:
                dismiss();
                BuyGemStoneFragment.start(baseview, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected() {
        if (currentGift == null) {
            tvGive.setEnabled(false);
            if (container_gift_send_number != null) {
                container_gift_send_number.setVisibility(View.GONE);
            }
        } else {
            tvGive.setEnabled(true);
            setFocusGiftData(currentGift.getRichnum(), currentGift.getRichnum() != null && (currentGift.getRichnum() > 0));
        }
    }

    /**
     * The server's stock of a bag gift after a send: the gift's count becomes inventory; at 0 or
     * below it leaves the list.
     */
    public void updataBagGiftData(int giftid, int inventory) {
        if (dataList == null) {
            return;
        }
        boolean changed = false;
        for (Iterator<GiftBean> it = dataList.iterator(); it.hasNext(); ) {
            GiftBean gift = it.next();
            if (gift.gid == giftid && gift.total > 0) {
                gift.total = inventory;
                if (inventory <= 0) {
                    it.remove();
                    if (currentGift == gift) {
                        currentGift = null;
                        onItemSelected();
                    }
                }
                changed = true;
            }
        }
        if (changed && vpChat != null && isShowing()) {
            vpChat.setDataList(playableGifts(dataList));
            vpChat.getAdapter().notifyDataSetChanged();
        }
    }

    private void updateFirstChargeEntry() {
        int visibility = firstCharge ? View.VISIBLE : View.GONE;
        if (firstChargeEntry != null) {
            firstChargeEntry.setVisibility(visibility);
        }
        if (firstChargeListener != null) {
            firstChargeListener.setVisibleState(visibility);
        }
    }

    /** Gifts whose version is above the installed app's version code are left out. */
    private List<GiftBean> playableGifts(List<GiftBean> gifts) {
        List<GiftBean> playable = new ArrayList<>();
        if (gifts != null) {
            int appVersion = VersionUtils.getVersionCode(YzApplication.context);
            for (GiftBean gift : gifts) {
                if (appVersion >= gift.version) {
                    playable.add(gift);
                }
            }
        }
        return playable;
    }
}

/*
 * Gift dialog for one-to-one calls, built on the shared gift/recharge dialog. onCreate hides the
 * gift tabs and, while a call is active, hides the bottom bar for the non-caller side and shows
 * the gift text only for the caller. Each onStart refills the pager with gifts whose required
 * version does not exceed the installed app version, then resets the indicator to page 0. Clicks
 * either send the selected gift to giftTarget, or close the dialog and open the gem purchase
 * screen.
 */
package com.ixnetor.community.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.VersionUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 在1v1聊天里面的 购买礼物
 */
public class ChatGiftRechargeSingleCallDialog extends ChatGiftRechargeBaseDialog {

    private View viewMarginTop;

    /**
     * from is kept by the base class; later clicks pass from == 3 as the flag to
     * BuyGemStoneFragment.start.
     */
    public ChatGiftRechargeSingleCallDialog(BaseView baseView, int from) {

        super(baseView, from, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The top-margin view may be absent from the inflated layout, hence the null check.
        viewMarginTop = findViewById(R.id.gift_container_margintop);
        if (viewMarginTop != null) {
            viewMarginTop.setVisibility(View.VISIBLE);
        }
        giftTabContainer.setVisibility(View.GONE);
        // rlBottomContainer is looked up and hidden only when a call is in progress and this side
        // is not the caller.
        if (MessageRecevieUtil.getInstance().isCalling()&& !CallHelper.getInstance().getCallerState() ) {
            rlBottomContainer= (RelativeLayout) findViewById(R.id.rl_bottom_container);
            rlBottomContainer.setVisibility(View.GONE);
        }
        // The gift text shows only when both conditions hold: a call is active and this side is
        // the caller.
        if (MessageRecevieUtil.getInstance().isCalling()&& CallHelper.getInstance().getCallerState()) {
            tvGiftContext.setVisibility(View.VISIBLE);
        }else{
            tvGiftContext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {

        super.onStart();

        updateUi();
    }

    @Override
    public void show() {

        super.show();
        // The tab container is hidden again after the base show runs, matching the state set in
        // onCreate.
        giftTabContainer.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected() {
        // With no gift chosen, the give button is disabled and the send-count container (if
        // present) hidden; otherwise the gift's richnum is passed along with whether it is
        // non-null and above zero.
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

    @Override
    public void updateUi() {

        // The filtered list goes to the pager before the base refresh; the indicator then gets the
        // first entry of getPages(), or 0 when getPages() returns null, and is moved to page 0.
        vpChat.setDataList(checkGiftVersionySingleCall(dataList));
        super.updateUi();
        oval_indicator.indicate(vpChat.getPages() != null ? vpChat.getPages().get(0) : 0);
        oval_indicator.onPageSelected(0);

    }

    /**
     * 过滤1v1礼物设置
     */
    private List<GiftBean> checkGiftVersionySingleCall(List<GiftBean> dataList) {

        List<GiftBean> curVersionGiftList = new ArrayList<GiftBean>();
        int appVersion = VersionUtils.getVersionCode(YzApplication.context);

        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                GiftBean item = dataList.get(i);
                LogUtils.debug("chenhj, GiftVersion -> gid:" + item.getGid() + " name:" + item.name + " version:" + item.version);

                // Equal versions pass: with app version 120, gifts requiring 100 or 120 are kept
                // and one requiring 130 is dropped; a null input list yields an empty list.
                if (appVersion >= item.version) {// 过滤版本号;
                    curVersionGiftList.add(item);
                }
            }
        }
        return curVersionGiftList;
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Base handling runs first for every click, then the cases below add dialog-specific
        // actions.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_chat_give:
                sendGift(giftTarget);
                break;
            case R.id.diamond_count_iv:
            case R.id.diamond_count_tv:
            case R.id.coin_count_iv:
            case R.id.coin_count_tv:
                // The dialog is dismissed before the purchase screen opens; the charge buttons
                // below also set the jump flag first.
                dismiss();
                BuyGemStoneFragment.start(baseview, from == 3);
                break;
            case R.id.container_charge:
            case R.id.tv_charge:
                dismiss();
                CustomDialogUtils.setIsJump(true);
                BuyGemStoneFragment.start(baseview, from == 3);
                break;
            case R.id.btn_continuous:
                // Continuous send needs a selected gift and a target other than the current
                // account; otherwise a toast asks for the missing choice.
                if(currentGift != null){
                    if (giftTarget != null && !AccountInfoUtils.isMe(giftTarget.getUid())) {
                        mBtnContinousSend.playAnimatorOnClick();
                        sendGift(giftTarget);
                    } else {
                        YzToastUtils.show(baseview.getResString(R.string.please_select_send_people));
                    }
                } else {
                    YzToastUtils.show(baseview.getResString(R.string.please_select_give_gift));
                }

                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

}

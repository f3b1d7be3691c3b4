/*
 * Ordinary red-packet form. Submit is enabled once the packet count and coin count are both
 * positive. A click validates them and sends packet type 0 with the greeting text. In single chat
 * the count row is hidden and the count is fixed at 1.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentCommonHongbaoBinding;

public class CommonHongBaoFragment extends BaseGivingRedPacketsFragment<FragmentCommonHongbaoBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_hongbao;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setViewModel(this);
        if (isSingleChat) {
            binding.llCountContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the first visible input: the count field in group chat, or the coin field
        // in single chat where the count row is gone.
        if (!isSingleChat) {
            binding.edtRedPacketsCount.requestFocus();
        } else {
            binding.edtChengzuanCount.requestFocus();

        }
    }

    public void afterChengzuanTextChange() {
        binding.tvSubmit.setEnabled(checkSubmitButtonState());
        checkValidNumber(binding.edtChengzuanCount);
    }


    public void afterRedCountTextChange() {
        binding.tvSubmit.setEnabled(checkSubmitButtonState());
    }


    public void clickGiving() {

        boolean validArgToSend = checkInvalidArgToSendAndShowTips(binding.edtChengzuanCount, binding.edtRedPacketsCount);
        if (validArgToSend) {
            // An empty greeting falls back to the field's hint text, so the user does not have to
            // type a message.
            String greetings = getMsgOrCommand(binding.edtRedPacketsMsg, binding.edtRedPacketsMsg.getHint().toString());
            int coinCount = getCoinCount(binding.edtChengzuanCount);
            int redPacketCount = getRedPacketCount(binding.edtRedPacketsCount);
            // 0: 普通红包
            givingPackets(0, redPacketCount, coinCount, greetings);
        }
    }

    private boolean checkSubmitButtonState() {
        // No message check is needed here because the greeting always has the hint as a fallback.
        return getRedPacketCount(binding.edtRedPacketsCount) > 0 && getCoinCount(binding.edtChengzuanCount) > 0;
    }

}

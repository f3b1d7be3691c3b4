/*
 * Passphrase red-packet form. Submit is enabled only when the packet count, coin count and command
 * text are all set. A click validates the fields and sends packet type 1, with the command as its
 * message. In single chat the count row is hidden and the count is fixed at 1.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentCommandHongbaoBinding;

public class CommandHongBaoFragment extends BaseGivingRedPacketsFragment<FragmentCommandHongbaoBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_command_hongbao;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setViewModel(this);
        if (isSingleChat) {
            binding.llCountContainer.setVisibility(View.GONE);
        }
    }


    public void clickGiving() {
        boolean validArgToSend = checkInvalidArgToSendAndShowTips(binding.edtChengzuanCount, binding.edtRedPacketsCount);
        if (validArgToSend) {
            // Values are read again after validation; getCoinCount returns the same number because
            // lastCount already equals the field value from the check just made.
            int coinCount = getCoinCount(binding.edtChengzuanCount);
            int redPacketCount = getRedPacketCount(binding.edtRedPacketsCount);
            String command = getMsgOrCommand(binding.edtCommand, "");
            // 1: 口令红包
            givingPackets(1, redPacketCount, coinCount, command);
        }
    }


    public void afterChengzuanTextChange() {
        binding.tvSubmit.setEnabled(checkSubmitButtonState());
        checkValidNumber(binding.edtChengzuanCount);
    }

    public void afterCommandInput() {

        binding.tvSubmit.setEnabled(checkSubmitButtonState());
    }

    public void afterRedCountTextChange() {
        binding.tvSubmit.setEnabled(checkSubmitButtonState());
    }

    private boolean checkSubmitButtonState() {
        // Unlike the ordinary form, the command must be non-empty here, since its fallback is an
        // empty string rather than a hint.
        return getRedPacketCount(binding.edtRedPacketsCount) > 0 && getCoinCount(binding.edtChengzuanCount) > 0 && !StringUtils.isEmpty(getMsgOrCommand(binding.edtCommand, ""));
    }

    String lastEdit = "";

}

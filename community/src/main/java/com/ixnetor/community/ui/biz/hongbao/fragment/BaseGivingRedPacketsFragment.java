/*
 * Shared base for the red-packet sending forms. It reads whether the chat is single from the
 * fragment arguments, parses the coin, packet-count and message fields, validates them with toast
 * tips, and hands a GivingRedPacketsBean to the registered callback. Subclasses call the field
 * readers from their text-change handlers to enable or disable submit. On click they call
 * checkInvalidArgToSendAndShowTips and then givingPackets. getCoinCount keeps lastCount between
 * calls and may rewrite the coin field itself.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.EditText;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

public abstract class BaseGivingRedPacketsFragment<T extends ViewDataBinding> extends YzBaseFragment<T, NullModel, NullPresenter> {


    protected boolean isSingleChat = false;
    protected GivingRedPacketsCallBack givingRedPacketsCallBack;

    /**
     * Stores the flag under the same "isSingleChat" key that onAttach reads, so a fragment only
     * gets single-chat behaviour if it is built through here; the same instance passed in is
     * returned.
     */
    public static BaseGivingRedPacketsFragment buildGivingRedPacketFragment(BaseGivingRedPacketsFragment fragment, boolean isSingleChatType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingleChat", isSingleChatType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments the flag keeps its default false, meaning group mode.
        if (bundle != null) {
            isSingleChat = bundle.getBoolean("isSingleChat");
        }
    }

    protected void checkValidNumber(EditText editText) {
    }

    public void setGivingRedPacketsCallBack(GivingRedPacketsCallBack callBack) {
        this.givingRedPacketsCallBack = callBack;
    }

    public interface GivingRedPacketsCallBack {
        void sendPackets(GivingHongBaoFragment.GivingRedPacketsBean givingRedPacketsBean);
    }

    /**
     * The bean carries the current isSingleChat flag along with the values; with no callback
     * registered the call does nothing.
     */
    protected void givingPackets(int redPacketType, int singleChatRedPacketCount, int coinsCount, String redPacketmsg) {
        if (givingRedPacketsCallBack != null) {
            GivingHongBaoFragment.GivingRedPacketsBean givingRedPacketsBean = new GivingHongBaoFragment.GivingRedPacketsBean(redPacketType, singleChatRedPacketCount, coinsCount, redPacketmsg, isSingleChat);
            givingRedPacketsCallBack.sendPackets(givingRedPacketsBean);
        }
    }

    /**
     * Empty text yields 0. A value over 10000 is replaced by lastCount, the text is reset with the
     * cursor at its end, and a toast is shown. For example, with lastCount 500, typing 12000
     * returns 500 and the field shows "500". A value equal to lastCount skips the check, and any
     * accepted value becomes the new lastCount.
     */
    protected int getCoinCount(EditText chengzuanEditText) {
        int coinCout;
        String coinString = chengzuanEditText.getText().toString();
        if (StringUtils.isEmpty(coinString)) {
            coinCout = 0;
        } else {
            coinCout = Integer.valueOf(coinString);
            if (lastCount != coinCout) {
                if (coinCout > 10000) {
                    coinCout = lastCount;
                    coinString = lastCount + "";
                    chengzuanEditText.setText(coinString);
                    chengzuanEditText.setSelection(coinString.length());
                    YzToastUtils.show(R.string.hongbao_count_limit_to_1to10000);
                }
                lastCount = coinCout;
            }

        }
        return coinCout;
    }

    /**
     * 上一次有效的碎钻数量，-1 表示还没有输入
     */
    private int lastCount = -1;

    /**
     * In single chat the count field is ignored and 1 is returned; otherwise empty text gives 0.
     */
    protected int getRedPacketCount(EditText redPacketCount) {
        int result;
        if (isSingleChat) {
            result = 1;
        } else {
            String redCount = redPacketCount.getText().toString();
            result = StringUtils.isEmpty(redCount) ? 0 : Integer.valueOf(redCount);
        }
        return result;
    }


    /**
     * Returns the raw field text, or defaultString when the field is empty.
     */
    protected String getMsgOrCommand(EditText editText, String defaultString) {
        String msg;
        msg = editText.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            msg = defaultString;
        }
        return msg;
    }

    /**
     * 检测无效的参数来 发送红包和碎钻
     * 并且提醒
     *
     * @param edt_chengzuan
     * @param edt_hongbao_count
     * @return true 代表合法，false 代表不合法 并且会提醒
     */
    protected boolean checkInvalidArgToSendAndShowTips(EditText edt_chengzuan, EditText edt_hongbao_count) {
        boolean result = false;
        // Reading the coin count here can itself reset an over-limit field and show its toast.
        float getCoinCount = getCoinCount(edt_chengzuan);
        int getRedPacketCount = getRedPacketCount(edt_hongbao_count);
        // Fewer than 1 packet is rejected before dividing; float division, e.g. 5 coins over
        // 10 packets is 0.5 and is rejected.
        if (getRedPacketCount < 1 || getCoinCount / getRedPacketCount < 1) {
            YzToastUtils.show(R.string.more_than_1_diamond_which_one_hongbao);
        } else if (getRedPacketCount > 30) {
            YzToastUtils.show(R.string.plz_hong_bao_cunt_more_than_30);

        } else {
            result = true;
        }
        return result;
    }

}

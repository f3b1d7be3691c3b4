/*
 * Sends a transfer request for touid and num straight through HttpUtils, returning its
 * ObservableWrapper with no state or scheduling added.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.TransferBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.TransferContract;

public class TransferModel implements TransferContract.model {

    @Override
    public ObservableWrapper<TransferBean> requestTranfer(long touid, long num) {

        return HttpUtils.requesetTransferFirefly(touid, num);
    }


}

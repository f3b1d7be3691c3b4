/*
 * Implements the call contract's model by passing each request straight to HttpUtils and returning
 * its ObservableWrapper unchanged. No state is kept and no scheduler is applied here, so threading
 * is left to the caller.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;

public class CallModel implements CallContract.Model {


    @Override
    public ObservableWrapper<RespEndCallBean> endCall(long uid, long toUid, int category, int endtype, String preid) {
        return HttpUtils.endCall(uid, toUid, category, endtype, preid);
    }

    @Override
    public ObservableWrapper<RespAnswerCallBean> answerCall(String preId) {
        return HttpUtils.answerCall(preId);
    }


    @Override
    public ObservableWrapper<BaseBean> careAbout(int uid) {
        return HttpUtils.followRoom(uid);
    }

    @Override
    public ObservableWrapper<BaseBean> reportCallNotice(String preId) {
        return HttpUtils.requestReportCallNotice(preId);
    }

}

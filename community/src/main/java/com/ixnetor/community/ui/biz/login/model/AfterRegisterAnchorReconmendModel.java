/*
 * Supplies the two network calls of the anchor recommendation screen shown after registration:
 * fetching the recommended anchors, and following several anchors at once for the current account.
 * Both return the HttpUtils observable unsubscribed, so the caller chooses the threading and
 * subscribes.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.AnchorRecommendBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterAnchorReconmmendContract;

public class AfterRegisterAnchorReconmendModel implements AfterRegisterAnchorReconmmendContract.Model {

    @Override
    public ObservableWrapper<AnchorRecommendBean> getAnchorRecommendList() {
        return HttpUtils.requestRegisterRecommend();
    }

    @Override
    public ObservableWrapper<BaseBean> mutileCareAboutAnchor(String uids) {
        // The current account's uid is read at call time, so each request follows anchors for
        // whoever is logged in when it is made.
        return HttpUtils.mutileCareAboutAnchor(AccountInfoUtils.getCurrentUid(), uids);
    }
}

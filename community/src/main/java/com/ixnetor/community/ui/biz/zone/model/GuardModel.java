/*
 * Supplies guard lists by page number and user ID by forwarding to a single HttpUtils request.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract;

public class GuardModel implements GuardContract.Model {

    @Override
    public ObservableWrapper getGuardDataList(int currentPage, String uid) {
        return HttpUtils.getGuardList(currentPage, uid);
    }

    /**
     * This builds the same request as getGuardDataList; the two differ only in which contract
     * method the caller uses.
     */
    @Override
    public ObservableWrapper getRefreshDataList(int currentPage, String uid) {
        return HttpUtils.getGuardList(currentPage, uid);
    }
}

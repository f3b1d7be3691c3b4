/*
 * Loads one page of incoming friend applications by passing the page number straight to the HTTP
 * layer, with no local caching.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;

public class ZhaiyouApplyModel implements ZhaiyouApplyContract.Model{
    @Override
    public ObservableWrapper<RespFriendApplyList> getApplies(int page) {
        return HttpUtils.getFriendApplyList(page);
    }
}

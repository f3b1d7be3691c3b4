/*
 * Fetches add-friend search results for the friend screens by passing the keyword and page
 * straight to the shared HTTP layer.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;

public class AddFriendModel implements AddFriendContract.Model{
    @Override
    public ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String context, int cityCode, int currentPage) {
        // The cityCode argument is not forwarded; the current account's city code is read here
        // instead.
        return HttpUtils.requestHomeSearchAddFriend(context, AccountInfoUtils.getCurrentCityCode(),currentPage);

    }
}

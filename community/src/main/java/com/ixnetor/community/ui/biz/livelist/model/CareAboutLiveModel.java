/*
 * Model for the care list: it inherits the by-type home-page room request and passes the care room
 * list request, with its cache flag, user id and paging, unchanged to HttpUtils.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract;

public class CareAboutLiveModel extends CommonModelImpl implements CareAboutLiveContract.Model{

    @Override
    public ObservableWrapper getCareRoomList(boolean isCache, String userID, int pageIndex, int pageSize) {
        return HttpUtils.getCareRoomList(isCache, userID,pageIndex, pageSize);
    }
}

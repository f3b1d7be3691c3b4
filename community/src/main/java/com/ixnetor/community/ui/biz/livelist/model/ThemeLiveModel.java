/*
 * Theme room model for the theme grid; it does not extend CommonModelImpl and passes the cache
 * flag, uid, theme id, page size and page, in that order, to HttpUtils.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.ThemeLiveContract;

public class ThemeLiveModel implements ThemeLiveContract.Model{


    @Override
    public ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean cache, String uid, int themeId,
                                                                        int pageSize, int page) {
        return HttpUtils.requestThemeRoomList(cache, uid, themeId,pageSize,  page);
    }
}

/*
 * Loads the hot video-live list: getDataByType passes index, typeNumber and sex to
 * HttpUtils.getHotSingleLiveList and returns its wrapped observable.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

/**
 * 热门视频直播数据持有者
 */
public class HotVideoLiveModel extends SingleLiveBaseModel {
    @Override
    public ObservableWrapper<RespSingleLiveBean> getDataByType(int index, int typeNumber, int type, int filter, int sex) {
        // The type and filter arguments are not passed on, so they have no effect here.
        return HttpUtils.getHotSingleLiveList(index, typeNumber, sex);
    }
}

/*
 * Network layer for the user's own zone. Each method forwards to one HttpUtils call and returns
 * its wrapped observable without subscribing, so the presenter decides when the request runs.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;

public class MyZoneModel implements MyZoneContract.Model {

    @Override
    public ObservableWrapper requestData(String uid) {
        return HttpUtils.requestMyZoneHomePageData();
    }

    @Override
    public ObservableWrapper getZoneOtherData(String fid) {
        return HttpUtils.getZoneExtraPersonalData(fid);
    }

    /**
     * The observable emits Progress values that wrap a BaseBean, so a subscriber can see
     * intermediate upload states as well as the final result.
     */
    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String path, int duration) {
        return HttpUtils.requestUpLoadZoneAudio(path, duration);
    }

    @Override
    public ObservableWrapper<BaseBean> zoneDeleteVoice(String mid) {
        return HttpUtils.deleteMediaData(mid);
    }

}

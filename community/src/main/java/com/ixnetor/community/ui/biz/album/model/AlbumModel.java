/*
 * Forwards the album actions to the network layer: each method passes its resource key unchanged
 * to a HttpUtils call and returns that observable for the presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.album.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;

public class AlbumModel implements AlbumContract.Model {
    @Override
    public ObservableWrapper setHeadPhoto(String resourcesKey) {
        return HttpUtils.zoneSettingHeader(resourcesKey);
    }

    @Override
    public ObservableWrapper deletePhoto(String resourceKey) {
        return HttpUtils.zoneDeletePhoto(resourceKey);
    }
}

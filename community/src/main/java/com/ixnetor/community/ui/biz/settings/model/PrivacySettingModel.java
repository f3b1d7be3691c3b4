/*
 * Forwards a location state to the server through HttpUtils and returns the typed observable,
 * leaving subscription and handling of the returned UserLocationBean to the caller.
 */
package com.ixnetor.community.ui.biz.settings.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.UserLocationBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.PrivacySettingContract;

public class PrivacySettingModel implements PrivacySettingContract.Model {


    @Override
    public ObservableWrapper<UserLocationBean> setLocationState(int locatstate) {
        return HttpUtils.requestUserLocationState(locatstate);
    }
}

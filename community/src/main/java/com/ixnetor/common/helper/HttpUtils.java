/*
 * Builds the country-code request on the API host, adding lat and lng to the shared base
 * parameters from NetParamHelper, and submits it so the response parses into MyCountryBean.
 * GoogleMapUtils passes empty strings for both.
 */
package com.ixnetor.common.helper;

import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.entity.MyCountryBean;

/**
 * 请求网络
 */
public class HttpUtils {

    public static ObservableWrapper<MyCountryBean> requestGetCountry(String currentLatitude, String currentLongitude) {
        YzNetParams basicParams = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, "/room/getCountryCode.html");
        basicParams.put("lat",currentLatitude);
        basicParams.put("lng",currentLongitude);
        return YzNetUtils.submitRequest(basicParams,MyCountryBean.class);
    }
}

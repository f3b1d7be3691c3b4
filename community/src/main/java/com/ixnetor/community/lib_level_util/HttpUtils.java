/*
 * Builds the hot-data HTTP requests. Each static method takes the base parameters for a server
 * path from NetParamHelper, adds its md5 or type fields, and returns the observable from
 * YzNetUtils, parsed into a bean class. The request is sent only when the caller subscribes, as
 * HotDataUpdateHelper does.
 */
package com.ixnetor.community.lib_level_util;

import android.text.TextUtils;

import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.NetParamHelper;
import com.ixnetor.community.lib_level_util.entity.HotDataChecking;
import com.ixnetor.community.lib_level_util.entity.LiveChatHotData;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;

public class HttpUtils {

    public static ObservableWrapper<LiveChatHotData> updatelivechat(String md5) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatelivechat.html");
        yzNetParams.add("md5", md5);
        return YzNetUtils.submitRequest(yzNetParams, LiveChatHotData.class);
    }

    /**
     * Sends all six md5 values, empty ones included. The reply's flags tell the caller which types
     * changed.
     */
    public static ObservableWrapper<HotDataChecking> hotDataUpdateChecking(String rechargeMd5, String motringMd5, String giftCountMd5, String expressionMd5, String bannerMd5, String levelMd5) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/settingupdate.html");
        yzNetParams.add("rechargeMd5", rechargeMd5);
        yzNetParams.add("motringMd5", motringMd5);
        yzNetParams.add("giftCountMd5", giftCountMd5);
        yzNetParams.add("expressionMd5", expressionMd5);
        yzNetParams.add("bannerMd5", bannerMd5);
        yzNetParams.add("levelMd5", levelMd5);
        return YzNetUtils.submitRequest(yzNetParams, HotDataChecking.class);
    }
    
    /**
     * The md5 is added only when it is non-empty, so a request with nothing cached carries just
     * paytype. The wrapper is raw, so the caller's subscriber type decides how the RechargeHotData
     * result is treated.
     */
    public static ObservableWrapper updateRechargeHotData(String rechargeMD5,String payType){
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(3,"/setting/recharge.html");
        yzNetParams.add("paytype",payType);
        if(!TextUtils.isEmpty(rechargeMD5)) {
            yzNetParams.add("md5", rechargeMD5);
        }
        return YzNetUtils.submitRequest(yzNetParams,RechargeHotData.class);
    }

    /**
     * Adds no extra fields; cls alone decides which bean the response is parsed into.
     */
    public static ObservableWrapper updateHotData(String url,Class cls) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0,url);
        return YzNetUtils.submitRequest(yzNetParams,cls);
    }
}

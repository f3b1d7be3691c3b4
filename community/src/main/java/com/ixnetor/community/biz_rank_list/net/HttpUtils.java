/*
 * Builds and submits the hourly ranking request. Basic parameters for a fixed ranking path are
 * created, page and rankLang are appended, and the response is parsed as OnLineRankListBean.
 */
package com.ixnetor.community.biz_rank_list.net;

import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.NetParamHelper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

public class HttpUtils {


  public static ObservableWrapper<OnLineRankListBean> getYinghuoHourList(int page, int rankLang) {
    YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/charmhour.html");
    netParams.add("page", page);
    netParams.add("rankLang", rankLang);
    return YzNetUtils.submitRequest(netParams, OnLineRankListBean.class);
  }
}

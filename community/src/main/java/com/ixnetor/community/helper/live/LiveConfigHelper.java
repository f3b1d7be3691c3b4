/*
 * Fetches the live-stream configuration from the server and keeps it in memory, so later callers
 * get the cached ConfigBean at once. Results and errors reach the caller through
 * LiveConfigCallback. The instance is created on the first getInstance call.
 */
package com.ixnetor.community.helper.live;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.net.HttpUtils;

public class LiveConfigHelper {
    private static LiveConfigHelper instance;
    private RespLiveConfig.ConfigBean config;

    public static LiveConfigHelper getInstance() {
        if (instance == null) instance = new LiveConfigHelper();
        return instance;
    }

    public void getLiveConfig(LiveConfigCallback callback) {
        // The cache is used only when a callback is given; a null callback sends a new request,
        // which only refreshes the cache.
        if (config != null && callback != null)
            callback.onSuccess(config);
        else {
            HttpUtils.requestGetLiveConfig("1").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLiveConfig>() {
                @Override
                public void onSuccess(RespLiveConfig bean) {
                    if (bean.httpRequestSuccess()) {
                        // Only successful responses are cached, so an error response leads to
                        // another request on the next call.
                        config = bean.bitrate;
                        if (callback != null)
                            callback.onSuccess(bean.bitrate);
                    } else {
                        if (callback != null)
                            callback.onFail(bean.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    // Transport failures report the localised net_error string, not the exception
                    // text.
                    if (callback != null)
                        callback.onFail(ResourceUtils.getString(R.string.net_error));
                }


            });
        }
    }

    public interface LiveConfigCallback {

        void onSuccess(RespLiveConfig.ConfigBean liveConfig);

        void onFail(String cause);
    }
}

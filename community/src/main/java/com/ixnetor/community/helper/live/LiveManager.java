/*
 * Starts a live broadcast through BaseLiveFragment. One overload first gets the live configuration
 * from LiveConfigHelper, from its cache when present, and shows any failure cause as a toast. The
 * other passes already-synced LiveData straight through, with no config lookup.
 */
package com.ixnetor.community.helper.live;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.util.YzToastUtils;

public class LiveManager {
    private static LiveManager instance;

    public static LiveManager getInstance() {
        if (instance == null) instance = new LiveManager();
        return instance;
    }

    public void startLive(BaseView baseView) {
        LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {

            @Override
            public void onSuccess(RespLiveConfig.ConfigBean liveConfig) {
                // This runs inside the config callback, so the fragment starts only once a config
                // is available, which may be at once from the cache.
                BaseLiveFragment.startLive(baseView, liveConfig);
            }

            @Override
            public void onFail(String cause) {
                YzToastUtils.show(cause);
            }
        });
    }

    public void startLive(BaseView baseView, SyncCommonInfoEntity.LiveData liveData) {
        BaseLiveFragment.startLive(baseView, liveData);
    }
}

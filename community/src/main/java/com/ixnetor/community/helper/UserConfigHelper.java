/*
 * Caches the user configuration fetched from the server in a static field and hands it out either
 * synchronously or through a listener. When nothing is cached, getConfig starts a fetch whose
 * result arrives later, so that first call returns null. getUserConfig calls the listener at once
 * when a config is cached, and otherwise after startSyncConfig finishes. Only successful responses
 * replace the cache.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.net.HttpUtils;

/**
 * 用户配置相关
 */

public class UserConfigHelper {

    private static UserConfigHelper configHelper;
    public static RespUserConfig config;

    public static UserConfigHelper getInstance() {
        if (configHelper == null) {
            configHelper = new UserConfigHelper();
        }
        return configHelper;
    }

    private UserConfigHelper() {
    }

    public RespUserConfig getConfig() {
        if (config == null) {
            startSyncConfig(null);
        }
        return config;
    }

    /**
     * listener must be non-null when a config is already cached, because it is invoked directly.
     */
    public UserConfigHelper getUserConfig(ConfigGetterListener listener) {
        if (config == null) {
            startSyncConfig(listener);
        } else {
            listener.onSuccess(config);
        }
        return this;
    }

    /**
     * When no config or cue is cached, for example before the first fetch returns, this falls back
     * to a new CueEntity holding defaultTips and an empty TipsEntity.
     */
    public RespUserConfig.CueEntity getRoomServiceCue(String defaultTips) {
        RespUserConfig config = getConfig();
        RespUserConfig.CueEntity cue;
        if (config == null || config.cue == null) {
            cue = new RespUserConfig.CueEntity();
            cue.content = defaultTips;
            cue.tips = new RespUserConfig.CueEntity.TipsEntity();
        } else {
            cue = config.cue;
        }
        return cue;
    }

    /**
     * Each call sends a new request; exceptions and unsuccessful responses leave the cached config
     * unchanged and call onFail when a listener is given.
     */
    public void startSyncConfig(final ConfigGetterListener listener) {
        HttpUtils.requestUserConfig().subscribeUiHttpRequest(new RxCallbackSubscriber<RespUserConfig>() {
            @Override
            public void onSuccess(RespUserConfig bean) {
                if (bean.httpRequestSuccess()) {
                    config = bean;
                    if (listener != null) {
                        listener.onSuccess(bean);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    public interface ConfigGetterListener {
        void onSuccess(RespUserConfig config);

        void onFail();
    }
}

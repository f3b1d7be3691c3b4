/*
 * Carries the new network state as networkType: 1 for Wi-Fi, 2 for 2G/3G/4G and 3 for none. The
 * constructor parameter networkState is stored there.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 网络状态变化事件通知
 */
public class NetworkEvent {
    public static final int NETWORK_CHANGE_TO_WIFI = 1;
    public static final int NETWORK_CHANGE_TO_2G_3G_4G = 2;
    public static final int NETWORK_NONE = 3;

    public int networkType;

    public NetworkEvent(int networkState) {
        this.networkType = networkState;
    }
}

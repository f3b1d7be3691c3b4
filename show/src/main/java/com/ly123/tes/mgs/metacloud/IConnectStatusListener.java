package com.ly123.tes.mgs.metacloud;

/**
 * Registered and unregistered through registerConnectListener and unRegisterConnectListener.
 */
public interface IConnectStatusListener {
    /**
     * im连接成功
     */
    void onConnected();
    /**
     * im连接断开
     *
     * @param errorCode 错误码
     */
    void onDisconnected(int errorCode, String errMsg);
}

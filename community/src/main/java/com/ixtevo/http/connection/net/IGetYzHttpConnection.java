package com.ixtevo.http.connection.net;

/**
 * Hooks the app gives the network layer: the response cache store and the connection outcome
 * reports that drive host switching.
 */
public interface IGetYzHttpConnection {

    void saveCache(String httpkey, String requestData);

    String getCacheData(String httpKey);

    void onConnectFail();

    void onConnectSuccess();
}

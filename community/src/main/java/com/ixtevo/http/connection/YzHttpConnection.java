/*
 * Process-wide holder of network settings. The single instance, reached through getInstance,
 * stores the context, cache directory path, cache size and response-failure message passed to
 * init, plus an IGetYzHttpConnection set separately. Each getter returns null or 0 until init or
 * the setter has run.
 */
package com.ixtevo.http.connection;

import android.content.Context;

import com.ixtevo.http.connection.net.IGetYzHttpConnection;

public class YzHttpConnection {

    private Context context;
    private static YzHttpConnection instance;
    private IGetYzHttpConnection iGetYzHttpConnection;
    private String netCachePath;
    private String respFailMessage;
    private long netCacheSize;

    public static YzHttpConnection getInstance() {

        if (instance == null) {
            //单例开始
            instance = new YzHttpConnection();
        }
        return instance;
    }


    public void init(Context app, String netCachePath, long cacheSize, String respFailMessage) {
        this.context = app;
        this.netCachePath = netCachePath;
        this.respFailMessage = respFailMessage;
        this.netCacheSize = cacheSize;

    }

    /**
     * The constructor is private, so the instance can only be obtained through getInstance.
     */
    private YzHttpConnection() {

    }

    public String getNetCachePath() {
        return netCachePath;
    }



    public String getRespFailMessage() {
        return respFailMessage;
    }

    public long getNetCacheSize() {
        return netCacheSize;
    }

    public void setiGetYzHttpConnection(IGetYzHttpConnection iGetYzHttpConnection) {
        this.iGetYzHttpConnection = iGetYzHttpConnection;
    }

    public IGetYzHttpConnection getIGetYzHttpConnection(){

        return  iGetYzHttpConnection;
    }


}

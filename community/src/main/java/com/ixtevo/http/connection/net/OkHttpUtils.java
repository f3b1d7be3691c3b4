/*
 * Lazily builds one shared OkHttp client, with a disk cache whose directory and size come from the
 * YzHttpConnection singleton, a 30 s connect timeout, 60 s read and write timeouts and a Stetho
 * network interceptor; the request code reaches it only through getOkHttp.
 */
package com.ixtevo.http.connection.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixtevo.http.connection.YzHttpConnection;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    private static OkHttpClient create(){
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        Cache cache = new Cache(new File(YzHttpConnection.getInstance().getNetCachePath()), YzHttpConnection.getInstance().getNetCacheSize());
        return okBuilder.cache(cache).connectTimeout(30_000, TimeUnit.MILLISECONDS).readTimeout(60_000, TimeUnit.MILLISECONDS).writeTimeout(60_000, TimeUnit.MILLISECONDS).addNetworkInterceptor(new StethoInterceptor()).build();
    }

    public static OkHttpClient getOkHttp(){
        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test stops two threads that both saw null from each building a client.
        if(client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = create();
                }
            }
        }
        return client;
    }



}

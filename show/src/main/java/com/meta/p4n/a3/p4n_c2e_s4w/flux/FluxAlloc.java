/*
 * Rewrites download URLs whose host appears on a remotely fetched list so that they point at one
 * redirect domain chosen by weight. The rule set lives in a shared ExpiredCache of AllocInfo. The
 * first read loads it synchronously, reads after half the expiry interval schedule a background
 * reload while returning the old rule, and reads after full expiry reload on the calling thread.
 * Loading fetches JSON from an endpoint chosen through ServerType. On any failure it falls back to
 * an empty local rule set, in which case alloc and isReplaceDomain leave every host unchanged.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.flux;

import timber.log.Timber;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 流量调配策略类
 */
public class FluxAlloc {
  /**
   * 全局分配信息缓存
   */
  private static final ExpiredCache<AllocInfo> allocInfoCache = new ExpiredCache<>( //
      current -> {
        // Ignores the previous value and builds a new AllocInfo each time. Because fromRemote
        // catches every Throwable, the cache always receives a non-null instance.
        AllocInfo allocInfo = new AllocInfo();
        allocInfo.fromRemote();
        return allocInfo;
      }, // 创建实例
      allocInfo -> allocInfo.data.isTrigger(), // 刷新条件
      allocInfo -> allocInfo.data.isExpired() // 过期条件
  );

  /**
   * 检查前置条件
   */
  public static void active() {
    // Warms the cache: on first use this blocks on the network fetch, and later it may only
    // schedule a refresh.
    allocInfoCache.get();
  }

  /**
   * 流量调配
   *
   * @param url 原始 url
   * @return 调配后的 url
   */
  public static String alloc(String url) {
    // Any failure, such as a malformed URL, is logged and the input is returned unchanged.
    try {
      AllocInfo.Data data = allocInfoCache.get().data;

      URL url0 = new URL(url);
      final String host = url0.getHost();
      if (data.domains.contains(host)) {
        // 调配该域名
        final String newUrl = "https://" + data.redirectDomain + url.substring(url.indexOf(host) + host.length());
        Timber.d("replace %s >>> %s", url, newUrl);
        return newUrl;
      }
      return url;
    } catch (Exception e) {
      Timber.e(e);
    }
    return url;
  }

  // ------ Impl ------ //

  public static final int UNSET_FLAG = 0;

  /**
   * An unresolved server type, or any unlisted value, falls through to the default online
   * endpoint.
   */
  private static String getRequest() {
    switch (ServerType.getServerType()) {
      case ServerType.SERVER_ONLINE:
        return "https://www.flux-api.example/apiserv";
      case ServerType.SERVER_TEST:
        return "http://test.flux-api.example/apiserv";
      case ServerType.SERVER_PRE:
        return "http://pre.flux-api.example/apiserv";
    }
    return "https://www.flux-api.example/apiserv";
  }

  /**
   * 请求动态刷新配置
   */
  public static class AllocInfo {
    private static final Random RAND = new Random();
    // 默认1小时更新一次
    private static final long DEFAULT_EXPIRED_TIME = TimeUnit.HOURS.toMillis(1);
    // 最小30分钟更新一次
    private static final long MIN_EXPIRED_TIME = TimeUnit.MINUTES.toMillis(30);

    public static class Data {
      public final long expiredTime;
      public final String redirectDomain;
      public final long lastTime;
      public final Set<String> domains;

      public Data(long expiredTime, JSONArray jsonArray) throws JSONException {
        lastTime = System.currentTimeMillis();
        domains = new HashSet<>();

        this.expiredTime = expiredTime;
        redirectDomain = roll(jsonArray);
        for (int i = 0; i < jsonArray.length(); i++) {
          domains.add(jsonArray.getJSONObject(i).getString("name"));
        }
      }

      /**
       * 权重抽取规则
       * 
       * @param jsonArray 带权重的候选项
       * @return 抽取后的名字
       */
      private String roll(JSONArray jsonArray) throws JSONException {
        long sum = 0;
        for (int i = 0; i < jsonArray.length(); i++)
          sum += jsonArray.getJSONObject(i).getLong("weight");
        // Example: weights 3 and 1 give a sum of 4. Values of sel from 0 to 2 fall under the first
        // cumulative bound of 3 and pick the first name, while sel 3 picks the second, so the odds
        // are 3:1. An empty array makes the sum zero and the modulo throws, which fromRemote turns
        // into local defaults.
        long sel = Math.abs(RAND.nextLong()) % sum;
        long b = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject tokenHolder = jsonArray.getJSONObject(i);
          b += tokenHolder.getLong("weight");
          if (b > sel)
            return tokenHolder.getString("name");
        }
        // A uniform random pick is used only when the cumulative loop returns no name.
        int index = RAND.nextInt(jsonArray.length());
        return jsonArray.getJSONObject(index).getString("name");
      }

      public boolean isExpired() {
        return System.currentTimeMillis() - lastTime > expiredTime;
      }

      /**
       * Refresh triggers at half the interval. With the 30-minute minimum, a background reload is
       * scheduled after 15 minutes and a blocking reload happens after 30.
       */
      public boolean isTrigger() {
        return System.currentTimeMillis() - lastTime > (expiredTime / 2);
      }

      /**
       * Default rule set with no domains. Because lastTime is set to now, after a failed fetch the
       * next retry waits until the trigger point of the one-hour default.
       */
      public Data() {
        expiredTime = DEFAULT_EXPIRED_TIME;
        redirectDomain = null;
        domains = new HashSet<>();
        lastTime = System.currentTimeMillis();
      }
    }

    /**
     * Volatile and pre-filled, so readers never see null and always pick up a replacement Data as
     * a whole.
     */
    public volatile Data data = new Data();

    private AllocInfo() {
    }

    /**
     * 使用本地默认配置
     */
    public void fromLocal() {
      data = new Data();
    }

    public void fromRemote() {
      try {
        String rsp = httpGet(getRequest() + "/cdn/fluxAllocV2/getRule");
        JSONObject jsonObject = new JSONObject(rsp);
        // The body's return_code is checked in addition to the HTTP 200 status that httpGet
        // already requires.
        if (jsonObject.getInt("return_code") != 200) {
          throw new Exception("response code not 200");
        }
        // Server expiry is clamped to at least 30 minutes, and the new Data is swapped in only
        // after parsing fully succeeds.
        data = new Data(Math.max(MIN_EXPIRED_TIME, jsonObject.getLong("expiredTime")), jsonObject.getJSONArray("data"));
      } catch (Throwable e) {
        e.printStackTrace();
        fromLocal();
      }
    }
  }

  /**
   * Connect and read each time out after 8 seconds, and any status other than 200 throws
   * IOException. The finally block releases the stream and the connection on every path.
   */
  private static String httpGet(String urlStr) throws IOException {
    InputStream in = null;
    HttpURLConnection connection = null;
    try {
      Timber.d("GET %s", urlStr);
      connection = (HttpURLConnection) new URL(urlStr).openConnection();
      connection.setRequestMethod("GET");
      connection.setConnectTimeout(8000);
      connection.setReadTimeout(8000);
      connection.connect();

      int responseCode = connection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        in = connection.getInputStream();
        return IOUtil.readString(in);
      } else {
        throw new IOException(urlStr + ": response code error: " + responseCode);
      }
    } finally {
      LazyUtil.close(in);
      if (connection != null)
        connection.disconnect();
    }
  }

  /**
   * Performs an exact string lookup of a bare host in the current rule set. Like alloc, it may
   * block on the first load.
   */
  public static boolean isReplaceDomain(String host) {
    AllocInfo.Data data = allocInfoCache.get().data;
    return data.domains.contains(host);
  }
}

/*
 * Loads video ads from start to finish: it requests an ad for a placement, may resolve a real
 * download link and click id, downloads the media into a VideoCache directory, and gives the
 * listener an ad object built from the downloaded bean. loadVideo moves work onto Executor2 and
 * runs requestVideoAd, then either getClickData and resolveDownloadLink or handleData directly,
 * then downloadVideo, whose DownloadCallback posts the final result to the main thread. Each
 * finished load is stored in two maps under the same millisecond timestamp, and callers pass that
 * key to getCurrentVideo, getCurrentVideoImpl and resetRewardVideo. init wipes both cache
 * directories in the background.
 */
package com.meta.android.bobtail.manager.core.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meta.android.bobtail.component.download.DownloadListener;
import com.meta.android.bobtail.component.download.DownloadManager;
import com.meta.android.bobtail.component.download.DownloadTaskBuilder;
import com.meta.android.bobtail.component.http.HttpCallback;
import com.meta.android.bobtail.component.http.HttpRequest;
import com.meta.android.bobtail.component.http.HttpResponse;
import com.meta.android.bobtail.component.http.dispatcher.RequestDispatcher;
import com.meta.android.bobtail.component.report.event.AdReporter;
import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.util.Executor2;
import com.meta.android.bobtail.util.FileUtils2;
import com.meta.android.bobtail.util.HashUtils;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.util.StorageChecker;
import com.meta.android.bobtail.util.StorageDirs;
import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.manager.bean.FeedVideoBean;
import com.meta.android.bobtail.manager.bean.RewardVideoBean;
import com.meta.android.bobtail.manager.core.video.fullscreen.FullScreenVideoImpl;
import com.meta.android.bobtail.manager.core.video.reward.RewardVideoImpl;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class VideoManager {

  /**
   * Safety margin that isVideoValid subtracts from a reward video's effective time; 30 * 1000L is
   * 30000 ms.
   */
  private static final long EFFECTIVE_TIME_DELTA = 30 * 1000L;
  /**
   * Set once by getVideoDir and reused for every later download path.
   */
  private String videoDir;
  private static final String VIDEO_DIR = "VideoCache";


  private static final String TAG = "VideoManager";

  /**
   * Beans of downloaded videos, keyed by the timestamp taken in onDownloadSuccess.
   */
  private HashMap<Long, BaseAdBean> cachedBaseAdBeanMap = new HashMap<>();

  /**
   * Ad objects built for the same beans under the same timestamp keys; it also holds
   * FullScreenVideoImpl objects made for feed beans.
   */
  private HashMap<Long, IBaseAdInfo<?>> cachedRewardVideoImplMap = new HashMap<>();

  private VideoManager() {

  }




  /**
   * Holder idiom: INSTANCE is created when this nested class is first initialized, which the JVM
   * does once, on the first getInstance call.
   */
  public static class InstanceHolder {

    private static final VideoManager INSTANCE = new VideoManager();
  }

  public static VideoManager getInstance() {
    return VideoManager.InstanceHolder.INSTANCE;
  }

  /**
   * Only schedules the wipe of the cache directories, so it returns before any file is deleted.
   */
  public void init() {
    autoClean();
  }


  private void autoClean() {
    Executor2.execute(this::cleanCacheDirs);
  }

  /**
   * Deletes every entry in the external and internal VideoCache directories, whatever its age, so
   * files cached by an earlier session are removed.
   */
  private void cleanCacheDirs() {
    //外部存储
    String videoExternalDir = getVideoExternalDir();
    // The external path is null when StorageDirs has no external dir, and that side is then
    // skipped.
    if (videoExternalDir != null) {
      File file = new File(videoExternalDir);
      if (file.exists() && file.isDirectory() && file.listFiles() != null) {
        Logger2.log(TAG, new Object[]{"video external dir", file.listFiles().length});
        this.cleanVideoCache(file.listFiles());
      }
    }

    //内部存储
    File file = new File(getVideoInternalDir());
    if (file.exists() && file.isDirectory() && file.listFiles() != null) {
      Logger2.log(TAG, new Object[]{"video internal dir", file.listFiles().length});
      this.cleanVideoCache(file.listFiles());
    }
  }

  /**
   * A null or empty array does nothing.
   */
  private void cleanVideoCache(File[] files) {
    if (files != null && files.length > 0) {
      for (File file : files) {
        FileUtils2.delete(file);
      }
    }
  }

  /**
   * The first call picks external storage when StorageChecker reports it available, otherwise
   * internal, and that choice then holds for the life of the instance.
   */
  private String getVideoDir() {
    if (videoDir == null) {
      videoDir = StorageChecker.isExternalAvailable() ? getVideoExternalDir() : getVideoInternalDir();
      Logger2.log(TAG, new Object[]{"videoDir", videoDir});
    }
    return videoDir;
  }

  private String getVideoInternalDir() {
    return StorageDirs.getInternalDir() + VIDEO_DIR + File.separator;
  }

  private String getVideoExternalDir() {
    if (StorageDirs.getExternalDir() != null) {
      return StorageDirs.getExternalDir() + VIDEO_DIR + File.separator;
    } else {
      return null;
    }
  }

  private String createLocalPath(String name) {
    return getVideoDir() + name;
  }

  /**
   * The current time is appended before hashing, so each download gets a fresh file name even for
   * a URL fetched before.
   */
  private String createVideoName(String url) {
    return HashUtils.INSTANCE.hash(url + "_" + System.currentTimeMillis());
  }

  /**
   * For example, id "42" and dspId "7" give "video_42_7", which is used as the download task id
   * and later to remove that task.
   */
  private String createVideoId(String id, String dspId) {
    return "video_" + id + "_" + dspId;
  }

  /**
   * The file path is the chosen video directory followed by the hashed name.
   */
  private DownloadTaskBuilder getDownloadTaskBuilder(BaseAdBean bean, String videoId) {
    DownloadTaskBuilder builder = new DownloadTaskBuilder();
    builder.setTaskId(videoId);
    builder.setUrl(bean.getMediaUrl());
    String videoName = createVideoName(bean.getMediaUrl());
    builder.setFileName(videoName);
    builder.setFilePath(createLocalPath(videoName));
    return builder;
  }

  /**
   * True only for a non-null bean whose local file is set and still exists on disk.
   */
  public boolean isVideoExists(BaseAdBean adBean) {
    boolean exists = (adBean != null && adBean.getLocalFile() != null
        && adBean.getLocalFile().exists());
    return exists;
  }

  /**
   * 视频是否在有效期内
   */
  public boolean isVideoValid(BaseAdBean adBean, boolean isReward) {
    if (!isVideoExists(adBean)) {
      return false;
    }
    File file = adBean.getLocalFile();
    long diff = System.currentTimeMillis() - file.lastModified();
    // Age is measured from the file's last-modified time. With an effective time of 600000 ms, a
    // reward file is valid while under 570000 ms old (strict check with the 30 s margin), and a
    // feed file up to and including 600000 ms.
    if (isReward) {
      return diff < (adBean.getEffectiveTime() - EFFECTIVE_TIME_DELTA);
    } else {
      return diff <= adBean.getEffectiveTime();
    }
  }

  // 先获取真实下载链接和clickid，再下载视频
  private void resolveDownloadLink(BaseAdBean baseAdBean, IBaseAdInfo.AdLoadListener listener) {
    // The request runs synchronously, so this must stay off the main thread; getClickData runs it
    // on Executor2.
    HttpRequest httpRequest = new HttpRequest.Builder().url(baseAdBean.getDownloadUrl()).build();
    String response = RequestDispatcher.getInstance().execute(httpRequest);
    // A null response is reported as code 1000.
    if (response == null) {
      if (listener != null) {
        listener.onError(1000, "network abnormal");
      }
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(response);
      int   ret         = jsonObject.optInt("ret");
      // The bean is downloaded only when ret is 0. For any other ret, or a JSON parse failure, the
      // listener is told of the error.
      if (ret == 0) {
        JSONObject data    = jsonObject.optJSONObject("data");
        // An empty dstlink or clickid leaves the bean's existing value unchanged.
        String     dstLink = data.optString("dstlink");
        if (!TextUtils.isEmpty(dstLink)) {
          baseAdBean.setDownloadUrl(dstLink);
        }
        String clickId = data.optString("clickid");
        if (!TextUtils.isEmpty(clickId)) {
          baseAdBean.setClickid(clickId);
        }

        // From here the bean follows the same path as beans that need no link lookup.
        handleData(baseAdBean, listener);

      } else if (listener != null) {
        listener.onError(1002, "parse error or unfilled");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      if (listener != null) {
        listener.onError(1002, "parse error or unfilled");
      }
    }
  }

  /**
   * Returns at once; the whole request runs on Executor2, and isFeed chooses the feed or reward
   * parser.
   */
  public <T extends IBaseAdInfo<?>> void loadVideo(boolean isFeed, String posId,
      IBaseAdInfo.AdLoadListener<T> listener, AdRequestParam param) {
    Executor2.execute(() -> doLoadVideo(isFeed, posId, param, listener));
  }

  private void doLoadVideo(boolean isFeed, String posId, AdRequestParam param,
      IBaseAdInfo.AdLoadListener listener) {
    requestVideoAd(isFeed, posId, param, listener);
  }

  private <T extends IBaseAdInfo<?>> void downloadVideo(BaseAdBean adBean, IBaseAdInfo.AdLoadListener<T> listener) {
    // Each download gets its own DownloadCallback, which holds the bean and listener until the
    // task ends.
    String        videoId             = createVideoId(adBean.getId(), adBean.getDspId());
    DownloadTaskBuilder  downloadTaskBuilder = getDownloadTaskBuilder(adBean, videoId);
    DownloadCallback downloadCallback   = new DownloadCallback(videoId, adBean, listener);
    downloadTaskBuilder.setListener(downloadCallback);
    DownloadManager.getInstance().enqueue(downloadTaskBuilder.build());
  }

  /**
   * Receives DownloadManager events for one video, reports each to AdReporter, drops its task by
   * videoId when it ends, and posts listener calls to the main thread.
   */
  public class DownloadCallback<T extends IBaseAdInfo<?>> implements DownloadListener {

    private String       videoId;
    private BaseAdBean   adBean;
    private IBaseAdInfo.AdLoadListener<T> listener;
    /**
     * Set in onDownloadStart and subtracted in the failure and success reports to give the
     * download time in ms.
     */
    private long         downloadStartTime;
    /**
     * Bound to the main looper, so posts run on the main thread whichever thread delivers the
     * download events.
     */
    private Handler      mainHandler = new Handler(Looper.getMainLooper());

    public DownloadCallback(String videoId, BaseAdBean adBean) {
      this.videoId = videoId;
      this.adBean = adBean;
    }

    public DownloadCallback(String videoId, BaseAdBean adBean, IBaseAdInfo.AdLoadListener<T> listener) {
      this(videoId, adBean);
      this.listener = listener;
    }

    @Override
    public void onDownloadStart() {
      Logger2.log(new Object[]{"onDownloadStart"});
      downloadStartTime = System.currentTimeMillis();
      AdReporter.reportDownloadStart(adBean);
    }

    @Override
    public void onDownloadProgress(long downloadSize, long fileSize) {
      Logger2.log(new Object[]{"onDownloadProgress", downloadSize, fileSize});
      AdReporter.reportDownloadProgress(adBean, downloadSize, fileSize);
    }

    @Override
    public void onDownloadFailed(int errorCode, String errorMsg) {
      Logger2.log(new Object[]{"onDownloadFailed", errorMsg});
      AdReporter.reportDownloadFailed(this.adBean, System.currentTimeMillis() - downloadStartTime, errorCode, errorMsg);
      DownloadManager.getInstance().remove(videoId);
      if (listener != null) {
        mainHandler.post(this::notifyError);
      }
    }

    @Override
    public void onDownloadSuccess(File file) {
      Logger2.log(new Object[]{"onDownloadSuccess", file});
      AdReporter.reportDownloadSuccess(this.adBean, System.currentTimeMillis() - downloadStartTime, null);
      DownloadManager.getInstance().remove(videoId);
      if (adBean != null) {
        adBean.setLocalFile(file);
        // This timestamp is the key in both maps and is also passed to the ad object's
        // constructor.
        long timestamp = System.currentTimeMillis();
        IBaseAdInfo<?> impl = null;
        // impl stays null when the bean is neither a RewardVideoBean nor a FeedVideoBean; that
        // null is still cached and passed to onAdLoaded.
        if (adBean instanceof RewardVideoBean) {
          impl = new RewardVideoImpl((RewardVideoBean) adBean, timestamp);
        } else if (adBean instanceof FeedVideoBean) {
          impl = new FullScreenVideoImpl((FeedVideoBean) adBean, timestamp);
        }
        cachedRewardVideoImplMap.put(timestamp, impl);
        cachedBaseAdBeanMap.put(timestamp, adBean);
        if (listener != null) {
          IBaseAdInfo<?> finalImpl = impl;
          mainHandler.post(() -> notifyLoaded(finalImpl));
        }
      } else {
        // A null bean is reported as error 1005.
        if (listener != null) {
          mainHandler.post(this::notifyParamInvalid);
        }
      }
    }



    /**
     * Unchecked cast: the ad object is handed back as whatever T the caller asked for.
     */
    private void notifyLoaded(IBaseAdInfo<?> impl) {
      listener.onAdLoaded((T) impl);
    }

    private void notifyError() {
      listener.onError(1000, "network abnormal");
    }

    private void notifyParamInvalid() {
      listener.onError(1005, "reward video parameter invalid");
    }
  }


  private <T extends IBaseAdInfo<?>> void handleData(BaseAdBean baseAdBean, IBaseAdInfo.AdLoadListener<T> listener) {
    // Load success is reported once the bean is known, before the video file is fetched; the
    // wrapper forwards only to a non-null listener.
    AdReporter.reportLoadSuccess(baseAdBean);
    downloadVideo(baseAdBean, new IBaseAdInfo.AdLoadListener<T>() {
      @Override
      public void onAdLoaded(@Nullable T iRewardVideoAd) {
        if (listener != null) {
          listener.onAdLoaded(iRewardVideoAd);
        }
      }

      @Override
      public void onError(int code, String message) {
        if (listener != null) {
          listener.onError(code, message);
        }
      }
    });
  }



  private <T extends IBaseAdInfo<?>> void requestVideoAd(boolean isFeed, String posId, AdRequestParam param,
      final IBaseAdInfo.AdLoadListener<T> listener) {

    AdReporter.reportRequestStart();

    // Unlike the download results, errors in this callback go straight to the listener with no
    // main-thread post.
    VideoAdRequester.request(posId, param, new HttpCallback<HttpResponse>() {
      @Override
      public void onSuccess(HttpResponse response) {

        if (response != null && response.getCode() == 200) {
          BaseAdBean baseAdBean;
          if (isFeed) {
            baseAdBean = VideoAdRequester.parseFeedVideo(posId, response.getBody());

          } else {
            baseAdBean = VideoAdRequester.parseRewardVideo(posId, response.getBody());
          }
          if (baseAdBean != null) {
            // Visit-download type 1 needs a second request that resolves the real link and click
            // id before the download.
            if (baseAdBean.getIsVisitDownloadType() == 1) {
              getClickData(baseAdBean, listener);
            } else {
              handleData(baseAdBean, listener);
            }
          } else {
            AdReporter.reportRequestError(1002, "parse error or unfilled", "", posId);
            if (listener != null) {
              listener.onError(1002, "parse error or unfilled");
            }
          }
        } else {
          // A non-200 body may be a JSON array whose first object carries requestId, used only in
          // the error report; on a parse failure the error is logged and the id stays empty. The
          // listener gets the HTTP code and message.
          String requestId = "";
          if(response != null){
            try {
              JSONArray array = new JSONArray(response.getBody());
              JSONObject first = array.optJSONObject(0);
              if (first != null) {
                requestId = first.optString("requestId");
              }
            } catch (JSONException e) {
              Logger2.log(new Object[]{"parseResponse error", e});
            }
            AdReporter.reportRequestError(response.getCode(), response.getMessage(), requestId, posId);

            if (listener != null) {
              listener.onError(response.getCode(), response.getMessage());
            }
          } else {
            // No response at all counts as network abnormal, code 1000.
            AdReporter.reportRequestError(1000, "network abnormal", "", posId);
            if (listener != null) {
              listener.onError(1000, "network abnormal");
            }
          }

        }
      }

      @Override
      public void onFailure(int code, String error) {
        AdReporter.reportRequestError(code, error, "", posId);
        if (listener != null) {
          listener.onError(code, error);
        }
      }
    });

  }

  private <T extends IBaseAdInfo<?>> void getClickData(final BaseAdBean baseAdBean,
      IBaseAdInfo.AdLoadListener<T> listener) {
    // Moves the blocking link lookup onto Executor2.
    Executor2.execute(() -> resolveDownloadLink(baseAdBean, listener));
  }

  /**
   * Deletes the cached file and drops the bean for key; the ad object is released and removed only
   * when it is a RewardVideoImpl.
   */
  public void resetRewardVideo(long key) {
    BaseAdBean adBean = cachedBaseAdBeanMap.get(key);
    if (adBean != null) {
      FileUtils2.delete(adBean.getLocalFile());
      cachedBaseAdBeanMap.remove(key);
    }

    IBaseAdInfo<?> impl = cachedRewardVideoImplMap.get(key);
    if (impl instanceof RewardVideoImpl) {
      ((RewardVideoImpl) impl).release();
      cachedRewardVideoImplMap.remove(key);
    }
  }

  public BaseAdBean getCurrentVideo(long timestamp) {
    // key is the timestamp from onDownloadSuccess; the result is null when nothing is cached under
    // it, for example after resetRewardVideo.
    return cachedBaseAdBeanMap.get(timestamp);
  }

  public IBaseAdInfo<?> getCurrentVideoImpl(long key) {
    return cachedRewardVideoImplMap.get(key);
  }



}

package com.meta.android.bobtail.manager.core.splash;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.ISplashAd;
import com.meta.android.bobtail.component.download.DownloadListener;
import com.meta.android.bobtail.component.download.DownloadManager;
import com.meta.android.bobtail.component.download.DownloadTaskBuilder;
import com.meta.android.bobtail.component.http.HttpCallback;
import com.meta.android.bobtail.component.http.HttpRequest;
import com.meta.android.bobtail.component.http.HttpResponse;
import com.meta.android.bobtail.component.http.dispatcher.RequestDispatcher;
import com.meta.android.bobtail.manager.core.video.VideoAdRequester;
import com.meta.android.bobtail.util.HashUtils;
import com.meta.android.bobtail.util.StorageDirs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import common.sdk.core.base.ad.callback.AdCallbackHolder;

/**
 * Loads a splash ad of a unit from the ad server ({@code POST <serverUrl>ad/splash}) and downloads
 * its image; the listener hears on the main thread.
 */
public final class SplashAdLoader {

    private static final SplashAdLoader INSTANCE = new SplashAdLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SplashAdLoader getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(AdRequestParam param, ISplashAd.SplashAdListener listener) {
        if (VideoAdRequester.serverUrl == null) {
            listener.onError(1000, "network abnormal");
            return;
        }
        String body;
        try {
            body = new JSONObject().put("unitId", param.getUnitId()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HttpRequest request = new HttpRequest.Builder().url(VideoAdRequester.serverUrl + "ad/splash").post(body).build();
        RequestDispatcher.getInstance().enqueue(request, new HttpCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                JSONObject ad = null;
                try {
                    ad = new JSONObject(response.getBody()).optJSONObject("data");
                } catch (JSONException ignored) {
                }
                if (response.getCode() != 200 || ad == null) {
                    mainHandler.post(() -> listener.onError(1002, "parse error or unfilled"));
                    return;
                }
                String url = ad.optString("mediaUrl");
                String name = HashUtils.INSTANCE.hash(url);
                DownloadManager.getInstance().enqueue(new DownloadTaskBuilder().setTaskId("splash_" + name).setUrl(url)
                        .setFileName(name).setFilePath(StorageDirs.getInternalDir() + "Splash" + File.separator + name)
                        .setListener(new DownloadListener() {
                            @Override
                            public void onDownloadStart() {
                            }

                            @Override
                            public void onDownloadProgress(long downloadSize, long fileSize) {
                            }

                            @Override
                            public void onDownloadFailed(int errorCode, String errorMsg) {
                                DownloadManager.getInstance().remove("splash_" + name);
                                mainHandler.post(() -> listener.onError(1000, "network abnormal"));
                            }

                            @Override
                            public void onDownloadSuccess(File file) {
                                DownloadManager.getInstance().remove("splash_" + name);
                                mainHandler.post(() -> listener.onAdLoaded(new ImageSplashAd(file)));
                            }
                        }).build());
            }

            @Override
            public void onFailure(int code, String error) {
                mainHandler.post(() -> listener.onError(code, error));
            }
        });
    }

    /** A loaded splash ad: its image, shown full size. */
    private static final class ImageSplashAd implements ISplashAd {
        private final File image;
        private IAdInteractionListener.ISplashAdInteractionListener listener;

        ImageSplashAd(File image) {
            this.image = image;
        }

        @Override
        public boolean isAdExpired() {
            return !image.exists();
        }

        @Override
        public boolean isAdReady() {
            return image.exists();
        }

        @Override
        public void setApkDownLoadListener(@NonNull ApkDownloadListener downloadListener) {
        }

        @Override
        public void setInteractionListener(@NonNull IAdInteractionListener.ISplashAdInteractionListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public View getSplashView() {
            ImageView view = new ImageView(AdCallbackHolder.Holder.INSTANCE.application);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            return view;
        }
    }
}

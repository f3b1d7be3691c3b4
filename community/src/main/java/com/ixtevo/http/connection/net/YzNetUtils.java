/*
 * Turns YzNetParams into OkHttp calls wrapped in ObservableWrapper streams: form requests whose
 * bodies are decoded and parsed by Gson into INet entities, multipart uploads that report
 * progress, and downloads written to a local file. The submitRequest overloads fill in defaults
 * and all meet in the six-argument form, which builds the Request at once; nothing is sent until
 * the stream is subscribed. Responses can be cached through the IGetYzHttpConnection hook of
 * YzHttpConnection, keyed by an MD5 of the URL suffix and query string, and a cached entity is
 * emitted ahead of the network result.
 */
package com.ixtevo.http.connection.net;

import android.text.TextUtils;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.ObfuseTableBase64;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.URLEncodeUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.ixnetor.community.util.WordReplaceHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class YzNetUtils {

    /**
     * Defaults used here: POST, server body decoded, URL-decoding on, no caching.
     */
    public static <T extends INet> ObservableWrapper<T> submitRequest(YzNetParams params,
                                                                    Class<T> cls) {
        return submitRequest(1, true, params, cls);
    }

    /**
     * POST with the server body decoded, but the text is not URL-decoded and caching is off.
     */
    public static <T extends INet> ObservableWrapper<T> submitRequestWithoutUrlDecode(
            YzNetParams params, Class<T> cls) {
        return submitRequest(1, true, false, false, params, cls);
    }

    /**
     * Chosen method with the body decoded, URL-decoding on and caching off.
     */
    public static <T extends INet> ObservableWrapper<T> submitRequest(int method,
                                                                    YzNetParams params, Class<T> cls) {
        return submitRequest(method, true, params, cls);
    }

    public static <T extends INet> ObservableWrapper<T> submitRequest(int method,
                                                                    boolean serverEncryped, YzNetParams params, Class<T> cls) {
        // This reaches the five-argument overload with needCache false, which in turn forces
        // URL-decoding on.
        return submitRequest(method, serverEncryped, false, params, cls);
    }

    // 是否支持缓存
    public static <T extends INet> ObservableWrapper<T> submitRequest(boolean serverEncryped,
                                                                      boolean needCache, YzNetParams params, Class<T> cls) {
        // Always POST, with URL-decoding on; only decoding of the body and caching are chosen.
        return submitRequest(1, serverEncryped, true, needCache,
                params, cls);
    }

    public static <T extends INet> ObservableWrapper<T> submitRequest(int method,
                                                                      boolean serverEncryped, boolean needCache, YzNetParams params, Class<T> cls) {
        // URL-decoding is fixed on here; the caller picks only method, body decoding and caching.
        return submitRequest(method, serverEncryped, true, needCache, params, cls);
    }

    // method: 0 为 GET，1 为 POST
    public static <T extends INet> ObservableWrapper<T> submitRequest(int method,
                                                                      boolean serverEncryped, boolean urlcode, boolean needCache,
                                                                      YzNetParams params, Class<T> cls) {
        LogUtils.debug("YZ_NET", "请求的连接：" + params.getFullUrl());
        stopLastRequest(params);
        Request request = null;
        // Any exception while building, such as an unknown method or a URL that HttpUrl.parse
        // rejects, is only printed; request then stays null and subscribe reports the configured
        // failure message.
        try {
            switch (method) {
                case 0:
                    // GET sends each parameter through HttpUrl.Builder.addQueryParameter, which
                    // encodes it, unlike the raw string from YzNetParams.toString that is only
                    // logged here.
                    HttpUrl httpUrl = HttpUrl.parse(params.getUrl());
                    HttpUrl.Builder builder = httpUrl.newBuilder();
                    for (Map.Entry<String, String> currentRequest : params.getParamsMap().entrySet()) {
                        builder.addQueryParameter(currentRequest.getKey(), currentRequest.getValue());
                    }
                    request = new Request.Builder().get().url(builder.build()).build();
                    break;
                case 1:
                    // POST sends the parameters as a form-encoded body and leaves the URL without
                    // a query.
                    FormBody.Builder formBodyBulder = new FormBody.Builder();
                    Map<String, String> paramsMap = params.getParamsMap();
                    for (String k : paramsMap.keySet()) {
                        formBodyBulder.add(k, paramsMap.get(k));
                    }
                    Request.Builder requestBuilder = new Request.Builder()
                            .post(formBodyBulder.build()).url(params.getUrl());
                    request = requestBuilder.build();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown http method");
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        // The Request is only wrapped here; the call is made when the returned stream is
        // subscribed.
        return ObservableWrapper.create(new RequestOnSubscribe<>(request, params, serverEncryped, urlcode, needCache, cls));
    }
    /**
     * Holds the prebuilt Request and the decode and cache flags; each subscription makes a new
     * Call from it, so subscribing twice sends the request twice.
     */
    private static class RequestOnSubscribe<T extends INet> implements ObservableOnSubscribe<T>{

        private Request request;
        private YzNetParams params;
        private boolean serverEncryped;
        private boolean urlcode;
        private boolean needCache;
        private Class<T> cls;
        public RequestOnSubscribe(Request request, YzNetParams params, boolean serverEncryped, boolean urlcode, boolean needCache, Class<T> cls) {
            this.request = request;
            this.params = params;
            this.serverEncryped = serverEncryped;
            this.urlcode = urlcode;
            this.needCache = needCache;
            this.cls = cls;
        }

        @Override
        public void subscribe(ObservableEmitter<T> subscriber) throws Exception {
            if (request == null){
                // A null request means building failed; the error goes out first, so the following
                // onComplete is ignored by the RxJava emitter.
                subscriber.onError(new RxException(YzHttpConnection.getInstance().getRespFailMessage()));
                subscriber.onComplete();
                return;
            }
            Call call = OkHttpUtils.getOkHttp().newCall(request);
            // With caching on, a cached entity is marked with setIsCache(true) and emitted first,
            // then the thread sleeps 100 ms before the network call is queued; the fresh entity
            // follows as a second item.
            if (needCache){
                T t = fromCache(params, cls);
                if (t != null) {
                    t.setIsCache(true);
                    subscriber.onNext(t);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
             // The callbacks run on OkHttp's dispatcher thread, not on the thread that subscribed.
             call.enqueue(new Callback() {
                 @Override
                 public void onFailure(Call call, IOException e) {
                     ThrowableExtension.printStackTrace(e);
                     // The subscriber gets the configured failure message instead of the
                     // IOException, and the connection hook, if set, hears onConnectFail.
                     subscriber.onError(new  RxException(YzHttpConnection.getInstance().getRespFailMessage()));
                     if (YzHttpConnection.getInstance().getIGetYzHttpConnection() != null) {
                         YzHttpConnection.getInstance().getIGetYzHttpConnection().onConnectFail();
                     }
                 }

                 @Override
                 public void onResponse(Call call, Response response) throws IOException {
                     // Any response counts as a successful connection here, whatever its status
                     // code; the body is read and decoded either way.
                     if (YzHttpConnection.getInstance().getIGetYzHttpConnection() != null) {
                         YzHttpConnection.getInstance().getIGetYzHttpConnection().onConnectSuccess();
                     }
                     try {
                         String resultCode = response.body().string();
                         String obfuseBase64 = null;
                         if (serverEncryped) {
                             // When serverEncryped is set the body goes through
                             // ObfuseTableBase64.ObfuseBase64 before JsonUtils.correctJson;
                             // otherwise the raw text goes in directly.
                             obfuseBase64 = ObfuseTableBase64.ObfuseBase64(resultCode);
                         } else {
                             obfuseBase64 = resultCode;
                         }
                         String correct = JsonUtils.correctJson(obfuseBase64);
                         if (urlcode)
                             correct = URLEncodeUtils.decodeURL(correct);
                         LogUtils.debug("YZ_NET", "请求的返回的Json数据：" + correct + " " + params.getUrl());
                         // WordReplaceHelper runs over the whole JSON string after logging and
                         // before Gson parses it.
                         correct = WordReplaceHelper.replaceAll(correct);
                         // Gson returns null for empty text, so an empty body falls into the else
                         // branch below.
                         T entity = new Gson().fromJson(correct, cls);
                         if (CommonConfig.DEBUG_MODE && entity != null) {
                             // The final JSON text is handed to the entity only in debug mode.
                             entity.setOrgJson(correct);
                         }
                         if (entity != null) {
                             // The raw body, before decoding, is cached and only when the entity
                             // reports data; the cache hook's getCacheData applies ObfuseTableBase64
                             // and fromCache then URL-decodes it.
                             if (needCache && entity.httpRequestHasData()){
                                 saveCache(resultCode, params);
                             }
                             subscriber.onNext(entity);
                         }else{
                             // These throws land in the catch below and reach onError; debug
                             // builds put the URL in the message.
                             if (CommonConfig.DEBUG_MODE){
                                 throw new Exception("net entity must be extends INet--->" + params.getUrl());
                             }else{
                                 throw new RxException(YzHttpConnection.getInstance().getRespFailMessage());
                             }
                         }
                     }catch(Exception e){
                         LogUtils.e("网络框架的异常：", e);
                         ThrowableExtension.printStackTrace(e);
                         // Decoding, parsing and null-entity errors all reach the subscriber as
                         // the original exception.
                         subscriber.onError(e);
                     }
                     // Runs on both paths; after onError the emitter ignores it.
                     subscriber.onComplete();
                 }
             });
        }
    }

    /**
     * The key is MD5Utils.getMD5Str16byte of the suffix plus the query string, so the host is not
     * part of it and the os2 parameter is left out; with no hook set nothing is stored.
     */
    private static void saveCache(String jsonResult, YzNetParams params) {
        String httpkey = MD5Utils.getMD5Str16byte(params.getUrlSuffix() + params.toString());
        if (YzHttpConnection.getInstance().getIGetYzHttpConnection() != null) {
            YzHttpConnection.getInstance().getIGetYzHttpConnection().saveCache(httpkey, jsonResult);
        }
    }

    /**
     * Uses the same key as saveCache; no hook or an empty stored string gives null, which
     * subscribe treats as a miss, and otherwise the text is URL-decoded and parsed by
     * JsonUtils.getBean.
     */
    private static <T> T fromCache( YzNetParams params, Class<T> cls) {
        String httpKey = MD5Utils.getMD5Str16byte(params.getUrlSuffix() + params.toString());
        T result = null;
        String retResultString = null;
        if (YzHttpConnection.getInstance().getIGetYzHttpConnection() != null) {
            retResultString = YzHttpConnection.getInstance().getIGetYzHttpConnection().getCacheData(httpKey);
        }
        if (!TextUtils.isEmpty(retResultString)) {
            retResultString = URLEncodeUtils.decodeURL(retResultString);
            result = JsonUtils.getBean(cls, retResultString);
        }
        return result;
    }

    private static void stopLastRequest( YzNetParams yzNetParams) {
    }

    /**
     * Emits Progress items while the body is written, then one final Progress(0, 0, entity)
     * holding the parsed response; the call runs with execute, blocking the subscribing thread
     * until it ends.
     */
    public static <T extends INet> ObservableWrapper<RxProgressSubscriber.Progress<T>> uploadFile(final YzNetParams params,
                                                                       final String[] filePath, final String[] paramsName,
                                                                       final Class<T> mCls) {

        return ObservableWrapper.create(new ObservableOnSubscribe<RxProgressSubscriber.Progress<T>>() {
            @Override
            public void subscribe(final ObservableEmitter<RxProgressSubscriber.Progress<T>> subscriber) throws Exception {
                Call call = preUploadFile(params, filePath, new ProgressListener() {
                    // One Progress object is reused and re-emitted for every update, so a
                    // subscriber that keeps it sees later values.
                    private RxProgressSubscriber.Progress<T> progress = new RxProgressSubscriber.Progress<>();
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        // Updates with done set are not emitted; the final item is the one
                        // carrying the entity.
                        if (!done) {
                            progress.setCurrent(bytesRead);
                            progress.setTotal(contentLength);
                            progress.setData(null);

                            try {
                                // Each emitted update first pauses the reporting thread for 30 ms.
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                            subscriber.onNext(progress);
                        }
                    }
                }, paramsName);
                try{
                    Response response = call.execute();
                    String resultCode = response.body().string();
                    // The body always goes through ObfuseTableBase64.doDecode and then
                    // URL-decoding, with no serverEncryped or urlcode switch.
                    String decodedString = ObfuseTableBase64.doDecode(resultCode);
                    decodedString = URLEncodeUtils.decodeURL(decodedString);
                    Gson gson = new Gson();
                    T entity = gson.fromJson(decodedString, mCls);
                    // Gson yields null for empty text and null fails instanceof, so an empty body
                    // takes the error branch.
                    if (entity instanceof INet) {
                        subscriber.onNext(new RxProgressSubscriber.Progress<T>(0,0,entity));
                    } else {
                        if (CommonConfig.DEBUG_MODE) {
                            throw new Exception("net entity must be extends INet--->" + params.getUrl());
                        } else {
                            throw new RxException(YzHttpConnection.getInstance().getRespFailMessage());
                        }
                    }
                }catch (Exception e){
                    LogUtils.e("上传失败:" + e);
                    subscriber.onError(e);
                }finally {
                    // Runs after success and after onError alike; in the latter case the emitter
                    // ignores it.
                    subscriber.onComplete();
                }
            }
        });
    }

    /**
     * Builds a multipart form with each parameter as a text part and one file part per non-null
     * path, whose file name is the text after the last '/'; the Call is returned unstarted, and
     * with a listener each file body is wrapped in ProgressRequestBody.
     */
    public static <T extends INet> Call preUploadFile(YzNetParams params,
                                                             final String[] filePath, final ProgressListener listener, final String... paramsName) {

        LogUtils.debug("YZ_NET", "请求的连接：" + params.getUrl() + "?" + params.toString());
        stopLastRequest(params);
        Map<String, String> paramsMap = params.getParamsMap();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (String key : paramsMap.keySet()) {
            builder.addFormDataPart(key, paramsMap.get(key));
        }
        if (filePath != null) {
            // With one part name, it is used only when filePath has exactly one entry, nulls
            // counted: {"avatar"} with {"/a/x.jpg"} gives part avatar, file x.jpg, but with
            // {"/a/x.jpg","/a/y.jpg"} the parts are named x.jpg and y.jpg.
            if (paramsName.length == 1) {
                for (String s : filePath) {
                    if ((s == null)) {
                        continue;
                    }
                    String filename = s.substring(s.lastIndexOf("/") + 1, s.length());
                    // A null media type is passed, so OkHttp sends the file part without a
                    // Content-Type of its own.
                    RequestBody fileBody = RequestBody.create(null, new File(s));
                    String keyName = filename;
                    if (filePath.length == 1) {
                        keyName = paramsName[0];
                    }
                    if (listener == null){
                        builder.addFormDataPart(keyName, filename, fileBody);
                    }else{
                        builder.addFormDataPart(keyName, filename, new ProgressRequestBody(fileBody, listener));
                    }
                }
            } else {
                // Names pair with paths by index and later paths fall back to their file name:
                // names {"a","b"} with three paths give a, b and the third file's name; an empty
                // names array takes this branch too.
                for (int i = 0; i < filePath.length; i++) {
                    String s = filePath[i];
                    if ((s == null)) {
                        continue;
                    }
                    String filename = s.substring(s.lastIndexOf("/") + 1, s.length());
                    RequestBody fileBody = RequestBody.create(null, new File(s));
                    String keyName = filename;
                    if (i < paramsName.length) {
                        keyName = paramsName[i];
                    }
                    if (listener == null) {
                        builder.addFormDataPart(keyName, filename, fileBody);
                    } else {
                        builder.addFormDataPart(keyName, filename, new ProgressRequestBody(fileBody, listener));
                    }
                }
            }
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().post(requestBody).url((params.getUrl())).build();
        return OkHttpUtils.getOkHttp().newCall(request);
    }

    /**
     * Issues a GET for the URL plus query and writes the body to localFilePath, emitting the File
     * once it is fully written.
     */
    public static ObservableWrapper<File> downLoadFile(YzNetParams params, String localFilePath){
        return ObservableWrapper.create(new DownloadOnSubscribe(params, localFilePath));
    }


    private static class DownloadOnSubscribe implements ObservableOnSubscribe<File>{
        private YzNetParams params;
        private String localFilePath;
        public DownloadOnSubscribe(YzNetParams params, String localFilePath) {
            this.params = params;
            this.localFilePath = localFilePath;
        }

        @Override
        public void subscribe(final ObservableEmitter<File> subscriber) throws Exception {
            LogUtils.debug("YZ_NET", "下载的url:" + params.getUrl()+ "?" + params.toString());
            // Returns after the error, so no request is built for the invalid URL.
            if (StringUtils.isEmpty(params.getUrl())) {
                subscriber.onError(new RxException("download url is null"));
                return;
            }
            Request request = new Request.Builder()
                    .url(params.getUrl() + "?" + params.toString())
                    .get()
                    .build();
            Call call = OkHttpUtils.getOkHttp().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    subscriber.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx status closes the response and reports the code without touching
                    // the local file.
                    if (!response.isSuccessful()) {
                        response.close();
                        subscriber.onError(new RxException("download failed: " + response.code()));
                        return;
                    }
                    ResponseBody responseBody = response.body();
                    long binaryLength = responseBody.contentLength();
                    LogUtils.i("回调："+"二进制流大小：" + binaryLength);
                    // The parent directory is everything before the last '/', for example
                    // "/sdcard/app" for "/sdcard/app/a.apk", and it is created with mkdirs when
                    // missing.
                    int index = localFilePath.lastIndexOf("/");
                    String filePath = localFilePath.substring(0, index);
                    File fileDir = new File(filePath);
                    if (!fileDir.isDirectory()){
                        fileDir.mkdirs();
                    }
                    File file = new File(localFilePath);
                    Sink sink = null;
                    try {
                        // Okio.sink opens the file for writing, replacing earlier contents, and
                        // readAll streams the whole body into it before onNext and onComplete are
                        // sent.
                        sink = Okio.sink(file);
                        BufferedSource source = responseBody.source();
                        source.readAll(sink);
                        subscriber.onNext(file);
                        subscriber.onComplete();
                    } catch (Exception e) {
                        if (CommonConfig.DEBUG_MODE) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        subscriber.onError(e);
                    } finally {
                        // The file sink is closed whether the copy succeeded or failed; a close
                        // error is only printed.
                        if (sink != null) {
                            try {
                                sink.close();
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                }
            });
        }
    }
}
